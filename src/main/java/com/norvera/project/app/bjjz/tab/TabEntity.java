package com.norvera.project.app.bjjz.tab;

import c.e.b.f_2;
import com.flyco.tablayout.a.a_2;

public final class TabEntity implements a_2 {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        f_2.b(title, "title");
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;

    }


    // Unselected icon resource
    @Override
    public int a() {
        return unselectedIcon;
    }

    // Selected icon resource
    @Override
    public int b() {
        return selectedIcon;
    }

    // Tab title
    @Override
    public String c() {
        return title;
    }

}
