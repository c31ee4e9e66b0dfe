/*
 * Builds three streams for one decoration package whose id is fixed at construction. Each
 * refreshSubject emission loads the package detail and checks the collect status. The check emits
 * a Failure without a login, and otherwise wraps the server reply in Success. Each RecordType from
 * collectSubject saves a collect record under the package product type, and PackageCollectMapper
 * turns an unselected reply into a Failure. switchMap in every stream replaces an in-flight
 * request when a newer trigger arrives.
 */
package com.norvera.project.app.bjjz.packages;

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
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse;
import com.norvera.project.app.bjjz.route.AccountStore;

public final class PackagePresenter {
    private final PublishSubject<Integer> refreshSubject;

    private final String packageId;
    private final Observable<DecorationPackageDetailResponse> packageDetail;
    private final Observable<Result<CollectStatusResponse>> collectStatus;
    private final Observable<Result<Triple<Boolean, String, String>>> collectResult;

    public PackagePresenter(String id, PublishSubject<Integer> refreshSubject, Observable<RecordType> collectSubject, final Context context) {
        super();
        this.packageId = id;
        this.refreshSubject = refreshSubject;

        // Because the refresh source is a PublishSubject, refreshes emitted before subscription
        // are lost, and each subscriber starts its own request per refresh.
        this.packageDetail = this.refreshSubject.switchMap(new Function<Integer, Observable<DecorationPackageDetailResponse>>() {
            public Observable apply(Integer it) {
                return RepositoryProvider.instance.getApiRepository().getPackageDetail(PackagePresenter.this.getPackageId());
            }
        });

        this.collectStatus = this.refreshSubject.switchMap(new Function<Integer, Observable<Result<CollectStatusResponse>>>() {
            public Observable<Result<CollectStatusResponse>> apply(Integer it) {
                Observable result;
                // Without a login only a failure is emitted
                if (!AccountStore.INSTANCE.isLoggedIn()) {
                    result = Observable.just(new Result.Failure(new Error("未登录")));
                } else {
                    String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                    // The token is loaded for each check. Only successful replies are wrapped; a
                    // request error arrives at subscribers as onError, not as a Failure.
                    result = RepositoryProvider.instance.getApiRepository().getCollectStatus(PackagePresenter.this.getPackageId(), token).map(CollectStatusWrapper.INSTANCE);
                }

                return result;
            }
        });

        this.collectResult = collectSubject.switchMap(new Function<RecordType, Observable<Result<Triple<Boolean, String, String>>>>() {
            // The captured RecordType is handed to the mapper, so the result reports the type that
            // was requested.
            public Observable<Result<Triple<Boolean, String, String>>> apply(final RecordType recordType) {
                String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                // The package product type's value tells saveCollect which kind of item the id
                // belongs to.
                return RepositoryProvider.instance.getApiRepository().saveCollect(PackagePresenter.this.getPackageId(), token, recordType.getValue(), ProductType.PACKAGE.getValue())
                        .map(new PackageCollectMapper(recordType));
            }
        });
    }

    public final Observable<DecorationPackageDetailResponse> getPackageDetail() {
        return this.packageDetail;
    }

    public final Observable<Result<Triple<Boolean, String, String>>> getCollectResult()
    {
        return this.collectResult;
    }

    public final Observable<Result<CollectStatusResponse>> getCollectStatus() {
        return this.collectStatus;
    }

    public final String getPackageId() {
        return this.packageId;
    }
}
