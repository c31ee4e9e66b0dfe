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

    public static URLItem parse(String string) {
        URLItem item;
        if (string.contains("decorationPackage/detail/")) {
            item = new URLItem(RouteType.PACKAGE, idAfter(string, "decorationPackage/detail/"));
        } else if (string.contains("decoration/detail/")) {
            item = new URLItem(RouteType.DECORATION, idAfter(string, "decoration/detail/"));
        } else if (string.contains("designer/detail/")) {
            item = new URLItem(RouteType.DESIGNER, idAfter(string, "designer/detail/"));
        } else if (string.contains("designer/designerList.html")) {
            item = new URLItem(RouteType.DESIGNERLIST, "");
        } else if (string.contains("wap/index.html")) {
            item = new URLItem(RouteType.NONE, "");
        } else if (string.length() == 0) {
            item = new URLItem(RouteType.NONE, "");
        } else if (string.contains("wap/comm/nearbyPremises.html")) {
            item = new URLItem(RouteType.PREMISES, "");
        } else {
            item = new URLItem(RouteType.URL, string);
        }
        return item;
    }

    // Text after the last occurrence of the marker, cut at the first '.'
    private static String idAfter(String string, String marker) {
        String[] afterMarker = string.split(Pattern.quote(marker), -1);
        return afterMarker[afterMarker.length - 1].split(Pattern.quote("."), -1)[0];
    }
}
