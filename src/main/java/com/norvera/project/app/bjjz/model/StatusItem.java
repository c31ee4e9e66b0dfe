/*
 * Holds a label and whether it is selected, both read-only from outside.
 */
package com.norvera.project.app.bjjz.model;

public final class StatusItem {
    private String label;
    private boolean selected;

    public final String getLabel() {
        return this.label;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
