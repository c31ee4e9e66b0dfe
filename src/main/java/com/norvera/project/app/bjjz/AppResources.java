/*
 * Mirrors a set of generated view ids under the nested ViewIds holder: one int field per id, named
 * exactly as the R.id field it copies and holding the same integer. Code that locates views can
 * pass AppResources.ViewIds.x to findViewById where it would pass R.id.x, and gets the same view.
 * Nothing here holds state or runs logic beyond the static field initialisers.
 */
package com.norvera.project.app.bjjz;

/**
 * Final and with no members of its own, so the only thing reachable through it is the nested
 * holder, which keeps these names apart from the ResourceIds and ViewIds holders that copy
 * overlapping ids.
 */
public final class AppResources {
    /**
     * Android assigns one integer per id name across the whole app, so this grouping scopes
     * nothing: contentWebView below equals ResourceIds.ViewIds.contentWebView because both read
     * R.id.contentWebView.
     */
    public static final class ViewIds {
        public static final int decorationTitleTextView = R.id.decorationTitleTextView;
        public static final int watchedTextView = R.id.watchedTextView;
        public static final int contentWebView = R.id.contentWebView;
        public static final int decorationImageView = R.id.decorationImageView;
        public static final int commentRecyclerView = R.id.commentRecyclerView;
        public static final int titleTextView = R.id.titleTextView;
        public static final int profileRecyclerView = R.id.profileRecyclerView;
        public static final int userImageView = R.id.userImageView;
        public static final int loginButton = R.id.loginButton;
        public static final int menuIconImageView = R.id.menuIconImageView;
        public static final int menuTitleTextView = R.id.menuTitleTextView;
        public static final int goodsImageView = R.id.goodsImageView;
        public static final int contentTextView = R.id.contentTextView;
        public static final int descriptionTextView = R.id.descriptionTextView;
        public static final int goodsNameTextView = R.id.goodsNameTextView;
        public static final int typeTextView = R.id.typeTextView;
        public static final int specTextView = R.id.specTextView;
        public static final int packageImageView = R.id.packageImageView;
        public static final int packageNameTextView = R.id.packageNameTextView;
        public static final int vrImageView = R.id.vrImageView;
        public static final int packageTagGroup = R.id.packageTagGroup;
        public static final int preorderGoodsRecyclerView = R.id.preorderGoodsRecyclerView;
        public static final int preorderPackageRecyclerView = R.id.preorderPackageRecyclerView;
        public static final int searchModeList = R.id.searchModeList;
        public static final int searchEditText = R.id.searchEditText;
        public static final int searchModeButton = R.id.searchModeButton;
        public static final int backButton = R.id.backButton;
        public static final int searchButton = R.id.searchButton;
        public static final int rootLayout = R.id.rootLayout;
        public static final int packageButton = R.id.packageButton;
        public static final int decorationButton = R.id.decorationButton;
        public static final int designerButton = R.id.designerButton;
        public static final int decorationRecyclerView = R.id.decorationRecyclerView;
        public static final int hotDecorationRecyclerView = R.id.hotDecorationRecyclerView;
        public static final int hotImageView = R.id.hotImageView;
    }
}
