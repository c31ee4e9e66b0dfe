/*
 * Shows one decoration's detail in a RecyclerView and handles its like, unlike and collect
 * buttons. Clicks on the three buttons are first checked against AccountStore, where a logged-out
 * user is sent to LoginActivity and the click is dropped. The surviving clicks become RecordType
 * values, are merged and handed to DecorationDetailViewModel along with refreshSubject. The view
 * model's detail, collect-result and collect-status streams then fill the decoration and
 * favoriteState fields and restyle the buttons and badges. onResume sends a refresh signal and
 * onDestroy drops every subscription.
 */
package com.norvera.project.app.bjjz.ui.decoration

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import cn.nekocode.badge.BadgeDrawable
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.api.RecordType
import com.norvera.project.app.bjjz.model.CollectStatusResponse
import com.norvera.project.app.bjjz.model.Decoration
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.ui.profile.LoginActivity
import com.norvera.project.app.bjjz.viewmodel.detail.DecorationDetailViewModel
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class DecorationDetailActivity : AppCompatActivity() {
    /**
     * Last status from getCollectStatus. It stays null until that stream succeeds, and the like
     * and unlike handlers change it in place.
     */
    private var favoriteState: CollectStatusResponse? = null
    /**
     * Set from getDetail and read by the like and unlike handlers to compute their badge numbers.
     */
    private var decoration: Decoration? = null
    /**
     * Handed to the view model in onCreate and fed a 0 on every resume, including the first one
     * right after onCreate.
     */
    private val refreshSubject = PublishSubject.create<Int>()
    private val disposables = CompositeDisposable()

    /**
     * Restyles all three buttons from one status object, using the isSc, isDz and isTc flags.
     */
    private fun applyFavoriteState(state: CollectStatusResponse) {
        setCollectButton(state.isSc)
        setLikeIcon(state.isDz)
        setUnlikeIcon(state.isTc)
    }

    private fun setCollectButton(highlighted: Boolean) {
        if (highlighted) {
            findViewById<Button>(ViewIds.decorationCollectButton).setTextColor(ContextCompat.getColor(applicationContext, R.color.mainColor))
        } else {
            findViewById<Button>(ViewIds.decorationCollectButton).setTextColor(ContextCompat.getColor(applicationContext, R.color.gray999))
        }
    }

    private fun setLikeIcon(highlighted: Boolean) {
        if (highlighted) {
            findViewById<ImageButton>(ViewIds.likeImageButton).setImageResource(R.drawable.ic_nav_like_highlighted)
        } else {
            findViewById<ImageButton>(ViewIds.likeImageButton).setImageResource(R.drawable.ic_nav_like_normal)
        }
    }

    private fun setUnlikeIcon(highlighted: Boolean) {
        if (highlighted) {
            findViewById<ImageButton>(ViewIds.unlikeImageButton).setImageResource(R.drawable.ic_nav_unlike_highlighted)
        } else {
            findViewById<ImageButton>(ViewIds.unlikeImageButton).setImageResource(R.drawable.ic_nav_unlike_normal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_decorationdetail)
        // A missing "id" key falls back to "0", but an intent with no extras at all throws on the
        // !! operator.
        val id = intent.extras!!.getString("id", "0")

        // The login redirect runs in doOnNext before the filter, so a logged-out click still opens
        // LoginActivity even though the filter then drops it.
        val like = RxView.clicks(findViewById(ViewIds.likeImageButton))
                .doOnNext {
                    if (!AccountStore.isLoggedIn()) {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                .filter { AccountStore.isLoggedIn() }
                .doOnNext {
                    // With a known status, the handler sets the flag and reapplies every icon. The
                    // badge shows the loaded agreeNum plus one, so an agreeNum of 4 shows 5.
                    if (favoriteState != null) {
                        favoriteState!!.setDz(true)
                        applyFavoriteState(favoriteState!!)
                        if (decoration != null) {
                            findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.VISIBLE
                            findViewById<ImageView>(ViewIds.likeBadgeImageView).setImageDrawable(BadgeDrawable.Builder().type(BadgeDrawable.TYPE_NUMBER).number(decoration!!.agreeNum + 1).build())
                        }
                    } else {
                        // Before any status has arrived, only the like icon is lit and no badge
                        // changes.
                        setLikeIcon(true)
                    }
                }
                .map { RecordType.DZ }

        // Follows the same order as the like stream, but uses setTc, opposeNum and the unlike
        // badge.
        val unlike = RxView.clicks(findViewById(ViewIds.unlikeImageButton))
                .doOnNext {
                    if (!AccountStore.isLoggedIn()) {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                .filter { AccountStore.isLoggedIn() }
                .doOnNext {
                    if (favoriteState != null) {
                        favoriteState!!.setTc(true)
                        applyFavoriteState(favoriteState!!)
                        if (decoration != null) {
                            findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility = View.VISIBLE
                            findViewById<ImageView>(ViewIds.unlikeBadgeImageView).setImageDrawable(BadgeDrawable.Builder().type(BadgeDrawable.TYPE_NUMBER).number(decoration!!.opposeNum + 1).build())
                        }
                    } else {
                        setUnlikeIcon(true)
                    }
                }
                .map { RecordType.TC }

        // Collect makes no local UI change when clicked. Its button colour changes only when
        // getCollectResult reports back.
        val collect = RxView.clicks(findViewById(ViewIds.decorationCollectButton))
                .map { RecordType.SC }
                .doOnNext {
                    if (!AccountStore.isLoggedIn()) {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                .filter { AccountStore.isLoggedIn() }

        // All three gated streams must exist before the view model is built, because it receives
        // them through its constructor.
        val collects = Observable.merge(like, unlike, collect)
        val viewModel = DecorationDetailViewModel(id, refreshSubject, collects, applicationContext)

        val adapter = DecorationAdapter(viewModel)
        findViewById<RecyclerView>(ViewIds.decorationDetailRecyclerView).adapter = adapter

        // A pool size of zero for view types 0 and 1 means holders of those types are never kept
        // for reuse.
        findViewById<RecyclerView>(ViewIds.decorationDetailRecyclerView).recycledViewPool.setMaxRecycledViews(0, 0)
        findViewById<RecyclerView>(ViewIds.decorationDetailRecyclerView).recycledViewPool.setMaxRecycledViews(1, 0)

        findViewById<ImageButton>(ViewIds.decorationBackButton).setOnClickListener { finish() }

        // The error handler is empty, so a failed load leaves the badges and the decoration field
        // as they were.
        disposables.add(viewModel.getDetail().subscribe({ decoration ->
            this.decoration = decoration
            // INVISIBLE hides a zero count but keeps the badge's layout space.
            if (decoration.agreeNum == 0) {
                findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.INVISIBLE
            } else {
                findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.likeBadgeImageView).setImageDrawable(BadgeDrawable.Builder().type(BadgeDrawable.TYPE_NUMBER).number(decoration.agreeNum).build())
            }

            if (decoration.opposeNum == 0) {
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility = View.INVISIBLE
            } else {
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).setImageDrawable(BadgeDrawable.Builder().type(BadgeDrawable.TYPE_NUMBER).number(decoration.opposeNum).build())
            }

        }, {}))

        // Only results whose second value matches RecordType.SC are acted on. A third value of
        // "success" highlights the button, "cancelSuccess" greys it, and like or unlike results
        // and failures change nothing.
        disposables.add(viewModel.getCollectResult().subscribe { result ->
            when (result) {
                is Result.Success<Triple<Boolean, String, String>> -> {
                    if(result.value.third == "success" && result.value.second==RecordType.SC.value) {
                        Toast.makeText(applicationContext, "收藏成功", Toast.LENGTH_SHORT).show()
                        setCollectButton(true)
                    } else if(result.value.third == "cancelSuccess" && result.value.second==RecordType.SC.value) {
                        Toast.makeText(applicationContext, "取消收藏成功", Toast.LENGTH_SHORT).show()
                        setCollectButton(false)
                    }
                }
                is Result.Failure -> {
                }
            }
        })

        disposables.add(viewModel.getCollectStatus().subscribe { result ->
            when (result) {
                is Result.Success<CollectStatusResponse> -> {
                    // Saved so that later like and unlike clicks can change this same object and
                    // reapply it.
                    favoriteState = result.value
                    applyFavoriteState(result.value)
                }
                is Result.Failure -> {
                }
            }
        })


    }

    override fun onResume() {
        super.onResume()
        // Sends the signal on every return to the foreground, not only on the first start.
        refreshSubject.onNext(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the detail, collect-result and collect-status subscriptions made in onCreate.
        disposables.clear()
    }
}
