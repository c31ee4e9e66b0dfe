/*
 * Exercises view models and presenters end to end against the StandIn backend under Robolectric:
 * each test wires Rx subjects in place of view streams, pushes an event, waits on the main looper
 * for the first result, and checks both the result and what the backend then holds or received.
 * The StandIn rule starts a fresh backend and logs out before every test, so tests that need a
 * session call StandIn.logIn themselves.
 */
package com.norvera.project.app.bjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.RecordType;
import com.norvera.project.app.bjjz.designers.DesignerListPresenter;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;
import com.norvera.project.app.bjjz.model.Comment;
import com.norvera.project.app.bjjz.model.Decoration;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.bjjz.presenter.CommentViewModel;
import com.norvera.project.app.bjjz.presenter.SubmitViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.viewmodel.detail.DecorationDetailViewModel;
import com.norvera.project.app.viewmodel.LoginViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Triple;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final StandIn backend = new StandIn();

    /** Subscribes, runs the trigger, and returns the first item the source then emits. */
    private static <T> T next(Observable<T> source, Runnable trigger) {
        List<T> items = new ArrayList<>();
        // Subscribing before trigger.run() ensures that an item emitted in response to the trigger
        // is not missed by a stream that does not replay earlier items.
        source.take(1).subscribe(items::add);
        trigger.run();
        StandIn.idleUntil(() -> !items.isEmpty());
        return items.get(0);
    }

    @Test
    public void loginStoresTheSessionOnlyOnSuccess() {
        // BehaviorSubject keeps the latest password, so switching it with onNext later changes
        // what the next tap sends.
        BehaviorSubject<String> password = BehaviorSubject.createDefault("wrong");
        PublishSubject<Object> taps = PublishSubject.create();
        LoginViewModel login = new LoginViewModel(Observable.just("13800000000"), password, taps, context);

        assertTrue(next(login.getLoginResult(), () -> taps.onNext(0)) instanceof Result.Failure);
        assertFalse(AccountStore.isLoggedIn());
        assertEquals("", AccountStore.getPhone(context));

        password.onNext("123456");
        assertTrue(next(login.getLoginResult(), () -> taps.onNext(0)) instanceof Result.Success);
        assertTrue(AccountStore.isLoggedIn());
        assertEquals("13800000000", AccountStore.getPhone(context));
        // Refreshing the login state must not drop the session the successful login stored.
        AccountStore.refreshLoginState(context);
        assertTrue(AccountStore.isLoggedIn());
    }

    @Test
    public void bookingNeedsATargetAndIsStored() {
        StandIn.logIn(context);
        PublishSubject<Object> taps = PublishSubject.create();
        // Logged in, but with no target id or type, a tap must still fail.
        SubmitViewModel noTarget = new SubmitViewModel(Observable.just("王"), Observable.just("看房"), taps, context, null, null);
        assertTrue(next(noTarget.getSubmitResult(), () -> taps.onNext(0)) instanceof Result.Failure);

        // The content differs from the first try, so the exact-list check below also shows the
        // failed submission stored nothing.
        SubmitViewModel booking = new SubmitViewModel(Observable.just("王"), Observable.just("周末看房"), taps, context, "pkg002", ProductType.PACKAGE.getValue());
        assertTrue(next(booking.getSubmitResult(), () -> taps.onNext(0)) instanceof Result.Success);
        ApiRepository api = RepositoryProvider.instance.getApiRepository();
        // Reads the stored package messages back through the repository with the seeded token,
        // outside any view model.
        Result<List<MessageRecord<com.norvera.project.app.bjjz.model.DecorationPackage>>> booked = StandIn.first(api.getPackageMessages(1, 50, StandIn.TOKEN));
        List<String> contents = ((Result.Success<List<MessageRecord<com.norvera.project.app.bjjz.model.DecorationPackage>>>) booked).getValue()
                .stream().map(MessageRecord::getContent).collect(Collectors.toList());
        assertEquals(List.of("周末看房"), contents);
    }

    @Test
    public void favouriteToggleFlipsTheReportedState() {
        StandIn.logIn(context);
        PublishSubject<Integer> refresh = PublishSubject.create();
        PublishSubject<RecordType> collect = PublishSubject.create();
        // refresh drives the status and detail requests for dec003, collect drives the favourite
        // toggle.
        DecorationDetailViewModel guide = new DecorationDetailViewModel("dec003", refresh, collect, context);

        Result<Triple<Boolean, String, String>> added = next(guide.getCollectResult(), () -> collect.onNext(RecordType.SC));
        assertEquals(new Triple<>(true, "Sc", "success"), ((Result.Success<Triple<Boolean, String, String>>) added).getValue());
        Result<CollectStatusResponse> status = next(guide.getCollectStatus(), () -> refresh.onNext(0));
        assertTrue(((Result.Success<CollectStatusResponse>) status).getValue().isSc());

        // A second toggle on the same record removes it, reported as "cancelSuccess" in the third
        // element, and the next status reads isSc false.
        Result<Triple<Boolean, String, String>> removed = next(guide.getCollectResult(), () -> collect.onNext(RecordType.SC));
        assertEquals("cancelSuccess", ((Result.Success<Triple<Boolean, String, String>>) removed).getValue().getThird());
        status = next(guide.getCollectStatus(), () -> refresh.onNext(0));
        assertFalse(((Result.Success<CollectStatusResponse>) status).getValue().isSc());
    }

    @Test
    public void favouriteStatusAndToggleFailWithoutLoginOrBackend() {
        PublishSubject<Integer> refresh = PublishSubject.create();
        PublishSubject<RecordType> collect = PublishSubject.create();
        DecorationDetailViewModel guide = new DecorationDetailViewModel("dec003", refresh, collect, context);
        // Logged out, the status fails with the not-logged-in message before any request leaves,
        // as the empty request log confirms.
        Result<CollectStatusResponse> status = next(guide.getCollectStatus(), () -> refresh.onNext(0));
        assertEquals("未登录", ((Result.Failure<CollectStatusResponse>) status).getError().getMessage());
        assertTrue(backend.server.requests().isEmpty());

        // a network error is a failure (the detail just does not come), and the streams still answer the next refresh and tap
        StandIn.logIn(context);
        List<Object> results = new ArrayList<>();
        guide.getDetail().subscribe(results::add);
        guide.getCollectStatus().subscribe(results::add);
        guide.getCollectResult().subscribe(results::add);
        // offline repoints both base URLs, so the guide built earlier fails its next requests as
        // with no network.
        backend.offline();
        refresh.onNext(0);
        collect.onNext(RecordType.SC);
        StandIn.idleUntil(() -> results.size() == 2);
        assertTrue(results.stream().allMatch(r -> r instanceof Result.Failure));

        // Back online, one refresh and one tap must add three items: a Decoration from detail plus
        // successful status and toggle results, showing no stream ended on the earlier failures.
        backend.online();
        refresh.onNext(0);
        collect.onNext(RecordType.SC);
        StandIn.idleUntil(() -> results.size() == 5);
        assertTrue(results.subList(2, 5).stream().allMatch(r -> r instanceof Decoration || r instanceof Result.Success));
    }

    @Test
    public void postedCommentIsInTheList() {
        PublishSubject<Integer> refresh = PublishSubject.create();
        PublishSubject<String> send = PublishSubject.create();
        // No login here: sending and listing comments for dec003 under the STRATEGY type succeed
        // for a logged-out user.
        CommentViewModel comments = new CommentViewModel(refresh, send, "dec003", ProductType.STRATEGY.getValue(), context);

        assertTrue(next(comments.getSendResult(), () -> send.onNext("收纳很实用")).getSuccess());
        List<String> contents = next(comments.getComments(), () -> refresh.onNext(0)).getResultList()
                .stream().map(Comment::getContent).collect(Collectors.toList());
        // contains, not equals, since the backend may hold other comments for dec003; the list is
        // the message so a failure shows what came back.
        assertTrue(contents.toString(), contents.contains("收纳很实用"));
    }

    @Test
    public void designerListSendsKeywordStyleAndSort() {
        PublishSubject<Integer> refresh = PublishSubject.create();
        // The keyword arrives under the "designer" key; style and category are set before refresh,
        // so the first request carries all three.
        DesignerListPresenter presenter = new DesignerListPresenter(refresh, Observable.just(Map.of("designer", "张")), context);
        presenter.setStyleId("ds01");
        presenter.setCategory("subscribe");

        List<String> names = next(presenter.getDesignerList(), () -> refresh.onNext(0)).getDesignerList().getList()
                .stream().map(Designer::getName).collect(Collectors.toList());
        assertEquals(List.of("张伟"), names);
        // The first recorded request's params show the names the presenter sends for its inputs:
        // designStyleId, type and keyWord.
        Map<String, String> sent = backend.server.requests().get(0).params;
        assertEquals("ds01", sent.get("designStyleId"));
        assertEquals("subscribe", sent.get("type"));
        assertEquals("张", sent.get("keyWord"));
    }
}
