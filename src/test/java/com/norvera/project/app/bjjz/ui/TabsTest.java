/*
 * Drives TabActivity's five tabs, and the screens they open, against the backend of the StandIn
 * rule. Tests tap bottom tabs, find each page by its ViewPager fragment tag and pick entries in
 * the filter drop-downs. They then check the rows, the Activities started and, above all, the
 * query parameters the server recorded. City and search live in app-wide holders that outlive an
 * Activity, so the chongqing field captures the first selected area and @After sets the holders
 * back. Some tests take a step with the backend off, then check that the next resume asks for the
 * same data again.
 */
package com.norvera.project.app.bjjz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.presenter.Category;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.route.PageTab;
import com.norvera.project.app.bjjz.route.MainViewModelHolder;
import com.norvera.project.app.bjjz.route.AreaSelectViewModelHolder;
import com.norvera.project.app.bjjz.ui.decoration.DecorationDetailActivity;
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageDetailActivity;
import com.norvera.project.app.bjjz.ui.designer.DesignerDetailActivity;
import com.norvera.project.app.bjjz.ui.profile.LoginActivity;
import com.norvera.project.app.bjjz.ui.profile.MyOrderActivity;
import com.norvera.project.app.bjjz.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Area chongqing = AreaSelectViewModelHolder.getAreaSelectViewModel().getSelectedArea().getValue();

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void start() throws Exception {
        // SoLoader enters its test mode before any TabActivity is built.
        SoLoader.setInTestMode();
    }

    /** The city and the search live in app-wide holders: give the next test the app's first state. */
    @After
    public void stop() {
        // City, search map, page mode and category tab are set back one by one.
        AreaSelectViewModelHolder.getAreaSelectViewModel().getSelectedArea().setValue(chongqing);
        MainViewModelHolder.getMainViewModel().getSearch().setValue(Collections.emptyMap());
        MainViewModelHolder.getMainViewModel().getMode().setValue(PageTab.MAIN);
        MainViewModelHolder.getMainViewModel().setTab(Category.PACKAGE);
    }

    private static TabActivity tabs() {
        // Opens a fresh TabActivity without keeping its controller, for tests that take no
        // lifecycle steps.
        return StandIn.open(TabActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
    }

    /** Taps the bottom tab and returns the view of its page. */
    private static View page(TabActivity tabs, int index) {
        ((ViewGroup) tabs.findViewById(R.id.tabLayout)).getChildAt(index).performClick();
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // for index 4 the page exists once the tag ending in :4 is found.
        StandIn.idleUntil(() -> tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index) != null);
        return tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }

    private static RecyclerView list(View page, int id, int rows) {
        RecyclerView list = page.findViewById(id);
        // Waits until the adapter holds exactly rows items and at least one row is laid out.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    private boolean asked(String path, String key, String value) {
        // True when any recorded request went to the path with the key set to value; value must
        // not be null here, unlike in askedSince.
        return backend.server.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.params.get(key)));
    }

    /** How many requests after the first `from` went to the path with the value (null: without the key). */
    private long askedSince(int from, String path, String key, String value) {
        // Example: a from of 20 skips the first 20 requests; a null value matches only where the
        // key is absent, because Objects.equals compares it with the null that get returns.
        return backend.server.requests().stream().skip(from).filter(r -> r.path.equals(path) && Objects.equals(value, r.params.get(key))).count();
    }

    /** Idles the main Looper for a second, time enough for local requests to come back. */
    private static void settle() {
        // The wait ends once a second has passed on currentTimeMillis, whatever the condition's
        // polling rate.
        long end = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Takes the step with the app pointed at a dead local port, lets its requests fail, and points the app back at the stand-in. */
    private void offline(Runnable step) {
        // The order matters: turning the backend on before settle could let a late request succeed
        // and hide the failure the step is meant to have.
        backend.offline();
        step.run();
        settle();
        backend.online();
    }

    /** Picks an entry of a DropDownMenu popup: the popups sit in the menu's container, after the content. */
    private static void pick(View page, int popup, int listId, int position) {
        // Child 0 of the menu holds the headers, and tapping header popup opens its list. Example:
        // pick(page, 4, constellation, 1) taps header 4, then entry 1 in popup 4's list.
        ViewGroup menu = page.findViewById(R.id.filterDropDownView);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(popup).performClick();
        ViewGroup popups = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(1);
        AdapterView<?> options = popups.getChildAt(popup).findViewById(listId);
        StandIn.idleUntil(() -> options.getAdapter().getCount() > position);
        // The entry is clicked with position also given as its id.
        options.performItemClick(null, position, position);
        StandIn.idleUntil(() -> true);
    }

    @Test
    public void tabShellSwitchesPagesAndHidesCityAndSearchOnProfile() {
        TabActivity tabs = tabs();
        // The bottom tabs and the pager pages agree at five each.
        assertEquals(5, ((ViewGroup) tabs.findViewById(R.id.tabLayout)).getChildCount());
        assertEquals(5, ((ViewPager) tabs.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The city text is checked only after the area list has been requested.
        StandIn.idleUntil(() -> backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/areaList.json")));
        assertEquals("重庆市", ((TextView) tabs.findViewById(R.id.cityButton)).getText().toString());
        assertEquals("找样板间/装修公司/攻略", ((TextView) tabs.findViewById(R.id.searchButton)).getText().toString());

        page(tabs, 4);
        assertEquals(4, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        // On the profile page (index 4) the city button is INVISIBLE, so it keeps its space; back
        // on page 0 the search button is visible again.
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.cityButton).getVisibility());
        page(tabs, 0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.searchButton).getVisibility());
        // A drag that no view of the page takes does not swipe the pages either
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        // Eleven events 10 ms apart: DOWN at 90% of the width, then steps of 8% leftward, then UP
        // at 0.9 - 0.08 × 10 = 10%. That is an 80% leftward drag, yet the pager must stay on page
        // 0.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.onTouchEvent(MotionEvent.obtain(t, t + i * 10, action, pager.getWidth() * (0.9f - 0.08f * i), 100, 0));
        }
        StandIn.idleUntil(() -> true);
        assertEquals(0, pager.getCurrentItem());

        // The FAB depends on the login: logged out it opens LoginActivity, and after StandIn.logIn
        // it opens the booking form.
        tabs.findViewById(R.id.fabButton).performClick();
        StandIn.nextStarted(tabs, LoginActivity.class);
        StandIn.logIn(context);
        tabs.findViewById(R.id.fabButton).performClick();
        StandIn.nextStarted(tabs, PreorderActivity.class);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A row outside the laid-out area has no ViewHolder until it is scrolled to, hence the
        // scroll and the wait.
        list.scrollToPosition(position);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileTabShowsTheUserOpensItsRowsAndLogsOut() {
        // The controller is kept so that a pause and resume can make the profile page read the
        // login again.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tabs = controller.get();
        View profile = page(tabs, 4);
        // Logged out, the menu has 6 rows; logged in, it has 7. Row 0 shows either the login
        // prompt or the saved phone.
        RecyclerView menu = list(profile, R.id.profileRecyclerView, 6);
        assertEquals("立即登录", StandIn.text(row(menu, 0), R.id.loginButton));
        row(menu, 1).performClick();
        StandIn.nextStarted(tabs, LoginActivity.class);
        row(menu, 5).performClick();
        assertTrue(StandIn.nextStarted(tabs, WebViewActivity.class).getStringExtra("url").endsWith("user_instructions.html"));

        StandIn.logIn(context);
        // The profile is read again on resume, so a pause and resume follow the login.
        controller.pause().resume();
        menu = list(profile, R.id.profileRecyclerView, 7);
        assertEquals("13800000000", StandIn.text(row(menu, 0), R.id.loginButton));
        row(menu, 1).performClick();
        StandIn.nextStarted(tabs, MyOrderActivity.class);
        // Row 6, present only when logged in, clears the tokens, and the menu drops back to 6
        // rows.
        row(menu, 6).performClick();
        assertEquals("", AccountStore.loadTokens(context).getFirst());
        list(profile, R.id.profileRecyclerView, 6);
    }

    @Test
    public void chosenCityShowsOnTheCityButtonAndReloadsTheBanner() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tabs = controller.get();
        tabs.findViewById(R.id.cityButton).performClick();
        Intent cityList = StandIn.nextStarted(tabs, CityListActivity.class);
        // The Intent TabActivity sent is replayed to build CityListActivity, whose list holds
        // three cities.
        ActivityController<CityListActivity> cityController = Robolectric.buildActivity(CityListActivity.class, cityList).setup();
        CityListActivity cities = cityController.get();
        RecyclerView rows = list(cities.getWindow().getDecorView(), R.id.cityRecyclerView, 3);
        View chengdu = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row is found by its text, not by position, so the order of the cities does not
            // matter.
            if ("成都市".equals(StandIn.text(rows.getChildAt(i), R.id.textView))) chengdu = rows.getChildAt(i);
        }
        // Tapping a city closes the list, updates the tab screen's city button and reloads the
        // banner with that city's code: 75 here, against 132 for the default.
        chengdu.performClick();
        assertTrue(cities.isFinishing());
        StandIn.idleUntil(() -> "成都市".equals(((TextView) tabs.findViewById(R.id.cityButton)).getText().toString()));
        StandIn.idleUntil(() -> asked("/app/indexAdList.json", "cityCode", "75"));

        // Closed screens no longer follow the city store
        cityController.destroy();
        controller.destroy();
        AreaSelectViewModelHolder.getAreaSelectViewModel().getSelectedArea().setValue(chongqing);
        assertEquals("成都市", ((TextView) tabs.findViewById(R.id.cityButton)).getText().toString());
        // A one-element array lets the anonymous observer set the flag.
        boolean[] changed = {false};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        AreaSelectViewModelHolder.getAreaSelectViewModel().refresh();
        settle();
        assertFalse(changed[0]);
    }

    @Test
    public void searchSwitchesToTheTabAndQueriesTheKeyword() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tabs = controller.get();
        // The search screen opens in 样板间 mode; switching to the designer mode and searching
        // finishes it.
        tabs.findViewById(R.id.searchButton).performClick();
        SearchActivity search = StandIn.open(SearchActivity.class, StandIn.nextStarted(tabs, SearchActivity.class));
        assertEquals("样板间", StandIn.text(search.getWindow().getDecorView(), R.id.searchModeButton));
        search.findViewById(R.id.searchModeButton).performClick();
        search.findViewById(R.id.designerButton).performClick();
        ((EditText) search.findViewById(R.id.searchEditText)).setText("张");
        search.findViewById(R.id.searchButton).performClick();
        assertTrue(search.isFinishing());

        // The switch happens on the tab screen's resume: it moves to page 2, shows the keyword on
        // the search button and queries designerList.json with that keyWord.
        controller.pause().resume();
        StandIn.idleUntil(() -> ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem() == 2);
        assertEquals("张", ((TextView) tabs.findViewById(R.id.searchButton)).getText().toString());
        StandIn.idleUntil(() -> asked("/app/designerList.json", "keyWord", "张"));
    }

    @Test
    public void homeTabShowsTheBannerAndPackagesAndOpensThem() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        View home = page(controller.get(), 0);
        TabActivity tabs = (TabActivity) home.getContext();
        // The home list must hold 4 + 5 = 9 items before the checks below.
        RecyclerView rows = list(home, R.id.list_main_tab, 4 + 5);
        // Loading the home tab asks for the packages labelled Jptj, and for the banner of the
        // default city code 132.
        assertTrue(asked("/app/packageList.json", "indexLabelType", "Jptj"));
        assertTrue(asked("/app/indexAdList.json", "cityCode", "132"));
        StandIn.idleUntil(() -> StandIn.text(rows, R.id.textView_leftitem_recommend_main) != null
                && StandIn.text(rows, R.id.textView_leftitem_recommend_main).length() > 0);

        ViewPager banner = rows.findViewById(R.id.view_pager_main);
        StandIn.idleUntil(() -> banner.getChildCount() > 0);
        // The first banner page opens the guide dec001.
        banner.getChildAt(0).performClick();
        assertEquals("dec001", StandIn.nextStarted(tabs, DecorationDetailActivity.class).getStringExtra("id"));

        rows.scrollToPosition(5);
        StandIn.idleUntil(() -> rows.findViewHolderForAdapterPosition(5) != null);
        View first = rows.findViewHolderForAdapterPosition(5).itemView;
        first.performClick();
        assertTrue(StandIn.nextStarted(tabs, DecorationPackageDetailActivity.class).getStringExtra("id").startsWith("pkg"));
        // The same package row opens the package when tapped and opens the designer from its
        // designerImage.
        first.findViewById(R.id.designerImage).performClick();
        assertTrue(StandIn.nextStarted(tabs, DesignerDetailActivity.class).getStringExtra("id").startsWith("dsg"));

        // After a load that failed, the next one asks again for the packages (as the package tab beside does), the recommendations and the banner
        offline(() -> controller.pause().resume());
        int sent = backend.server.requests().size();
        controller.pause().resume();
        StandIn.idleUntil(() -> askedSince(sent, "/app/packageList.json", "indexLabelType", null) >= 2
                && askedSince(sent, "/app/packageList.json", "indexLabelType", "Jptj") > 0 && askedSince(sent, "/app/indexAdList.json", "cityCode", "132") > 0);
    }

    @Test
    public void packageTabFiltersRequeryTheList() {
        TabActivity tabs = tabs();
        View packages = page(tabs, 1);
        // Four packages show before any filter.
        list(packages, R.id.decorationPackageTab_list, 4);

        // The same pick made offline is repeated online, and the online pick must send household
        // hx01.
        offline(() -> pick(packages, 0, R.id.constellation, 1));
        pick(packages, 0, R.id.constellation, 1);
        StandIn.idleUntil(() -> asked("/app/packageList.json", "household", "hx01"));
        // Entry 1 of popup 4 sends isVr yes.
        pick(packages, 4, R.id.constellation, 1);
        StandIn.idleUntil(() -> asked("/app/packageList.json", "isVr", "yes"));

        // Entry 0 of popups 0 and 4 brings the list back to four rows, whose first row opens a
        // package.
        pick(packages, 0, R.id.constellation, 0);
        pick(packages, 4, R.id.constellation, 0);
        list(packages, R.id.decorationPackageTab_list, 4).getChildAt(0).performClick();
        StandIn.nextStarted(tabs, DecorationPackageDetailActivity.class);
    }

    @Test
    public void designerTabFiltersByStyleAndSortAndOpensACompany() {
        TabActivity tabs = tabs();
        View designers = page(tabs, 2);
        list(designers, R.id.designerRecyclerView, 3);

        // Style entry 1 sends designStyleId ds01; sort entry 1 (popup 1, list filterList) sends
        // type subscribe, and the combined check shows that both go in one request.
        pick(designers, 0, R.id.constellation, 1);
        StandIn.idleUntil(() -> asked("/app/designerList.json", "designStyleId", "ds01"));
        pick(designers, 1, R.id.filterList, 1);
        StandIn.idleUntil(() -> asked("/app/designerList.json", "type", "subscribe"));
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/designerList.json")
                && "subscribe".equals(r.params.get("type")) && "ds01".equals(r.params.get("designStyleId"))));
        // The sort header now shows the text of the picked entry.
        assertEquals("预约最多", ((TextView) ((ViewGroup) ((ViewGroup) designers.findViewById(R.id.filterDropDownView)).getChildAt(0)).getChildAt(1)).getText().toString());

        // The filtered list has two designers. Tapping a row opens its detail, while its booking
        // button asks for a login, since this test saved none.
        RecyclerView filtered = list(designers, R.id.designerRecyclerView, 2);
        filtered.getChildAt(0).performClick();
        StandIn.nextStarted(tabs, DesignerDetailActivity.class);
        filtered.getChildAt(0).findViewById(R.id.preorderButton).performClick();
        StandIn.nextStarted(tabs, LoginActivity.class);
    }

    @Test
    public void guidesTabOpensAGuide() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tabs = controller.get();
        page(tabs, 2);
        View guides = page(tabs, 3);
        // The guides list must hold 4 + 3 = 7 items; position 3 is the row tapped to open a guide.
        RecyclerView rows = list(guides, R.id.decorationRecyclerView, 4 + 3);
        // Opening the guides page requests the hot list.
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.path.equals("/app/queryHotList.json")));
        StandIn.idleUntil(() -> rows.findViewHolderForAdapterPosition(3) != null);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(StandIn.nextStarted(tabs, DecorationDetailActivity.class).getStringExtra("id").startsWith("dec"));

        // After a load that failed, the next one asks again for the hot list, the guides and the ad
        offline(() -> controller.pause().resume());
        int sent = backend.server.requests().size();
        controller.pause().resume();
        for (String path : new String[]{"/app/queryHotList.json", "/app/decorationList.json", "/app/decorationAd.json"}) {
            // Each of the three paths is awaited in turn, among the requests after sent only.
            StandIn.idleUntil(() -> backend.server.requests().stream().skip(sent).anyMatch(r -> r.path.equals(path)));
        }
    }
}
