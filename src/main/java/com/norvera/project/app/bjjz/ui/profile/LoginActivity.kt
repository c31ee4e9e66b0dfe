/*
 * Runs the login screen, which switches between password login and SMS-code login. Text changes
 * from the user name and password fields, plus login button clicks, become streams handed to
 * LoginViewModel. Its loginResult stream closes the screen on success or shows a toast on failure.
 * The code button requests an SMS token that is stored on the view model. Every subscription goes
 * into one CompositeDisposable, which is cleared in onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.viewmodel.LoginType
import com.norvera.project.app.viewmodel.LoginViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.white.countdownbutton.CountDownButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.sdk25.coroutines.onClick

class LoginActivity: AppCompatActivity() {

    /**
     * Nullable because it can only be built in onCreate, once the views exist to supply its input
     * streams.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Collects the code request and login result subscriptions so onDestroy can drop them
     * together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( R.layout.activity_login)
        // Runs before viewModel is assigned, so this call only sets up the views and leaves the
        // view model's loginMode untouched.
        showPasswordLoginMode()

        findViewById<ImageButton>(ViewIds.loginBackButton).onClick { finish() }
        findViewById<Button>(ViewIds.findPasswordButton).onClick {
            startActivity(Intent(applicationContext, ResetPasswordActivity::class.java))
        }
        findViewById<Button>(ViewIds.registerButton).onClick {
            startActivity(Intent(applicationContext, RegisterActivity::class.java))
        }

        val userNameChanges = RxTextView.textChanges(findViewById<EditText>(ViewIds.userNameEditText)).map(UserNameTextMapper)
        val passwordChanges= RxTextView.textChanges(findViewById<EditText>(ViewIds.passwordEditText)).map(PasswordTextMapper)
        val loginClicks = RxView.clicks(findViewById<Button>(ViewIds.loginButton))

        // The same user name, password and click streams are reused whichever login mode is shown;
        // the mode itself is carried by loginMode.
        viewModel = LoginViewModel(userNameChanges, passwordChanges, loginClicks, applicationContext)

        findViewById<Button>(ViewIds.changeModeButton).onClick {
            // Toggles on the mode stored in the view model, so the labels and the view model's
            // loginMode change together.
            if(viewModel?.loginMode ==LoginType.PASSWORD){
               showSmsLoginMode()
            }else{
                showPasswordLoginMode()
            }
        }
        //获取短信密码
        RxView.clicks(findViewById<CountDownButton>(ViewIds.codeButton))
                .switchMap { RepositoryProvider.instance.userRepository.requestLoginCode(findViewById<EditText>(ViewIds.userNameEditText).text.toString()) }
                .subscribe {
                    // The user name is read when each click arrives. switchMap drops the reply of
                    // an earlier request once a new click comes in, so only the latest token
                    // reaches smsToken.
                    when (it) {
                        is Result.Success -> viewModel?.let { viewModel -> viewModel.smsToken = it.value.token }
                        is Result.Failure -> Toast.makeText(applicationContext, "获取短信密码失败", Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(disposables)

        //登录结果
        viewModel
            ?.loginResult
            ?.subscribe {
                // A success closes the screen. A failure shows a toast and keeps the form open for
                // another try.
                when (it) {
                    is Result.Success -> {
                        finish()
                    }
                    is Result.Failure -> {
                        Toast.makeText(applicationContext, "登录失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ?.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every held subscription but leaves the container reusable.
        disposables.clear()
    }

    private fun showPasswordLoginMode(){
        findViewById<Button>(ViewIds.changeModeButton).text = "使用短信验证码登录"
        findViewById<CountDownButton>(ViewIds.codeButton).visibility = View.INVISIBLE
        findViewById<TextView>(ViewIds.passwordTextView).text = "密  码"
        // Skipped while viewModel is still null, as on the first call from onCreate.
        viewModel?.loginMode = LoginType.PASSWORD
    }

    private fun showSmsLoginMode(){
        findViewById<Button>(ViewIds.changeModeButton).text = "使用密码登录"
        // The code button is shown only in SMS mode; password mode makes it invisible but keeps
        // its space in the layout.
        findViewById<CountDownButton>(ViewIds.codeButton).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.passwordTextView).text = "验证码"
        // Skipped while viewModel is still null.
        viewModel?.loginMode = LoginType.SMS
    }
}
