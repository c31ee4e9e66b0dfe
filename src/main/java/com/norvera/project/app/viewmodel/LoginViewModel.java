/*
 * Drives login from three input streams: username text, password text and login taps. A username
 * is valid only with exactly 11 characters, and a password is valid when it is non-empty. Each tap
 * takes the latest username and password and reads loginMode at that moment. It then calls either
 * password login or SMS login with smsToken and maps the reply to a Result<Boolean>. loginMode and
 * smsToken are plain mutable fields, so they must be set before the tap that should use them.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.UserRepository;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * View-model for handling user authentication.
 */
public final class LoginViewModel extends BaseViewModel {
   private final Observable<Result<Boolean>> loginResult;
   private final Observable<Boolean> usernameValid;
   private final Observable<Boolean> passwordValid;
   private final Observable<String> usernameSource;
   private final Observable<String> passwordSource;
   private final Observable<Object> loginTapsSource;

   /**
    * Starts as PASSWORD and is read on each tap, so a change affects only later taps.
    */
   private LoginType loginMode;
   /**
    * Starts empty. In SMS mode it is sent to loginWithSms in place of the username, so it must be
    * set before the tap.
    */
   private String smsToken;

   public LoginViewModel(final Observable<String> username, Observable<String> password, Observable<Object> loginTaps, final Context context) {
      super(context);
      this.usernameSource = username;
      this.passwordSource = password;
      this.loginTapsSource = loginTaps;
      this.loginMode = LoginType.PASSWORD;
      this.smsToken = "";

      Observable usernameValidObs = this.usernameSource.map(UsernameLengthValidator.INSTANCE);
      this.usernameValid = usernameValidObs;

      Observable passwordValidObs = this.passwordSource.map(NonEmptyPasswordMapper.INSTANCE);
      this.passwordValid = passwordValidObs;

      // withLatestFrom emits only on a tap, and only once both username and password have emitted
      // at least once; taps before that are dropped. Text changes alone never start a login.
      Observable combined = this.loginTapsSource.withLatestFrom(this.usernameSource, this.passwordSource, new LoginCombiner());
      // Each tap logs in with the password or with the SMS code, depending on the current login mode.
      Observable loginResultObs = combined.switchMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Pair)o);
         }

         public final Observable apply(Pair credentials) {
            // The username is kept in both modes because it is saved as the phone after a
            // successful login, even in SMS mode, where the request does not send it.
            final String enteredUsername = (String)credentials.component1();
            String enteredPassword = (String)credentials.component2();
            Observable loginObservable;
            if (Intrinsics.areEqual(LoginViewModel.this.getLoginMode(), LoginType.PASSWORD)) {
               UserRepository repository = RepositoryProvider.instance.getUserRepository();
               loginObservable = repository.loginWithPassword(enteredUsername, enteredPassword).map(new Function() {
                  @Override
                  public Object apply(Object o) {
                     return this.apply((Result)o);
                  }

                  // Only a "Success" result type counts; then the tokens and the phone are stored.
                  public final Result apply(Result result) {
                     Result mapped;
                     if (result instanceof Result.Success) {
                        // A Success from the transport whose resultType is not "Success" becomes a
                        // Failure with a new Error that has no message.
                        if (!Intrinsics.areEqual(((LoginContent)((Result.Success)result).getValue()).getResultType(), "Success")) {
                           mapped = new Result.Failure(new Error());
                        } else {
                           // Tokens and phone are stored before the logged-in flag is set, so they
                           // are already in place when the flag turns true.
                           AccountStore.INSTANCE.saveTokens(((LoginContent)((Result.Success)result).getValue()).getUToken(), ((LoginContent)((Result.Success)result).getValue()).getSToken(), context);
                           AccountStore.INSTANCE.savePhone(enteredUsername, context);
                           AccountStore.INSTANCE.setLoggedIn(true);
                           mapped = new Result.Success(true);
                        }
                     } else {
                        if (!(result instanceof Result.Failure)) {
                           // Only Success and Failure are handled. Any other subtype throws here,
                           // which ends loginResult with an error, so later taps produce no
                           // result.
                           throw new NoWhenBranchMatchedException();
                        }

                        // The error is rewrapped so the stream's type becomes Result<Boolean>.
                        mapped = new Result.Failure(((Result.Failure)result).getError());
                     }

                     return mapped;
                  }
               });
            } else {
               UserRepository repository = RepositoryProvider.instance.getUserRepository();
               // Read at tap time, not at construction.
               String token = LoginViewModel.this.getSmsToken();
               // In this mode, the latest text from the password input is sent as the second
               // argument of loginWithSms.
               loginObservable = repository.loginWithSms(token, enteredPassword).map(new Function() {
                  @Override
                  public Object apply(Object o) {
                     return this.apply((Result)o);
                  }

                  // Only a "Success" result type counts; then the tokens and the phone are stored.
                  public final Result apply(Result result) {
                     Result mapped;
                     if (result instanceof Result.Success) {
                        if (!Intrinsics.areEqual(((LoginContent)((Result.Success)result).getValue()).getResultType(), "Success")) {
                           mapped = new Result.Failure(new Error());
                        } else {
                           AccountStore.INSTANCE.saveTokens(((LoginContent)((Result.Success)result).getValue()).getUToken(), ((LoginContent)((Result.Success)result).getValue()).getSToken(), context);
                           // As in password mode, the username input's value is saved as the phone
                           // even though the SMS request did not use it.
                           AccountStore.INSTANCE.savePhone(enteredUsername, context);
                           AccountStore.INSTANCE.setLoggedIn(true);
                           mapped = new Result.Success(true);
                        }
                     } else {
                        if (!(result instanceof Result.Failure)) {
                           throw new NoWhenBranchMatchedException();
                        }

                        mapped = new Result.Failure(((Result.Failure)result).getError());
                     }

                     return mapped;
                  }
               });
            }

            return loginObservable;
         }
      });
      this.loginResult = loginResultObs;
   }

   public final Observable<Result<Boolean>> getLoginResult() {
      return this.loginResult;
   }

   public final LoginType getLoginMode() {
      return this.loginMode;
   }

   /**
    * Takes effect from the next tap. A login already in flight keeps the branch it started with.
    */
   public final void setLoginMode(LoginType loginMode) {
      this.loginMode = loginMode;
   }

   public final String getSmsToken() {
      return this.smsToken;
   }

   public final void setSmsToken(String smsToken) {
      this.smsToken = smsToken;
   }
}
