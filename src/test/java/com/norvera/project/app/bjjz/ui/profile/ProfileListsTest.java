/*
 * Robolectric tests for the lists under the profile: orders with their buttons, bookings, followed
 * designers, favourites, addresses and the area picker. Before each test, Fresco is initialised
 * and the session is logged in through StandIn. Tests that need entries seed them through the
 * ApiRepository before they open a screen. page looks up a pager fragment by the tag
 * FragmentPagerAdapter gives it, rows waits until a RecyclerView shows an exact number of
 * children, and rowWith picks one of those rows by the text in a child view. Each test then
 * presses buttons and checks the started Intent, toasts or the requests the backend recorded.
 */
package com.norvera.project.app.bjjz.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.ProductType;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.api.RecordType;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.ui.decoration.DecorationDetailActivity;
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageDetailActivity;
import com.norvera.project.app.bjjz.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")   // a phone's height: the order list shows both of its rows, with their stage images
public class ProfileListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final StandIn backend = new StandIn();

    private ApiRepository api;

    @Before
    public void start() throws Exception {
        // Fresco must be initialised before any view that uses it is inflated, so this runs before
        // each test opens a screen.
        StandIn.initFresco(context);
        api = RepositoryProvider.instance.getApiRepository();
        // Every test starts logged in. addressesNeedLogin clears the tokens again to check the
        // logged-out path.
        StandIn.logIn(context);
    }

    /** Opens the screen the way the profile menu does: no extras. */
    private <T extends Activity> T open(Class<T> screen) {
        return StandIn.open(screen, new Intent(context, screen));
    }

    /** Taps a segment of the screen's SegmentTabLayout. */
    private static void segment(Activity screen, int index) {
        ((ViewGroup) screen.findViewById(R.id.segmentTab)).getChildAt(index).performClick();
    }

    /** The rows of a list once it shows the given number of them. */
    private static List<View> rows(View page, int listId, int count) {
        RecyclerView list = page.findViewById(listId);
        // A RecyclerView has only its laid-out rows as children, and the count must match exactly.
        // This is why the class uses a phone-height configuration, so that two rows fit.
        StandIn.idleUntil(() -> list.getChildCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The view of the pager's page at the position (FragmentPagerAdapter tags its fragments by position). */
    private static View page(FragmentActivity screen, int position) {
        // The tag has the form "android:switcher:" + viewPager id + ":" + position, for example
        // ending in ":2" for the third page. The pager keeps only the current page and its
        // neighbours by default, so page 2 exists only after segment(…, 2) selects it.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position) != null);
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return fragment.getView();
    }

    private static View rowWith(List<View> rows, int id, String text) {
        // findFirst().get() throws if no row shows the text, which fails the test.
        return rows.stream().filter(r -> text.equals(StandIn.text(r, id))).findFirst().get();
    }

    @Test
    public void ordersInProgressContactPayAndDispute() {
        MyOrderActivity orders = open(MyOrderActivity.class);
        List<View> rows = rows(page(orders, 0), R.id.orderRecyclerView, 2);
        View disputed = rowWith(rows, R.id.designerNameTextView, "李娜");
        assertEquals(View.VISIBLE, disputed.findViewById(R.id.unsatisfyButton).getVisibility());
        // For this other order the pay button is hidden.
        assertEquals(View.GONE, rowWith(rows, R.id.designerNameTextView, "张伟").findViewById(R.id.payButton).getVisibility());

        disputed.findViewById(R.id.contactButton).performClick();
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries a tel: URI made of digits only.
        assertTrue(dial.getDataString().matches("tel:\\d+"));
        disputed.findViewById(R.id.payButton).performClick();
        // The pay page URL holds the orderId, here ord002, which ties the disputed row to that
        // order.
        assertEquals("https://pay.example/wap/pay/confirmPay.html?orderId=ord002",
                StandIn.nextStarted(orders, WebViewActivity.class).getStringExtra("url"));
        backend.offline();   // a failed dispute leaves the button working
        disputed.findViewById(R.id.unsatisfyButton).performClick();
        StandIn.awaitToast("提交失败");
        backend.online();
        disputed.findViewById(R.id.unsatisfyButton).performClick();
        StandIn.awaitToast("提交成功");
        // The dispute that counts is the one the server recorded for ord002.
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/order/submitDispute.json") && "ord002".equals(r.params.get("orderId"))));
    }

    @Test
    public void ordersToRateOpenTheRatingAndFinishedOnesAreListed() {
        MyOrderActivity orders = open(MyOrderActivity.class);
        segment(orders, 1);
        List<View> toRate = rows(page(orders, 1), R.id.orderRecyclerView, 2);
        toRate.get(0).findViewById(R.id.rateButton).performClick();
        Intent rate = StandIn.nextStarted(orders, RateActivity.class);
        // These are the two extras RateActivity is opened with; RateActivityTest builds its Intent
        // the same way.
        assertTrue(rate.getStringExtra("orderId").startsWith("ord"));
        assertTrue(rate.getStringExtra("stageType").length() > 0);

        segment(orders, 2);
        // The wait inside rows is the check here: the finished tab must show two rows.
        rows(page(orders, 2), R.id.orderRecyclerView, 2);
    }

    @Test
    public void bookingsListByKind() {
        // This seeds a package booking with the given content, leaving the last three arguments
        // null. Page 1, the package list, then shows it without a segment tap because it is next
        // to page 0.
        StandIn.first(api.submitRecordRequest("pkg002", StandIn.TOKEN, "13800000000", "王先生", "想看样板间", ProductType.PACKAGE.getValue(), null, null, null));
        PreorderListActivity bookings = open(PreorderListActivity.class);
        assertEquals("李娜", StandIn.text(rows(page(bookings, 0), R.id.preorderDesignerRecyclerView, 1).get(0), R.id.designerNameTextView));
        assertEquals("想看样板间", StandIn.text(rows(page(bookings, 1), R.id.preorderPackageRecyclerView, 1).get(0), R.id.contentTextView));
        segment(bookings, 2);
        rows(page(bookings, 2), R.id.preorderGoodsRecyclerView, 2);
    }

    @Test
    public void followedCompaniesAreListed() {
        // Collecting designer dsg003 makes it the single followed entry, which shows the name 王磊.
        StandIn.first(api.saveCollect("dsg003", StandIn.TOKEN, RecordType.SC.getValue(), ProductType.DESIGNER.getValue()));
        FollowDesignerActivity followed = open(FollowDesignerActivity.class);
        // The screen has no pager, so its rows are looked up from the window's decor view.
        View row = rows(followed.getWindow().getDecorView(), R.id.followedDesignerRecyclerView, 1).get(0);
        assertEquals("王磊", StandIn.text(row, R.id.goodsNameTextView));
    }

    @Test
    public void favouritesListAndOpenTheirDetail() {
        // A package and a guide are collected, and each lands in its own favourites tab: page 0
        // and page 1.
        StandIn.first(api.saveCollect("pkg002", StandIn.TOKEN, RecordType.SC.getValue(), ProductType.PACKAGE.getValue()));
        StandIn.first(api.saveCollect("dec002", StandIn.TOKEN, RecordType.SC.getValue(), ProductType.STRATEGY.getValue()));
        FavoriteActivity favourites = open(FavoriteActivity.class);
        rows(page(favourites, 0), R.id.packageRecyclerView, 1).get(0).performClick();
        assertEquals("pkg002", StandIn.nextStarted(favourites, DecorationPackageDetailActivity.class).getStringExtra("id"));

        segment(favourites, 1);
        View guide = rows(page(favourites, 1), R.id.decorationRecyclerView, 1).get(0);
        assertEquals("装修预算怎么做", StandIn.text(guide, R.id.titleTextView));
        guide.performClick();
        assertEquals("dec002", StandIn.nextStarted(favourites, DecorationDetailActivity.class).getStringExtra("id"));
    }

    private static boolean isDefault(View row, boolean on) {
        // getCreatedFromResId gives the drawable resource the icon was built from, which tells the
        // on and off states apart.
        int icon = shadowOf(((ImageView) row.findViewById(R.id.defaultImageView)).getDrawable()).getCreatedFromResId();
        return icon == (on ? R.drawable.ic_address_default_on : R.drawable.ic_address_default_off);
    }

    @Test
    public void addressesSwitchTheDefault() {
        AddressListActivity addresses = open(AddressListActivity.class);
        // The row whose icon is off is the one switched to default.
        View second = rows(addresses.getWindow().getDecorView(), R.id.addressRecyclerView, 2).stream()
                .filter(r -> isDefault(r, false)).findFirst().get();
        String newDefault = StandIn.text(second, R.id.nameTextView);
        second.findViewById(R.id.defaultButton).performClick();
        StandIn.awaitToast("设置默认地址成功");
        // The rows are read again on each check because the list is redrawn after the change. The
        // check passes once the chosen name shows the on icon.
        StandIn.idleUntil(() -> rows(addresses.getWindow().getDecorView(), R.id.addressRecyclerView, 2).stream()
                .anyMatch(r -> newDefault.equals(StandIn.text(r, R.id.nameTextView)) && isDefault(r, true)));

        addresses.findViewById(R.id.addButton).performClick();
        StandIn.nextStarted(addresses, EditAddressActivity.class);
    }

    @Test
    public void addressesNeedLogin() {
        // Clears the session the @Before step set up.
        AccountStore.clearTokens(context);
        AddressListActivity addresses = open(AddressListActivity.class);
        StandIn.awaitToast("未登录或登录失效");
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void areaPickerFillsFromTheAssetAndShowsTheChoice() {
        EditAddressActivity edit = open(EditAddressActivity.class);
        Button area = edit.findViewById(R.id.areaButton);
        // The area button stays disabled until the area data has loaded.
        StandIn.idleUntil(area::isEnabled);
        assertEquals("选择所在地区", area.getText().toString());

        area.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // In the dialog's content, child 0 holds the columns. Its child 0 is the control pressed
        // to confirm, and its child 1 holds the lists.
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup lists = (ViewGroup) columns.getChildAt(1);
        ((ListView) lists.getChildAt(0)).performItemClick(null, 1, 1);
        ((ListView) lists.getChildAt(1)).performItemClick(null, 1, 1);
        // Position 1 is picked in the first two lists and the third is left at its default.
        // Confirming gives "四川省 绵阳市 涪城区".
        columns.getChildAt(0).performClick();
        assertEquals("四川省 绵阳市 涪城区", area.getText().toString());
    }
}
