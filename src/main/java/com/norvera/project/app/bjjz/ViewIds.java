package com.norvera.project.app.bjjz;

public final class ViewIds {
    public static final int loginBackButton = R.id.loginBackButton;
    public static final int findPasswordButton = R.id.findPasswordButton;
    public static final int registerButton = R.id.registerButton;
    public static final int userNameEditText = R.id.userNameEditText;
    public static final int passwordEditText = R.id.passwordEditText;
    public static final int loginButton = R.id.loginButton;
    public static final int changeModeButton = R.id.changeModeButton;
    public static final int codeButton = R.id.codeButton;
    public static final int passwordTextView = R.id.passwordTextView;
}
