/*
 * Turns each refresh signal into a request for decoration package booking messages. apply casts
 * the emitted Integer and passes it to fetchPage, which ignores it. fetchPage reads the token pair
 * from AccountStore through the Context given at construction and asks the API repository for
 * package messages.
 */
package com.norvera.project.app.viewmodel;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.bjjz.route.AccountStore;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;

final class PackageMessageListLoader<T, R> implements Function {
   @Override
   public Object apply(Object o) {
      return this.fetchPage((Integer)o);
   }

   // Loads the first page of 50 entries with the stored user token.
   public final Observable<Result<List<MessageRecord<DecorationPackage>>>> fetchPage(Integer it) {
      Pair tokens = AccountStore.INSTANCE.loadTokens(context);
      // The first component of the stored pair is used as the user token; the second is not needed
      // here.
      String uToken = (String)tokens.component1();
      return RepositoryProvider.instance.getApiRepository().getPackageMessages(1, 50, uToken);
   }

   final Context context;

   PackageMessageListLoader(Context context) {
      this.context = context;
   }
}
