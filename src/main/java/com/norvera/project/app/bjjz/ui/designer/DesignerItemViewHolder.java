/*
 * Holds the child views of one designer row and fills them from a Designer model. The constructor
 * looks each view up once by id, so bind can run again and again as the RecyclerView recycles the
 * holder without repeating those lookups. Each bind call rewrites the avatar, name, badge,
 * subscriber count, tags and follow colour, so nothing from a previously bound designer stays
 * visible. The preorder button is not touched by bind and is reachable only through its getter.
 */
package com.norvera.project.app.bjjz.ui.designer;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ResourceIds.ViewIds;
import com.norvera.project.app.bjjz.model.Designer;
import com.facebook.drawee.view.SimpleDraweeView;

import me.gujun.android.taggroup.TagGroup;

public final class DesignerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shows the designer name, though it is found through the goodsNameTextView id.
     */
    private final TextView nameView;
    private final SimpleDraweeView userImageView;
    private final TagGroup tagGroup;
    private final Button preorderButton;
    private final TextView preorderNumView;
    private final Button followButton;
    private final ImageView certImageView;

    private final View rootView;

    public DesignerItemViewHolder(View view) {
        super(view);
        rootView = view;
        nameView = (TextView) rootView.findViewById(ViewIds.goodsNameTextView);
        userImageView = (SimpleDraweeView) rootView.findViewById(ViewIds.userImageView);
        tagGroup = (TagGroup) rootView.findViewById(ViewIds.designerTagGroup);
        preorderButton = (Button) rootView.findViewById(ViewIds.preorderButton);
        preorderNumView = (TextView) rootView.findViewById(ViewIds.preorderNumTextView);
        followButton = (Button) rootView.findViewById(ViewIds.followButton);
        certImageView = (ImageView) rootView.findViewById(ViewIds.certImageView);
    }

    public final void bind(Designer designer){
        // The avatar address is a fixed media host prefix followed by the head value as given; a
        // null head would be appended as the text null.
        String uri = "http://media.example/" + designer.getHead();
        userImageView.setImageURI(uri);
        nameView.setText(designer.getName());
        // INVISIBLE keeps the badge's space in the layout, so neighbouring views don't shift
        // between certified and uncertified rows.
        certImageView.setVisibility(designer.getAuthentication() ? View.VISIBLE : View.INVISIBLE);
        // String.valueOf turns the count into text; a bare int passed to setText would be taken as
        // a string resource id instead.
        preorderNumView.setText(String.valueOf(designer.getSubscribeNum()));
        // The tag list is replaced as a whole on each bind, dropping tags from the previous
        // designer.
        tagGroup.setTags(designer.getGoodJob());

        // text color of the follow button depends on whether the designer is followed
        if (designer.getHaveCollection()) {
            // Both branches set a colour, so a recycled holder can't keep the followed colour of
            // an earlier designer.
            org.jetbrains.anko.Sdk25PropertiesKt.setTextColor(followButton, ContextCompat.getColor(rootView.getContext(), R.color.mainColor));
        } else {
            org.jetbrains.anko.Sdk25PropertiesKt.setTextColor(followButton, ContextCompat.getColor(rootView.getContext(), R.color.gray666));
        }
    }

    /**
     * bind doesn't configure the preorder button; callers reach it here.
     */
    public final Button getPreorderButton() {
        return preorderButton;
    }

}
