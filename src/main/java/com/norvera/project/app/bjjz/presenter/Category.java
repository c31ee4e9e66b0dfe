/*
 * Names three listing categories, each with a lowercase raw string; DecorationViewModel uses the
 * DECORATION raw value as a key into its search map.
 */
package com.norvera.project.app.bjjz.presenter;

public enum Category{
     PACKAGE("package"),
     DESIGNER("designer"),
     DECORATION("decoration") ;
     private final String rawValue;
     Category(String rawValue) {
               this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
