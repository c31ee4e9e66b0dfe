/*
 * Feeds evaluated orders from EvaluateListViewModel into a RecyclerView of FinishedOrderViewHolder
 * rows. The constructor subscribes to the view model's results stream. A Success replaces the
 * whole list and redraws it, while stream errors go to a shared consumer that prints the stack
 * trace. The list starts empty, so the row count is zero until the first success.
 * onCreateViewHolder and onBindViewHolder delegate to typed helpers that inflate the row layout
 * and bind by position.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.viewmodel.EvaluateListViewModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;

public final class FinishedOrderAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount returns 0 rather than failing before any result
     * arrives.
     */
    private List<EvaluateOrder> orders = CollectionsKt.emptyList();
    /**
     * Holds the results subscription added in the constructor.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final PublishSubject<Integer> refreshSubject;

    public FinishedOrderAdapter(EvaluateListViewModel viewModel) {
        this.refreshSubject = PublishSubject.create();
        // the subscription is kept in disposables
        io.reactivex.rxkotlin.DisposableKt.addTo(viewModel.getEvaluateResults().subscribe(new Consumer<Result<List<EvaluateOrder>>>() {
            @Override
            public final void accept(Result<List<EvaluateOrder>> result) {
                if (result instanceof Result.Success) {
                    // The list is swapped wholesale, so notifyDataSetChanged is the matching
                    // notification; a Failure changes neither the list nor the display.
                    FinishedOrderAdapter.this.orders = (List) ((Result.Success) result).getValue();
                    FinishedOrderAdapter.this.notifyDataSetChanged();
                } else if (result instanceof Result.Failure) {
                }
            }
        }, FinishedOrderAdapterErrorConsumer.INSTANCE), this.disposables);
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    public FinishedOrderViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_finished_order, viewGroup, false);
        return new FinishedOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only FinishedOrderViewHolder.
        bindHolder((FinishedOrderViewHolder) holder, position);
    }

    public void bindHolder(FinishedOrderViewHolder finishedOrderViewHolder, int position) {
        // position comes from RecyclerView and lies in 0 to size minus 1 of the current list.
        finishedOrderViewHolder.bind(this.orders.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }
}
