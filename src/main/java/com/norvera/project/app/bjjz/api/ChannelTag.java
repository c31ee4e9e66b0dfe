/*
 * Four channel tags, each carrying a string value identical to its constant name.
 */
package com.norvera.project.app.bjjz.api;

public enum ChannelTag {
    Xsyh("Xsyh"),
    Kb("Kb"),
    Zmsj("Zmsj"),
    Jptj("Jptj");

    private final String value;

    public final String getValue() {
        return this.value;
    }

    private ChannelTag(String value) {
        this.value = value;
    }
}
