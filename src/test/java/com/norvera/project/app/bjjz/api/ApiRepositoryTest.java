/*
 * Runs ApiRepository calls against the backend held by the StandIn rule and checks two things: the
 * models parsed from each reply, which StandIn.first reads, and, where it matters, the query
 * parameters the server recorded. JUnit starts the rule around each test's @Before, so the
 * repository is fetched from RepositoryProvider while that backend is up. The tests cover package
 * paging and keyword search, a favourite toggled twice, both shapes of the address-list reply, and
 * the default area.
 */
package com.norvera.project.app.bjjz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.norvera.project.app.bjjz.model.AddressModel;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.presenter.AreaSelectViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    @Rule
    public final StandIn backend = new StandIn();

    private ApiRepository api;

    @Before
    public void startBackend() throws Exception {
        api = RepositoryProvider.instance.getApiRepository();
    }

    /**
     * Every filter except the keyword is passed as null, so only the page, the page size and
     * keyWord vary; the result lists the package names in reply order.
     */
    private List<String> packageNames(int page, int pageSize, String keyWord) {
        return StandIn.first(api.getPackagesFiltered(page, pageSize, null, null, null, null, null, keyWord, null))
                .getPackageList().getList().stream().map(DecorationPackage::getName).collect(Collectors.toList());
    }

    @Test
    public void packageListPagesAndSearchesByKeyword() {
        // With a page size of 3, page 1 is full and page 2 holds one package, so the backend has 3
        // + 1 = 4 packages in all.
        assertEquals(3, packageNames(1, 3, null).size());
        assertEquals(1, packageNames(2, 3, null).size());
        assertEquals(List.of("渝中·北欧两居"), packageNames(1, 50, "北欧"));
        // Index 2 is this test's third request, the keyword search; a filter passed as null is
        // left out of the query, so household is absent.
        Map<String, String> sent = backend.server.requests().get(2).params;
        assertEquals("北欧", sent.get("keyWord"));
        assertFalse(sent.containsKey("household"));
    }

    @Test
    public void favouriteToggledOnThenOffShowsInLookRecord() {
        // saveCollect toggles: the first call with RecordType.SC sets the favourite, and the same
        // call again clears it, as the two status reads show.
        assertTrue(StandIn.first(api.saveCollect("pkg002", StandIn.TOKEN, RecordType.SC.getValue(), ProductType.PACKAGE.getValue())) instanceof Result.Success);
        assertTrue(StandIn.first(api.getCollectStatus("pkg002", StandIn.TOKEN)).isSc());

        StandIn.first(api.saveCollect("pkg002", StandIn.TOKEN, RecordType.SC.getValue(), ProductType.PACKAGE.getValue()));
        assertFalse(StandIn.first(api.getCollectStatus("pkg002", StandIn.TOKEN)).isSc());
    }

    @Test
    public void addressListReadsBothReplyShapes() {
        // With a token the reply succeeds and holds exactly one default address; with an empty
        // token it fails, with a null result and the error text instead.
        AddressListResponse mine = StandIn.first(api.getAddressList(StandIn.TOKEN));
        assertTrue(mine.getSuccess());
        List<AddressModel> addresses = mine.getResult().getDeliveryAddressList();
        assertEquals(1, addresses.stream().filter(AddressModel::isDefault).count());

        AddressListResponse loggedOut = StandIn.first(api.getAddressList(""));
        assertFalse(loggedOut.getSuccess());
        assertNull(loggedOut.getResult());
        assertEquals("未登录或登录失效", loggedOut.getError());
    }

    @Test
    public void areaListLoadsWhenSubscribedAndChongqingIsTheDefault() {
        // City code 132 is already selected before any list loads; the list itself arrives only
        // when getAreaList is subscribed, and it contains that code.
        AreaSelectViewModel areas = new AreaSelectViewModel();
        assertEquals("132", areas.getSelectedArea().getValue().getCityCode());
        List<Area> list = StandIn.first(areas.getAreaList());
        assertTrue(list.stream().anyMatch(a -> "132".equals(a.getCityCode())));
    }
}
