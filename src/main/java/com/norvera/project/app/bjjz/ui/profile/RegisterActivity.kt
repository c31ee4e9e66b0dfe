/*
 * Registers a user from a phone number, an SMS code and a password. Text changes from the password
 * and code fields, plus confirm clicks, are passed into RegisterViewModel, which emits
 * registerResult. A separate code-button stream requests a code for the entered phone number and
 * stores the returned token in viewModel.token. A successful registration finishes the activity,
 * and a failure shows a toast. Both subscriptions are cleared in onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.viewmodel.RegisterViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class RegisterActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    /**
     * Turns each text-change CharSequence into a String, so the view model gets a snapshot of the
     * field rather than the live editable text.
     */
    private object PasswordTextMapper : Function<CharSequence, String> {
        override fun apply(text: CharSequence): String {
            return text.toString()
        }
    }

    private object CodeTextMapper : Function<CharSequence, String> {
        override fun apply(text: CharSequence): String {
            return text.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        backButton.onClick {
            finish()
        }

        val passwordEvents = RxTextView.textChanges(passwordEditText).map(PasswordTextMapper)
        val codeEvents = RxTextView.textChanges(codeEditText).map(CodeTextMapper)
        val confirmEvents = RxView.clicks(confirmButton)
        // The view model receives applicationContext rather than the activity, and gets the
        // streams before any of them is subscribed here.
        val viewModel = RegisterViewModel(passwordEvents, codeEvents, confirmEvents, applicationContext)

        // Each tap reads the phone field at that moment. With flatMap, overlapping taps each run
        // their own request and each deliver a result.
        RxView.clicks(codeButton)
                .flatMap { _ ->
                    RepositoryProvider.instance.userRepository.requestRegisterCode(phoneEditText.text.toString())
                }
                .subscribe { result ->
                    if (result is Result.Success) {
                        // The token from a successful code request is written into the view
                        // model's token holder.
                        viewModel.token.value = result.value.token
                    } else if (result is Result.Failure) {
                        Toast.makeText(applicationContext, "获取短信密码失败", Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(disposables)

        viewModel.registerResult
                .subscribe { result ->
                    if (result is Result.Success) {
                        Toast.makeText(applicationContext, "注册成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else if (result is Result.Failure) {
                        // Results that are neither Success nor Failure are ignored by both
                        // branches.
                        Toast.makeText(applicationContext, "注册失败", Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both the code-request and the register-result subscriptions when the activity
        // is destroyed.
        disposables.clear()
    }
}
