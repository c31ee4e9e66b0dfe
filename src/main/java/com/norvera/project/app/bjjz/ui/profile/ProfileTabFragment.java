/*
 * Runs the profile tab: a single ProfileAdapter made in the constructor is attached to the list
 * each time the view is created, and its menu click stream is turned into navigation. Menu indices
 * 0 to 3 need a logged-in account, 4 opens the help page in a web view, 5 logs out, and 100 opens
 * the address list. The adapter outlives each view, so click subscriptions are cleared and rebuilt
 * per view, and rows are redrawn on every resume.
 */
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

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabFragment extends android.support.v4.app.Fragment {

   private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

   private io.reactivex.subjects.PublishSubject<Integer> resumeSubject;
   private HashMap viewCache;
   /**
    * Created once per fragment instance and reused across view recreations, so it survives a
    * destroyed view.
    */
   private ProfileAdapter adapter;

   public void clearViewCache() {
      if (viewCache!= null)viewCache.clear();
   }

   public ProfileTabFragment() {
      io.reactivex.subjects.PublishSubject<Integer> subject = io.reactivex.subjects.PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      this.resumeSubject = subject;
      adapter =   new ProfileAdapter();
   }

   public static final ProfileAdapter getAdapter(ProfileTabFragment fragment) {
      return fragment.adapter;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Drops the previous view's click subscription first; without it each recreated view would
      // add another, and one click would start its activity several times.
      disposables.clear();
      if (inflater == null){
      Intrinsics.throwNpe();}
      View view = inflater.inflate(R.layout.fragment_profile_tab, container, false);
      ((RecyclerView)view.findViewById(ViewIds.profileRecyclerView)).setAdapter(adapter);
      ((RecyclerView)view.findViewById(ViewIds.profileRecyclerView)).getRecycledViewPool().setMaxRecycledViews(0,0);
      io.reactivex.rxkotlin.DisposableKt.addTo(adapter.getMenuClickSubject().subscribe(new Consumer() {
         public void accept(Object value) {
            this.onMenuClick((Integer)value);
         }

         public final void onMenuClick(Integer index) {
            Intrinsics.checkParameterIsNotNull(index, "index");
      // Logged out, indices 0 to 3 open the login screen and stop; e.g. index 2 logged out opens
      // LoginActivity, while logged in it opens FollowDesignerActivity. Other indices skip this
      // gate, and any index not matched below does nothing.
      if(!AccountStore.INSTANCE.isLoggedIn()){
      if(index==0||index==1||index==2||index==3){
      Intent intent =new Intent(ProfileTabFragment.this.getContext(),LoginActivity.class);
               ProfileTabFragment.this.startActivity(intent);
               return;
      } }
            if(index==0) {
               Intent intent = new Intent(ProfileTabFragment.this.getContext(),
                     MyOrderActivity.class);
               ProfileTabFragment.this.startActivity(intent);
            }else if(index==1) {
               Intent intent = new Intent(ProfileTabFragment.this.getContext(), PreorderListActivity.class);
               ProfileTabFragment.this.startActivity(intent);
            }else if(index==2) {
               Intent intent = new Intent(ProfileTabFragment.this.getContext(), FollowDesignerActivity.class);
               ProfileTabFragment.this.startActivity(intent);
            }else if(index== 3) {
               Intent intent = new Intent(ProfileTabFragment.this.getContext(), FavoriteActivity.class);
               ProfileTabFragment.this.startActivity(intent);
            }else if(index==100){
               Intent intent=new Intent(ProfileTabFragment.this.getContext(), AddressListActivity.class);
               ProfileTabFragment.this.startActivity(intent);
            }else if(index==4){
               Intent intent =new Intent(ProfileTabFragment.this.getContext(), WebViewActivity.class);
               intent.putExtra("url","http://help.example/wap/comm/user_instructions.html");
               ProfileTabFragment.this.startActivity(intent);
            }else if(index==5){
               // Logging out clears the stored tokens through the application context, then
               // redraws every row of the list.
               AccountStore.INSTANCE.clearTokens(ProfileTabFragment.this.getContext().getApplicationContext());
               getAdapter(ProfileTabFragment.this).notifyDataSetChanged();
            }

         }
      }), this.disposables);

      return view;

   }
   @Override
   public void onResume() {
      super.onResume();
      this.resumeSubject.onNext(0);
      // Every resume rebinds all rows, so the list is redrawn after returning from another
      // activity such as the login screen.
      this.adapter.notifyDataSetChanged();
   }
   @Override
   public void onDestroyView() {
      super.onDestroyView();

      this.clearViewCache();
   }
}
