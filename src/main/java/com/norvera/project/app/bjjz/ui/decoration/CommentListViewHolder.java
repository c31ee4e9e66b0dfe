/*
 * Hosts the comment list for one target inside a row of an outer list. The constructor builds a
 * CommentListAdapter for the given id under the STRATEGY product type, driven by the shared
 * refresh subject, and attaches it to the nested RecyclerView found in the row view.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.ui.decorationPackage.CommentListAdapter;

import io.reactivex.subjects.PublishSubject;

public final class CommentListViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final String targetId;
    private final PublishSubject<Integer> refreshSubject;
    private final Context context;

    private CommentListAdapter adapter;

    public CommentListViewHolder(
            View view,
            String id,
            PublishSubject<Integer> refreshSubject,
            Context context) {
        super(view);
        this.rootView = view;
        this.targetId = id;
        this.refreshSubject = refreshSubject;
        this.context = context;

        // startWith(0) makes the stream emit 0 as soon as it is subscribed, so the adapter gets a
        // first value without waiting for the owner to push a refresh.
        this.adapter = new CommentListAdapter(this.refreshSubject.startWith(0),
                this.targetId, ProductType.STRATEGY.getValue(), this.context);

        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(
                ViewIds.commentRecyclerView);
        recyclerView.setAdapter(this.adapter);
    }
}
