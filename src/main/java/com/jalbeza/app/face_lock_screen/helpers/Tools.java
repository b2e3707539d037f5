/*
 * Static helpers that query the device: whether a magnetic-field sensor exists, whether the API
 * level is below 16, whether Google Play services report success, and whether the battery is
 * charging or full. One more reads a JSON array of strings from preferences. No method here reads
 * or writes the two static Timer fields.
 */
package com.jalbeza.app.face_lock_screen.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;

import com.jalbeza.lw.opengllw.Const;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;

public class Tools implements Const {


	public static Timer timerUpdateSetText = null;
	public static Timer timerCheckFullBattery = null;

	/*
	 * Method to check if a magnetic field sensor is available in a mobile device
	 */
	public static boolean isGyroscopeAvailable(Context context) {

		boolean result = false;

		SensorManager manager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor returns null when the device has no sensor of that type.
		if (manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
			result = true;
		
		return result;
		
	}

	/*
	 * Method to check whether the device runs an API level below 16
	 */
	public static boolean showChooseWallpaperToast() {

		boolean result = false;

		// JELLY_BEAN is API 16, so this is true only on API 15 and below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			result = true;
		return result;
	}
	
	/*
	 * Method to check whether Google Play Services are available
	 */
	public static boolean checkGooglePlayServicesAvailability(Activity activity) {

		 int resultCode =  GoogleApiAvailability.getInstance()
          .isGooglePlayServicesAvailable(activity);
		
		// Only the exact SUCCESS code gives true; any other status, such as missing or out of
		// date, gives false.
		return ConnectionResult.SUCCESS == resultCode;
	}

	public static List<String> getStoredValues(String prefsKey) {

		List<String> storedValues = new ArrayList<String>();

		try {
			// A missing key falls back to "[]", giving an empty list. Malformed JSON throws, is
			// printed and swallowed, and keeps whatever items were added before the failure.
			JSONArray valuesArray = new JSONArray(prefs.getString(
					prefsKey, "[]"));
			for (int i = 0; i < valuesArray.length(); i++) {
				storedValues.add(valuesArray.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty result gets the single placeholder "None", so callers never receive an empty
		// list.
		if (storedValues.size() == 0) {
			storedValues.add("None");
		}

		return storedValues;

	}

	public static boolean isCharging(Context context) {

		Context applicationContext = context.getApplicationContext();

		// Are we charging / charged ?
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver registers nothing and just returns the sticky ACTION_BATTERY_CHANGED
		// intent.
		Intent batteryStatus = applicationContext.registerReceiver(null,
				ifilter);
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		// A full battery counts as charging. A missing status yields -1, which matches neither
		// constant.
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL;
		System.out.println("isChargingCheck co zrwaca isCharging? " + isCharging);
		
		return isCharging;
	}

}
