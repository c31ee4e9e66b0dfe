package com.norvera.project.app.bjjz.route;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountStore {
    public static AccountStore INSTANCE = null;
    private static boolean loggedIn;

    static {
        new AccountStore();
    }

    public final void refreshLoginState(Context context) {
        c.f_2<String, String> loadTokens = loadTokens(context);
        loggedIn = !"".equals(loadTokens.a()) && !"".equals(loadTokens.b());
    }

    public final void savePhone(String phone, Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", 0).edit().putString("phone", phone).apply();
    }

    public final void saveTokens(String uToken, String sToken, Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", 0).edit().putString("uToken", uToken).putString("sToken", sToken).apply();
    }

    public final void setLoggedIn(boolean loggedIn) {
        AccountStore.loggedIn = loggedIn;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    private AccountStore() {
        INSTANCE = this;
    }

    public final c.f_2<String, String> loadTokens(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.zbj.bjjz.account", 0);
        return new c.f_2<>(sharedPreferences.getString("uToken", ""), sharedPreferences.getString("sToken", ""));
    }

    public final String getPhone(Context context) {
        String string = context.getSharedPreferences("com.zbj.bjjz.account", 0).getString("phone", "");
        return string;
    }

    public final void clearTokens(Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", 0).edit().remove("uToken").remove("sToken").apply();
        loggedIn = false;
    }
}
