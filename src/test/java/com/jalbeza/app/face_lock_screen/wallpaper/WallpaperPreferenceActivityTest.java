/*
 * Drives the settings screen through its preference rows and dialogs. open builds the screen and
 * idles 100 ms; tap finds a row by preference key and clicks it. The tests then read the stored
 * preferences, summaries, started intents, and the latest dialog or toast.
 */
package com.jalbeza.app.face_lock_screen.wallpaper;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;
import static com.jalbeza.app.face_lock_screen.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;
import com.jalbeza.app.face_lock_screen.preferences.CustomListPreference;
import com.jalbeza.app.face_lock_screen.services.ApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferenceActivityTest {

    private static WallpaperPreferenceActivity open() {
        WallpaperPreferenceActivity settings = Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup().get();
        idle(100);
        return settings;
    }

    /** Taps the preference's row, as the user would. */
    private static void tap(WallpaperPreferenceActivity settings, String key) {
        // The adapter may hold rows that are not preferences or that carry other keys, so it is
        // searched until the key matches; if no row has the key, the test fails.
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // A null view is enough because the click is dispatched by position and id.
                list.performItemClick(null, i, adapter.getItemId(i));
                idle(100);
                return;
            }
        }
        fail("No row for " + key);
    }

    @Test
    public void itOpensWithItsPreferencesStartsTheServiceAndUnlocks() {
        // is_locked is set beforehand so the test can show that opening the settings clears it.
        prefs().edit().putBoolean("is_locked", true).commit();
        WallpaperPreferenceActivity settings = open();

        // The effects preference does not exist on this screen.
        assertNull(settings.findPreference("prefs_effects"));
        // With nothing stored, the summaries show the defaults: background 1, zipper 1 and pendant
        // 39.
        assertEquals("Background 1", settings.findPreference("prefs_background").getSummary().toString());
        assertEquals("Zipper 1", settings.findPreference("prefs_zippers").getSummary().toString());
        assertEquals("Pendant 39", settings.findPreference("prefs_pendants").getSummary().toString());
        Intent service = shadowOf(settings).getNextStartedService();
        assertEquals(ApplicationService.class.getName(), service.getComponent().getClassName());
        assertFalse(prefs().getBoolean("is_locked", true));
    }

    @Test
    public void pickingABackgroundStoresItAndShowsItInTheSummary() {
        WallpaperPreferenceActivity settings = open();
        // didSettingsChanged is reset so that the pick below is what sets it.
        prefs().edit().putBoolean("didSettingsChanged", false).commit();
        tap(settings, "prefs_background");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        // There are four backgrounds, and each row has an image and a check; the first, the stored
        // default, is checked, while the third is not.
        assertEquals(4, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, first.findViewById(R.id.image).getVisibility());
        assertTrue(((CheckedTextView) first.findViewById(R.id.check)).isChecked());
        assertFalse(((CheckedTextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.check)).isChecked());

        // Row index 2 is the third entry, stored as backgrounds/background_3.jpg; picking it
        // closes the dialog.
        rows.performItemClick(null, 2, 2);
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("backgrounds/background_3.jpg", prefs().getString("prefs_background", null));
        assertEquals("Background 3", settings.findPreference("prefs_background").getSummary().toString());
        assertTrue(prefs().getBoolean("didSettingsChanged", false));
    }

    @Test
    public void aRemovedEntryTakesItsIconAlong() {
        WallpaperPreferenceActivity settings = open();
        ((CustomListPreference) settings.findPreference("prefs_background")).removeEntry("Background 1");
        // With Background 1 removed, the first row shows background_2's icon, so each icon moves
        // with its entry instead of staying at its position.
        tap(settings, "prefs_background");

        ListView rows = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        assertEquals(3, rows.getAdapter().getCount());
        ImageView first = (ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.image);
        assertEquals(R.drawable.background_2, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSoundSwitchAndTheLockScreenBoxStoreTheirValues() {
        WallpaperPreferenceActivity settings = open();
        // Sound is on by default, and one tap on its switch turns it off.
        assertTrue(prefs().getBoolean("prefs_is_sound", false));
        tap(settings, "prefs_is_sound");
        assertFalse(prefs().getBoolean("prefs_is_sound", true));

        // Checking the lock-screen box stores both its own key and lock_screen, the flag the
        // service checks on user present.
        tap(settings, "prefs_set_lock_screen");
        assertTrue(prefs().getBoolean("prefs_set_lock_screen", false));
        assertTrue(prefs().getBoolean("lock_screen", false));
    }

    @Test
    public void previewOpensTheLockScreenAsAPreview() {
        WallpaperPreferenceActivity settings = open();
        tap(settings, "prefs_button_preview");
        Intent preview = shadowOf(settings).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), preview.getComponent().getClassName());
        // The extra is is_preview, the same one AndroidLauncher.IS_PREVIEW names in the
        // lock-screen tests.
        assertTrue(preview.getBooleanExtra("is_preview", false));
    }

    @Test
    public void withKeyboardsOnAndNoPinPreviewAsksForAFourDigitPin() {
        // With keyboards on and no PIN stored, preview opens a PIN dialog instead of the lock
        // screen.
        prefs().edit().putBoolean("prefs_is_keyboards", true).commit();
        WallpaperPreferenceActivity settings = open();
        tap(settings, "prefs_button_preview");
        assertNull(shadowOf(settings).getNextStartedActivity());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText pin = (EditText) shadowOf(dialog).getView();
        // Three digits bring a toast asking for four; the dialog stays open and nothing is stored.
        pin.setText("123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(settings.getString(R.string.four_digits_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", prefs().getString("prefs_pin", ""));

        // Four digits are stored as prefs_pin, and the dialog closes.
        pin.setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1234", prefs().getString("prefs_pin", ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPassesTheInterstitialAndCloses() {
        WallpaperPreferenceActivity settings = open();
        // Back finishes the settings screen.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
