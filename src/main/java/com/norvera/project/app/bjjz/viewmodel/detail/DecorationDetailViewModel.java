/*
 * Drives a decoration detail page from two inputs: a shared refresh subject and a stream of
 * collect actions. Each refresh reloads both the decoration and the user's collect status for
 * itemId. Each collect action saves a record and reports the outcome. The detail stream hides
 * failures by emitting nothing, while the status and collect streams report them as Result.Failure
 * values; all three use switchMap, so a newer trigger abandons the previous call.
 */
package com.norvera.project.app.bjjz.viewmodel.detail;

import android.content.Context;

import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.RecordType;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;
import com.norvera.project.app.bjjz.model.Decoration;
import com.norvera.project.app.bjjz.model.DecorationResponse;
import com.norvera.project.app.bjjz.model.StatusItem;
import com.norvera.project.app.bjjz.route.AccountStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DecorationDetailViewModel {
    private final Observable<Decoration> detail;
    private final Observable<Result<Triple<Boolean, String, String>>> collectResult;
    private final Observable<Result<CollectStatusResponse>> collectStatus;
    private final String itemId;
    private final PublishSubject<Integer> refreshSubject;


    @NotNull
    public final Observable<Decoration> getDetail() {
        return this.detail;
    }

    @NotNull
    public final Observable<Result<Triple<Boolean, String, String>>> getCollectResult() {
        return this.collectResult;
    }

    @NotNull
    public final Observable<Result<CollectStatusResponse>> getCollectStatus() {
        return this.collectStatus;
    }

    @NotNull
    public final String getItemId() {
        return this.itemId;
    }

    /**
     * Exposed so the page can call onNext to request a reload; detail and collectStatus each
     * subscribe to it, so one emission refreshes both when both are subscribed.
     */
    @NotNull
    public final PublishSubject<Integer> getRefreshSubject() {
        return this.refreshSubject;
    }

    public DecorationDetailViewModel(@NotNull String id, @NotNull final PublishSubject<Integer> refreshSubject, @NotNull Observable<RecordType> collectSubject, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(refreshSubject, "refreshSubject");
        Intrinsics.checkNotNullParameter(collectSubject, "collectSubject");
        Intrinsics.checkNotNullParameter(context, "context");
        this.itemId = id;
        this.refreshSubject = refreshSubject;
        Observable<Decoration> detailSource = refreshSubject.switchMap(new Function<Integer, ObservableSource<? extends Decoration>>() {
            @Override
            public ObservableSource<Decoration> apply(Integer it) {


                Intrinsics.checkNotNullParameter(it, "it");
                ApiRepository apiRepository = RepositoryProvider.instance.getApiRepository();
                return apiRepository.getDecorationInfo(DecorationDetailViewModel.this.getItemId()).map(new Function<DecorationResponse, Decoration>() {
                    @Override
                    public Decoration apply(DecorationResponse response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Only the decoration is kept from the response; its other fields are
                        // dropped.
                        return response.getDecoration();
                    }
                }).doOnError(Throwable::printStackTrace).onErrorResumeNext(Observable.<Decoration>empty());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(detailSource, "refreshSubject.switchMap…n\n            }\n        }");
        this.detail = detailSource;
        Observable<Result<CollectStatusResponse>> favoriteStatus = refreshSubject.switchMap(new Function<Integer, ObservableSource<? extends Result<CollectStatusResponse>>>() {
            @Override
            public ObservableSource<Result<CollectStatusResponse>> apply(Integer it) {
                Observable statusSource;
                Intrinsics.checkNotNullParameter(it, "it");

                // A logged-out user gets a Failure with a fixed message, and no request is made.
                if (AccountStore.INSTANCE.isLoggedIn() == false) {
                    statusSource = Observable.just(new Result.Failure(new Error("未登录")));
                } else {
                    String token = AccountStore.INSTANCE.loadTokens(context).component1();
                    ApiRepository apiRepository = RepositoryProvider.instance.getApiRepository();
                    statusSource = apiRepository.getCollectStatus(DecorationDetailViewModel.this.getItemId(), token).map(new Function<CollectStatusResponse, Result<CollectStatusResponse>>() {
                        @Override
                        public Result<CollectStatusResponse> apply(CollectStatusResponse response) {
                            Result result;
                            Intrinsics.checkNotNullParameter(response, "response");
                            // A response whose isSuccess is false becomes a Failure with a fixed
                            // message; the onErrorReturn below turns transport errors into the
                            // same message with the cause attached, so this stream does not error
                            // from the call.
                            if(!response.isSuccess()){
                             result = new Result.Failure(new Error("获取收藏信息失败"));
                            }else {
                            result = new Result.Success(response);
                           }
                            return result;
                        }
                    }).onErrorReturn(error -> new Result.Failure<>(new Error("获取收藏信息失败", error)));
                }
                return statusSource;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(favoriteStatus, "refreshSubject.switchMap\u2026}\n            }\n        }");
        this.collectStatus = favoriteStatus;
        Observable<Result<Triple<Boolean, String, String>>> collectSource = collectSubject.switchMap(new Function<RecordType, ObservableSource<? extends Result<Triple<Boolean, String, String>>>>() {
            @Override
            public ObservableSource<Result<Triple<Boolean, String, String>>> apply(final RecordType recordType) {
                Intrinsics.checkNotNullParameter(recordType, "recordType");

                // The token is the first element returned by loadTokens, read again on each
                // collect action.
                String token = AccountStore.INSTANCE.loadTokens(context).component1();
                ApiRepository apiRepository = RepositoryProvider.instance.getApiRepository();
                // The product type sent is always the value of ProductType.STRATEGY, and the
                // record value comes from the emitted recordType.
                Observable mapped = apiRepository.saveCollect(DecorationDetailViewModel.this.getItemId(), token, recordType.getValue(), ProductType.STRATEGY.getValue()).map(new Function<Result<StatusItem>, Result<Triple<Boolean, String, String>>>() {
                    @Override
                    public Result<Triple<Boolean, String, String>> apply(Result<StatusItem> response) {

                        Intrinsics.checkNotNullParameter(response, "response");
                        Result mappedResult;
                        if (response instanceof Result.Success) {
                            // On success the Triple holds true, the record type value that was
                            // sent, and the label of the returned StatusItem, so subscribers learn
                            // which action succeeded and what label came back for it.
                            mappedResult = new Result.Success(new Triple(true, recordType.getValue(), ((StatusItem) ((Result.Success) response).getValue()).getLabel()));
                        } else {
                            if (!(response instanceof Result.Failure)) {
                                // Only Success and Failure are handled; any other Result subtype
                                // throws here, which ends collectResult with an error.
                                throw new NoWhenBranchMatchedException();
                            }

                            // The original error is forwarded unchanged inside a new Failure.
                            mappedResult = new Result.Failure(((Result.Failure) response).getError());
                        }

                        return mappedResult;
                    }
                });
                // Errors raised by the saveCollect call itself are not caught here, so they end
                // collectResult with onError.
                return mapped;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(collectSource, "collectSubject.switchMap\u2026}\n            }\n        }");
        this.collectResult = collectSource;
    }
}
