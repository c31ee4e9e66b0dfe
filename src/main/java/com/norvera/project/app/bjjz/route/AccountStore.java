/*
 * Persists the phone number and the uToken/sToken pair in the private preferences file
 * "com.zbj.bjjz.account" and keeps a logged-in flag in a static field that is not stored.
 * refreshLoginState derives the flag from the saved tokens, clearTokens drops both tokens and
 * clears it, and setLoggedIn overrides it; saveTokens alone leaves it unchanged.
 */
package com.norvera.project.app.bjjz.route;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountStore {
    public static AccountStore INSTANCE = null;
    private static boolean loggedIn;

    static {
        // Runs the private constructor once at class load, which stores the instance in INSTANCE.
        new AccountStore();
    }

    public static void refreshLoginState(Context context) {
        kotlin.Pair<String, String> tokens = loadTokens(context);
        // True only when both tokens are non-empty; absent keys read as "", so nothing saved gives
        // false.
        loggedIn = !"".equals(tokens.getFirst()) && !"".equals(tokens.getSecond());
    }

    public static void savePhone(String phone, Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", Context.MODE_PRIVATE).edit().putString("phone", phone).apply();
    }

    public static void saveTokens(String uToken, String sToken, Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", Context.MODE_PRIVATE).edit().putString("uToken", uToken).putString("sToken", sToken).apply();
    }

    public static void setLoggedIn(boolean loggedIn) {
        AccountStore.loggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    private AccountStore() {
        INSTANCE = this;
    }

    public static kotlin.Pair<String, String> loadTokens(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.zbj.bjjz.account", Context.MODE_PRIVATE);
        return new kotlin.Pair<>(sharedPreferences.getString("uToken", ""), sharedPreferences.getString("sToken", ""));
    }

    public static String getPhone(Context context) {
        return context.getSharedPreferences("com.zbj.bjjz.account", Context.MODE_PRIVATE).getString("phone", "");
    }

    public static void clearTokens(Context context) {
        context.getSharedPreferences("com.zbj.bjjz.account", Context.MODE_PRIVATE).edit().remove("uToken").remove("sToken").apply();
        loggedIn = false;
    }
}
