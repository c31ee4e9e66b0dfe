/*
 * Drives the reset-password screen: password and code text plus confirm taps feed a
 * ResetPasswordViewModel, the code button requests a token for the typed phone number, and the
 * view model's submit result either closes the screen or shows a failure toast. Every subscription
 * goes into one CompositeDisposable cleared in onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.viewmodel.ResetPasswordViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_resetpassword.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class ResetPasswordActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resetpassword)

        backButton.onClick {
            finish()
        }

        // Text changes are mapped to String because the field emits its mutable CharSequence,
        // which can change after it is emitted.
        val passwordChanges = RxTextView.textChanges(passwordEditText).map { text -> text.toString() }
        val codeChanges = RxTextView.textChanges(codeEditText).map { text -> text.toString() }
        val confirmClicks = RxView.clicks(confirmButton)
        val viewModel = ResetPasswordViewModel(
                passwordChanges,
                codeChanges,
                confirmClicks, applicationContext
        )


        // Each tap starts a new request with the phone text read at tap time; flatMap lets several
        // requests overlap, and the last success to arrive sets the token.
        RxView.clicks(codeButton)
                .flatMap { RepositoryProvider.instance.userRepository.requestForgotCode(phoneEditText.text.toString()) }
                .subscribe { result ->
                    if (result is Result.Success) {
                        viewModel.token.value = result.value.token
                    } else if (result is Result.Failure) {
                        Toast.makeText(applicationContext, "获取短信密码失败", Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(disposables)

        viewModel.submitResult.subscribe { result ->
            if (result is Result.Success) {
                Toast.makeText(applicationContext, "修改密码成功", Toast.LENGTH_SHORT).show()
                // Closing only on success keeps the typed values so the user can retry after a
                // failure.
                finish()
            } else if (result is Result.Failure) {
                Toast.makeText(applicationContext, "修改密码失败", Toast.LENGTH_SHORT).show()
            }
        }.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
