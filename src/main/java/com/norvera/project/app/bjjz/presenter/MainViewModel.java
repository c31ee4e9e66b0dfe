/*
 * Holds shared main-screen state: the selected Category tab, which starts at PACKAGE, a search map
 * that starts empty, and the page mode, which starts at PageTab.MAIN. Search and mode are
 * observable, so views can react to their changes, while tab is a plain field that sends no
 * notification when set.
 */
package com.norvera.project.app.bjjz.presenter;

import com.norvera.project.app.bjjz.route.PageTab;
import com.norvera.project.app.bjjz.util.ObservableValue;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class MainViewModel {
    private final ObservableValue<Map<String, String>> search;
    private final ObservableValue<PageTab> mode;
    private Category tab;

    public final Category getTab() {
        return this.tab;
    }

    public final void setTab(@NotNull Category tab) {
        Intrinsics.checkNotNullParameter(tab, "<set-?>");
        this.tab = tab;
    }

    @NotNull
    public final ObservableValue<Map<String, String>> getSearch() {
        return this.search;
    }

    @NotNull
    public final ObservableValue<PageTab> getMode() {
        return this.mode;
    }

    public MainViewModel() {
        this.tab = Category.PACKAGE;

        Map<String,String> emptySearch = MapsKt.emptyMap();
        this.search = new ObservableValue<Map<String,String>>(emptySearch);

        this.mode = new ObservableValue<PageTab>(PageTab.MAIN);
    }
}
