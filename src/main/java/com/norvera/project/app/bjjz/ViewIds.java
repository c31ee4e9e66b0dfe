/*
 * Holds copies of R.id values in two layers: fields declared straight on ViewIds for login,
 * favourite and like controls, decoration detail lists, tab host, pager and segment tab, and a
 * nested Id class for address, order, payment and designer views. Each field is initialised from
 * the R.id field of the same name and so holds that integer. Unlike the other two holders, the
 * first group is reachable without a nested step, as ViewIds.loginButton.
 */
package com.norvera.project.app.bjjz;

/**
 * The class name equals the nested holder name inside AppResources and ResourceIds, so it must be
 * qualified wherever more than one of them is in scope.
 */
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
    /**
     * backButton is declared both here and in Id below from the same R.id field, so
     * ViewIds.backButton and ViewIds.Id.backButton hold the same integer and either may be used.
     */
    public static final int backButton = R.id.backButton;
    public static final int viewPager = R.id.viewPager;
    public static final int segmentTab = R.id.segmentTab;

    /**
     * Id forms a second group; its names overlap other holders too (goodsNameTextView,
     * designerAvatar, certImageView), and each overlap is the same integer because all copies read
     * one R.id field.
     */
    public static final class Id {
        public static final int backButton = R.id.backButton;
        public static final int addButton = R.id.addButton;
        public static final int addressRecyclerView = R.id.addressRecyclerView;
        public static final int orderRecyclerView = R.id.orderRecyclerView;
        public static final int designerAvatar = R.id.designerAvatar;
        public static final int stageImageView = R.id.stageImageView;
        public static final int designerNameTextView = R.id.designerNameTextView;
        public static final int priceTextView = R.id.priceTextView;
        public static final int designerCertImageView = R.id.designerCertImageView;
        public static final int dateTextView = R.id.dateTextView;
        public static final int contactButton = R.id.contactButton;
        public static final int payButton = R.id.payButton;
        public static final int unsatisfyButton = R.id.unsatisfyButton;
        public static final int goodsImageView = R.id.goodsImageView;
        public static final int goodsNameTextView = R.id.goodsNameTextView;
        public static final int designerTagGroup = R.id.designerTagGroup;
        public static final int dealNumberText = R.id.dealNumberText;
        public static final int preorderDesignerRecyclerView = R.id.preorderDesignerRecyclerView;
        public static final int designerImageView = R.id.designerImageView;
        public static final int contentTextView = R.id.contentTextView;
        public static final int titleTextView = R.id.titleTextView;
        public static final int certImageView = R.id.certImageView;
        public static final int dealTextView = R.id.dealTextView;
        public static final int preorderTextView = R.id.preorderTextView;
        public static final int designerRecyclerView = R.id.designerRecyclerView;
    }
}
