/*
 * Binds one saved address row: name, phone and address text plus a default marker. Child views are
 * located once in the constructor and reused across bind calls. The default flag drives two views
 * together, the default button's text colour and the marker icon. Both are reset on every bind, so
 * a recycled row reflects only the current address. Of the buttons looked up, only the default
 * button is exposed outside the holder.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ResourceIds.ViewIds;
import com.norvera.project.app.bjjz.model.AddressModel;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final TextView addressView;
    private final TextView nameView;
    private final TextView phoneView;
    private final Button defaultButton;
    private final ImageView defaultImageView;
    private final Button deleteButton;
    private final Button editButton;

    public AddressViewHolder(View view) {
        super(view);
        rootView = view;
        nameView = (TextView) rootView.findViewById(ViewIds.nameTextView);
        phoneView = (TextView) rootView.findViewById(ViewIds.phoneTextView);
        addressView = (TextView) rootView.findViewById(ViewIds.addressTextView);
        defaultButton = (Button) rootView.findViewById(ViewIds.defaultButton);
        editButton = (Button) rootView.findViewById(ViewIds.editButton);
        deleteButton = (Button) rootView.findViewById(ViewIds.deleteButton);
        defaultImageView = (ImageView) rootView.findViewById(ViewIds.defaultImageView);
    }

    /**
     * Expects a non-null address; each text field is overwritten so no value carries over from a
     * previously bound row.
     */
    public final void bind(AddressModel address){
        nameView.setText(address.getUserName());
        phoneView.setText(address.getPhone());
        addressView.setText(address.getAddress());
        // highlight the default address
        if (address.isDefault()) {
            // A default address gets the main colour and the on icon; the else branch sets black
            // and the off icon, keeping both views in agreement.
            org.jetbrains.anko.Sdk25PropertiesKt.setTextColor(defaultButton, ContextCompat.getColor(rootView.getContext(), R.color.mainColor));
            defaultImageView.setImageResource(R.drawable.ic_address_default_on);
        } else {
            org.jetbrains.anko.Sdk25PropertiesKt.setTextColor(defaultButton, ContextCompat.getColor(rootView.getContext(), R.color.black));
            defaultImageView.setImageResource(R.drawable.ic_address_default_off);
        }
    }

    /**
     * Returns the same button found in the constructor; bind only changes its text colour.
     */
    public final Button getDefaultButton(){
        return defaultButton;
    }
}
