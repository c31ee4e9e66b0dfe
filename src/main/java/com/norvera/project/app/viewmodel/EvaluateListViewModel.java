/*
 * Loads the current user's evaluation orders each time refresh() is called and exposes them as a
 * stream of Results. The isEvaluate flag is fixed at construction and sent with every request,
 * while the token is re-read on each refresh.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EvaluateListViewModel extends BaseViewModel {

    private final PublishSubject<Integer> refreshSubject;
    private final Observable<Result<List<EvaluateOrder>>> evaluateResults;

    public EvaluateListViewModel(final boolean isEvaluate, final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.refreshSubject = subject;
        // switchMap disposes a request still in flight when refresh() fires again, so only the
        // newest list is emitted.
        Observable results = refreshSubject.switchMap(new Function<Integer, Observable<Result<List<EvaluateOrder>>>>() {
            @Override
            public final Observable<Result<List<EvaluateOrder>>> apply(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                // Always asks for page 1 with 50 items, so at most the first 50 orders arrive.
                return RepositoryProvider.instance.getApiRepository().getEvaluateOrders(1, 50, token, isEvaluate);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "refreshSubject.switchMap\u2026en, isEvaluate)\n        }");
        this.evaluateResults = results;
    }

    public final Observable<Result<List<EvaluateOrder>>> getEvaluateResults() {
        return evaluateResults;
    }

    /**
     * PublishSubject keeps no value, so a subscriber attached after this call misses this refresh.
     */
    public final void refresh() {
        refreshSubject.onNext(0);
    }

}
