/*
 * Shows one decoration package and turns taps on its collect, like, unlike and adapter buttons
 * into record requests. PackagePresenter gets the package id, a refresh subject that is pushed on
 * each onResume, and the merged tap stream. Its packageDetail and collectStatus outputs fill
 * packageData and favoriteState, which later taps read. The collect, like, unlike, preorder and
 * follow taps check AccountStore first and open LoginActivity when no one is logged in. The
 * subscriptions made here go into one CompositeDisposable, which onDestroy clears.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ResourceIds.ViewIds
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.api.RecordType
import com.norvera.project.app.bjjz.model.CollectStatusResponse
import com.norvera.project.app.bjjz.model.DecorationPackage
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse
import com.norvera.project.app.bjjz.packages.PackagePresenter
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.ui.PreorderActivity
import com.norvera.project.app.bjjz.ui.profile.LoginActivity
import com.norvera.project.app.bjjz.webview.WebViewActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

class DecorationPackageDetailActivity : AppCompatActivity() {

    /**
     * The latest package from presenter.packageDetail. It stays null until the first detail
     * arrives, and taps read it at tap time.
     */
    private var packageData: DecorationPackage? = null
    /**
     * The latest collect, like and unlike flags from presenter.collectStatus. Like and unlike taps
     * change this object in place before re-rendering.
     */
    private var favoriteState: CollectStatusResponse? = null
    /**
     * onResume pushes 0 into this subject, which the presenter receives. The value itself is not
     * read here.
     */
    private val refreshSubject = PublishSubject.create<Int>()
    /**
     * Holds the subscriptions made in onCreate so that onDestroy can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Redraws all three controls from one status: isSc sets the collect text color, isDz sets the
     * like image and isTc sets the unlike image.
     */
    private fun applyFavoriteState(state: CollectStatusResponse) {
        updateCollectButton(state.isSc)
        updateLikeImage(state.isDz)
        updateUnlikeImage(state.isTc)
    }

    /**
     * A collected package shows the collect text in mainColor, and any other package shows it in
     * gray999.
     */
    private fun updateCollectButton(enabled: Boolean) {
        if (enabled) {
            findViewById<Button>(ViewIds.collectButton).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.mainColor)
            )
        } else {
            findViewById<Button>(ViewIds.collectButton).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.gray999)
            )
        }
    }

    /**
     * Swaps the like button between its highlighted and normal drawables.
     */
    private fun updateLikeImage(enabled: Boolean) {
        if (enabled) {
            findViewById<ImageButton>(ViewIds.likeImageButton).setImageResource(
                R.drawable.ic_nav_like_highlighted
            )
        } else {
            findViewById<ImageButton>(ViewIds.likeImageButton).setImageResource(
                R.drawable.ic_nav_like_normal
            )
        }
    }

    /**
     * Swaps the unlike button between its highlighted and normal drawables.
     */
    private fun updateUnlikeImage(enabled: Boolean) {
        if (enabled) {
            findViewById<ImageButton>(ViewIds.unlikeImageButton).setImageResource(
                R.drawable.ic_nav_unlike_highlighted
            )
        } else {
            findViewById<ImageButton>(ViewIds.unlikeImageButton).setImageResource(
                R.drawable.ic_nav_unlike_normal
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_packagedetail)

        // When the intent has no "id" extra, the presenter is given "0".
        val packageId = intent.extras.getString("id", "0")

        // Maps each tap to RecordType.SC before the login check. The screen does not change until
        // presenter.collectResult reports back.
        val collectClicksStream = com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<Button>(ViewIds.collectButton))
            .map { RecordType.SC }
            .doOnNext {
                // doOnNext runs before filter, so a logged-out tap opens the login screen and is
                // then dropped. It never reaches the presenter.
                if (!AccountStore.isLoggedIn()) {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    this.startActivity(intent)
                }
            }
            .filter { AccountStore.isLoggedIn() }


        // A logged-in like tap updates the screen before it becomes a DZ record.
        val likeClicksStream = com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<ImageButton>(ViewIds.likeImageButton))
            .doOnNext {
                if (!AccountStore.isLoggedIn()) {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    this.startActivity(intent)
                }
            }
            .filter { AccountStore.isLoggedIn() }
            .doOnNext {
                // With a known status, sets the like flag and redraws all three controls. The
                // badge shows the loaded count plus one; for example, praiseNum 4 shows 5.
                if (favoriteState != null) {
                    favoriteState!!.setDz(true)
                    applyFavoriteState(favoriteState!!)
                    if (packageData != null) {
                        findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.VISIBLE
                        findViewById<ImageView>(ViewIds.likeBadgeImageView).setImageDrawable(
                            cn.nekocode.badge.BadgeDrawable.Builder()
                                .type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                .number(packageData!!.praiseNum + 1)
                                .build()
                        )
                    }
                } else {
                    // If no status has arrived yet, only the like image is highlighted.
                    updateLikeImage(true)
                }
            }
            .map { RecordType.DZ }

        // Same flow as the like stream, but it sets the unlike flag, badges opposeNum plus one and
        // emits TC.
        val unlikeClicksStream = com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<ImageButton>(ViewIds.unlikeImageButton))
            .doOnNext {
                if (!AccountStore.isLoggedIn()) {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    this.startActivity(intent)
                }
            }
            .filter { AccountStore.isLoggedIn() }
            .doOnNext {
                if (favoriteState != null) {
                    favoriteState!!.setTc(true)
                    applyFavoriteState(favoriteState!!)
                    if (packageData != null) {
                        findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility =
                            View.VISIBLE
                        findViewById<ImageView>(ViewIds.unlikeBadgeImageView).setImageDrawable(
                            cn.nekocode.badge.BadgeDrawable.Builder()
                                .type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                                .number(packageData!!.opposeNum + 1)
                                .build()
                        )
                    }
                } else {
                    updateUnlikeImage(true)
                }
            }
            .map { RecordType.TC }

        // like, unlike and collect taps all feed the presenter's record requests
        val favoriteClicksStream = Observable.merge(likeClicksStream, unlikeClicksStream, collectClicksStream)

        // The presenter takes the tap stream as a whole; which RecordType each tap carries tells
        // it what to record.
        val presenter = PackagePresenter(packageId, refreshSubject, favoriteClicksStream, applicationContext)
        val adapter = DecorationPackageAdapter(presenter)

        findViewById<RecyclerView>(ViewIds.packageDetailRecyclerView).adapter = adapter
        // The recycled pool keeps no views of view types 0 or 1, so those rows get new holders
        // instead of reused ones.
        findViewById<RecyclerView>(ViewIds.packageDetailRecyclerView).recycledViewPool.setMaxRecycledViews(
            0,
            0
        )
        findViewById<RecyclerView>(ViewIds.packageDetailRecyclerView).recycledViewPool.setMaxRecycledViews(
            1,
            0
        )

        findViewById<ImageButton>(ViewIds.packageBackButton).onClick {
            this@DecorationPackageDetailActivity.finish()
        }

        // Reads packageData when the button is tapped, so the id and title come from whichever
        // detail was loaded last.
        findViewById<Button>(ViewIds.packagePreorderButton).onClick {
            if (AccountStore.isLoggedIn()) {
                val intent = Intent(applicationContext, PreorderActivity::class.java)
                intent.putExtra("type", ProductType.PACKAGE)
                intent.putExtra("id", packageData?.id)
                intent.putExtra(
                    "title",
                    packageData?.name
                )
                this@DecorationPackageDetailActivity.startActivity(intent)
            } else {
                val intent = Intent(applicationContext, LoginActivity::class.java)
                this@DecorationPackageDetailActivity.startActivity(intent)
            }
        }

        // Opens the nearby-premises page in WebViewActivity, with no login check.
        findViewById<Button>(ViewIds.premisesButton).onClick {
            val intent = Intent(applicationContext, WebViewActivity::class.java)
            intent.putExtra("url", "http://home.example/wap/comm/nearbyPremises.html")
            this@DecorationPackageDetailActivity.startActivity(intent)
        }

        // The adapter's preorder action books the package's designer, using ProductType.DESIGNER
        // with designerId and the designer's name.
        adapter.preorderClickSubject.subscribe({
            if (AccountStore.isLoggedIn()) {
                val intent = Intent(applicationContext, PreorderActivity::class.java)
                intent.putExtra("type", ProductType.DESIGNER)
                intent.putExtra("id", packageData?.designerId)
                intent.putExtra("title", packageData?.designerEntity?.name)
                this@DecorationPackageDetailActivity.startActivity(intent)
            } else {
                val intent = Intent(applicationContext, LoginActivity::class.java)
                this@DecorationPackageDetailActivity.startActivity(intent)
            }
        }, { }).addTo(disposables)

        // Following the designer saves a collect record straight through the repository, not
        // through the presenter. It is gated by the same login check as the other taps.
        adapter.followClickSubject
            .map { RecordType.SC }
            .doOnNext {
                if (!AccountStore.isLoggedIn()) {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    this.startActivity(intent)
                }
            }
            .filter { AccountStore.isLoggedIn() }
            .flatMap { recordType ->
                val tokens =
                    AccountStore.loadTokens(applicationContext)

                // The first item of the stored token pair is sent as the account id.
                val accountId = tokens.first

                RepositoryProvider.instance.apiRepository
                    .saveCollect(
                        packageData?.designerId ?: "", accountId,
                        recordType.value, ProductType.DESIGNER.value
                    )
                    .map(ResponseToResultMapper(recordType))
            }
            .subscribe({ result ->
                if (result is Result.Success) {
                    // The third item of the result value is the server outcome. "success" and
                    // "cancelSuccess" each show their own toast, and any other value shows
                    // nothing.
                    if (result.value.third == "success") {
                        toast("收藏成功")
                    } else if (result.value.third == "cancelSuccess") {
                        toast("取消收藏成功")
                    }
                } else if (result is Result.Failure) {
                    toast(result.error.localizedMessage)
                }
            }, { }).addTo(disposables)

        // Opens the VR page only when a package is loaded and it has a vrShowUrl.
        adapter.vrClickSubject.subscribe({
            if (packageData != null && packageData?.vrShowUrl != null) {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", packageData?.vrShowUrl)
                this@DecorationPackageDetailActivity.startActivity(intent)
            }
        }, { }).addTo(disposables)

        // Only results whose second item equals the SC value change the collect color. Results for
        // like and unlike records pass through here with no toast.
        presenter.collectResult.subscribe({ result ->
            if (result is Result.Success) {
                if (result.value.third == "success" &&
                    result.value.second == RecordType.SC.value
                ) {
                    toast("收藏成功")
                    updateCollectButton(true)
                } else if (result.value.third == "cancelSuccess" &&
                    result.value.second == RecordType.SC.value
                ) {
                    toast("取消收藏成功")
                    updateCollectButton(false)
                }
            } else if (result is Result.Failure) {
                toast(result.error.localizedMessage)
            }
        }, { }).addTo(disposables)

        // Saves the status so that later like and unlike taps can change it, then redraws.
        // Failures leave the controls as they are.
        presenter.collectStatus.subscribe({ result ->
            if (result is Result.Success) {
                favoriteState = result.value
                applyFavoriteState(result.value)
            }
        }, { }).addTo(disposables)

        presenter.packageDetail.subscribe({ detail: DecorationPackageDetailResponse ->
            packageData = detail.decorationPackageModel
            // A count of 0 hides the badge. INVISIBLE keeps the badge's layout space, whereas GONE
            // would give it up.
            if (packageData != null && packageData!!.praiseNum != 0) {
                findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.likeBadgeImageView).setImageDrawable(
                    cn.nekocode.badge.BadgeDrawable.Builder()
                        .type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                        .number(packageData!!.praiseNum)
                        .build()
                )
            } else {
                findViewById<ImageView>(ViewIds.likeBadgeImageView).visibility = View.INVISIBLE
            }

            if (packageData != null && packageData!!.opposeNum != 0) {
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility =
                    View.VISIBLE
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).setImageDrawable(
                    cn.nekocode.badge.BadgeDrawable.Builder()
                        .type(cn.nekocode.badge.BadgeDrawable.TYPE_NUMBER)
                        .number(packageData!!.opposeNum)
                        .build()
                )
            } else {
                findViewById<ImageView>(ViewIds.unlikeBadgeImageView).visibility =
                    View.INVISIBLE
            }
        }, { }).addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen pushes a refresh, and the first push comes right after
        // onCreate.
        refreshSubject.onNext(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscriptions stored in disposables. The merged tap stream is not among them,
        // because it is handed to the presenter.
        disposables.clear()
    }
}
