/*
 * Drives registration from password text, code text and confirm taps. Code validity is a non-empty
 * length check, and password validity is a comparison against the empty string. Each tap pairs the
 * latest code and password, reads the current token value and calls register. The reply is mapped
 * so that any Success becomes true.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.UserRepository;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.util.ObservableValue;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * View-model for registering a user.
 */
public final class RegisterViewModel extends BaseViewModel {
   private final Observable<Result<Boolean>> registerResult;
   private final Observable<Boolean> codeValid;
   private final Observable<Boolean> passwordValid;
   private final ObservableValue<String> token;
   private final Observable<String> passwordSource;
   private final Observable<String> codeSource;
   private final Observable<Object> confirmTapsSource;

   public final ObservableValue<String> getToken() {
      return this.token;
   }

   public RegisterViewModel(Observable<String> password, Observable<String> code, Observable<Object> confirmTaps, final Context context) {
      super(context);
      this.passwordSource = password;
      this.codeSource = code;
      this.confirmTapsSource = confirmTaps;
      // Starts as an empty string. Whatever it holds at tap time is sent with the register
      // request.
      this.token = new ObservableValue("");

      Observable codeValidObs = this.codeSource.map(CodeNonEmptyValidator.INSTANCE);
      this.codeValid = codeValidObs;

      Observable passwordValidObs = this.passwordSource.map(PasswordFilledValidator.INSTANCE);
      this.passwordValid = passwordValidObs;

      // Taps before both code and password have emitted are dropped. The sources are given in
      // code, password order, which is the order RegisterCombiner puts into the Pair.
      Observable combined = this.confirmTapsSource.withLatestFrom(this.codeSource, this.passwordSource, new RegisterCombiner());
      // switchMap drops a pending registration's result if confirm is tapped again.
      Observable registerObs = combined.switchMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Pair)o);
         }

         public final Observable apply(Pair input) {
            String enteredCode = (String)input.component1();
            String enteredPassword = (String)input.component2();
            UserRepository repository = RepositoryProvider.instance.getUserRepository();
            // Read on each tap, so token updates made between taps are picked up.
            String token = (String)RegisterViewModel.this.getToken().getValue();
            return repository.register(token, enteredCode, enteredPassword).map(RegisterResultMapper.INSTANCE);
         }
      });
      this.registerResult = registerObs;
   }

   public final Observable<Result<Boolean>> getRegisterResult() {
      return this.registerResult;
   }
}
