package com.norvera.project.app.bjjz.route;

import com.norvera.project.app.bjjz.presenter.AreaSelectViewModel;

public final class StoreHolder {
    public static StoreHolder INSTANCE = null;
    private static AreaSelectViewModel store = null;

    static {
        new StoreHolder();
    }

    public static AreaSelectViewModel getStore() {
        return store;
    }

    private StoreHolder() {
        INSTANCE = this;
        store = new AreaSelectViewModel();
    }
}
