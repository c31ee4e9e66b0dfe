/*
 * Exposes designer booking messages as a stream that reloads on demand. Each refresh call pushes 0
 * into a PublishSubject, and switchMap runs DesignerMessageListLoader for it. The items Observable
 * then emits one Result per completed request.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * View-model for designer booking messages.
 */
public final class DesignerMessageListViewModel extends BaseViewModel {
   private final Observable<Result<List<MessageRecord<Designer>>>> items;
   private final PublishSubject<Integer> refreshSubject;

   public DesignerMessageListViewModel(Context context) {
      super(context);
      PublishSubject<Integer> subject = PublishSubject.create();
      this.refreshSubject = subject;
      // switchMap drops a pending request when refresh fires again, so only the newest load
      // reaches subscribers.
      Observable loaded = this.refreshSubject.switchMap(new DesignerMessageListLoader(context));
      this.items = loaded;
   }

   public final Observable<Result<List<MessageRecord<Designer>>>> getItems() {
      return this.items;
   }

   public final void refresh() {
      // The 0 is ignored by the loader. PublishSubject does not replay, so a refresh sent before
      // getItems is subscribed is lost.
      this.refreshSubject.onNext(0);
   }
}
