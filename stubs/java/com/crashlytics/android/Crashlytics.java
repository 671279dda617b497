/*
 * Stand-in for the Crashlytics kit (not served by any registry here): the user details are
 * accepted and dropped; nothing is sent anywhere.
 */
package com.crashlytics.android;

public class Crashlytics {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserName(String name) {
    }
}
