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
    public static final int decorationCollectButton = R.id.decorationCollectButton;
    public static final int likeImageButton = R.id.likeImageButton;
    public static final int unlikeImageButton = R.id.unlikeImageButton;
    public static final int likeBadgeImageView = R.id.likeBadgeImageView;
    public static final int unlikeBadgeImageView = R.id.unlikeBadgeImageView;
    public static final int decorationDetailRecyclerView = R.id.decorationDetailRecyclerView;
    public static final int decorationBackButton = R.id.decorationBackButton;
    public static final int tabhost = R.id.tabhost;
    public static final int designerCommentRecyclerView = R.id.designerCommentRecyclerView;
    public static final int designerCaseRecyclerView = R.id.designerCaseRecyclerView;
}
