/*
 * Feeds a RecyclerView with message records from a GoodsMessageListViewModel. The constructor
 * subscribes to the view model's item stream, and each Success result replaces the whole backing
 * list and calls notifyDataSetChanged. onCreateViewHolder and onBindViewHolder delegate to typed
 * helpers that inflate the goods record row and hand the record at a position to a
 * GoodsViewHolder. Stream errors go to GoodsMessageRecordAdapterErrorConsumer, and the
 * subscription is kept in a CompositeDisposable that the adapter owns.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.viewmodel.GoodsMessageListViewModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsMessageRecordAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 until the first Success arrives. The
     * reference is replaced as a whole and never edited in place.
     */
    private List<MessageRecord<Object>> goodsList;

    private CompositeDisposable disposables;

    private final PublishSubject<Integer> loadSubject;

    public int getItemCount() {
        return this.goodsList.size();
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_goods_messagerecord, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * The list is read at position with no bounds check. This relies on the RecyclerView asking
     * only for positions below getItemCount, which reads this same list.
     */
    public void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        MessageRecord<Object> goods = this.goodsList.get(position);
        holder.bind(goods);
    }

    public GoodsMessageRecordAdapter(GoodsMessageListViewModel viewModel) {
        super();

        this.goodsList = CollectionsKt.emptyList();
        this.disposables = new CompositeDisposable();
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.loadSubject = subject;
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The Success value is cast to a List without a type check. The list swap must come before
        // notifyDataSetChanged, or the rows would rebind from the old list.
        DisposableKt.addTo(viewModel.getItems().subscribe(new Consumer<Result>() {
            public final void accept(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                if (result instanceof Result.Success) {
                    GoodsMessageRecordAdapter.setGoods(GoodsMessageRecordAdapter.this, (List)((Result.Success)result).getValue());
                    GoodsMessageRecordAdapter.this.notifyDataSetChanged();
                } else if (result instanceof Result.Failure) {
                    ;
                }
            }
        }, GoodsMessageRecordAdapterErrorConsumer.INSTANCE), this.disposables);
    }

    /**
     * Static setter used by the anonymous consumer. It stores the given reference without copying,
     * so later changes to that list show up on the next bind but send no change notification.
     */
    public static final void setGoods(GoodsMessageRecordAdapter adapter, List goods) {
        adapter.goodsList = goods;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GoodsViewHolder instances.
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }
}
