package com.norvera.project.app.bjjz.route;

import com.norvera.project.app.bjjz.presenter.MainViewModel;

public final class ParserHolder {
    public static ParserHolder INSTANCE = null;
    private static MainViewModel parser = null;

    static {
        new ParserHolder();
    }

    public static MainViewModel getParser() {
        return parser;
    }

    private ParserHolder() {
        INSTANCE = this;
        parser = new MainViewModel();
    }
}
