/*
 * Turns two caller-supplied trigger subjects into result streams: one loads the user's address
 * list and the other marks a chosen address as the default. Both streams are built once in the
 * constructor with switchMap, so a new trigger value disposes any request still running from the
 * previous one. Each request first checks the login state and, when logged out, emits a single
 * Failure instead of calling the repository. The caller owns the subjects and pushes values into
 * them, and nothing is sent until the matching result stream has a subscriber.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.norvera.project.app.bjjz.model.UpdateDefaultAddressResponse;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultAddressViewModel extends BaseViewModel {

    /**
     * Caller-owned trigger for reloading the list; the Integer it emits is only null-checked,
     * never used.
     */
    private final PublishSubject<Integer> refreshSubject;
    private final Observable<Result<AddressListResponse>> addressResults;

    /**
     * Caller-owned trigger whose String is the id of the address to make the default.
     */
    private final PublishSubject<String> updateDefaultAddressSubject;
    private final Observable<Result<UpdateDefaultAddressResponse>> defaultUpdateResults;

    public DefaultAddressViewModel(final PublishSubject<Integer> refreshSubject, PublishSubject<String> updateDefaultAddress, final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(refreshSubject, "refreshSubject");
        Intrinsics.checkParameterIsNotNull(updateDefaultAddress, "updateDefaultAddress");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.refreshSubject = refreshSubject;
        this.updateDefaultAddressSubject = updateDefaultAddress;
        Observable results = refreshSubject.switchMap(new Function<Integer, Observable<Result<AddressListResponse>>>() {
            @Override
            public final Observable<Result<AddressListResponse>> apply(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Observable source;
                // Logged-out path: emits one Failure with a fixed message, without loading a token
                // or calling the repository.
                if (!AccountStore.INSTANCE.isLoggedIn()) {
                    source = Observable.just(new Result.Failure(new Error("未登录或登录失效")));
                } else {
                    // The first element of the stored token pair is sent as the auth token, read
                    // fresh on every trigger.
                    String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                    source = RepositoryProvider.instance.getApiRepository().getAddressList(token).map(new Function<AddressListResponse, Result<AddressListResponse>>() {
                        @Override
                        public final Result<AddressListResponse> apply(AddressListResponse response) {
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            // A false success flag becomes a Failure carrying the server's error
                            // text, so subscribers only branch on Result.
                            return response.getSuccess() ? new Result.Success(response) : new Result.Failure(new Error(response.getError()));
                        }
                    });
                }
                return source;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "refreshSubject.switchMap\u2026}\n            }\n        }");
        addressResults = results;

        results = updateDefaultAddress.switchMap(new Function<String, Observable<Result<UpdateDefaultAddressResponse>>>() {
            @Override
            public final Observable<Result<UpdateDefaultAddressResponse>> apply(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                Observable source;
                if (!AccountStore.INSTANCE.isLoggedIn()) {
                    source = Observable.just(new Result.Failure(new Error("未登录或登录失效")));
                } else {
                    String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                    // Unlike the address list, every response here is wrapped as Success; no
                    // success flag inside the response is checked at this step.
                    source = RepositoryProvider.instance.getApiRepository().setDefaultAddress(token, id).map(new Function<UpdateDefaultAddressResponse, Result.Success<UpdateDefaultAddressResponse>>() {
                        @Override
                        public final Result.Success<UpdateDefaultAddressResponse> apply(UpdateDefaultAddressResponse response) {
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            return new Result.Success<>(response);
                        }
                    });
                }
                return source;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "updateDefaultAddress.swi\u2026}\n            }\n        }");
        defaultUpdateResults = results;
    }

    /**
     * Each subscriber subscribes to the subject on its own, so two subscribers cause two requests
     * per trigger.
     */
    public final Observable<Result<AddressListResponse>> getAddressResults() {
        return addressResults;
    }

    public final Observable<Result<UpdateDefaultAddressResponse>> getDefaultUpdateResults() {
        return defaultUpdateResults;
    }

}
