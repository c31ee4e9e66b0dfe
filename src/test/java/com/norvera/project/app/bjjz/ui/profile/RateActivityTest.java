/*
 * Tests for RateActivity, opened with an order and stage as MyOrderFragment opens it. rate() fills
 * both ratings and the text, then presses confirm. The logged-in test first fails offline,
 * confirms again online, and then checks through the ApiRepository that the order is among the
 * evaluated ones. The logged-out test expects LoginActivity to start and no evaluation request to
 * reach the backend.
 */
package com.norvera.project.app.bjjz.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.bjjz.route.AccountStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final StandIn backend = new StandIn();

    /** Opens the screen as MyOrderFragment does, rates and confirms. */
    private RateActivity rate() {
        // orderId and stageType are the values that the rated-list check later matches against.
        Intent intent = new Intent(context, RateActivity.class).putExtra("orderId", "ord001").putExtra("stageType", "liangfang");
        RateActivity screen = Robolectric.buildActivity(RateActivity.class, intent).setup().get();
        ((RatingBar) screen.findViewById(R.id.attitudeRatingBar)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.qualityRatingBar)).setRating(5);
        ((EditText) screen.findViewById(R.id.contentEditText)).setText("量房很仔细");
        screen.findViewById(R.id.confirmButton).performClick();
        return screen;
    }

    @Test
    public void ratedOrderMovesToTheRatedList() {
        StandIn.logIn(context);
        backend.offline();   // a failed rating can be confirmed again
        RateActivity screen = rate();
        // Only the count is checked, not the text: a single toast shows the offline failure was
        // reported before going back online.
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        backend.online();
        screen.findViewById(R.id.confirmButton).performClick();
        StandIn.idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after the successful confirm.
        assertTrue(screen.isFinishing());

        // This reads page 1 with up to 50 entries using the rule's token, and expects the order
        // with its stage to be in it.
        Result<List<EvaluateOrder>> rated = StandIn.first(RepositoryProvider.instance.getApiRepository().getEvaluateOrders(1, 50, StandIn.TOKEN, true));
        assertTrue(((Result.Success<List<EvaluateOrder>>) rated).getValue().stream()
                .anyMatch(o -> "ord001".equals(o.getMainOrderId()) && "liangfang".equals(o.getStageType())));
    }

    @Test
    public void loggedOutGoesToLogin() {
        // Only the logged-in flag is cleared, and that alone sends confirm to the login screen.
        AccountStore.setLoggedIn(false);
        RateActivity screen = rate();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No evaluation request reaches the server when the user is logged out.
        assertFalse(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/orderEvaluate.json")));
    }
}
