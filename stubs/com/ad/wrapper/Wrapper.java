// Stand-in for the publisher's ad SDK: keeps what the activity hands it and shows no ads.
package com.ad.wrapper;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class Wrapper {
    public static final PublishSubject<Rx.Event> events = PublishSubject.create();
    public static Activity activity;
    public static JSONObject config;
    public static List<Object> modules;

    public static void create(Activity activity, String json, Class<?>... classes) {
        try {
            Wrapper.activity = activity;
            config = new JSONObject(json);
            modules = new ArrayList<>();
            for (Class<?> module : classes) modules.add(module.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
