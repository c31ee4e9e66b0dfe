package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.viewmodel.PagedMessageListViewModel;

import java.util.List;

import b.a.d.d_2;
import c.a.g_2;
import c.e.b.f_2;

public final class PreorderPackageAdapter extends RecyclerView.a_2 {
   private List<MessageRecord<DecorationPackage>> packages;
   private b.a.b.a_2 disposables;
   private final b.a.j.b_2<Integer> subject;


   public final void setPackages(List<MessageRecord<DecorationPackage>> packages) {
      this.packages = (List)packages;
   }


   @Override
   public int a() {
      return this.packages.size();
   }

   public PackageViewHolder createPackageViewHolder(ViewGroup parent, int position) {
      f_2.b(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_package_messagerecord, parent, false);
      f_2.a(view, "view");
      return new PackageViewHolder(view);
   }

   public void bindPackageViewHolder(PackageViewHolder holder, int position) {
      f_2.b(holder, "holder");
      holder.bind((MessageRecord)this.packages.get(position));
   }

   @Override
   public RecyclerView.w b(ViewGroup parent, int position) {
      return (RecyclerView.w)this.createPackageViewHolder(parent, position);
   }

   @Override
   public void a(RecyclerView.w holder, int position) {
      this.bindPackageViewHolder((PackageViewHolder)holder, position);
   }

   public PreorderPackageAdapter(PagedMessageListViewModel viewModel) {
      super();
      this.packages = (List)g_2.a();
      this.disposables = new b.a.b.a_2();
      b.a.j.b_2<Integer> publishSubject = b.a.j.b_2.b();
      f_2.a(publishSubject, "PublishSubject.create()");
      this.subject = publishSubject;
      b.a.i.a_2.a(viewModel.getItems().a((d_2)(new d_2() {
         public void a(Object value) {
            this.a((Result)value);
         }

         public final void a(Result result) {
            f_2.b(result, "result");
            if (result instanceof Result.Success) {
               PreorderPackageAdapter.this.setPackages((List)(((Result.Success)result).getValue()));
               PreorderPackageAdapter.this.e();
            } else if (result instanceof Result.Failure) {
            }

         }
      }), (d_2)(new d_2<Throwable>() {

         @Override
         public final void a(Throwable error) {
            f_2.b(error, "error");
            error.printStackTrace();
         }
      })), this.disposables);
   }
}
