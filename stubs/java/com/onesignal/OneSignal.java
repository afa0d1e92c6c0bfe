/*
 * Stand-in for the OneSignal push SDK (com.onesignal.OneSignal), compiled into the app: the registry
 * does not serve OneSignal 3.16.1 as it comes (its firebase-messaging version range matches no served
 * version), and nothing is pushed here. Called members only; init registers nothing.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The settings of the push service change nothing here; init() registers nothing, as there is no push server. */
    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
        }
    }
}
