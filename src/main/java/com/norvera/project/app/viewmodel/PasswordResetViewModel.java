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
 * View-model for resetting the password.
 */
public final class PasswordResetViewModel extends BaseViewModel {
   private final Observable<Result<Boolean>> resetResult;
   private final Observable<Boolean> codeValid;
   private final Observable<Boolean> passwordValid;
   private final ObservableValue<String> codeSubject;
   private final Observable<String> passwordSource;
   private final Observable<String> codeSource;
   private final Observable<Object> confirmTapsSource;

   public final ObservableValue<String> getCodeSubject() {
      return this.codeSubject;
   }

   public PasswordResetViewModel(Observable<String> password, Observable<String> code, Observable<Object> confirmTaps, final Context context) {
      super(context);
      this.passwordSource = password;
      this.codeSource = code;
      this.confirmTapsSource = confirmTaps;
      this.codeSubject = new ObservableValue("");

      Observable resultObs = this.codeSource.map(CodeNonEmptyValidator.INSTANCE);
      this.codeValid = resultObs;

      Observable passwordValidObs = this.passwordSource.map(PasswordFilledValidator.INSTANCE);
      this.passwordValid = passwordValidObs;

      Observable combined = this.confirmTapsSource.withLatestFrom(this.codeSource, this.passwordSource, new ResetCombiner());
      Observable resetObs = combined.switchMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Pair)o);
         }

         public final Observable apply(Pair input) {
            String enteredCode = (String)input.component1();
            String enteredPassword = (String)input.component2();
            UserRepository repository = RepositoryProvider.instance.getUserRepository();
            String account = (String)PasswordResetViewModel.this.getCodeSubject().getValue();
            return repository.register(account, enteredCode, enteredPassword).map(ResetResultMapper.INSTANCE);
         }
      });
      this.resetResult = resetObs;
   }

   public final Observable<Result<Boolean>> getResetResult() {
      return this.resetResult;
   }
}
