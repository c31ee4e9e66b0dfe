/*
 * Turns confirm taps into submission results for one target item. Each tap takes the latest
 * username and content and reads the stored token and phone. It then either sends a record request
 * or reports failure at once. The server's success flag becomes Result.Success(true) or
 * Result.Failure, and switchMap abandons a request still pending from an earlier tap.
 */
package com.norvera.project.app.bjjz.presenter;

import android.content.Context;

import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.SendMessageResponse;
import com.norvera.project.app.bjjz.route.AccountStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubmitViewModel extends BaseViewModel {
    private final Observable<String> username;
    private final Observable<String> content;
    private final Observable<Object> confirmTaps;
    private final Observable<Result<Boolean>> submitResult;

    @NotNull
    public final Observable<Result<Boolean>> getSubmitResult() {
        return this.submitResult;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public final String getTargetType() {
        return this.targetType;
    }

    /**
     * May be null; the constructor does not reject a null target, but a null target makes every
     * submission fail.
     */
    private final String targetId;
    private final String targetType;

    public SubmitViewModel(@NotNull Observable<String> username, @NotNull Observable<String> content, @NotNull Observable<Object> confirmTaps, @NotNull final Context context, final String targetId, final String targetType) {
        super(context);

        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(confirmTaps, "confirmTaps");
        Intrinsics.checkNotNullParameter(context, "context");
        this.username = username;
        this.content = content;
        this.confirmTaps = confirmTaps;
        this.targetId = targetId;
        this.targetType = targetType;
        // withLatestFrom emits only on taps and drops taps made before both username and content
        // have emitted at least once; edits to the fields alone send nothing.
        Observable<Pair<String, String>> inputs = confirmTaps.withLatestFrom(username, content, new Function3<Object, String, String, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(Object o, String username, String content) {
                return new Pair<>(username, content);
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(inputs, "withLatestFrom(o1, o2, F…iner.invoke(t, t1, t2) })");

        Observable<Result<Boolean>> results = inputs.switchMap(new Function<Pair<String, String>, ObservableSource<? extends Result<Boolean>>>() {
            @Override
            public ObservableSource<Result<Boolean>> apply(Pair<String, String> pair) {
                String username;
                String content;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                username = pair.component1();
                content = pair.component2();
                // Token and phone are read on every tap rather than once in the constructor, so a
                // login made after this view model was created is picked up.
                String storedToken = AccountStore.INSTANCE.loadTokens(context).component1();
                String phone = AccountStore.INSTANCE.getPhone(context);
                Observable result;
                // If the target id, target type, token or phone is missing, the tap yields an
                // immediate Failure with a bare Error and no request is made.
                if (SubmitViewModel.this.getTargetId() != null && SubmitViewModel.this.getTargetType() != null && storedToken != null && phone != null) {
                    ApiRepository apiRepository = RepositoryProvider.instance.getApiRepository();
                    String id = SubmitViewModel.this.getTargetId();
                    String targetType = SubmitViewModel.this.getTargetType();

                    // mask 448 leaves the last three arguments at their default values
                    result = ApiRepository.submitRecordRequest$default(apiRepository, id, storedToken, phone, username, content, targetType, null, null, null, 448, null).map(new Function<SendMessageResponse, Result<Boolean>>() {
                        @Override
                        public Result<Boolean> apply(SendMessageResponse response) {

                            Result result;
                            Intrinsics.checkNotNullParameter(response, "response");
                            // Only the success flag is checked and other response fields are
                            // dropped; a transport error is not mapped here and reaches the
                            // subscriber as onError.
                            if (response.getSuccess()) {
                                result = new Result.Success(true);
                            } else {
                                // This bare Error has no message, the same as the
                                // missing-credential case, so the subscriber sees both outcomes
                                // alike.
                                result = new Result.Failure(new Error());
                            }

                            return result;
                        }
                    });
                } else {
                    result = Observable.just(new Result.Failure(new Error()));
                }

                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(results, "confirmTaps.withLatestFr\u2026)\n            }\n        }");
        this.submitResult = results;
    }
}
