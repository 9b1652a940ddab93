/*
 * Hosts a Unity player as the activity's whole content and forwards lifecycle, focus, input,
 * memory and configuration callbacks to it. onCreate also starts the ad wrapper with a JSON config
 * and the classes of its modules, then passes each later lifecycle callback, activity results and
 * back presses on to the wrapper's ActivityLifecycle. The wrapper is told before the player on the
 * way down (pause, stop, destroy) and after it on the way up (start, resume).
 */
package com.lorneza.FrenchRevolutionBattle3D;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    /**
     * Set in onCreate; every other callback dereferences it, so they all rely on onCreate having
     * run first.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Names the ad networks per placement type, the orientation, the consent settings and the
        // module versions the wrapper is started with.
        String jsonConfig = "{\"AnalytiallID\":\"ANALYTIALL_APP_ID\",\"ad_nets\":{\"interstitial\":[\"pro\"],\"rewarded_video\":[\"pro\"],\"banner\":[\"pro\"],\"native\":[]},\"orientation\":\"landscape\",\"inner_id\":\"ANALYTIALL_APP_ID\",\"build_name\":\"1.0.0\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":42,\"main_privacy_domain\":\"https://privacy0.publisher.example/api/v2/privacy\",\"reserve_privacy_domain\":\"https://privacy1.publisher.example/api/v2/privacy\",\"build_tech_version\":1,\"versions\":{\"analytiall-adapter\":\"3.0.0\",\"gdpr\":\"1.2.0\",\"dummywrapper\":\"10.0.0\",\"internetChecking\":\"2.0.1\"},\"project_type\":\"unity\"}";

        // The wrapper is built with its config and module classes before the lifecycle onCreate is
        // forwarded to it.
        com.ad.wrapper.Wrapper.create(this, jsonConfig, com.ad.analytiall_adapter.AnalytiallAdapter.class, com.ad.gdpr.GDPRHandler.class, com.ad.dummywrapper.DummyWrapper.class, com.ad.internet.InternetChecking.class);
        com.ad.wrapper.ActivityLifecycle.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent available through getIntent().
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        com.ad.wrapper.ActivityLifecycle.onDestroy(this);
        // The wrapper is torn down while the player is still alive; super runs last.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        // The wrapper is paused before the player, the reverse of onResume below.
        com.ad.wrapper.ActivityLifecycle.onPause(this);
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        com.ad.wrapper.ActivityLifecycle.onResume(this);
    }

    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
        com.ad.wrapper.ActivityLifecycle.onStart(this);
    }

    @Override protected void onStop()
    {
        com.ad.wrapper.ActivityLifecycle.onStop(this);
        super.onStop();
        mUnityPlayer.stop();
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Multiple-key events are passed straight to Unity.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Other key actions go through normal dispatch, which reaches onKeyDown and onKeyUp below
        // and is injected there.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Each returns Unity's result, so the activity's default key and touch handling never runs.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)           { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)         { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)                { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }


    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Lower trim levels only reach super; just the critical running level makes the player
        // free memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Notify Unity of the configuration change.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        com.ad.wrapper.ActivityLifecycle.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.ad.wrapper.ActivityLifecycle.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Publishes a named event on the wrapper's event stream with this activity as its value
        // once the window is attached.
        com.ad.wrapper.Rx.publish(com.ad.wrapper.Wrapper.events, "activity_on_attached_to_window", "Wrapper", "value", this);
    }

    @Override
    public void onBackPressed() {
        // The wrapper sees the press before the default handling, which may finish the activity.
        com.ad.wrapper.ActivityLifecycle.onBackPressed(this);
        super.onBackPressed();
    }
}
