/*
 * Repeats the AppResources pattern under another outer name: its nested ViewIds holder has one int
 * field per R.id name, set to that id's value, covering like and badge buttons, package detail
 * controls, address row buttons, designer row views and similar. Several names overlap with the
 * other two holders, and an overlapping name always carries the same integer in each, since every
 * copy reads the same R.id field. There is no state or behaviour beyond the static initialisers.
 */
package com.norvera.project.app.bjjz;

/**
 * Final and empty at the top level, so the only member to reach is ResourceIds.ViewIds.
 */
public final class ResourceIds {
    /**
     * This nested class shares its simple name with AppResources.ViewIds and with the top-level
     * ViewIds class; a file that needs more than one of them must qualify the name to pick the
     * holder it means.
     */
    public static final class ViewIds {
        public static final int collectButton = R.id.collectButton;
        public static final int likeImageButton = R.id.likeImageButton;
        public static final int unlikeImageButton = R.id.unlikeImageButton;
        public static final int likeBadgeImageView = R.id.likeBadgeImageView;
        public static final int unlikeBadgeImageView = R.id.unlikeBadgeImageView;
        public static final int packageDetailRecyclerView = R.id.packageDetailRecyclerView;
        public static final int packageBackButton = R.id.packageBackButton;
        public static final int packagePreorderButton = R.id.packagePreorderButton;
        public static final int premisesButton = R.id.premisesButton;
        public static final int tabhost = R.id.tabhost;
        public static final int contentWebView = R.id.contentWebView;
        public static final int commentRecyclerView = R.id.commentRecyclerView;
        public static final int nameTextView = R.id.nameTextView;
        public static final int phoneTextView = R.id.phoneTextView;
        public static final int addressTextView = R.id.addressTextView;
        public static final int defaultButton = R.id.defaultButton;
        public static final int editButton = R.id.editButton;
        public static final int deleteButton = R.id.deleteButton;
        public static final int defaultImageView = R.id.defaultImageView;
        public static final int decorationRecyclerView = R.id.decorationRecyclerView;
        public static final int packageRecyclerView = R.id.packageRecyclerView;
        public static final int designerAvatar = R.id.designerAvatar;
        public static final int stageImageView = R.id.stageImageView;
        public static final int designerNameTextView = R.id.designerNameTextView;
        public static final int priceTextView = R.id.priceTextView;
        public static final int designerCertImageView = R.id.designerCertImageView;
        public static final int dateTextView = R.id.dateTextView;
        public static final int rateButton = R.id.rateButton;
        public static final int goodsNameTextView = R.id.goodsNameTextView;
        public static final int userImageView = R.id.userImageView;
        public static final int designerTagGroup = R.id.designerTagGroup;
        public static final int preorderButton = R.id.preorderButton;
        public static final int preorderNumTextView = R.id.preorderNumTextView;
        public static final int followButton = R.id.followButton;
        public static final int certImageView = R.id.certImageView;
    }
}
