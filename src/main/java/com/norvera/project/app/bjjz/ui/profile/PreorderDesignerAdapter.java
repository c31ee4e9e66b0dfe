/*
 * Lists designer message records from a DesignerMessageListViewModel in a RecyclerView. The
 * constructor subscribes to the view model's items, and a Success result replaces the backing list
 * and triggers notifyDataSetChanged. Errors are printed by StackTracePrintingConsumer.
 * onCreateViewHolder inflates the designer record row into a PreorderDesignerViewHolder, and
 * onBindViewHolder gives it the record at that position.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.viewmodel.DesignerMessageListViewModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreorderDesignerAdapter extends RecyclerView.Adapter {

    /**
     * Empty until the first Success, so getItemCount starts at 0. Updates replace the reference
     * and never change the contents.
     */
    private List<MessageRecord<Designer>> designers;

    private CompositeDisposable disposables;

    private final PublishSubject<Integer> loadSubject;

    public int getItemCount() {
        return this.designers.size();
    }

    public PreorderDesignerViewHolder createDesignerViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_designer_messagerecord, parent, false);
        return new PreorderDesignerViewHolder(view);
    }

    public void bindDesignerViewHolder(PreorderDesignerViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Read with no bounds check. Positions are valid because they come from getItemCount,
        // which reads this same list.
        MessageRecord<Designer> record = this.designers.get(position);
        holder.bind(record);
    }

    public PreorderDesignerAdapter(DesignerMessageListViewModel viewModel) {
        super();

        this.designers = CollectionsKt.emptyList();
        this.disposables = new CompositeDisposable();
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.loadSubject = subject;
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The subscription is kept in this adapter's disposables. The Success value is cast to a
        // list of designer records without a type check.
        DisposableKt.addTo(viewModel.getItems().subscribe(new Consumer<Result>() {
            public final void accept(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                if (result instanceof Result.Success) {
                    // The swap must come before notifyDataSetChanged; notifying first would rebind
                    // the rows from the old list.
                    PreorderDesignerAdapter.setDesigners(PreorderDesignerAdapter.this, (List)((Result.Success)result).getValue());
                    PreorderDesignerAdapter.this.notifyDataSetChanged();
                } else if (result instanceof Result.Failure) {
                    ;
                }
            }
        },  StackTracePrintingConsumer.INSTANCE), this.disposables);
    }

    /**
     * Stores the caller's list without copying, so later outside changes to it reach the rows
     * without any change notification.
     */
    public static final void setDesigners(PreorderDesignerAdapter adapter, List designers) {
        adapter.designers = designers;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDesignerViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PreorderDesignerViewHolder
        // instances.
        bindDesignerViewHolder( (PreorderDesignerViewHolder)holder,position);
    }
}
