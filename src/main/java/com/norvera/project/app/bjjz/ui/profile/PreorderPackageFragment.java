/*
 * Shows the preordered packages: on view creation it inflates the layout, builds a
 * PackageMessageListViewModel from the attached context, hands it to a PreorderPackageAdapter that
 * subscribes to the model's items, sets that adapter on the RecyclerView and starts a refresh. On
 * each resume 0 is pushed into a PublishSubject, delivered only to observers subscribed at that
 * moment.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.viewmodel.PackageMessageListViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PreorderPackageFragment extends android.support.v4.app.Fragment {


   private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

   private io.reactivex.subjects.PublishSubject<Integer> resumeSubject;
   private HashMap viewCache;

   public void clearViewCache() {
      if (viewCache!= null)viewCache.clear();
   }

   public PreorderPackageFragment() {
      io.reactivex.subjects.PublishSubject<Integer> subject = io.reactivex.subjects.PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      this.resumeSubject = subject;
   }



   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (inflater == null){
      Intrinsics.throwNpe();}
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_preorderpackage, container, false);
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      PackageMessageListViewModel viewModel = new PackageMessageListViewModel(context);
            // The adapter subscribes in its constructor, before refresh is called below, so it is
            // already listening when the refresh starts.
            PreorderPackageAdapter adapter = new PreorderPackageAdapter(viewModel);
      ((RecyclerView)view.findViewById(ViewIds.preorderPackageRecyclerView)).setAdapter(adapter);
      viewModel.refresh();



            return view;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.resumeSubject.onNext(0);

   }


   @Override
   public void onDestroyView() {
      super.onDestroyView();

      // Clears the view cache only if one was ever created, since the map starts out null.
      this.clearViewCache();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }
}
