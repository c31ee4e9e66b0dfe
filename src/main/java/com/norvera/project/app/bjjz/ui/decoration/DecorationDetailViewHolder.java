package com.norvera.project.app.bjjz.ui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.Decoration;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Detail row showing the title, cover image, view count and HTML body of one decoration.
 */
public final class DecorationDetailViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final TextView titleView;
    private final TextView watchedView;
    private final WebView contentWebView;
    private final SimpleDraweeView imageView;

    public final void bind(Decoration decoration) {
        this.titleView.setText(decoration.getTitle());
        String url = "http://img.renovation.example/" + decoration.getCoverImage();
        this.imageView.setImageURI(url);
        this.watchedView.setText("已有" + decoration.getClick() + "人浏览");
        String baseUrl = "http://portal.renovation.example";
        // Scale embedded images down to the width of the view
        String data = "<style>img{display: inline;height: auto;max-width: 100%;}</style>"
                + decoration.getContent();
        // Relative links and images in the content resolve against the portal host. The body is
        // declared UTF-8 so non-ASCII text renders.
        this.contentWebView.loadDataWithBaseURL(baseUrl, data, "text/html; charset=utf-8", "UTF-8", "");
    }

    public DecorationDetailViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.titleView = (TextView) this.rootView.findViewById(ViewIds.decorationTitleTextView);
        this.watchedView = (TextView) this.rootView.findViewById(ViewIds.watchedTextView);
        this.contentWebView = (WebView) this.rootView.findViewById(ViewIds.contentWebView);
        this.imageView = (SimpleDraweeView)
                this.rootView.findViewById(ViewIds.decorationImageView);
    }
}
