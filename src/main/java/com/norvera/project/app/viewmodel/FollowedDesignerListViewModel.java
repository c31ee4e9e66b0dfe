/*
 * Fetches the designers the user follows and exposes them as a Result stream of Designer objects
 * taken out of their CollectionRecord wrappers. refresh() drives a private PublishSubject, and
 * each emission is switchMapped to a repository call for page 1 with 50 entries, cancelling the
 * previous call if still pending. Success values are unwrapped one by one, and Failure values are
 * rebuilt around the same Error.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FollowedDesignerListViewModel extends BaseViewModel {

    /**
     * Fed only by refresh(); the Integer sent is ignored apart from a null check.
     */
    private final PublishSubject<Integer> refreshSubject;
    private final Observable<Result<List<Designer>>> followedResults;

    public FollowedDesignerListViewModel(final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.refreshSubject = subject;
        Observable results = refreshSubject.switchMap(new Function<Integer, Observable<Result<List<Designer>>>>() {
            @Override
            public final Observable<Result<List<Designer>>> apply(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The token is fetched anew on every refresh, not cached at construction.
                String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                return RepositoryProvider.instance.getApiRepository().getDesignerCollections(1, 50, token).map(new Function<Result<List<CollectionRecord<Designer>>>, Result<List<Designer>>>() {
                    @Override
                    public final Result<List<Designer>> apply(Result<List<CollectionRecord<Designer>>> result) {
                        Result mapped;
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        if (result instanceof Result.Success) {
                            Iterable value = (List) ((Result.Success)result).getValue();
                            // The capacity equals the record count when the source is a
                            // Collection, else 10; for instance, 4 records yield a 4-slot list of
                            // 4 Designers in the same order.
                            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
                            Iterator iterator = value.iterator();
                            // Unwrap each collection record into its item
                            while(iterator.hasNext()) {
                                CollectionRecord item = (CollectionRecord)iterator.next();
                                // The unchecked cast to Designer throws ClassCastException if a
                                // record holds some other object.
                                destination.add((Designer)item.getObj());
                            }
                            mapped = new Result.Success(destination);
                        } else if (result instanceof Result.Failure) {
                            Error error = ((Result.Failure)result).getError();
                            // Rewrapping is needed because Failure's type parameter follows the
                            // new list type.
                            mapped = new Result.Failure(error);
                        } else {
                            // Only hit if Result gains a subtype beyond Success and Failure.
                            throw new NoWhenBranchMatchedException();
                        }
                        return mapped;
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "refreshSubject.switchMap\u2026}\n            }\n        }");
        this.followedResults = results;
    }

    public final Observable<Result<List<Designer>>> getFollowedResults() {
        return followedResults;
    }

    /**
     * Nothing replays this emission, so subscribe to getFollowedResults() first.
     */
    public final void refresh() {
        refreshSubject.onNext(0);
    }

}
