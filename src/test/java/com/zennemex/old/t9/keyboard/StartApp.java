package com.zennemex.old.t9.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * The README's start example: does the system's part under Robolectric. It starts the launcher
 * activity, lets the splash timer run, follows each screen that opens, prints what it shows and
 * saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The system's state on a new phone: another keyboard is the default, this one is off.
        Settings.Secure.putString(context.getContentResolver(), "default_input_method", "com.android.inputmethod.latin/.LatinIME");
        Activity activity = open(new Intent(context, SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        activity = follow(activity);
        // WelcomeActivity: "Get started"
        ((WelcomeActivity) activity).onGetStartedClicked(null);
        activity = follow(activity);
        // EnableKeyboardActivity: the user turns the keyboard on in the system settings and returns.
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), TraditionalT9IME.class.getName(), "T9", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(Collections.singletonList(info));
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(info));
        controller.pause().resume();
        activity = follow(activity);
        // ActivateKeyboardActivity: the user picks it in the system's picker, and the screen regains focus.
        Settings.Secure.putString(context.getContentResolver(), "default_input_method", info.getId());
        controller.windowFocusChanged(true);
        activity = follow(activity);
        // OnBoarder: the right arrow through the slides, then Done.
        while (clickButton(activity.getWindow().getDecorView(), "\u2192")) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickButton(activity.getWindow().getDecorView(), "Done");
        activity = follow(activity);

        // The keyboard: Android binds TraditionalT9IME to a focused text field and shows it.
        EditText field = new EditText(activity);
        activity.setContentView(field);
        TraditionalT9IME ime = Robolectric.buildService(TraditionalT9IME.class).create().get();
        // The window token the system gives the keyboard's window
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        for (int key : new int[]{11, 13, 13, 10}) {
            ime.onKey(key, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Keyboard: keys 4-6-6-3 suggest " + ime.candidateView.suggestions + ", the field shows [" + field.getText() + "]");
        save(ime.getWindow().getWindow().getDecorView(), "Keyboard");
        ime.onKey(62, null);
        System.out.println("Keyboard: after space the field holds [" + field.getText() + "]");
    }

    ActivityController<? extends Activity> controller;

    /** Creates, starts and resumes the activity as the system would, and shows it. */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        show(controller.get());
        return controller.get();
    }

    /** Opens the screen that the activity started. */
    Activity follow(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        System.out.println(from.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
        return open(next);
    }

    static boolean clickButton(View view, String text) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Prints the texts the activity shows and saves a PNG of its window. */
    static void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println(name + " shows:" + texts);
        save(root, name);
    }

    static void save(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved target/screens/" + name + ".png");
    }

    static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
