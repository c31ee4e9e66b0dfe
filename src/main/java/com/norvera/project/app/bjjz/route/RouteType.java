/*
 * Destinations a parsed URL maps to; UrlParser.parse picks one per URL.
 */
package com.norvera.project.app.bjjz.route;

public enum RouteType {
    PACKAGE,
    DESIGNER,
    DECORATION,
    URL,
    DESIGNERLIST,
    PREMISES,
    NONE
}
