/*
 * Supplies followed designers from FollowedDesignerListViewModel to a RecyclerView of
 * DesignerCardViewHolder rows. The constructor subscribes to the view model's followed-results
 * stream. A Success replaces the list, and after either a Success or a Failure the whole list is
 * redrawn. Stream errors go to a shared consumer that prints the stack trace. refreshSubject is
 * created here and handed out through a getter.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.viewmodel.FollowedDesignerListViewModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;

public final class FollowedDesignerAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 until the first success.
     */
    private List<Designer> designers = CollectionsKt.emptyList();
    /**
     * Holds the followed-results subscription.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final PublishSubject<Integer> refreshSubject;

    public FollowedDesignerAdapter(FollowedDesignerListViewModel viewModel) {
        this.refreshSubject = PublishSubject.create();
        // the subscription is kept in disposables
        io.reactivex.rxkotlin.DisposableKt.addTo(viewModel.getFollowedResults().subscribe(new Consumer<Result<List<Designer>>>() {
            @Override
            public final void accept(Result<List<Designer>> result) {
                if (result instanceof Result.Success) {
                    // On Failure the list stays as it was, yet the notification below still runs
                    // and redraws the same rows.
                    FollowedDesignerAdapter.this.designers = (List) ((Result.Success) result).getValue();
                } else if (result instanceof Result.Failure) {
                }
                FollowedDesignerAdapter.this.notifyDataSetChanged();
            }
        }, FollowedDesignerAdapterErrorConsumer.INSTANCE), this.disposables);
    }

    @Override
    public int getItemCount() {
        return this.designers.size();
    }

    public DesignerCardViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_followdesigner, viewGroup, false);
        return new DesignerCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DesignerCardViewHolder.
        bindHolder((DesignerCardViewHolder) holder, position);
    }

    public void bindHolder(DesignerCardViewHolder designerCardViewHolder, int position) {
        // position comes from RecyclerView and lies within the current list.
        designerCardViewHolder.bind(this.designers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    /**
     * Returns the same subject on every call, created once in the constructor.
     */
    public final PublishSubject<Integer> getRefreshSubject() {
        return this.refreshSubject;
    }
}
