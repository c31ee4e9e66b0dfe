/*
 * Drives a detail screen with two rows: row 0 shows one decoration's details and row 1 its comment
 * list. The constructor subscribes to the view model's detail stream and stores each result. The
 * detail holder may not exist yet when data arrives, so the result is applied on arrival if the
 * holder exists, and otherwise later in onBindViewHolder. The subscription is kept in a
 * CompositeDisposable.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.model.Decoration;
import com.norvera.project.app.bjjz.viewmodel.detail.DecorationDetailViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class DecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DecorationDetailViewModel viewModel;
    private DecorationDetailViewHolder detailHolder;
    private CommentListViewHolder commentHolder;
    private Decoration selectedDecoration;

    public DecorationAdapter(DecorationDetailViewModel viewModel) {
        super();
        this.viewModel = viewModel;

        // This must be assigned before the subscription below is added to it. The field declared
        // further down has no initializer, so this value is kept.
        this.disposables = new CompositeDisposable();

        DisposableKt.addTo(this.viewModel.getDetail().subscribe(new Consumer<Decoration>() {
            @Override
            public final void accept(Decoration result) {
                // Stored so that a holder created after this emission can still be bound in
                // onBindViewHolder.
                selectedDecoration = result;
                DecorationDetailViewHolder holder = detailHolder;
                if (holder != null) {
                    holder.bind(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                error.printStackTrace();
            }
        }), this.disposables);
    }

    private CompositeDisposable disposables;

    @Override
    public final int getItemCount() {
        // Fixed at two rows: the detail at position 0 and the comments at position 1.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;

            case 1:
                return 1;

            default:
                return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the detail row is bound here, because the comment row loads through its own nested
        // adapter. While no detail has arrived yet, the row is left empty until the subscription
        // binds it.
        if (position == 0 && selectedDecoration != null) {
            ((DecorationDetailViewHolder) holder).bind(selectedDecoration);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_decorationdetail_content, parent, false);
                // This reference is kept so that later detail emissions can rebind this holder
                // directly.
                this.detailHolder = new DecorationDetailViewHolder(view);
                return this.detailHolder;
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_comment, parent, false);
                // The comment list targets the view model's item id and shares its refresh
                // subject, so refreshes pushed through the view model reach the nested adapter.
                this.commentHolder = new CommentListViewHolder(view,
                        this.viewModel.getItemId(), this.viewModel.getRefreshSubject(), parent.getContext());
                return this.commentHolder;
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_decorationlist, parent, false);
               return new DecorationListViewHolder(view);
            }


    }
}
