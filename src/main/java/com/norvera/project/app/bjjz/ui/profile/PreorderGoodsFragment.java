package com.norvera.project.app.bjjz.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.viewmodel.PagedOrderListViewModel;

import java.util.HashMap;

import c.e.b.f_2;

public final class PreorderGoodsFragment extends android.support.v4.b.k {


   private b.a.b.a_2 disposables = new b.a.b.a_2();

   private b.a.j.b_2<Integer> resumeSubject;
   private HashMap viewCache;

   public void clearViewCache() {
      if (viewCache!= null)viewCache.clear();
   }

   public PreorderGoodsFragment() {
      b.a.j.b_2< Integer> subject = b.a.j.b_2.b();
      f_2.a(subject, "PublishSubject.create()");
      this.resumeSubject = subject;
   }



   @Override
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (inflater == null){
      f_2.a();}
      View view = inflater.inflate(R.layout.fragment_preordergoods, container, false);
      Context context = c();
      f_2.a(context, "context");
      PagedOrderListViewModel viewModel = new PagedOrderListViewModel(context);
            GoodsMessageRecordAdapter adapter = new GoodsMessageRecordAdapter(viewModel);
      ((RecyclerView)view.findViewById(ViewIds.preorderGoodsRecyclerView)).setAdapter((RecyclerView.a_2)adapter);
      viewModel.refresh();



            return view;
   }

   @Override
   public void a(Context context) {
      super.a(context);
   }

   @Override
   public void d(Bundle savedInstanceState) {
      super.d(savedInstanceState);
   }

   @Override
   public void l() {
      super.l();
      this.resumeSubject.a_(0);

   }


   @Override
   public void o() {
      super.o();

      this.clearViewCache();
   }

   @Override
   public void r() {
      super.r();
   }

}
