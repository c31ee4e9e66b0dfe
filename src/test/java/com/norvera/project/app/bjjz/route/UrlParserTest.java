/*
 * Runs sample links through UrlParser.parse and checks the RouteType and parameter of each. Detail
 * pages yield the id taken from the file name, the list and premises pages yield an empty id, and
 * the index page and the empty string give NONE. A link no other case matches becomes URL, with
 * the whole link as its parameter.
 */
package com.norvera.project.app.bjjz.route;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlParserTest {
    /**
     * The url is the assertion message, so a failing case names its link.
     */
    private static void assertRoute(String url, RouteType type, String id) {
        URLItem item = UrlParser.parse(url);
        assertEquals(url, type, item.getType());
        assertEquals(url, id, item.getParam());
    }

    @Test
    public void eachKindOfLinkGivesItsRouteAndId() {
        assertRoute("http://m.example/decorationPackage/detail/A1.html", RouteType.PACKAGE, "A1");
        // The query string after the file name is not part of the id.
        assertRoute("http://m.example/decoration/detail/B2.html?x=1", RouteType.DECORATION, "B2");
        assertRoute("http://m.example/designer/detail/C3.html", RouteType.DESIGNER, "C3");
        assertRoute("http://m.example/designer/designerList.html", RouteType.DESIGNERLIST, "");
        assertRoute("http://m.example/wap/index.html", RouteType.NONE, "");
        assertRoute("", RouteType.NONE, "");
        assertRoute("http://m.example/wap/comm/nearbyPremises.html", RouteType.PREMISES, "");
        assertRoute("http://m.example/activity/spring.html", RouteType.URL, "http://m.example/activity/spring.html");
    }
}
