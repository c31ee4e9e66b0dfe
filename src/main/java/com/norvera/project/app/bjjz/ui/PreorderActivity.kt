/*
 * Builds a SubmitViewModel from the live text of the name and content fields, the confirm button's
 * clicks, the application context, and the target id and type value taken from the intent, then
 * reports each submit result with a toast. A success closes the screen; a failure, or an error on
 * the stream, only shows the failure toast and leaves the form open.
 */
package com.norvera.project.app.bjjz.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.presenter.SubmitViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_preorder_form.*
import org.jetbrains.anko.sdk25.coroutines.onClick

// 预约表单：extras "type" (ProductType)、"id"、"title"，从悬浮按钮打开时没有 extras
class PreorderActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preorder_form)

        // Nullable cast: without extras the type is null, so type?.value passes null to the view
        // model, as do the absent id and title extras.
        val type = intent.getSerializableExtra("type") as ProductType?
        titleTextView.text = intent.getStringExtra("title")
        backButton.onClick { finish() }

        // textChanges emits CharSequence, so each stream is mapped to String before the view model
        // reads it.
        val viewModel = SubmitViewModel(
                RxTextView.textChanges(nameEditText).map { it.toString() },
                RxTextView.textChanges(contentEditText).map { it.toString() },
                RxView.clicks(confirmButton), applicationContext, intent.getStringExtra("id"), type?.value)

        viewModel.submitResult.subscribe({ result ->
            if (result is Result.Success) {
                Toast.makeText(applicationContext, "预约成功", Toast.LENGTH_SHORT).show()
                finish()
            } else if (result is Result.Failure) {
                Toast.makeText(applicationContext, "预约失败", Toast.LENGTH_SHORT).show()
            }
        }, { Toast.makeText(applicationContext, "预约失败", Toast.LENGTH_SHORT).show() }).addTo(disposables)
    }
}
