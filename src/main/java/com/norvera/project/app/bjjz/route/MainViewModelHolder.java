/*
 * Keeps a single MainViewModel, built in the static initialiser on first use of the class, and
 * returns that same instance from each getMainViewModel call.
 */
package com.norvera.project.app.bjjz.route;

import com.norvera.project.app.bjjz.presenter.MainViewModel;

public final class MainViewModelHolder {
    public static MainViewModelHolder INSTANCE = null;
    private static MainViewModel mainViewModel = null;

    static {
        new MainViewModelHolder();
    }

    public static MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    private MainViewModelHolder() {
        INSTANCE = this;
        mainViewModel = new MainViewModel();
    }
}
