package com.norvera.project.app.bjjz;

public final class AppResources {
    public static final class ViewIds {
        public static final int decorationTitleTextView = R.id.decorationTitleTextView;
        public static final int watchedTextView = R.id.watchedTextView;
        public static final int contentWebView = R.id.contentWebView;
        public static final int decorationImageView = R.id.decorationImageView;
        public static final int commentRecyclerView = R.id.commentRecyclerView;
        public static final int titleTextView = R.id.titleTextView;
    }
}
