package com.norvera.project.app.bjjz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.norvera.project.app.bjjz.route.AccountStore;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * A test's stand-in backend, started before each test with the app's two base URLs pointed at it and the user
 * logged out (the login state is app-wide and outlives a test); and helpers.
 */
public final class StandIn extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Exception {
        // Tests read requests() by index, so each test starts its own server.
        server = BackendServer.start();
        System.setProperty("bjjz.api.url", server.url());
        System.setProperty("bjjz.auth.url", server.url());
        AccountStore.clearTokens(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        // The base URL properties stay set after the test, even after offline(); the next before()
        // sets them again.
        server.stop();
    }

    /** Points the app's two backends at a local port where nothing listens: requests then fail as without a network. */
    public void offline() {
        System.setProperty("bjjz.api.url", "http://127.0.0.1:1");
        System.setProperty("bjjz.auth.url", "http://127.0.0.1:1");
    }

    /** Points them back at the stand-in. */
    public void online() {
        System.setProperty("bjjz.api.url", server.url());
        System.setProperty("bjjz.auth.url", server.url());
    }

    /** The stand-in's seeded session of its user 13800000000. */
    public static final String TOKEN = "standin-utoken-usr001";

    /** Stores the seeded session as a login does. */
    public static void logIn(Context context) {
        // The second token must not be empty, because one empty token counts as logged out.
        AccountStore.saveTokens(TOKEN, "s", context);
        AccountStore.savePhone("13800000000", context);
        // isLoggedIn follows the saved tokens only after this refresh.
        AccountStore.refreshLoginState(context);
    }

    /** Sets up Fresco as TabActivity does, for screens started without it. */
    public static void initFresco(Context context) {
        // Set first, so that SoLoader is already in test mode when Fresco.initialize runs.
        SoLoader.setInTestMode();
        Fresco.initialize(context);
    }

    /** Starts the screen; its first layout comes before the data that onResume asks for, as on a device. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).visible();
        // One idle of the main Looper, so the first layout runs before resume asks for data.
        idleUntil(() -> true);
        return controller.resume().postResume().get();
    }

    public static String text(View root, int id) {
        View view = root.findViewById(id);
        // Returns null when the id is not in the tree, and throws if that view is not a TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    public static void awaitToast(String text) {
        // Only the latest toast counts, so a match that a later toast replaced times out after 10
        // s.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent nextStarted(Activity activity, Class<?> screen) {
        // This takes the intent off the queue, so a second call sees the next one. If nothing was
        // started, next is null and the following line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Idles the main Looper until the condition holds (replies arrive on OkHttp threads, then on the main thread). */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten seconds in all. The condition is checked after each 20 ms idle, so it is always
        // tried at least once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The sleep gives OkHttp threads time to post their replies to the main Looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in got a request to the path, then idles a while so that the reply reaches the screen. */
    public static void awaitReply(BackendServer server, String path) {
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(path)));
        // The request is recorded before its reply is handled, so the screen gets a further 500
        // ms.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The first item the source emits on the main thread. */
    public static <T> T first(Observable<T> source) {
        List<T> items = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // take(1) disposes after the first item. Errors are collected, so they fail the test as
        // AssertionError instead of going to RxJava's global handler.
        source.take(1).subscribe(items::add, errors::add);
        idleUntil(() -> !items.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) throw new AssertionError(errors.get(0));
        // A source that completes without any item never meets the condition and times out.
        return items.get(0);
    }
}
