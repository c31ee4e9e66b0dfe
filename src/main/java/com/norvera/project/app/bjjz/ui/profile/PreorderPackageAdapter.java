/*
 * Adapts a list of package message records to PackageViewHolder rows. The constructor subscribes
 * to the view model's item stream and keeps that subscription in the adapter's
 * CompositeDisposable; each success result replaces the whole list and redraws every row.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.viewmodel.PackageMessageListViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreorderPackageAdapter extends RecyclerView.Adapter {
   /**
    * Starts as an empty list so getItemCount returns 0 before the first success arrives.
    */
   private List<MessageRecord<DecorationPackage>> packages;
   private io.reactivex.disposables.CompositeDisposable disposables;
   private final io.reactivex.subjects.PublishSubject<Integer> subject;


   /**
    * Swaps the list without notifying the RecyclerView; callers must follow with a notify call, as
    * the success branch below does.
    */
   public final void setPackages(List<MessageRecord<DecorationPackage>> packages) {
      this.packages = packages;
   }


   @Override
   public int getItemCount() {
      return this.packages.size();
   }

   /**
    * Inflates with attachToRoot false because the RecyclerView attaches item views itself;
    * viewType is ignored, so every row uses the package layout.
    */
   public PackageViewHolder createPackageViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_package_messagerecord, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new PackageViewHolder(view);
   }

   public void bindPackageViewHolder(PackageViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      holder.bind(this.packages.get(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createPackageViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns a PackageViewHolder.
      this.bindPackageViewHolder((PackageViewHolder)holder, position);
   }

   public PreorderPackageAdapter(PackageMessageListViewModel viewModel) {
      super();
      this.packages = CollectionsKt.emptyList();
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      io.reactivex.subjects.PublishSubject<Integer> publishSubject = io.reactivex.subjects.PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
      this.subject = publishSubject;
      io.reactivex.rxkotlin.DisposableKt.addTo(viewModel.getItems().subscribe(new Consumer() {
         public void accept(Object value) {
            this.onResult((Result)value);
         }

         public final void onResult(Result result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            // Success replaces the list and triggers a full redraw; a Failure is ignored, so the
            // rows from the last success stay shown.
            if (result instanceof Result.Success) {
               PreorderPackageAdapter.this.setPackages((List)(((Result.Success)result).getValue()));
               PreorderPackageAdapter.this.notifyDataSetChanged();
            } else if (result instanceof Result.Failure) {
            }

         }
      }, new Consumer<Throwable>() {

         @Override
         public final void accept(Throwable error) {
            // Stream errors are only printed; after onError an Rx stream ends, so later item
            // emissions would not reach this adapter.
            Intrinsics.checkParameterIsNotNull(error, "error");
            error.printStackTrace();
         }
      }), this.disposables);
   }
}
