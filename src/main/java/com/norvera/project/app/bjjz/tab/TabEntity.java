/*
 * Immutable tab descriptor for the FlycoTabLayout CustomTabEntity interface, pairing a title with
 * selected and unselected icon ints that the getters return unchanged.
 */
package com.norvera.project.app.bjjz.tab;

import kotlin.jvm.internal.Intrinsics;
import com.flyco.tablayout.listener.CustomTabEntity;

public final class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        // A null title is rejected here with an exception, while the icon ints are stored without
        // any check.
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;

    }


    // Unselected icon resource
    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    // Selected icon resource
    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    // Tab title
    @Override
    public String getTabTitle() {
        return title;
    }

}
