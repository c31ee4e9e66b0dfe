/*
 * A GridLayoutManager fixed at two spans, built from a context alone.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public final class DecorationGridLayoutManager extends GridLayoutManager {
    public DecorationGridLayoutManager(Context context) {
        super(context, 2);
    }

}
