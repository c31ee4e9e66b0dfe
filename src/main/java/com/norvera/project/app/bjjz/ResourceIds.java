package com.norvera.project.app.bjjz;

public final class ResourceIds {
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
    }
}
