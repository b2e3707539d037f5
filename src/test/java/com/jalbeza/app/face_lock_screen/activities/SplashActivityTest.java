/*
 * Covers the splash screen's three-second wait and what follows it. The SIM country decides
 * whether the consent screen comes first, an answered consent lets later starts go straight to the
 * menu, and the home key or back during the wait cancels the next screen.
 */
package com.jalbeza.app.face_lock_screen.activities;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.camocode.android.ads.gdpr.GdprActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * These tests place the device inside or outside the EEA through the SIM country: "us" is
     * outside, "de" is inside.
     */
    private static void simCountry(String country) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso(country);
    }

    @Test
    public void outsideTheEeaTheMenuOpensAfterThreeSeconds() {
        simCountry("us");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2.9 s nothing has started yet; the further 0.2 s brings the clock to 3.1 s, past the
        // three-second mark.
        idle(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        idle(200);
        assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inTheEeaWithUnknownConsentTheConsentScreenComesFirst() {
        simCountry("de");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(3100);
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(GdprActivity.class.getName(), request.intent.getComponent().getClassName());

        GdprActivity consent = Robolectric.buildActivity(GdprActivity.class, request.intent).setup().get();
        // The consent screen's root is a LinearLayout whose second child is the agree button.
        LinearLayout screen = (LinearLayout) ((android.view.ViewGroup) consent.findViewById(android.R.id.content)).getChildAt(0);
        Button agree = (Button) screen.getChildAt(1);
        assertEquals("Agree", agree.getText().toString());
        agree.performClick();
        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());

        controller.pause();
        // The consent result is handed back to the waiting splash, which then opens the menu.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        assertEquals(LauncherActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // A fresh splash started after consent goes straight to the menu, so the answer is kept
        // between starts.
        SplashActivity nextStart = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3100);
        assertEquals(LauncherActivity.class.getName(), shadowOf(nextStart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOrBackDuringTheWaitCancelsIt() {
        simCountry("us");
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        // ACTION_CLOSE_SYSTEM_DIALOGS with the reason homekey is the broadcast the system sends
        // when the home key is pressed.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Five more seconds is well past the three-second mark, so a timer still running would
        // have fired by now.
        idle(5000);
        assertNull(shadowOf(home).getNextStartedActivity());

        SplashActivity back = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        back.onBackPressed();
        idle(5000);
        assertNull(shadowOf(back).getNextStartedActivity());
        assertTrue(back.isFinishing());
    }
}
