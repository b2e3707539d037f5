/*
 * Runs the settings screen for the wallpaper and lock screen, backed by the "wallpaper-prefs"
 * file. onCreate sets up that file, loads the preference XML and calls initializePreferences,
 * which looks up each preference, restores its summary and checked state, and disables
 * sub-settings of effects that are off. checkGlobalSettings then strips the whole effects category
 * from view, and a banner and a cross-promo list are loaded. After that, each stored change
 * arrives in onSharedPreferenceChanged, which refreshes the summary and, through
 * updatePrefsAvailability and enablePrefsSettings, the enabled state of related settings. Back
 * presses go through an interstitial before finishing, and the preview button may first ask for a
 * four-digit PIN.
 */
package com.jalbeza.app.face_lock_screen.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.camocode.android.ads.ActionAdListener;
import com.camocode.android.ads.AdsManager;
import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.face_lock_screen.Const;
import com.jalbeza.app.face_lock_screen.CustomSwitchPreference;
import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;
import com.jalbeza.app.face_lock_screen.helpers.Preferences;
import com.jalbeza.app.face_lock_screen.preferences.CustomListPreference;
import com.jalbeza.app.face_lock_screen.preferences.CustomMultiChoiceListPreference;
import com.jalbeza.app.face_lock_screen.services.ApplicationService;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

/**
 * Registers itself as the listener of its own preference file. Any stored change, whichever
 * preference or dialog wrote it, comes back here to refresh summaries and enabled states.
 */
public class WallpaperPreferenceActivity  extends PreferenceActivity implements Const,com.jalbeza.lw.opengllw.Const, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Preference file taken from the preference manager in onCreate, after its name is set. Every
     * read and write in this class goes through it, so it is null until onCreate reaches that
     * assignment.
     */
    SharedPreferences prefs;
    /**
     * The particle lists only receive summaries. enablePrefsSettings has no case for particles, so
     * these are never disabled as a group.
     */
    CustomListPreference    particleQuantityPreference;
    CustomListPreference    particleSpeedPreference;
    CustomListPreference    particleSizePreference;

    CustomListPreference    scrollPreference;

    PreferenceCategory preferenceCategoryEffects;
    PreferenceCategory preferenceCategoryGeneral;
    SwitchPreference    switchPreferenceRain;
    CustomListPreference    rainDensityPreference;
    CustomListPreference    rainSpeedPreference;
    CustomListPreference    rainSizePreference;

    CustomListPreference    leavesQuantityPreference;
    CustomListPreference    leavesSpeedPreference;
    CustomListPreference    leavesSizePreference;
    /**
     * For the multi-choice effects, a stored value of "None" means the effect is off, and its
     * quantity, speed and size lists are then disabled.
     */
    CustomMultiChoiceListPreference leavesPreference;

    CustomListPreference    snowQuantityPreference;
    CustomListPreference    snowSpeedPreference;
    CustomListPreference    snowSizePreference;
    CustomMultiChoiceListPreference snowPreference;
    SwitchPreference snowEmitPreference;

    CustomListPreference    butterfliesQuantityPreference;
    CustomListPreference    butterfliesSpeedPreference;
    CustomListPreference    butterfliesSizePreference;
    CustomMultiChoiceListPreference butterfliesPreference;

    CustomListPreference    petalsQuantityPreference;
    CustomListPreference    petalsSpeedPreference;
    CustomListPreference    petalsSizePreference;
    CustomMultiChoiceListPreference petalsPreference;

    CustomListPreference    balloonsQuantityPreference;
    CustomListPreference    balloonsSpeedPreference;
    CustomListPreference    balloonsSizePreference;
    CustomMultiChoiceListPreference balloonsPreference;

    CustomListPreference    bubblesQuantityPreference;
    CustomListPreference    bubblesSpeedPreference;
    CustomListPreference    bubblesSizePreferece;
    CustomMultiChoiceListPreference bubblesPreference;

    CustomListPreference    starsQuantityPreference;
    CustomListPreference    starsSpeedPreference;
    CustomListPreference    starsSizePreference;
    SwitchPreference starsPreference;

    CustomListPreference    backgroundPreference;
    CheckBoxPreference checkboxPreferenceSetLockScreen;
    SwitchPreference switchPreferenceSound;
    SwitchPreference switchPreferenceKeyboards;
    SwitchPreference switchPreferenceZippers;
    SwitchPreference switchPreferenceWaterEffect;
    CustomListPreference keyboardsPreference;
    CustomListPreference zippersPreference;
    CustomListPreference pendantsPreference;
    Preference preferenceButtonPreview;
    Preference preferenceSetPin;
    private AdsManager adsManager;
    /**
     * Set to this in onCreate; used where an anonymous listener needs a Context.
     */
    private  Context mContext;
    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView so the view can
     * be found in the lists_preferences layout.
     */
    @BindView(R.id.bannerContainer)
    RelativeLayout bannerContainer;

    /**
     * Keeps water and rain from both being on. Switching one on unchecks the other, while
     * switching one off leaves the other untouched. Example: rain is on and the user turns water
     * on; rain is set to unchecked, then "prefs_water" is stored as true.
     */
    private Preference.OnPreferenceChangeListener prefsCheckBoxListenerWaterRain=new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // newValue is compared through its text, so a Boolean true and the string "true" both
            // match.
            if(preference.getKey().equals("prefs_water")&& newValue.toString().equals("true")){
                switchPreferenceRain.setChecked(false);
            }
            if(preference.getKey().equals("prefs_rain")&& newValue.toString().equals("true")){
                switchPreferenceWaterEffect.setChecked(false);
            }
            // Stores the new value at once with apply(). Returning true also lets the switch store
            // it, so the key ends up with the same value either way.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(preference.getKey(), Boolean.valueOf(newValue.toString()));
            editor.apply();
            return true;
        }
    };

    /**
     * Keeps zippers and keyboards as opposites, so exactly one is on after each change. Zippers on
     * means water and rain are unchecked and disabled; keyboards on means they are enabled again.
     */
    private Preference.OnPreferenceChangeListener prefsCheckBoxListenerZippersKeyboards=new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // setChecked on another switch does not run that switch's change listener. That is why
            // each branch sets every dependent switch itself instead of relying on the other
            // branch.
            if(preference.getKey().equals("prefs_is_zippers")&& newValue.toString().equals("true")){
                switchPreferenceKeyboards.setChecked(false);
                switchPreferenceWaterEffect.setChecked(false);
                switchPreferenceWaterEffect.setEnabled(false);
                switchPreferenceRain.setChecked(false);
                switchPreferenceRain.setEnabled(false);
/*******************set pin option disabled*******************/
                preferenceSetPin.setEnabled(false);

            }else if(preference.getKey().equals("prefs_is_zippers")&& newValue.toString().equals("false")){
                switchPreferenceKeyboards.setChecked(true);
                switchPreferenceWaterEffect.setEnabled(true);
                switchPreferenceRain.setEnabled(true);
                /*******************set pin option enabled*******************/
                preferenceSetPin.setEnabled(true);
            }

            // Mirror of the zippers branch: turning keyboards on turns zippers off and re-enables
            // water and rain, and turning keyboards off does the reverse.
            if(preference.getKey().equals("prefs_is_keyboards")&& newValue.toString().equals("true")){
                switchPreferenceZippers.setChecked(false);
                switchPreferenceWaterEffect.setEnabled(true);
                switchPreferenceRain.setEnabled(true);
                /*******************set pin option enabled*******************/
                preferenceSetPin.setEnabled(true);
            }else if(preference.getKey().equals("prefs_is_keyboards")&& newValue.toString().equals("false")){
                switchPreferenceZippers.setChecked(true);
                switchPreferenceWaterEffect.setChecked(false);
                switchPreferenceWaterEffect.setEnabled(false);
                switchPreferenceRain.setChecked(false);
                switchPreferenceRain.setEnabled(false);
/*******************set pin option disabled*******************/
                preferenceSetPin.setEnabled(false);
            }
            // Writes the toggled key as a boolean parsed from newValue's text, as the water/rain
            // listener does.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(preference.getKey(), Boolean.valueOf(newValue.toString()));
            editor.apply();
            return true;
        }
    };
    /**
     * Uses fields assigned by the initialize methods, so it must run after initializePreferences.
     * The effect preferences are still looked up and given summaries there, but once this runs
     * none of them are shown. Their stored values stay in the file.
     */
    private void checkGlobalSettings(){
        // hides every effect preference and then the whole effects category
        preferenceCategoryEffects.removePreference(scrollPreference);
        preferenceCategoryEffects.removePreference(switchPreferenceRain);
        preferenceCategoryEffects.removePreference(rainDensityPreference);
        preferenceCategoryEffects.removePreference(rainSizePreference);
        preferenceCategoryEffects.removePreference(rainSpeedPreference);

        // The particle and stars switches have no field, so they and the water and bubbles
        // preferences are fetched by key here. Removal needs the same objects the category holds.
        CustomSwitchPreference waterPreference = (CustomSwitchPreference) getPreferenceScreen().findPreference("prefs_water");
        preferenceCategoryEffects.removePreference(waterPreference);

        SwitchPreference particle = (SwitchPreference) getPreferenceScreen().findPreference("prefs_particle");
        preferenceCategoryEffects.removePreference(particle);
        preferenceCategoryEffects.removePreference(particleQuantityPreference);
        preferenceCategoryEffects.removePreference(particleSizePreference);
        preferenceCategoryEffects.removePreference(particleSpeedPreference);

        preferenceCategoryEffects.removePreference(balloonsPreference);
        preferenceCategoryEffects.removePreference(balloonsQuantityPreference);
        preferenceCategoryEffects.removePreference(balloonsSizePreference);
        preferenceCategoryEffects.removePreference(balloonsSpeedPreference);

        preferenceCategoryEffects.removePreference(leavesPreference);
        preferenceCategoryEffects.removePreference(leavesQuantityPreference);
        preferenceCategoryEffects.removePreference(leavesSizePreference);
        preferenceCategoryEffects.removePreference(leavesSpeedPreference);

        preferenceCategoryEffects.removePreference(butterfliesPreference);
        preferenceCategoryEffects.removePreference(butterfliesQuantityPreference);
        preferenceCategoryEffects.removePreference(butterfliesSizePreference);
        preferenceCategoryEffects.removePreference(butterfliesSpeedPreference);

        preferenceCategoryEffects.removePreference(petalsPreference);
        preferenceCategoryEffects.removePreference(petalsQuantityPreference);
        preferenceCategoryEffects.removePreference(petalsSizePreference);
        preferenceCategoryEffects.removePreference(petalsSpeedPreference);

        CustomMultiChoiceListPreference bubbles = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_bubbles");
        preferenceCategoryEffects.removePreference(bubbles);
        preferenceCategoryEffects.removePreference(bubblesQuantityPreference);
        preferenceCategoryEffects.removePreference(bubblesSizePreferece);
        preferenceCategoryEffects.removePreference(bubblesSpeedPreference);

        SwitchPreference stars = (SwitchPreference) getPreferenceScreen().findPreference("prefs_stars");
        preferenceCategoryEffects.removePreference(stars);
        preferenceCategoryEffects.removePreference(starsQuantityPreference);
        preferenceCategoryEffects.removePreference(starsSizePreference);
        preferenceCategoryEffects.removePreference(starsSpeedPreference);

        preferenceCategoryEffects.removePreference(snowPreference);
        preferenceCategoryEffects.removePreference(snowQuantityPreference);
        preferenceCategoryEffects.removePreference(snowSizePreference);
        preferenceCategoryEffects.removePreference(snowSpeedPreference);
        preferenceCategoryEffects.removePreference(snowEmitPreference);


        // Removes the emptied category itself so no empty heading is left on the screen.
        getPreferenceScreen().removePreference(preferenceCategoryEffects);
    }
    /**
     * Does nothing for a null layout, for example if no banner view was bound. Otherwise it posts
     * the load to the UI thread. The container is hidden when loading fails, so no blank space is
     * left, and shown once an ad loads.
     */
    private void enableAdmob(final RelativeLayout layout) {
        if (layout != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    adsManager.loadAdmobBanner(WallpaperPreferenceActivity.this, layout, new AdListener() {
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.d("AdsManager", "Admob banner failed to load: " + errorCode);
                            layout.setVisibility(View.GONE);
                        }

                        public void onAdLoaded() {
                            super.onAdLoaded();
                            layout.setVisibility(View.VISIBLE);
                            Log.d("AdsManager", "Admob banner loaded");
                        }
                    });
                }
            });
        }
    }
    /**
     * Maps a multi-choice effect key to its quantity, size and speed lists and sets all three to
     * enable. Any other key falls to default and changes nothing. That includes sub-setting keys
     * and rain, stars or particle. Example: updatePrefsAvailability("prefs_leaves_speed", "fast")
     * reaches here and has no effect.
     */
    private void enablePrefsSettings(String key, boolean enable){
        switch (key) {
            case "prefs_butterflies":
                butterfliesQuantityPreference.setEnabled(enable);
                butterfliesSizePreference.setEnabled(enable);
                butterfliesSpeedPreference.setEnabled(enable);
                break;
            case "prefs_leaves":
                leavesQuantityPreference.setEnabled(enable);
                leavesSizePreference.setEnabled(enable);
                leavesSpeedPreference.setEnabled(enable);
                break;
            case "prefs_petals":
                petalsQuantityPreference.setEnabled(enable);
                petalsSizePreference.setEnabled(enable);
                petalsSpeedPreference.setEnabled(enable);
                break;
            case "prefs_balloons":
                balloonsQuantityPreference.setEnabled(enable);
                balloonsSizePreference.setEnabled(enable);
                balloonsSpeedPreference.setEnabled(enable);
                break;
            case "prefs_bubbles":
                bubblesQuantityPreference.setEnabled(enable);
                bubblesSizePreferece.setEnabled(enable);
                bubblesSpeedPreference.setEnabled(enable);
                break;
            case "prefs_snow":
                snowQuantityPreference.setEnabled(enable);
                snowSizePreference.setEnabled(enable);
                snowSpeedPreference.setEnabled(enable);
                break;

            default: break;
        }

    }
    /**
     * The summary shows the readable entry for the current value, while most effect lists below
     * start out showing the raw stored string.
     */
    private void initializeBackgroundPrefs() {
        backgroundPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_background");
        backgroundPreference.setSummary(backgroundPreference.getEntry());

    }
    /**
     * Same pattern as leaves, butterflies, petals, bubbles and snow. The sub-setting summaries
     * show the raw stored values, defaulting to "medium" or "normal". They are replaced by entry
     * labels only when onSharedPreferenceChanged fires for that key.
     */
    private void initializeBalloonsPrefs() {
        balloonsPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_balloons");
        balloonsQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_balloons_quantity");
        balloonsSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_balloons_speed");
        balloonsSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_balloons_size");
        balloonsQuantityPreference.setSummary(prefs.getString("prefs_balloons_quantity","medium"));
        balloonsSpeedPreference.setSummary(prefs.getString("prefs_balloons_speed","normal"));
        balloonsSizePreference.setSummary(prefs.getString("prefs_balloons_size","medium"));
        // Null or empty summary entries, meaning nothing is selected, are shown as "None".
        if (balloonsPreference.getSummaryEntries() == null || balloonsPreference.getSummaryEntries().equals("")) {
            balloonsPreference.setSummary("None");
        }else {
            balloonsPreference.setSummary(balloonsPreference.getSummaryEntries());
        }
        // A missing key defaults to "None", so on first run the effect starts off with its
        // sub-settings disabled. trim() lets a padded value such as " None " count as off.
        if (prefs.getString("prefs_balloons","None").trim().equals("None")){
            balloonsPreference.setValue("None");
            enablePrefsSettings("prefs_balloons",false);
        }
    }
    private void initializeBubblesPrefs() {
        bubblesPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_bubbles");
        bubblesQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_bubbles_quantity");
        bubblesSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_bubbles_speed");
        bubblesSizePreferece = (CustomListPreference) getPreferenceScreen().findPreference("prefs_bubbles_size");
        bubblesQuantityPreference.setSummary(prefs.getString("prefs_bubbles_quantity","medium"));
        bubblesSpeedPreference.setSummary(prefs.getString("prefs_bubbles_speed","normal"));
        bubblesSizePreferece.setSummary(prefs.getString("prefs_bubbles_size","medium"));
        if (bubblesPreference.getSummaryEntries() == null || bubblesPreference.getSummaryEntries().equals("")) {
            bubblesPreference.setSummary("None");
        }else {
            bubblesPreference.setSummary(bubblesPreference.getSummaryEntries());
        }
        if (prefs.getString("prefs_bubbles","None").trim().equals("None")){
            bubblesPreference.setValue("None");
            enablePrefsSettings("prefs_bubbles",false);
        }
    }
    private void initializeButterfliesPrefs() {
        butterfliesPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_butterflies");
        butterfliesQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_butterflies_quantity");
        butterfliesSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_butterflies_speed");
        butterfliesSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_butterflies_size");
        butterfliesQuantityPreference.setSummary(prefs.getString("prefs_butterflies_quantity","medium"));
        butterfliesSpeedPreference.setSummary(prefs.getString("prefs_butterflies_speed","normal"));
        butterfliesSizePreference.setSummary(prefs.getString("prefs_butterflies_size","medium"));
        if (butterfliesPreference.getSummaryEntries() == null || butterfliesPreference.getSummaryEntries().equals("")) {
            butterfliesPreference.setSummary("None");
        }else {
            butterfliesPreference.setSummary(butterfliesPreference.getSummaryEntries());
        }
        if (prefs.getString("prefs_butterflies","None").trim().equals("None")){
            butterfliesPreference.setValue("None");
            enablePrefsSettings("prefs_butterflies",false);
        }
    }
    /**
     * With keyboards on and no stored PIN, a tap opens the PIN dialog instead of the preview, and
     * the preview starts on a later tap. Example: "prefs_is_keyboards" is true and "prefs_pin" is
     * absent, so the default "" matches and setPin runs.
     */
    private void initializeButtonPreview() {
        preferenceButtonPreview = getPreferenceScreen().findPreference("prefs_button_preview");
        preferenceButtonPreview.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (prefs.getBoolean("prefs_is_keyboards", false) &&
                        prefs.getString("prefs_pin","").equals("")){
                    setPin();
                }else {
                    // Starts AndroidLauncher with the "is_preview" extra set to true.
                    Intent intent = new Intent(WallpaperPreferenceActivity.this, AndroidLauncher.class);
                    intent.putExtra("is_preview", true);
                    startActivity(intent);
                }
                return true;
            }
        });
    }
    /**
     * Defaults to true, so sound counts as on until the user turns it off.
     */
    private void initializeIsSoundPrefs() {
        switchPreferenceSound = (SwitchPreference) getPreferenceScreen().findPreference("prefs_is_sound");
        switchPreferenceSound.setChecked(prefs.getBoolean("prefs_is_sound", true));
    }
    private void initializeLeavesPrefs() {
        leavesPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_leaves");
        leavesQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_leaves_quantity");
        leavesSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_leaves_speed");
        leavesSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_leaves_size");
        leavesQuantityPreference.setSummary(prefs.getString("prefs_leaves_quantity","medium"));
        leavesSpeedPreference.setSummary(prefs.getString("prefs_leaves_speed","normal"));
        leavesSizePreference.setSummary(prefs.getString("prefs_leaves_size","medium"));
        if (leavesPreference.getSummaryEntries() == null || leavesPreference.getSummaryEntries().equals("")) {
            leavesPreference.setSummary("None");
        }else {
            leavesPreference.setSummary(leavesPreference.getSummaryEntries());
        }
        if (prefs.getString("prefs_leaves","None").trim().equals("None")){
            leavesPreference.setValue("None");
            enablePrefsSettings("prefs_leaves",false);
        }
    }
    /**
     * Restores the checkbox from "prefs_set_lock_screen", default false. On each change it copies
     * the value into the separate Preferences store under "lock_screen". Returning true lets the
     * checkbox store its own key as well.
     */
    private void initializeLockScreenPrefs() {
        checkboxPreferenceSetLockScreen=(CheckBoxPreference) getPreferenceScreen().findPreference("prefs_set_lock_screen");
        checkboxPreferenceSetLockScreen.setChecked(prefs.getBoolean("prefs_set_lock_screen",false));
        checkboxPreferenceSetLockScreen.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The cast unboxes the Boolean that a CheckBoxPreference passes as newValue.
                boolean newValueBool=(boolean) newValue;
                Preferences.putBoolean(mContext, "lock_screen", newValueBool);
                return true;
            }
        });
    }
    /**
     * Like stars, particles only get summaries from the raw stored values. No switch state is
     * restored and no sub-settings are disabled here.
     */
    private void initializeParticlePrefs() {
        particleQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_particle_quantity");
        particleSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_particle_speed");
        particleSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_particle_size");
        particleQuantityPreference.setSummary(prefs.getString("prefs_particle_quantity","medium"));
        particleSpeedPreference.setSummary(prefs.getString("prefs_particle_speed","normal"));
        particleSizePreference.setSummary(prefs.getString("prefs_particle_size","medium"));
    }
    /**
     * Summary shows the entry label of the current value, as with background and zippers.
     */
    private void initializePendantsPrefs() {
        pendantsPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_pendants");
        pendantsPreference.setSummary(pendantsPreference.getEntry());
    }
    private void initializePetalsPrefs() {
        petalsPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_petals");
        petalsQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_petals_quantity");
        petalsSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_petals_speed");
        petalsSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_petals_size");
        petalsQuantityPreference.setSummary(prefs.getString("prefs_petals_quantity","medium"));
        petalsSpeedPreference.setSummary(prefs.getString("prefs_petals_speed","normal"));
        petalsSizePreference.setSummary(prefs.getString("prefs_petals_size","medium"));
        if (petalsPreference.getSummaryEntries() == null || petalsPreference.getSummaryEntries().equals("")) {
            petalsPreference.setSummary("None");
        }else {
            petalsPreference.setSummary(petalsPreference.getSummaryEntries());
        }
        if (prefs.getString("prefs_petals","None").trim().equals("None")){
            petalsPreference.setValue("None");
            enablePrefsSettings("prefs_petals",false);
        }
    }

    /**
     * Assigns both categories first, because checkGlobalSettings later removes from
     * preferenceCategoryEffects. Every initializer reads prefs, so onCreate must assign it before
     * this call.
     */
    private void initializePreferences() {
        preferenceCategoryGeneral = (PreferenceCategory)findPreference("prefs_general");
        preferenceCategoryEffects=(PreferenceCategory)findPreference("prefs_effects");
        initializeButtonPreview();
        initializeLockScreenPrefs();
        initializeBackgroundPrefs();
        initializeZippersPrefs();
        initializePendantsPrefs();
        initializeIsSoundPrefs();
        initializeScrollingPrefs();
        initializeWaterPrefs();
        initializeRainPrefs();
        initializeParticlePrefs();
        initializeLeavesPrefs();
        initializeButterfliesPrefs();
        initializePetalsPrefs();
        initializeBalloonsPrefs();
        initializeBubblesPrefs();
        initializeStarsPrefs();
        initializeSnowPrefs();
    }
    /**
     * The stored state is restored before the shared water/rain listener is attached. The listener
     * is shared with initializeWaterPrefs, so both switches enforce the same exclusion.
     */
    private void initializeRainPrefs() {
        switchPreferenceRain = (SwitchPreference) getPreferenceScreen().findPreference("prefs_rain");
        rainDensityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_rain_density");
        rainSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_rain_size");
        rainSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_rain_speed");
        rainDensityPreference.setSummary(prefs.getString("prefs_rain_density","medium"));
        rainSpeedPreference.setSummary(prefs.getString("prefs_rain_speed","normal"));
        rainSizePreference.setSummary(prefs.getString("prefs_rain_size","medium"));
        switchPreferenceRain.setChecked(prefs.getBoolean("prefs_rain",false));
        switchPreferenceRain.setOnPreferenceChangeListener(prefsCheckBoxListenerWaterRain);

    }
    /**
     * Falls back to "turned off" when no scrolling value is stored.
     */
    private void initializeScrollingPrefs() {
        scrollPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_scrolling");
        scrollPreference.setSummary(prefs.getString("prefs_scrolling","turned off"));

    }
    /**
     * Follows the same pattern as the other multi-choice effects. It also restores the emitter
     * switch from "prefs_snow_emitter", default false.
     */
    private void initializeSnowPrefs() {
        snowPreference = (CustomMultiChoiceListPreference) getPreferenceScreen().findPreference("prefs_snow");
        snowQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_snow_quantity");
        snowSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_snow_speed");
        snowSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_snow_size");
        snowQuantityPreference.setSummary(prefs.getString("prefs_snow_quantity","medium"));
        snowSpeedPreference.setSummary(prefs.getString("prefs_snow_speed","normal"));
        snowSizePreference.setSummary(prefs.getString("prefs_snow_size","medium"));
        if (snowPreference.getSummaryEntries() == null || snowPreference.getSummaryEntries().equals("")) {
            snowPreference.setSummary("None");
        }else {
            snowPreference.setSummary(snowPreference.getSummaryEntries());
        }
        if (prefs.getString("prefs_snow","None").trim().equals("None")){
            snowPreference.setValue("None");
            enablePrefsSettings("prefs_snow",false);
        }else {
            if (prefs.getString("prefs_snow","None").trim().equals("None")){
                snowPreference.setValue("None");
                ArrayList<String> values=new ArrayList<>();
                values.add("None");
                snowPreference.storeValues(values);
                snowPreference.setSummary(snowPreference.getSummaryEntries());
                enablePrefsSettings("prefs_snow",true);
            }
        }
        // The emitter switch is restored whatever the snow selection is, and its enabled state is
        // not tied to it.
        snowEmitPreference=(SwitchPreference) getPreferenceScreen().findPreference("prefs_snow_emitter");
        snowEmitPreference.setChecked(prefs.getBoolean("prefs_snow_emitter",false));
    }
    private void initializeStarsPrefs() {
        starsQuantityPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_stars_quantity");
        starsSpeedPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_stars_speed");
        starsSizePreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_stars_size");
        starsQuantityPreference.setSummary(prefs.getString("prefs_stars_quantity","medium"));
        starsSpeedPreference.setSummary(prefs.getString("prefs_stars_speed","normal"));
        starsSizePreference.setSummary(prefs.getString("prefs_stars_size","medium"));
    }
    private void initializeWaterPrefs() {
        switchPreferenceWaterEffect = (SwitchPreference) getPreferenceScreen().findPreference("prefs_water");
        switchPreferenceWaterEffect.setChecked(prefs.getBoolean("prefs_water",false));
        switchPreferenceWaterEffect.setOnPreferenceChangeListener(prefsCheckBoxListenerWaterRain);

    }
    /**
     * Summary shows the entry label of the stored zipper choice.
     */
    private void initializeZippersPrefs() {
        zippersPreference = (CustomListPreference) getPreferenceScreen().findPreference("prefs_zippers");
        zippersPreference.setSummary(zippersPreference.getEntry());
    }
    /**
     * Finds the entry whose value matches newValue, ignoring case, and uses its label as the
     * summary. Example: entries {"Slow","Fast"}, values {"slow","fast"}, newValue "FAST" gives the
     * summary "Fast".
     */
    private void setLabelForCutomListPreferenece(Preference preference, Object newValue) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence[] entries = listPreference.getEntries();
        CharSequence[] entryValues = listPreference.getEntryValues();
        String currentEntry = "";
        // Indexes entryValues by the entries length, so both arrays must be the same length. Each
        // pair checked is logged until the match.
        for (int i = 0; i < entries.length; i++) {
            CharSequence entry = entries[i];
            CharSequence entryValue = entryValues[i];
            Log.i("opengllw", "Setting: " + entry + " value: " + entryValue);
            if (entryValue.toString().equalsIgnoreCase(newValue.toString())) {
                currentEntry = entry.toString();
                break;
            }
        }
        // If no value matches, currentEntry stays "" and the summary is cleared.
        preference.setSummary(currentEntry);
    }
    /**
     * The summary becomes the readable entry rather than the raw value. The value is trimmed so
     * that a padded "None" still disables related settings.
     */
    private void updateCustomListPreference(String key) {
        CustomListPreference customListPreference = (CustomListPreference) findPreference(key);
        String value =customListPreference.getValue().toString().trim();
        customListPreference.setSummary(customListPreference.getEntry());
        Log.d("opengllw", "New value of "+key+": "+value);
        updatePrefsAvailability(key, value);
    }
    /**
     * The summary becomes the joined labels of the current selection. The trimmed value then
     * decides whether the effect's sub-settings are enabled.
     */
    private void updateCustomMultiChoiceListPreference(String key) {
        CustomMultiChoiceListPreference customMultiChoiceListPreference = (CustomMultiChoiceListPreference) findPreference(key);
        customMultiChoiceListPreference.setSummary(customMultiChoiceListPreference.getSummaryEntries());
        String value =customMultiChoiceListPreference.getValue().toString().trim();
        Log.d("opengllw", "New value of "+key+": "+value);
        updatePrefsAvailability(key, value);
    }
    /**
     * Any value other than exactly "None" enables them. Example: "None" disables, while "red" or
     * "" enables.
     */
    private void updatePrefsAvailability(String key, String value) {
        enablePrefsSettings(key,!value.equals("None"));
    }
    /**
     * Finishing is left to startAction, so the activity closes only when the ads manager calls
     * back.
     */
    protected void loadInterstitialEnd() {
        adsManager.showInterstitial(this, new ActionAdListener(){
            @Override
            public void startAction() {
                Log.d("AdsWrapper", "Finish activity");
                finish();
            }
        });
    }
    /**
     * Does not call super, so back never closes the screen directly; it goes through the
     * interstitial.
     */
    public void onBackPressed() {
        loadInterstitialEnd();
    }

    /**
     * The order matters. The file name is set before loading the XML, the layout before binding
     * views, the initializers before checkGlobalSettings, and the banner after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        adsManager = new AdsManager(this);
        // Resets "is_locked" to false in the separate Preferences store each time the screen
        // opens, and again in onDestroy.
        Preferences.putBoolean(WallpaperPreferenceActivity.this, "is_locked", false);
        startService(new Intent(mContext, ApplicationService.class));

        // Name and mode are set before addPreferencesFromResource, so the XML preferences read and
        // write "wallpaper-prefs" rather than the default file.
        getPreferenceManager().setSharedPreferencesName("wallpaper-prefs");
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_MULTI_PROCESS);
        addPreferencesFromResource(R.xml.wallpapper_settings);
        // Uses a custom layout so the screen can include the banner container that ButterKnife
        // binds next.
        setContentView(R.layout.lists_preferences);
        ButterKnife.bind(this);
        // Taken after the file name is set, so this is the same file the preferences persist to.
        prefs = getPreferenceManager().getSharedPreferences();
        prefs.registerOnSharedPreferenceChangeListener(this);


        initializePreferences();


        // Fills the "recommendedApps" category with cross-promo rows built from the custom_item_ad
        // layout.
        PreferenceCategory mCategory = (PreferenceCategory)getPreferenceScreen().findPreference("recommendedApps");
        new DownloadAdsRx(mCategory, this, AdLocations.wallapaper_settings, null, R.layout.custom_item_ad);

        // Hides all effect settings. This must follow initializePreferences, whose fields it uses.
        checkGlobalSettings();
        enableAdmob(bannerContainer);
    }
    /**
     * Repeats the unregistration already done in onPause, resets "is_locked", and releases the ads
     * manager before the superclass teardown.
     */
    protected void onDestroy() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        Preferences.putBoolean(WallpaperPreferenceActivity.this, "is_locked", false);
        adsManager.onDestroy(this);
        super.onDestroy();
    }
    /**
     * While paused, for example during a preview, changes to the file do not reach this listener,
     * so summaries and enabled states are not updated for them.
     */
    protected void onPause() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        adsManager.onPause(this);
        super.onPause();
    }
    /**
     * Pairs with onPause so the listener is active whenever the screen is in front. onCreate has
     * already registered it once.
     */
    protected void onResume() {
        super.onResume();
        adsManager.onResume(this);
        this.prefs.registerOnSharedPreferenceChangeListener(this);
    }
    /**
     * Each reported change sets "didSettingsChanged" to true in the same file, then refreshes the
     * preference with the changed key. If no preference on screen has that key, findPreference
     * gives null and only the flag is written.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        Preference pref = findPreference(key);
        editor.putBoolean("didSettingsChanged", true);
        // The two checks are independent. A preference of neither type, such as a
        // SwitchPreference, only causes the flag to be set.
        if (pref instanceof CustomListPreference) {
            updateCustomListPreference(key);
        }
        if (pref instanceof CustomMultiChoiceListPreference) {
            updateCustomMultiChoiceListPreference(key);
        }
        editor.apply();
    }

    /**
     * Shows a non-cancelable dialog that only closes once a four-character PIN is saved to
     * "prefs_pin".
     */
    void setPin() {
        final EditText edittext = new EditText(this);
        edittext.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        // The length filter caps input at four characters, so the length check below only rejects
        // shorter input.
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // Keeps the field to a single line of input.
        edittext.setMaxEms(1);
        edittext.setMaxLines(1);
        edittext.setSingleLine(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(edittext);
        builder.setTitle(R.string.set_pin_title);
        // Not cancelable, so neither back nor a tap outside can dismiss the dialog without a PIN.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.set,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // handled by the button's own click listener below so the dialog stays open on bad input
                    }
                });
        final AlertDialog dialog = builder.create();

        dialog.show();
        // getButton returns the button only after show(). Replacing its click listener bypasses
        // the dialog's automatic dismiss, so invalid input keeps the dialog open.
        Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        theButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = edittext.getText().toString();
                // Example: "123" shows the four-digits toast and the dialog stays open, while
                // "1234" is saved and the dialog closes.
                if (pin.length() != 4) {
                    Toast.makeText(WallpaperPreferenceActivity.this, R.string.four_digits_toast,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // takes four symbols, now saves user pin in standart android sharedpref
                    SharedPreferences.Editor editor = prefs.edit();
                    // Saved in the "wallpaper-prefs" file under the key the preview button checks,
                    // so the next preview tap launches the preview.
                    editor.putString("prefs_pin", pin);
                    editor.apply();
                    // When set, the PIN preference summary shows the new PIN.
                    if (preferenceSetPin != null) {
                        preferenceSetPin.setSummary(pin);
                    }
                    dialog.dismiss();
                }
            }
        });
    }

}
