package com.norvera.project.app.bjjz.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.webview.WebViewActivity;

import java.util.HashMap;

import b.a.d.d_2;
import c.e.b.f_2;

public final class ProfileTabFragment extends android.support.v4.b.k {

   private b.a.b.a_2 disposables = new b.a.b.a_2();

   private b.a.j.b_2<Integer> resumeSubject;
   private HashMap viewCache;
   private ProfileAdapter adapter;

   public void clearViewCache() {
      if (viewCache!= null)viewCache.clear();
   }

   public ProfileTabFragment() {
      b.a.j.b_2< Integer> subject = b.a.j.b_2.b();
      f_2.a(subject, "PublishSubject.create()");
      this.resumeSubject = subject;
      adapter =   new ProfileAdapter();
   }

   public static final ProfileAdapter getAdapter(ProfileTabFragment fragment) {
      return fragment.adapter;
   }

   @Override
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      disposables.b();
      if (inflater == null){
      f_2.a();}
      View view = inflater.inflate(R.layout.fragment_profile_tab, container, false);
      ((RecyclerView)view.findViewById(ViewIds.profileRecyclerView)).setAdapter((RecyclerView.a_2)adapter);
      ((RecyclerView)view.findViewById(ViewIds.profileRecyclerView)).getRecycledViewPool().a(0,0);
      b.a.i.a_2.a(adapter.getMenuClickSubject().b((d_2)(new d_2() {
         public void a(Object value) {
            this.a((Integer)value);
         }

         public final void a(Integer it) {
            f_2.b(it, "index");
      if(!AccountStore.INSTANCE.isLoggedIn()){
      if(it==0||it==1||it==2||it==3){
      Intent intent1 =new Intent(ProfileTabFragment.this.c(),LoginActivity.class);
               ProfileTabFragment.this.a(intent1);
               return;
      } }
            if(it==0) {
               Intent intent1 = new Intent(ProfileTabFragment.this.c(),
                     MyOrderActivity.class);
               ProfileTabFragment.this.a(intent1);
            }else if(it==1) {
               Intent intent1 = new Intent(ProfileTabFragment.this.c(), PreorderListActivity.class);
               ProfileTabFragment.this.a(intent1);
            }else if(it==2) {
               Intent intent1 = new Intent(ProfileTabFragment.this.c(), FollowDesignerActivity.class);
               ProfileTabFragment.this.a(intent1);
            }else if(it== 3) {
               Intent intent1 = new Intent(ProfileTabFragment.this.c(), FavoriteActivity.class);
               ProfileTabFragment.this.a(intent1);
            }else if(it==100){
               Intent intent1=new Intent(ProfileTabFragment.this.c(), AddressListActivity.class);
               ProfileTabFragment.this.a(intent1);
            }else if(it==4){
               Intent intent =new Intent(ProfileTabFragment.this.c(), WebViewActivity.class);
               intent.putExtra("url","http://help.example/wap/comm/user_instructions.html");
               ProfileTabFragment.this.a(intent);
            }else if(it==5){
               AccountStore.INSTANCE.logout(ProfileTabFragment.this.c().getApplicationContext());
               getAdapter(ProfileTabFragment.this).e();
            }

         }
      })), this.disposables);

      return view;

   }
   @Override
   public void l() {
      super.l();
      this.resumeSubject.a_(0);
      this.adapter.e();
   }
   @Override
   public void o() {
      super.o();

      this.clearViewCache();
   }
}
