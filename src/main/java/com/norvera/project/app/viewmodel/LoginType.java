/*
 * Lists the two login methods: password or SMS.
 */
package com.norvera.project.app.viewmodel;

public enum LoginType {
    PASSWORD,
    SMS
}
