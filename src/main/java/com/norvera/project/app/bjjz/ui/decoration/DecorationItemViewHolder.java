/*
 * Shows one decoration in a grid cell. The constructor finds the image and title views once. bind
 * then sets the cover image, built from a fixed image host plus the decoration's cover path, and
 * the title.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.Decoration;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DecorationItemViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final TextView titleView;
    private final SimpleDraweeView imageView;

    /**
     * Safe to call again when the holder is recycled, because each call replaces both the image
     * and the title.
     */
    public final void bind(Decoration decoration) {
        String url = "http://img.renovation.example/" + decoration.getCoverImage();
        this.imageView.setImageURI(url);
        this.titleView.setText(decoration.getTitle());
    }

    public DecorationItemViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.imageView = (SimpleDraweeView) this.rootView.findViewById(ViewIds.decorationImageView);
        this.titleView = (TextView) this.rootView.findViewById(ViewIds.titleTextView);
    }
}
