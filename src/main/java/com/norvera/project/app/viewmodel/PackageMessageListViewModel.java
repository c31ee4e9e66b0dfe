/*
 * Exposes decoration package booking messages as a stream that reloads on demand. Each refresh
 * call pushes 0 into a PublishSubject, and switchMap runs PackageMessageListLoader for it, so
 * items emits one Result per completed request.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * View-model for the package booking messages.
 */
public final class PackageMessageListViewModel extends BaseViewModel {
   private final Observable<Result<List<MessageRecord<DecorationPackage>>>> items;
   private final PublishSubject<Integer> refreshSubject;

   public PackageMessageListViewModel(Context context) {
      super(context);
      PublishSubject<Integer> subject = PublishSubject.create();
      this.refreshSubject = subject;
      // switchMap drops a pending request when refresh fires again, so only the newest load
      // reaches subscribers.
      Observable loaded = this.refreshSubject.switchMap(new PackageMessageListLoader(context));
      this.items = loaded;
   }

   public final Observable<Result<List<MessageRecord<DecorationPackage>>>> getItems() {
      return this.items;
   }

   public final void refresh() {
      // The 0 is ignored by the loader. PublishSubject does not replay, so a refresh sent before
      // getItems is subscribed is lost.
      this.refreshSubject.onNext(0);
   }
}
