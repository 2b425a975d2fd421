// Stand-in for the OneSignal 3.x push SDK, which cannot be reached here: init only records that
// it ran, setSubscription only records the state; nothing is sent or shown.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    private static volatile boolean initialized;
    private static volatile Boolean subscription;

    private OneSignal() {}

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        subscription = enable;
    }

    /** The last value given to setSubscription, or null if it was never called. */
    public static Boolean getSubscription() {
        return subscription;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static class Builder {
        private Builder() {}

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            initialized = true;
        }
    }
}
