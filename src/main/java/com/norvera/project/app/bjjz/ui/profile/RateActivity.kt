/*
 * Collects two ratings and a text review for an order stage and submits them when confirm is
 * tapped. Each click first sends logged-out users to the login screen. LoginPredicate then drops
 * the click if the user is still logged out. Otherwise the click calls submitOrderEvaluate with
 * the stored token. Request errors are toasted and swallowed, so the click stream keeps running.
 * The subscription is held in disposables and cleared in onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.route.AccountStore
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_rating.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

class RateActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    // Lets a click through only while the user is logged in
    private object LoginPredicate : Predicate<Any> {
        override fun test(click: Any): Boolean {
            return AccountStore.isLoggedIn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)

        backButton.onClick {
            finish()
        }
        // If an extra is missing, its value defaults to an empty string and is sent to the server
        // as is.
        val orderId = intent.extras.getString("orderId", "")
        val stageType = intent.extras.getString("stageType", "")

        RxView.clicks(confirmButton)
                .doOnNext {
                    // Send logged-out users to the login screen
                    if(!AccountStore.isLoggedIn()){
                        val intent = Intent(this.applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }.filter(LoginPredicate)
                .flatMap {
                    // Only the first element of what loadTokens returns is used as the request
                    // token.
                    val token = AccountStore.loadTokens(applicationContext).first
                    (if (token != null && token != "") {
                        // Errors in this inner stream are toasted and then replaced by an empty
                        // stream. A failed submit therefore ends only this tap's request, and
                        // later taps can still submit.
                        RepositoryProvider.instance.apiRepository
                                .submitOrderEvaluate(token, orderId, stageType, attitudeRatingBar.rating.toString(), qualityRatingBar.rating.toString(), contentEditText.text.toString())
                    } else {
                        // A null or empty token becomes an error, so it reaches the user through
                        // the same toast as a failed request.
                        Observable.error(Throwable("未登录或登录过期"))
                    }).doOnError { this@RateActivity.toast(it.localizedMessage) }.onErrorResumeNext(Observable.empty())
                }
                .subscribe({ response ->
                    if (response.success) {
                       this@RateActivity.toast("评价成功")
                        finish()
                    } else {
                        // The server answered but reported failure. The screen stays open and
                        // shows the server's message.
                        this@RateActivity.toast(response.msg)
                    }
                }, { error ->
                    this@RateActivity.toast(error.localizedMessage)
                })
                .addTo(disposables)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the click subscription, so no toast or finish runs against a destroyed
        // activity.
        disposables.clear()
    }
}
