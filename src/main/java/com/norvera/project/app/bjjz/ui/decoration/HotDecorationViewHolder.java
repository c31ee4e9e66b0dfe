/*
 * Holds a row of hot decorations. The constructor finds a nested RecyclerView, gives it a
 * SmallDecorationAdapter built from the passed list, and finds a header image view. Both the image
 * view and the adapter are exposed through getters to the code that binds this row.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.Decoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class HotDecorationViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final RecyclerView hotRecyclerView;
    private SmallDecorationAdapter hotAdapter;

    public final SimpleDraweeView getHotImageView() {
        return this.hotImageView;
    }

    private final SimpleDraweeView hotImageView;

    public final SmallDecorationAdapter getHotAdapter() {
        return this.hotAdapter;
    }

    public HotDecorationViewHolder(View view, List<Decoration> decorations) {
        super(view);
        this.rootView = view;

        this.hotRecyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.hotDecorationRecyclerView);

        // The list is given once, at construction; nothing in this holder replaces it later.
        this.hotAdapter = new SmallDecorationAdapter(decorations);
        this.hotRecyclerView.setAdapter(this.hotAdapter);

        this.hotImageView = (SimpleDraweeView) this.rootView.
                findViewById(ViewIds.hotImageView);
    }
}
