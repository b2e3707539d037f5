package com.jalbeza.app.face_lock_screen.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class is to simplify work with data and SharedPreferences
 */
public class Preferences {
	
	/**
	 * Private constructor: the class only holds static helpers and is never instantiated.
	 */
	private Preferences() {}
	/**
	 * Class contains keys for SharedPreferences
	 */
	public static class Keys{
		
		public static final String PREF_GALLERY = "prefGallery";
		public static final String PREF_CRACK_SIZE = "prefCrackSize";
		public static final String PREF_CRACK_TYPE = "prefCrackType";
		public static final String PREF_CRACK_ABOVE = "prefCrackAbove";
		public static final String PREF_SOUND = "prefSound";
		public static final String PREF_VOLUME = "prefVolume";
		public static final String PREF_BACKGROUND_COLOR = "prefBackgroundColor";
		public static final String PREF_CLOSE_CRACKS = "prefCloseCracks";
		public static final String PREF_CREATE_OWN = "prefCreateOwn";

		//wallpaper
		public static final String PREF_CRACK_SIZE_WALLPAPER = "prefCrackSizeWallpaper";
		public static final String PREF_CRACK_TYPE_WALLPAPER = "prefCrackTypeWallpaper";
		public static final String PREF_SOUND_WALLPAPER = "prefSoundWallpaper";
		public static final String PREF_VOLUME_WALLPAPER = "prefVolumeWallpaper";

		
		public static final String LOCK_SCREEN = "lock_screen";
		public static final String CLICK_BUTTON_SCREEN_OFF = "click_button_screen_off";
		public static final String CHARGING_SCREEN = "charging_screen";
		public static final String IS_CHARGING = "is_charging";
		public static final String IS_AC_CHARGING = "is_ac_charging";
		public static final String IS_USB_CHARGING = "is_usb_charging";
		public static final String IS_WIRELESS_CHARGING = "is_wireless_charging";
		public static final String SET_LOCK_SCREEN = "prefs_set_lock_screen";
		public static final String CRACKS_TYPE = "cracks_type";
		public static final String CRACKS_TYPE_NUMBER = "cracks_type_number";
		public static final String BACKGROUND_COLOR = "background_color";
		public static final String BACKGROUND_COLOR_NUMBER = "background_color_number";
		public static final String IS_LOCKED = "is_locked";
		public static final String IS_ZIPPERS = "is_zippers";
		public static final String TIME_START = "time_start";
		public static final String IS_CREATE_OWN_BACKGROUND = "is_create_own_background";
		
		public static final String BATTERY_START = "battery_start";
		/**
		 * Separate timing keys for USB and AC charging, since the two are measured independently.
		 */
		public static final String BATTERY_TIME_MEASUREMENTS_USB = "battery_time_measurements_usb";
		public static final String BATTERY_TIME_MEASUREMENTS_AC  = "battery_time_measurements_ac";
		public static final String ACCES_TO_TAKE_MEASUREMENT = "acces_to_take_measurement";
		
		public static final String BACKGROUND = "background";
		public static final String PENDANT = "pendant";
		public static final String SOUND = "sound";
		public static final String KEYBOARD = "keyboard";
		public static final String ZIPPER = "zipper";

		public static final String IS_KEYBOARDS = "is_keyboards";
		public static final String BACKGROUND_NUMBER = "background_number";
		public static final String PENDANT_NUMBER = "pendant_number";
		public static final String KEYBOARD_NUMBER = "keyboard_number";
		public static final String ZIPPER_NUMBER = "zipper_number";
		
		public static final String IS_CAN_BE_LOCKED = "is_can_be_locked";
		/**
		 * Spelling of the constant name differs from its stored value "background_create_own";
		 * callers must use the constant as it stands.
		 */
		public static final String BRACKGROUND_CREATE_OWN = "background_create_own";

		public static final String PIN_STRING = "pin_string";

	}
	
	/**
	 * Method return SharedPreferences (Boolean)
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param elseDefault -  the value set in case of failure
	 * @return  result of the execution 
	 */
	public static Boolean getBoolean(Context context, String key, Boolean elseDefault){
		// Every getter and setter opens the same "wallpaper-prefs" file in multi-process mode, so
		// values written here can be read by another process of the app; the file name must stay
		// identical in all methods.
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
		// Returns elseDefault when the key is absent; a key stored with a different type throws
		// ClassCastException.
		return prefs.getBoolean(key, elseDefault);
		
	}
	
	/**
	 * Method return SharedPreferences (Float)
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param elseDefault -  the value set in case of failure
	 * @return  result of the execution 
	 */
	public static Float getFloat(Context context, String key, float elseDefault){
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
		return prefs.getFloat(key, elseDefault);
		
	}
		
	/**
	 * Method return SharedPreferences (int)
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param elseDefault -  the value set in case of failure
	 * @return  result of the execution 
	 */
	public static int getInteger(Context context, String key, int elseDefault){
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
		return prefs.getInt(key, elseDefault);
		
	}
	
	/**
	 * Method return SharedPreferences (Long)
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param elseDefault -  the value set in case of failure
	 * @return  result of the execution 
	 */
	public static Long getLong(Context context, String key, long elseDefault){
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
		// The primitive long is boxed into a Long on return, so the result is never null.
		return prefs.getLong(key, elseDefault);
	}
	
	/**
	 * Method return SharedPreferences (String)
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param elseDefault -  the value set in case of failure
	 * @return  result of the execution 
	 */
	public static String getString(Context context, String key, String elseDefault){
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
		// May return null if elseDefault is null and the key is missing.
		return prefs.getString(key, elseDefault);
	}
	
	/**
	 * Method to write the 'boolean' value in SharedPreferences
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param value - the value to write
	 */
	public static void putBoolean(Context context, String key, Boolean value){
		
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs",  Context.MODE_MULTI_PROCESS);
		// apply() writes asynchronously, so a read right after this call in another process may
		// still see the old value.
		prefs.edit().putBoolean(key, value).apply();
		
	}
	/**
	 * Method to write the 'float' value in SharedPreferences
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param value - the value to write
	 */
	public static void putFloat(Context context, String key, float value){
		
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs",  Context.MODE_MULTI_PROCESS);
		prefs.edit().putFloat(key, value).apply();
		
	}
	
	/**
	 * Method to write the 'int' value in SharedPreferences
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param value - the value to write
	 */
	public static void putInteger(Context context, String key, int value){
		
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs",  Context.MODE_MULTI_PROCESS);
		prefs.edit().putInt(key, value).apply();
		
	}
	
	/**
	 * Method to write the 'long' value in SharedPreferences
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param value - the value to write
	 */
	public static void putLong(Context context, String key, long value){
		
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs",  Context.MODE_MULTI_PROCESS);
		prefs.edit().putLong(key, value).apply();
		
	}
	/**
	 * Method to write the 'string' value in SharedPreferences
	 * 
	 * @param context -  application context
	 * @param key -  key 
	 * @param value - the value to write
	 */
	public static void putString(Context context, String key, String value){
		
		SharedPreferences prefs = context.getSharedPreferences("wallpaper-prefs",  Context.MODE_MULTI_PROCESS);
		// A null value stored through putString removes the key on Android.
		prefs.edit().putString(key, value).apply();
		
	}
	

	
}
