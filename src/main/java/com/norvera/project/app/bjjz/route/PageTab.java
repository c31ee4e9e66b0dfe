/*
 * Four page tab identifiers: main, package, designer and decoration.
 */
package com.norvera.project.app.bjjz.route;

public enum PageTab {
    MAIN,
    PACKAGE,
    DESIGNER,
    DECORATION
}
