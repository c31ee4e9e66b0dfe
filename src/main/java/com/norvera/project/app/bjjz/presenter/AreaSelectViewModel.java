/*
 * Exposes a reloadable list of areas and a separately held selected area. Each subscription to the
 * list loads once at once and again on every refresh() call. switchMap drops a load still in
 * flight when a newer request arrives. The selection does not depend on the list and starts at a
 * fixed default Area.
 */
package com.norvera.project.app.bjjz.presenter;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.util.ObservableValue;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AreaSelectViewModel {
    private final ObservableValue<Area> selectedArea;
    private final Observable<List<Area>> areaList;
    /**
     * Emits one trigger per reload request; the list pipeline ignores the emitted value itself.
     */
    private final PublishSubject<Integer> refreshSubject;

    @NotNull
    public final ObservableValue<Area> getSelectedArea() {
        return this.selectedArea;
    }

    @NotNull
    public final Observable<List<Area>> getAreaList() {
        return this.areaList;
    }

    public final void refresh() {
        this.refreshSubject.onNext(0);
    }

    public AreaSelectViewModel() {
        PublishSubject<Integer> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.refreshSubject = publishSubject;
        // startWith(0) gives each subscriber an initial load, because a PublishSubject does not
        // replay triggers sent before a subscription exists.
        Observable<List<Area>> areas = this.refreshSubject.startWith(0).switchMap(new Function<Integer, ObservableSource<List<Area>>>() {
            @Override
            public ObservableSource<List<Area>> apply(Integer it) {
                Intrinsics.checkNotNullParameter(it, "it");

                return RepositoryProvider.instance.getApiRepository().getAreaList();
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(areas, "refreshSubject.switchMap…y.getAreaList()\n        }");
        this.areaList = areas;

        // Area selected before the user picks one
        Area defaultArea = new Area("58b7ec6b7d560d26f1147185", "重庆市", "", "", "", "", false, "132");
        this.selectedArea = new ObservableValue<Area>(defaultArea);

        refresh();

    }
}
