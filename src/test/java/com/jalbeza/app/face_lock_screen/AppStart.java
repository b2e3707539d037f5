/*
 * Follows the app's opening chain one screen at a time. It starts from the package's launch
 * intent, fully sets up the activity that intent names, and lets the main looper run four
 * simulated seconds of queued work. It then prints the window's visible texts and moves on to
 * whatever intent that activity started, stopping when it started none.
 */
package com.jalbeza.app.face_lock_screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher would, under Robolectric: the manifest's launcher activity, then
 * each activity that the one before starts, printing each screen's class and texts. Run it with
 * mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // setup() takes the activity through create, start and resume, so its views exist
            // before their texts are collected.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Runs main-looper tasks due within four simulated seconds, such as a delayed start of
            // the next screen; a task posted with a longer delay does not run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + activity.getClass().getName() + texts);
            // The call consumes the recorded start and returns null when nothing was started,
            // which ends the loop; only one started intent per screen is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so nothing beneath it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
