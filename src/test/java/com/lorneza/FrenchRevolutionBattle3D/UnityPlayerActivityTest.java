/*
 * Robolectric tests that run UnityPlayerActivity through its lifecycle, input and system
 * callbacks, and check that each step reaches both the UnityPlayer stub and the static Wrapper
 * event stream. Before each test a subscriber records every Wrapper event and tags it with whether
 * the player was running at that moment. The tags show whether the activity told the wrapper
 * before or after it started, paused or stopped the player. The controller field is read when an
 * event arrives, so a test may swap it before creating the activity.
 */
package com.lorneza.FrenchRevolutionBattle3D;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.*;

import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.unity3d.player.UnityPlayer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
    private final List<Rx.Event> events = new ArrayList<>();
    // Each event's name, marked where Unity ran when the wrapper heard it.
    private final List<String> heard = new ArrayList<>();
    private Disposable listening;

    @Before
    public void listen() {
        // Wrapper.events is one static PublishSubject for the whole JVM, so this subscription
        // outlives the test unless it is disposed after the test.
        listening = Wrapper.events.subscribe(e -> {
            events.add(e);
            // This reads the player when each event arrives, so an event published before
            // mUnityPlayer is assigned would throw inside this subscriber.
            heard.add(e.name() + (controller.get().mUnityPlayer.running ? " running" : ""));
        });
    }

    @After
    public void stopListening() {
        listening.dispose();
    }

    // The start: what a launcher does.
    @Test
    public void launchesFromTheLauncherIntent() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher entry in the merged manifest must resolve to this activity, or the launch
        // intent would start something else.
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch);
        UnityPlayerActivity activity = controller.create().start().resume().get();
        // Child 0 of the content frame is the player itself, so the player was set as the whole
        // content view.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mUnityPlayer.isFocused());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(R.style.UnityThemeSelector, (int) Shadows.shadowOf(activity).callGetThemeResId());
        assertEquals("French Revolution Battle 3D", activity.getString(R.string.app_name));
    }

    @Test
    public void setsUpTheWrapper() throws Exception {
        List<Object> shown = new ArrayList<>();
        // take(1) only sees the first event, activity_on_create. It checks that the player already
        // sits in the content view when the wrapper hears onCreate.
        Wrapper.events.take(1).subscribe(e -> shown.add(controller.get().mUnityPlayer.getParent()));
        UnityPlayerActivity activity = controller.create().get();
        assertSame(activity, Wrapper.activity);
        assertEquals("landscape", Wrapper.config.getString("orientation"));
        assertEquals(42, Wrapper.config.getInt("company_id"));
        // Modules are built in the order their classes are passed, so this order is part of what
        // is checked.
        assertEquals(List.of(com.ad.analytiall_adapter.AnalytiallAdapter.class, com.ad.gdpr.GDPRHandler.class,
                com.ad.dummywrapper.DummyWrapper.class, com.ad.internet.InternetChecking.class),
                Wrapper.modules.stream().map(Object::getClass).toList());
        assertEquals(List.of("activity_on_create"), heard);
        assertSame(activity.findViewById(android.R.id.content), shown.get(0));
    }

    @Test
    public void keepsUnityAndTheWrapperInStep() {
        UnityPlayerActivity activity = controller.create().start().resume().get();
        UnityPlayer unity = activity.mUnityPlayer;
        activity.onWindowFocusChanged(true);
        assertTrue(unity.windowFocus);

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        // This flips portrait and landscape: 3 - 1 gives 2, and 3 - 2 gives 1.
        config.orientation = 3 - config.orientation; // portrait and landscape are 1 and 2
        controller.configurationChange(config);
        // Robolectric recreates the activity unless the manifest declares it handles this change.
        // The same instance here means the activity got onConfigurationChanged instead.
        assertSame(activity, controller.get());
        assertEquals(config.orientation, unity.configuration.orientation);

        controller.pause().resume().pause().stop().destroy();
        assertTrue(unity.quit && unity.stopped);
        // Tags give the order of calls. Start and resume are tagged running, so the player starts
        // or resumes before the wrapper hears. Pause is tagged running, so the wrapper hears
        // before the player pauses. Stop has no tag, so the player stops first.
        assertEquals(List.of("activity_on_create", "activity_on_start running", "activity_on_resume running",
                "activity_on_configuration_changed running", "activity_on_pause running", "activity_on_resume running",
                "activity_on_pause running", "activity_on_stop", "activity_on_destroy"), heard);
    }

    @Test
    public void passesInputToUnityAndBringsBackItsAnswer() {
        UnityPlayerActivity activity = controller.create().start().resume().get();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        assertTrue(activity.dispatchKeyEvent(down));
        assertTrue(activity.dispatchKeyEvent(up));
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(scroll));
        // The same event objects reach injectEvent, once each and in dispatch order.
        assertEquals(List.of(down, up, multiple, touch, scroll), activity.mUnityPlayer.events);

        controller.pause();
        // Once paused, the stub's injectEvent returns false. The key is still recorded, but
        // onKeyDown reports it as unhandled.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, down));
    }

    @Test
    public void passesLowMemoryOnlyWhenCritical() {
        UnityPlayerActivity activity = controller.create().get();
        activity.onLowMemory();
        activity.onTrimMemory(Activity.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(Activity.TRIM_MEMORY_COMPLETE);
        // The count is 2: one from onLowMemory and one from TRIM_MEMORY_RUNNING_CRITICAL.
        // TRIM_MEMORY_COMPLETE is a higher level, yet it is not passed on.
        assertEquals(2, activity.mUnityPlayer.lowMemoryCalls);
    }

    @Test
    public void tellsTheWrapperOfResultsBackPressAndTheWindow() {
        // visible() attaches the window, which adds the attached-to-window event after create,
        // start and resume. That is why it sits at index 3.
        UnityPlayerActivity activity = controller.create().start().resume().visible().get();
        Intent data = new Intent("result");
        activity.onActivityResult(7, Activity.RESULT_OK, data);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // This event carries the activity itself, not a list, unlike the lifecycle events built
        // through ActivityLifecycle.
        assertEquals(new Rx.Event("activity_on_attached_to_window", "Wrapper", "value", activity), events.get(3));
        assertEquals(new Rx.Event("activity_on_activity_result", "Wrapper", "value", Arrays.asList(activity, 7, Activity.RESULT_OK, data)), events.get(4));
        assertEquals("activity_on_back_pressed", events.get(5).name());
    }

    @Test
    public void keepsTheNewIntent() {
        Intent next = new Intent("next");
        // Activity.getIntent keeps returning the starting intent unless setIntent is called, so
        // this checks that onNewIntent stores the new one.
        assertSame(next, controller.create().newIntent(next).get().getIntent());
    }
}
