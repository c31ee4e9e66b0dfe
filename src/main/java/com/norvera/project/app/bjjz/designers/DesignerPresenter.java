/*
 * Builds three streams for one designer whose id is fixed at construction. Each refreshSubject
 * emission starts both a detail request and a collect-status check. The check yields a Failure
 * when no account is logged in, and otherwise wraps the server reply in Success. Each RecordType
 * from collectSubject saves a collect record for the designer and maps the reply through
 * DesignerCollectMapper. switchMap in all three streams means a newer trigger replaces the
 * previous in-flight request, so only the latest reply is emitted.
 */
package com.norvera.project.app.bjjz.designers;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Triple;

import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.RecordType;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;
import com.norvera.project.app.bjjz.model.DesignerDetailResponse;
import com.norvera.project.app.bjjz.route.AccountStore;

public final class DesignerPresenter {
   private final PublishSubject<Integer> refreshSubject;

  
   private final String designerId;
   private final Observable<DesignerDetailResponse> designerDetail;
   private final Observable<Result<CollectStatusResponse>> collectStatus;
   private final Observable<Result<Triple<Boolean, String, String>>> collectResult;

   public DesignerPresenter(String id, PublishSubject<Integer> refreshSubject, Observable<RecordType> collectSubject, final Context context) {
      super();
      this.designerId = id;
      this.refreshSubject = refreshSubject;

      // refreshSubject is a PublishSubject, so a refresh emitted before a view subscribes is lost.
      // Each subscriber gets its own switchMap chain and therefore its own request.
      this.designerDetail =
            this.refreshSubject.switchMap(new Function<Integer, Observable<DesignerDetailResponse>>() {
         public Observable apply(Integer it) {
            return RepositoryProvider.instance.getApiRepository().getDesignerDetail(DesignerPresenter.this.getDesignerId());
         }
      });

      this.collectStatus =
            this.refreshSubject.switchMap(new Function<Integer, Observable<Result<CollectStatusResponse>>>() {
         public Observable<Result<CollectStatusResponse>> apply(Integer it) {
            Observable result;
            // Without a login only a failure is emitted
            if (!AccountStore.INSTANCE.isLoggedIn()) {
               result = Observable.just(new Result.Failure(new Error("未登录")));
            } else {
               String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
               // Only successful replies are wrapped here; an error from the request reaches
               // subscribers as onError rather than as a Failure.
               result = RepositoryProvider.instance.getApiRepository().getCollectStatus(DesignerPresenter.this.getDesignerId(), token).map(CollectStatusWrapper.INSTANCE);
            }

            return result;
         }
      });

      this.collectResult = collectSubject.switchMap(new Function<RecordType, Observable<Result<Triple<Boolean, String, String>>>>() {
         // The RecordType is captured so the mapper built below tags the reply with the same type
         // that was sent.
         public Observable<Result<Triple<Boolean, String, String>>> apply(final RecordType recordType) {
            String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
            // saveCollect receives the record type's value and the designer product type's value;
            // the package presenter calls the same method with its own product type.
            return RepositoryProvider.instance.getApiRepository().saveCollect(DesignerPresenter.this.getDesignerId(), token, recordType.getValue(), ProductType.DESIGNER.getValue())
                  .map(new DesignerCollectMapper(recordType));
         }
      });
   }

   public final Observable<DesignerDetailResponse> getDesignerDetail() {
      return this.designerDetail;
   }

   public final Observable<Result<Triple<Boolean, String, String>>> getCollectResult()
   {
      return this.collectResult;
   }

    public final Observable<Result<CollectStatusResponse>> getCollectStatus() {
        return this.collectStatus;
    }

   public final String getDesignerId() {
      return this.designerId;
   }


}
