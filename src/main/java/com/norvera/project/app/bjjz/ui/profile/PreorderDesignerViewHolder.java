/*
 * Binds one designer message record to its row. The constructor looks up each child view once by
 * id. bind writes the record's title and content, then the designer's name, avatar, certification
 * badge, subscribe count, money range and guanzhu count.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.ViewIds;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Displays designer profile in a RecyclerView.
 */
public final class PreorderDesignerViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    private final SimpleDraweeView designerImageView;

    private final TextView contentTextView;

    private final TextView titleTextView;

    private final TextView designerNameTextView;

    private final ImageView certImageView;

    private final TextView dealTextView;

    private final TextView preorderTextView;

    private final TextView priceTextView;

    /**
     * Every view is set on each bind, so a recycled holder shows nothing from its previous record.
     * getObj is dereferenced with no null check, so it must return a designer.
     */
    public final void bind(MessageRecord<Designer> record) {

        titleTextView.setText(record.getRecordTitle());
        contentTextView.setText(record.getContent());

        designerNameTextView.setText(record.getObj().getName());
        String imageUrl = "http://images.example/" + record.getObj().getHead();

        designerImageView.setImageURI(imageUrl);
        // INVISIBLE keeps the badge's space, so neighbouring views do not move when it is hidden.
        certImageView.setVisibility(record.getObj().getAuthentication() ? View.VISIBLE : View.INVISIBLE);
        // Counts go through String.valueOf because setText given a bare int would treat it as a
        // string resource id.
        preorderTextView.setText(String.valueOf(record.getObj().getSubscribeNum()));
        priceTextView.setText(record.getObj().getMoneyRange());
        dealTextView.setText(String.valueOf(record.getObj().getGuanzhuNum()));
    }

    public PreorderDesignerViewHolder(View view) {
        super(view);

        rootView = view;

        designerImageView = (SimpleDraweeView) rootView.findViewById(ViewIds.Id.designerImageView);
        contentTextView = (TextView) rootView.findViewById(ViewIds.Id.contentTextView);
        titleTextView = (TextView) rootView.findViewById(ViewIds.Id.titleTextView);
        designerNameTextView = (TextView) rootView.findViewById(ViewIds.Id.designerNameTextView);
        certImageView = (ImageView) rootView.findViewById(ViewIds.Id.certImageView);
        dealTextView = (TextView) rootView.findViewById(ViewIds.Id.dealTextView);
        preorderTextView = (TextView) rootView.findViewById(ViewIds.Id.preorderTextView);
        priceTextView = (TextView) rootView.findViewById(ViewIds.Id.priceTextView);
    }
}
