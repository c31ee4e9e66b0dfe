/*
 * Holds the child views of one designer card and fills them from a Designer. The constructor looks
 * each view up once by id. Each time the RecyclerView reuses the holder, bind copies the
 * designer's image, name, certification flag, subscribe count and tags into those views.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.ViewIds;
import com.norvera.project.app.bjjz.model.Designer;
import com.facebook.drawee.view.SimpleDraweeView;

import me.gujun.android.taggroup.TagGroup;

/**
 * Displays designer profile in a RecyclerView.
 */
public final class DesignerCardViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    private final SimpleDraweeView designerImageView;

    private final TextView designerNameTextView;

    private final ImageView designerCertImageView;

    private final TagGroup designerTagGroup;

    private final TextView priceTextView;

    private final TextView dealNumberTextView;

    public DesignerCardViewHolder(View view) {
        super(view);

        rootView = view;

        // The casts assume the inflated layout has these ids with these widget types. A wrong type
        // throws ClassCastException here, and a missing id leaves the field null until bind
        // dereferences it.
        designerImageView = (SimpleDraweeView) rootView.findViewById(ViewIds.Id.goodsImageView);
        designerNameTextView = (TextView) rootView.findViewById(ViewIds.Id.goodsNameTextView);
        designerCertImageView = (ImageView) rootView.findViewById(ViewIds.Id.designerCertImageView);
        designerTagGroup = (TagGroup) rootView.findViewById(ViewIds.Id.designerTagGroup);
        priceTextView = (TextView) rootView.findViewById(ViewIds.Id.priceTextView);
        dealNumberTextView = (TextView) rootView.findViewById(ViewIds.Id.dealNumberText);
    }

    public final void bind(Designer designer) {
        // The image address is a fixed host with the designer's head value appended, so head is
        // expected to be a path on that host.
        String imageUrl = "http://images.example/" + designer.getHead();

        designerImageView.setImageURI(imageUrl);
        designerNameTextView.setText(designer.getName());
        // INVISIBLE, not GONE, keeps the badge's layout space, so neighbouring views keep their
        // place whether or not the designer is certified.
        designerCertImageView.setVisibility(designer.getAuthentication() ? View.VISIBLE : View.INVISIBLE);
        // String.valueOf is needed because setText given a bare int would treat it as a string
        // resource id, not as text.
        priceTextView.setText(String.valueOf(designer.getSubscribeNum()));
        designerTagGroup.setTags(designer.getGoodJob());
    }

}
