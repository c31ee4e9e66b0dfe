/*
 * Creates one AreaSelectViewModel when the class is first initialised and hands that same object
 * to every caller of getAreaSelectViewModel, so the callers share its state.
 */
package com.norvera.project.app.bjjz.route;

import com.norvera.project.app.bjjz.presenter.AreaSelectViewModel;

public final class AreaSelectViewModelHolder {
    public static AreaSelectViewModelHolder INSTANCE = null;
    private static AreaSelectViewModel areaSelectViewModel = null;

    static {
        new AreaSelectViewModelHolder();
    }

    public static AreaSelectViewModel getAreaSelectViewModel() {
        return areaSelectViewModel;
    }

    private AreaSelectViewModelHolder() {
        INSTANCE = this;
        areaSelectViewModel = new AreaSelectViewModel();
    }
}
