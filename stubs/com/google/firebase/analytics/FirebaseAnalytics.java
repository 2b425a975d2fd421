// Stand-in for Firebase Analytics, which cannot be reached here: logEvent writes the event to
// android.util.Log (tag "FirebaseAnalytics") and appends its name to a process-wide list.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "logEvent " + name + (params == null ? "" : " " + params));
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
    }

    /** The names of all events logged so far, oldest first. */
    public static List<String> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    public static void clearLoggedEvents() {
        synchronized (loggedEvents) {
            loggedEvents.clear();
        }
    }
}
