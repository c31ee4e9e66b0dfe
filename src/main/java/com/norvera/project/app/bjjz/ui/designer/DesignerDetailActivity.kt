/*
 * Shows a designer's detail page by merging like, unlike and follow clicks into one stream,
 * handing it with a resume signal to DesignerPresenter, and rendering what the presenter's three
 * result streams emit. Every click first passes a login gate: with no logged-in account it opens
 * LoginActivity and the click is dropped. Like and unlike clicks also update their buttons and
 * badge counts on the spot before becoming a RecordType. The collect-status stream fills
 * favoriteState and the detail stream fills detail, and the click handlers read both. Until those
 * arrive, a like or unlike click only swaps its icon and shows no badge count.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.api.RecordType
import com.norvera.project.app.bjjz.model.CollectStatusResponse
import com.norvera.project.app.bjjz.model.Designer
import com.norvera.project.app.bjjz.designers.DesignerPresenter
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.ui.PreorderActivity
import com.norvera.project.app.bjjz.ui.profile.LoginActivity
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_designerdetail.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class DesignerDetailActivity : AppCompatActivity() {

    /**
     * Last collect status from the presenter. Like and unlike clicks change this same object in
     * place, setting isDz or isTc to true, and then redraw all three buttons from it.
     */
    private var favoriteState: CollectStatusResponse? = null

    /**
     * Receives a value on every onResume. A PublishSubject keeps no past values, so only values
     * sent after something subscribes reach the subscriber.
     */
    private val resumeSubject = PublishSubject.create<Int>()
    private val disposables = CompositeDisposable()

    /**
     * Designer from the latest detail response, or null before it arrives or when the response has
     * no model. Its counts feed the badge numbers shown after a click, and its id and name feed
     * the preorder intent.
     */
    private var detail: Designer? = null

    /**
     * Redraws all three buttons from one status object: isSc sets follow, isDz sets like and isTc
     * sets unlike.
     */
    private fun updateCollectStatus(collectStatus: CollectStatusResponse) {
        updateFollowButton(collectStatus.isSc)
        updateLikeButton(collectStatus.isDz)
        updateUnlikeButton(collectStatus.isTc)
    }

    /**
     * Follow state is shown only through text color: main color when followed, gray otherwise.
     */
    private fun updateFollowButton(followed: Boolean) {
        when {
            followed -> followButton.textColor = ContextCompat.getColor(applicationContext, R.color.mainColor)
            else -> followButton.textColor = ContextCompat.getColor(applicationContext, R.color.gray999)
        }
    }

    private fun updateLikeButton(like: Boolean) {
        when {
            like -> likeImageButton.setImageResource(R.drawable.ic_nav_like_highlighted)
            else -> likeImageButton.setImageResource(R.drawable.ic_nav_like_normal)
        }
    }

    private fun updateUnlikeButton(unlike: Boolean) {
        when {
            unlike -> unlikeImageButton.setImageResource(R.drawable.ic_nav_unlike_highlighted)
            else -> unlikeImageButton.setImageResource(R.drawable.ic_nav_unlike_normal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_designerdetail)

        // Designer id from the launching intent, falling back to "0" when the extras have no id
        // key.
        val id = intent.extras.getString("id", "0")

        // 收藏、点赞r、踩的Stream
        val collects = Observable.merge(
                likeImageButton.clicks()
                        .doOnNext { _ ->
                            if (!AccountStore.isLoggedIn()) {
                                // The click that opened login is then dropped by the filter below,
                                // so it does not run again after logging in.
                                val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                                startActivity(loginIntent)
                            }
                        }
                        .filter { _ ->
                            AccountStore.isLoggedIn()
                        }
                        .doOnNext { _ ->

                            val collectStatus = favoriteState

                            // With a known status, the like is written into the shared status and
                            // the badge shows upvoteNum + 1. For example, 4 stored likes display
                            // as 5, while detail itself keeps 4.
                            if (collectStatus != null) {
                                collectStatus.isDz = true
                                updateCollectStatus(collectStatus)
                                if (detail != null) {
                                    likeBadgeImageView.visibility = View.VISIBLE
                                    likeBadgeImageView.setImageDrawable(cn.nekocode.badge.BadgeDrawable.Builder().type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                            .number(detail!!.upvoteNum + 1).build())
                                }
                            } else {
                                // Without a status yet, only the icon is highlighted and
                                // favoriteState stays null.
                                updateLikeButton(true)
                            }
                        }
                        .map { _ ->
                            RecordType.DZ
                        },
                unlikeImageButton.clicks()
                        .doOnNext { _ ->
                            if (!AccountStore.isLoggedIn()) {
                                val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                                startActivity(loginIntent)
                            }
                        }
                        .filter { _ ->
                            AccountStore.isLoggedIn()
                        }
                        .doOnNext { _ ->

                            val collectStatus = favoriteState

                            // Same as the like branch: the badge shows disagreeNum + 1 and is made
                            // visible. So a count of 0, which the detail handler hides, appears as
                            // 1.
                            if (collectStatus != null) {
                                collectStatus.isTc = true
                                updateCollectStatus(collectStatus)
                                if (detail != null) {
                                    unlikeBadgeImageView.visibility = View.VISIBLE
                                    unlikeBadgeImageView.setImageDrawable(cn.nekocode.badge.BadgeDrawable.Builder().type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                            .number(detail!!.disagreeNum + 1).build())
                                }

                            } else {
                                updateUnlikeButton(true)
                            }
                        }
                        .map { _ ->
                            RecordType.TC
                        },
                followButton.clicks()
                        .map { _ -> RecordType.SC }
                        .doOnNext { _ ->
                            if (!AccountStore.isLoggedIn()) {
                                // Follow clicks are mapped to SC before the login gate and make no
                                // change to the screen here. The button changes only when
                                // collectResult reports back.
                                val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                                startActivity(loginIntent)
                            }
                        }
                        .filter { _ ->
                            AccountStore.isLoggedIn()
                        }
        )

        // The presenter receives the id, the resume signal and the merged click stream, and also
        // backs the recycler view's adapter.
        val presenter = DesignerPresenter(id, resumeSubject, collects, applicationContext)

        designerDetailRecyclerView.adapter = DesignerPageAdapter(presenter)

        designerBackButton.onClick { finish() }
        // Preorder sends detail's id and name, which are null if the detail response has not
        // arrived yet.
        designerPreorderButton.onClick {
            if (AccountStore.isLoggedIn()) {
                val intent = Intent(applicationContext, PreorderActivity::class.java)
                intent.putExtra("type", ProductType.DESIGNER)
                intent.putExtra("id", detail?.id)
                intent.putExtra("title", detail?.name)

                startActivity(intent)
            } else {
                val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                startActivity(loginIntent)
            }
        }

        // Only follow (SC) results change the screen: "success" shows a toast and highlights
        // follow, and "cancelSuccess" shows a toast and grays it. Like and unlike results and
        // failures are ignored. The error callback stops RxJava from raising
        // OnErrorNotImplementedException, but the stream still ends after an error.
        presenter.collectResult
                .subscribe({ result ->
                    when(result) {
                        is Result.Success -> {
                            // result.value is a triple: its second item is compared with
                            // RecordType.SC.value and its third with the status string.
                            if (result.value.third == "success" && result.value.second == RecordType.SC.value) {
                                Toast.makeText(applicationContext, "收藏成功", Toast.LENGTH_SHORT).show()
                                updateFollowButton(true)
                            } else if (result.value.third == "cancelSuccess" && result.value.second == RecordType.SC.value) {
                                Toast.makeText(applicationContext, "取消收藏成功", Toast.LENGTH_SHORT).show()
                                updateFollowButton(false)
                            }
                        }

                        is Result.Failure -> {
                            // Do Nothing
                        }
                    }
                }, { err ->
                    // doNothing
                })
                .addTo(disposables)

        presenter.collectStatus
                .subscribe({result ->
                    when(result) {
                        is Result.Success -> {
                            // Kept so that later like and unlike clicks can change and redraw it.
                            favoriteState = result.value
                            updateCollectStatus(result.value)
                        }

                        is Result.Failure -> {
                            // doNothing
                        }
                    }
                }, { err ->
                    // do Nothing
                }).addTo(disposables)

        presenter.designerDetail
                .subscribe({ response -> val designerModel = response.designerModel
                    detail = designerModel

                    // A count of zero or a missing model hides the badge. INVISIBLE keeps the
                    // badge's space in the layout.
                    if (designerModel != null && designerModel.upvoteNum != 0) {
                        likeBadgeImageView.visibility = View.VISIBLE
                        likeBadgeImageView.setImageDrawable(cn.nekocode.badge.BadgeDrawable.Builder().type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                .number(designerModel.upvoteNum).build())
                    } else {
                        likeBadgeImageView.visibility = View.INVISIBLE
                    }

                    if (designerModel != null && designerModel.disagreeNum != 0)  {
                        unlikeBadgeImageView.visibility = View.VISIBLE
                        unlikeBadgeImageView.setImageDrawable(cn.nekocode.badge.BadgeDrawable.Builder().type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                .number(designerModel.disagreeNum).build())
                    } else {
                        unlikeBadgeImageView.visibility = View.INVISIBLE
                    }

                }, {})
                .addTo(disposables)
    }


    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the first one right after onCreate, so the presenter
        // gets a signal each time the page returns to the foreground.
        resumeSubject.onNext(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription so the presenter's streams stop touching this activity's
        // views once it is destroyed.
        disposables.clear()
    }
}
