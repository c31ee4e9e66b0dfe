/*
 * Binds a ListDropDownAdapter.ViewHolder's title TextView and selection ImageView from a row view,
 * and clears both on unbind.
 */
package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvera.project.app.bjjz.R;

public class ListDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListDropDownAdapter.ViewHolder target;

    public ListDropDownAdapter$ViewHolder_ViewBinding(ListDropDownAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the row layout lacks titleTextView
        // or selectedImageView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field \'textView\'", TextView.class);
        target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImageView, "field \'selectedImageView\'", ImageView.class);
    }

    public void unbind() {
        ListDropDownAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, which also drops both view references, so unbinding
        // twice throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textView = null;
            target.selectedImageView = null;
        }
    }
}
