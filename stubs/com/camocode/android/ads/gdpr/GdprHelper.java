package com.camocode.android.ads.gdpr;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.ads.consent.ConsentStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's consent SDK. The EEA is told by the SIM's country, else by the
 * locale's; the consent status is the one the consent screen saved on this device, UNKNOWN
 * before.
 */
public class GdprHelper {
    private static final String PREFS = "gdpr";
    private static final String KEY_STATUS = "consent_status";
    private static final List<String> EEA = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk",
            "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt",
            "ro", "sk", "si", "es", "se", "is", "li", "no");

    /** Answers a consent update. */
    public interface OnRequestConsentCallback {
        void onConsentInfoUpdated(ConsentStatus consentStatus);

        void onFailedToUpdateConsentInfo(String errorDescription);
    }

    public static boolean isEEATeritory(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EEA.contains(country.toLowerCase(Locale.ROOT));
    }

    public static void updateConsentStatus(Context context, OnRequestConsentCallback callback) {
        String status = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        callback.onConsentInfoUpdated(ConsentStatus.valueOf(status));
    }

    static void saveConsentStatus(Context context, ConsentStatus status) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_STATUS, status.name()).apply();
    }

    /** The consent icon of the maker's menu; there is none here. */
    public static void addGdprIcon(Activity activity) {}
}
