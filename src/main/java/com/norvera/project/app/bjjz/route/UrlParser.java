/*
 * Turns a URL string into a URLItem by testing for known path markers in a fixed order, the first
 * match winning, and pulls out the id that follows a detail marker.
 */
package com.norvera.project.app.bjjz.route;

import java.util.regex.Pattern;

public final class UrlParser {
    public static UrlParser INSTANCE = null;

    static {
        new UrlParser();
    }

    private UrlParser() {
        INSTANCE = this;
    }

    public static URLItem parse(String url) {
        URLItem item;
        if (url.contains("decorationPackage/detail/")) {
            item = new URLItem(RouteType.PACKAGE, idAfter(url, "decorationPackage/detail/"));
        } else if (url.contains("decoration/detail/")) {
            item = new URLItem(RouteType.DECORATION, idAfter(url, "decoration/detail/"));
        } else if (url.contains("designer/detail/")) {
            item = new URLItem(RouteType.DESIGNER, idAfter(url, "designer/detail/"));
        } else if (url.contains("designer/designerList.html")) {
            item = new URLItem(RouteType.DESIGNERLIST, "");
        } else if (url.contains("wap/index.html")) {
            item = new URLItem(RouteType.NONE, "");
        } else if (url.length() == 0) {
            item = new URLItem(RouteType.NONE, "");
        } else if (url.contains("wap/comm/nearbyPremises.html")) {
            item = new URLItem(RouteType.PREMISES, "");
        } else {
            item = new URLItem(RouteType.URL, url);
        }
        return item;
    }

    // Text after the last occurrence of the marker, cut at the first '.'
    private static String idAfter(String url, String marker) {
        // Limit -1 keeps trailing empty pieces, so a URL ending in the marker yields "". Example:
        // "a/designer/detail/42.html" has last piece "42.html", which is then cut at the literal
        // '.' to "42".
        String[] afterMarker = url.split(Pattern.quote(marker), -1);
        return afterMarker[afterMarker.length - 1].split(Pattern.quote("."), -1)[0];
    }
}
