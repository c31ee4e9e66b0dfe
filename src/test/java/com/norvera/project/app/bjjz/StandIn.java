package com.norvera.project.app.bjjz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** Starts the stand-in backend for a test and points the app's two base URLs at it. */
public final class StandIn {
    private StandIn() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("bjjz.api.url", server.url());
        System.setProperty("bjjz.auth.url", server.url());
        return server;
    }

    /** Idles the main Looper until the condition holds (replies arrive on OkHttp threads, then on the main thread). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in got a request to the path, then idles a while so that the reply reaches the screen. */
    public static void awaitReply(BackendServer server, String path) {
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(path)));
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The first item the source emits on the main thread. */
    public static <T> T first(Observable<T> source) {
        List<T> items = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        source.take(1).subscribe(items::add, errors::add);
        idleUntil(() -> !items.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) throw new AssertionError(errors.get(0));
        return items.get(0);
    }
}
