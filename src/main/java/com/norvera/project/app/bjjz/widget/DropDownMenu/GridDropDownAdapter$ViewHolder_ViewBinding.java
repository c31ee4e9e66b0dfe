/*
 * Binds a GridDropDownAdapter.ViewHolder's mText to the TextView with id text in a row view, and
 * clears it again on unbind.
 */
package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvera.project.app.bjjz.R;

public class GridDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridDropDownAdapter.ViewHolder target;

    public GridDropDownAdapter$ViewHolder_ViewBinding(GridDropDownAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming field 'mText' if the row layout has no
        // view with that id.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    public void unbind() {
        GridDropDownAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws
        // IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mText = null;
        }
    }
}
