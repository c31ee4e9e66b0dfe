/*
 * Turns the password and code text streams and the confirm taps into a stream of reset results.
 * Each tap takes the latest code and password and sends them with the current token to the user
 * repository. The reply is then mapped to a Result<Boolean>. Nothing runs until getSubmitResult is
 * subscribed.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.UserRepository;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.util.ObservableValue;

import io.reactivex.Observable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ResetPasswordViewModel extends BaseViewModel {
    private final Observable<Result<Boolean>> submitResult;
    
    private final Observable<String> password;
    private final Observable<String> code;
    private final Observable<Object> confirmTaps;
    private final ObservableValue<String> token;
    private final Observable<Boolean> codeValid;
    private final Observable<Boolean> passwordValid;

    public ResetPasswordViewModel(Observable<String> password, Observable<String> code, Observable<Object> confirmTaps, Context context) {
        super(context);

        this.password = password;
        this.code = code;
        this.confirmTaps = confirmTaps;
        this.token = new ObservableValue<>("");
        this.codeValid = code.map(value -> value.length() > 0);
        this.passwordValid = password.map(value -> !"".equals(value));
        // withLatestFrom emits only on a tap, and only after code and password have each emitted
        // at least once. Taps that come earlier are dropped.
        Observable<Pair<String, String>> confirm = confirmTaps.withLatestFrom(code, password, new ResetPasswordCombiner<String, String, Pair<String, String>>());
        // flatMap starts a new request on each tap without cancelling earlier ones, so repeated
        // taps can produce several results.
        this.submitResult = confirm.flatMap(codeAndPassword -> {
            String codeValue = codeAndPassword.component1();
            String passwordValue = codeAndPassword.component2();
            UserRepository repository = RepositoryProvider.instance.getUserRepository();
            // The token is read at tap time, so a value set through getToken after construction is
            // the one sent.
            String token = getToken().getValue();
            return repository.resetPassword(token, codeValue, passwordValue).map(result -> {
                // Any successful response is reduced to "true", failures keep their error
                Result<Boolean> mapped;
                if (result instanceof Result.Success) {
                    mapped = new Result.Success<>(true);
                } else {
                    // A Result that is neither Success nor Failure throws here, and this ends
                    // submitResult with an error.
                    if (!(result instanceof Result.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The error is passed on unchanged inside a Failure typed for Boolean.
                    mapped = new Result.Failure<>(((Result.Failure<?>) result).getError());
                }
                return mapped;
            });
        });
    }

    public final Observable<Result<Boolean>> getSubmitResult() {
        return this.submitResult;
    }

    public final ObservableValue<String> getToken() {
        return this.token;
    }
}
