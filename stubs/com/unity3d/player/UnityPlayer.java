// Stand-in for the Unity engine: a plain view that keeps what the activity tells it and renders nothing.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public boolean running;
    public boolean quit;
    public boolean stopped;
    public boolean windowFocus;
    public int lowMemoryCalls;
    public Configuration configuration;
    public final List<InputEvent> events = new ArrayList<>();

    public UnityPlayer(Activity activity) {
        super(activity);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void start() { running = true; stopped = false; }

    public void stop() { running = false; stopped = true; }

    public void resume() { running = true; }

    public void pause() { running = false; }

    public void quit() { running = false; quit = true; }

    public void windowFocusChanged(boolean hasFocus) { windowFocus = hasFocus; }

    // Keeps each event handed in and takes it only while the player runs.
    public boolean injectEvent(InputEvent event) {
        events.add(event);
        return running;
    }

    public void lowMemory() { lowMemoryCalls++; }

    public void configurationChanged(Configuration newConfig) { configuration = newConfig; }
}
