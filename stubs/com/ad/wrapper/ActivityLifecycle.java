// Stand-in for the publisher's ad SDK: tells the wrapper's stream of each lifecycle step, with all it was given.
package com.ad.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Arrays;

public final class ActivityLifecycle {
    private static void publish(String name, Object... given) {
        Rx.publish(Wrapper.events, name, "Wrapper", "value", Arrays.asList(given));
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) { publish("activity_on_create", activity, savedInstanceState); }

    public static void onStart(Activity activity) { publish("activity_on_start", activity); }

    public static void onResume(Activity activity) { publish("activity_on_resume", activity); }

    public static void onPause(Activity activity) { publish("activity_on_pause", activity); }

    public static void onStop(Activity activity) { publish("activity_on_stop", activity); }

    public static void onDestroy(Activity activity) { publish("activity_on_destroy", activity); }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) { publish("activity_on_configuration_changed", activity, newConfig); }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { publish("activity_on_activity_result", activity, requestCode, resultCode, data); }

    public static void onBackPressed(Activity activity) { publish("activity_on_back_pressed", activity); }
}
