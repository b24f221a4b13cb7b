/*
 * Walks the onboarding screens in order, changing what the system reports about input methods
 * between steps. The default_input_method secure setting decides whether this keyboard is chosen,
 * and the shadow InputMethodManager's lists decide whether it is enabled. click taps a view found
 * by its text. next checks which activity the previous screen started and builds it from that
 * intent, so each step runs on the real intent. setUp makes another keyboard the default, so the
 * flow starts with this one neither enabled nor chosen, and the splash tests move the main
 * looper's clock past the splash delay instead of sleeping.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Welcome -> Enable -> Activate -> OnBoarder -> Main as the system's input-method state changes. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    Context app;

    @Before
    public void setUp() {
        app = AppState.reset();
        chooseIme("other.ime/.OtherIme");
    }

    void chooseIme(String id) {
        // The value is a package/class id; later the test sets this app's id to mark the keyboard
        // as picked.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", id);
    }

    void enableKeyboard() {
        // Listing the keyboard's service as both installed and enabled stands for the user turning
        // it on in the system settings.
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), TraditionalT9IME.class.getName(), "T9", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setInputMethodInfoList(List.of(info));
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(info));
    }

    /** Clicks the view of the activity that shows text, as a user's tap would. */
    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with the text is tapped, and the assertion fails with that text if
        // the view has no click listener to run.
        assertTrue(text, views.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that from started cls last and builds that started activity. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Each call takes the next intent off the shadow's record of started activities, so a
        // later call does not see the same intent again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent);
    }

    @Test
    public void welcomeLeadsToMainAsTheKeyboardIsEnabledThenChosen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.isFinishing());
        click(welcome, app.getString(R.string.get_started));

        ActivityController<EnableKeyboardActivity> enableScreen = next(welcome, EnableKeyboardActivity.class).setup();
        EnableKeyboardActivity enable = enableScreen.get();
        assertFalse(enable.isFinishing());
        click(enable, app.getString(R.string.enable_keyboard));
        // The enable button opens the system's input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(enable).getNextStartedActivity().getAction());
        // The user turns the keyboard on in the system settings and comes back
        enableKeyboard();
        // On the way back from settings, the screen checks again and finishes once the keyboard is
        // enabled.
        enableScreen.pause().stop().restart().start().resume();
        assertTrue(enable.isFinishing());

        ActivityController<ActivateKeyboardActivity> activateScreen = next(enable, ActivateKeyboardActivity.class).setup();
        ActivateKeyboardActivity activate = activateScreen.get();
        click(activate, app.getString(R.string.choose_keyboard));
        // Losing and regaining focus stands for the picker opening and closing, and while another
        // keyboard is still chosen the screen stays open.
        activateScreen.windowFocusChanged(false).windowFocusChanged(true);
        assertFalse(activate.isFinishing());
        // The picker closes with this keyboard chosen
        chooseIme(app.getPackageName() + "/.TraditionalT9IME");
        activateScreen.windowFocusChanged(false).windowFocusChanged(true);
        assertTrue(activate.isFinishing());

        OnBoarder onBoarder = next(activate, OnBoarder.class).setup().get();
        // The skip button is found by its literal text "Skip".
        click(onBoarder, "Skip");
        assertTrue(onBoarder.isFinishing());
        MainActivity main = next(onBoarder, MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.removeAdsBtn));
    }

    @Test
    public void splashOpensActivateWhenTheKeyboardIsEnabledButNotChosen() {
        enableKeyboard();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper by 4000 ms lets the splash delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        next(splash, ActivateKeyboardActivity.class).setup();
    }

    @Test
    public void splashLeadsOnAfterTheUserLeavesAndComesBack() {
        ActivityController<SplashActivity> splashScreen = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The user leaves during the splash delay and comes back after it would have ended. With
        // the keyboard neither enabled nor chosen, the splash screen must still move on to
        // Welcome.
        splashScreen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        splashScreen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        next(splashScreen.get(), WelcomeActivity.class);
    }
}
