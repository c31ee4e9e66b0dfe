/*
 * Drives the package, designer and guide detail screens and the booking form against the backend
 * of the StandIn rule, with an account logged in by @Before. Each test opens a screen and idles
 * the main Looper until the screen's data is bound. It then taps buttons and checks one of three
 * things: which Activity started next, which toasts were shown, or which requests the server
 * recorded and what state ApiRepository reads back. Helpers open screens by id, wait for the reply
 * on a path and detect a redrawn badge. The last test turns the backend off and checks that no
 * error reaches RxJava's global handler.
 */
package com.norvera.project.app.bjjz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.Comment;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.ui.decoration.DecorationDetailActivity;
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageDetailActivity;
import com.norvera.project.app.bjjz.ui.designer.DesignerDetailActivity;
import com.norvera.project.app.bjjz.ui.profile.LoginActivity;
import com.norvera.project.app.bjjz.webview.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * The application context, used both for intents and for AccountStore calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiRepository api;

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void start() throws Exception {
        // Fresco is set up before any screen with images is created, and the login is saved before
        // each test so that detail actions go through; likeWhenLoggedOutOpensLogin clears it
        // again.
        StandIn.initFresco(context);
        api = RepositoryProvider.instance.getApiRepository();
        StandIn.logIn(context);
    }

    private static <T extends Activity> T open(Class<T> screen, String id) {
        // The screen starts with its id extra through StandIn.open; each caller waits for the
        // bound data itself.
        return StandIn.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
    }

    /** Starts the screen with its data in before its first layout: onResume asks for it before the window shows. */
    private <T extends Activity> T openDataFirst(Class<T> screen, String id, String path) {
        // These are the steps setup() takes except visible(), which is held back until awaitReply
        // has seen a request on the path.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("id", id)).create().start().postCreate(null).resume();
        StandIn.awaitReply(backend.server, path);
        return controller.visible().get();
    }

    private static String text(Activity activity, int id) {
        // The lookup starts from the decor view, so views outside the content frame are found too.
        return StandIn.text(activity.getWindow().getDecorView(), id);
    }

    /** The package screen once the Activity and its info row (bound, two requests) both have the package. */
    private static DecorationPackageDetailActivity openPackage(String id, String name) {
        DecorationPackageDetailActivity detail = open(DecorationPackageDetailActivity.class, id);
        // Waiting on the name alone could let a tap on vrButton or likeImageButton reach a view
        // that is not wired yet, so all three signs are awaited.
        StandIn.idleUntil(() -> name.equals(text(detail, R.id.packageNameTextView))
                && detail.findViewById(R.id.vrButton).hasOnClickListeners()
                && ((ImageView) detail.findViewById(R.id.likeBadgeImageView)).getDrawable() != null);
        return detail;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the like or dislike button once the collect status is in, and checks that its badge is drawn anew. */
    private void clickAndAwaitNewBadge(Activity activity, int button, int badge) {
        // The collect-status reply comes first, so the drawable read next is the one drawn from
        // the loaded status.
        StandIn.awaitReply(backend.server, "/app/lookRecord.json");
        Drawable before = ((ImageView) activity.findViewById(badge)).getDrawable();
        click(activity, button);
        StandIn.awaitReply(backend.server, "/app/saveCollection.json");
        // assertNotSame compares identity: the badge must get a new Drawable object, not merely
        // change the state of the old one.
        assertNotSame(before, ((ImageView) activity.findViewById(badge)).getDrawable());
    }

    private boolean saved(String recordId, String type) {
        // True if any recorded saveCollection request carried both the given record id and the
        // given record type.
        return backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/saveCollection.json")
                && recordId.equals(r.params.get("recordId")) && type.equals(r.params.get("recordType")));
    }

    @Test
    public void packageDetailShowsThePackageAndTogglesItsFavouriteAndFollow() {
        DecorationPackageDetailActivity detail = openPackage("pkg001", "江北·现代简约三居");
        assertEquals("张伟", text(detail, R.id.designerNameTextView));
        clickAndAwaitNewBadge(detail, R.id.likeImageButton, R.id.likeBadgeImageView);
        // The like tap is recorded with recordType Dz.
        assertTrue(saved("pkg001", "Dz"));

        // The collect button toggles: the first tap shows 收藏成功 and sets isSc, and the second shows
        // 取消收藏成功.
        click(detail, R.id.collectButton);
        StandIn.awaitToast("收藏成功");
        assertTrue(StandIn.first(api.getCollectStatus("pkg001", StandIn.TOKEN)).isSc());
        click(detail, R.id.collectButton);
        StandIn.awaitToast("取消收藏成功");

        // A follow that fails shows a message, and the next one goes through
        backend.offline();
        // The count is taken before the tap, so any new toast, whatever its text, shows that the
        // failure was reported.
        int shown = ShadowToast.shownToastCount();
        click(detail, R.id.followButton);
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        backend.online();
        click(detail, R.id.followButton);
        StandIn.awaitToast("收藏成功");
        // A follow on the package screen is saved against the designer id dsg001, not against the
        // package id.
        assertTrue(StandIn.first(api.getCollectStatus("dsg001", StandIn.TOKEN)).isSc());
    }

    @Test
    public void packageDetailOpensTheVrPagePremisesAndBookingForm() {
        DecorationPackageDetailActivity detail = openPackage("pkg001", "江北·现代简约三居");

        click(detail, R.id.vrButton);
        // The VR link is only checked to start with http, while the premises link is a fixed page.
        assertTrue(StandIn.nextStarted(detail, WebViewActivity.class).getStringExtra("url").startsWith("http"));
        click(detail, R.id.premisesButton);
        assertEquals("http://home.example/wap/comm/nearbyPremises.html", StandIn.nextStarted(detail, WebViewActivity.class).getStringExtra("url"));
        click(detail, R.id.packagePreorderButton);
        Intent booking = StandIn.nextStarted(detail, PreorderActivity.class);
        // The booking form gets the ProductType enum as a serializable extra, along with the
        // package id.
        assertEquals(ProductType.PACKAGE, booking.getSerializableExtra("type"));
        assertEquals("pkg001", booking.getStringExtra("id"));

        DecorationPackageDetailActivity withoutVr = openPackage("pkg002", "渝中·北欧两居");
        click(withoutVr, R.id.vrButton);
        // For pkg002 the VR tap starts no Activity.
        assertNull(Shadows.shadowOf(withoutVr).getNextStartedActivity());

        // pkg003 opens with its detail reply already in before the first layout; its description
        // reaches the WebView through loadDataWithBaseURL, whose last call the shadow keeps.
        DecorationPackageDetailActivity late = openDataFirst(DecorationPackageDetailActivity.class, "pkg003", "/app/packagedetail/pkg003");
        ShadowWebView.LoadDataWithBaseURL content = Shadows.shadowOf((WebView) late.findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL();
        assertTrue(content != null && content.data.contains("南岸·新中式三居：整体设计说明"));
    }

    @Test
    public void likeWhenLoggedOutOpensLogin() {
        // This undoes the login that @Before saved, so the like tap must open LoginActivity and
        // send no saveCollection request.
        AccountStore.clearTokens(context);
        DecorationPackageDetailActivity detail = open(DecorationPackageDetailActivity.class, "pkg001");
        click(detail, R.id.likeImageButton);
        StandIn.nextStarted(detail, LoginActivity.class);
        assertFalse(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/saveCollection.json")));
    }

    @Test
    public void designerDetailShowsTheCardCasesAndCommentsAndFollows() {
        DesignerDetailActivity detail = open(DesignerDetailActivity.class, "dsg001");
        StandIn.idleUntil(() -> "张伟".equals(text(detail, R.id.designerNameTextView)));
        RecyclerView cases = detail.findViewById(R.id.designerCaseRecyclerView);
        // Two case rows must be laid out before the first is tapped; that row opens a package
        // detail.
        StandIn.idleUntil(() -> cases.getChildCount() == 2);
        cases.getChildAt(0).performClick();
        assertTrue(StandIn.nextStarted(detail, DecorationPackageDetailActivity.class).getStringExtra("id").startsWith("pkg"));

        ((TabHost) detail.findViewById(R.id.tabhost)).setCurrentTab(1);
        // The comment list sits on the second tab, which is selected before the test waits for its
        // three rows.
        RecyclerView comments = detail.findViewById(R.id.designerCommentRecyclerView);
        StandIn.idleUntil(() -> comments.getChildCount() == 3);

        click(detail, R.id.followButton);
        StandIn.awaitToast("收藏成功");
        click(detail, R.id.designerPreorderButton);
        // The designer's booking form starts with the designer's id.
        assertEquals("dsg001", StandIn.nextStarted(detail, PreorderActivity.class).getStringExtra("id"));
    }

    @Test
    public void guideDetailShowsTheArticleAndItsBadgesAndFavourites() {
        // Opened with the data first, so the title, the watch count and the badges bind in the
        // first layout.
        DecorationDetailActivity detail = openDataFirst(DecorationDetailActivity.class, "dec003", "/app/decorationDetail.json");
        StandIn.idleUntil(() -> "北欧风格软装搭配".equals(text(detail, R.id.decorationTitleTextView))
                && ((ImageView) detail.findViewById(R.id.likeBadgeImageView)).getDrawable() != null);
        // The watch text must be the fixed phrase with a run of digits inside it.
        assertTrue(text(detail, R.id.watchedTextView).matches("已有\\d+人浏览"));

        click(detail, R.id.decorationCollectButton);
        StandIn.awaitToast("收藏成功");
        // The dislike tap is read back as isTc on the guide's collect status.
        clickAndAwaitNewBadge(detail, R.id.unlikeImageButton, R.id.unlikeBadgeImageView);
        assertTrue(StandIn.first(api.getCollectStatus("dec003", StandIn.TOKEN)).isTc());
    }

    @Test
    public void guideCommentsListAndPost() {
        DecorationDetailActivity detail = open(DecorationDetailActivity.class, "dec001");
        // The comment section is built once both the comment box and a comment's date view are in
        // the layout.
        StandIn.idleUntil(() -> detail.findViewById(R.id.commentEditText) != null && detail.findViewById(R.id.dateTextView) != null);
        ((EditText) detail.findViewById(R.id.commentEditText)).setText("学到了");
        click(detail, R.id.confirmButton);
        StandIn.awaitToast("评价成功");

        // Up to 50 comments are read back; three in all means the posted one joined the two
        // already there.
        List<String> contents = StandIn.first(api.getCommentList(1, 50, "dec001", ProductType.STRATEGY.getValue())).getResultList()
                .stream().map(Comment::getContent).collect(Collectors.toList());
        assertEquals(3, contents.size());
        assertTrue(contents.contains("学到了"));
    }

    private PreorderActivity bookingForm(Intent intent) {
        // The form is built through setup(), name and content are filled in, and confirm is
        // tapped; the caller awaits the resulting toast.
        PreorderActivity form = Robolectric.buildActivity(PreorderActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("王先生");
        ((EditText) form.findViewById(R.id.contentEditText)).setText("周六上午看房");
        click(form, R.id.confirmButton);
        return form;
    }

    @Test
    public void bookingFormStoresTheBookingAndFailsWithoutATarget() {
        Intent intent = new Intent(context, PreorderActivity.class)
                .putExtra("type", ProductType.DESIGNER).putExtra("id", "dsg002").putExtra("title", "李娜");
        // With type, id and title extras, the title shows, addMsg.json receives the content, and
        // the form finishes on success.
        PreorderActivity form = bookingForm(intent);
        assertEquals("李娜", text(form, R.id.titleTextView));
        StandIn.awaitToast("预约成功");
        assertTrue(form.isFinishing());
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/addMsg.json") && "周六上午看房".equals(r.params.get("content"))));

        // Without type or id extras, the form reports 预约失败 and stays open.
        PreorderActivity fromFab = bookingForm(new Intent(context, PreorderActivity.class));
        StandIn.awaitToast("预约失败");
        assertFalse(fromFab.isFinishing());
    }

    @Test
    public void offlineDetailScreensAndBookingDoNotCrash() {
        // Collects every error RxJava hands to its global handler, where errors that no subscriber
        // handles end up.
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        backend.offline();
        try {
            click(open(DecorationDetailActivity.class, "dec001"), R.id.decorationCollectButton);
            open(DesignerDetailActivity.class, "dsg001");
            bookingForm(new Intent(context, PreorderActivity.class).putExtra("type", ProductType.DESIGNER).putExtra("id", "dsg002"));
            StandIn.awaitToast("预约失败");
        } finally {
            // The handler is global state, so it is reset in finally even when a step throws, and
            // later tests get the default.
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means the screens handled every offline failure themselves.
        assertEquals(Collections.emptyList(), uncaught);
    }
}
