/*
 * Fetches the user's orders on each refresh() call and exposes them as a Result stream; the
 * repository already returns a Result, so no mapping happens here.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.Order;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class InProcessOrderListViewModel extends BaseViewModel {

    private final PublishSubject<Integer> refreshSubject;
    private final Observable<Result<List<Order>>> orderResults;

    public InProcessOrderListViewModel(final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.refreshSubject = subject;
        // switchMap keeps only the newest request and disposes an earlier one still running when
        // refresh() fires again.
        Observable results = refreshSubject.switchMap(new Function<Integer, Observable<Result<List<Order>>>>() {
            @Override
            public final Observable<Result<List<Order>>> apply(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                // Fixed to page 1 with size 50, so orders past the first 50 are not loaded; the
                // token is re-read on each refresh.
                return RepositoryProvider.instance.getApiRepository().getOrders(1, 50, token);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "refreshSubject.switchMap\u2026(1, 50, uToken)\n        }");
        this.orderResults = results;
    }

    public final Observable<Result<List<Order>>> getOrderResults() {
        return orderResults;
    }

    /**
     * Subscribe to getOrderResults() before calling this, because PublishSubject does not replay
     * the trigger.
     */
    public final void refresh() {
        refreshSubject.onNext(0);
    }

}
