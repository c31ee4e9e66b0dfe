/*
 * Positions 0 to 2 take two spans, a full row in a two-span grid; every later position takes one
 * span, so two fit per row.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.support.v7.widget.GridLayoutManager;

public final class DecorationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
                return 2;
        }
        return 1;
    }
}
