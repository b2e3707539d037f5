/*
 * ListPreference whose dialog shows an icon beside each entry. The constructor loads icon ids from
 * the array named by the styleable's first attribute. onPrepareDialogBuilder gives the entries,
 * the icons and the stored value's index to CustomArrayAdapter. removeEntry drops entries while
 * keeping entries, values and icons aligned by index.
 */
package com.jalbeza.app.face_lock_screen.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.jalbeza.app.face_lock_screen.Const;
import com.jalbeza.app.face_lock_screen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomListPreference extends ListPreference implements Const {
	private int[] resourceIds = null;

	public CustomListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomListPreference);			
	
		Resources res = context.getResources();
		// The icon array attribute must be set; with the default id 0 there is no array to load.
		TypedArray icons = res.obtainTypedArray(ta.getResourceId(0, 0));
		resourceIds = new int[icons.length()];
	
		for (int i = 0; i < icons.length(); i++) {
			// An item that is not a resource becomes -1.
			resourceIds[i] = icons.getResourceId(i, -1);
		}
		icons.recycle();
		ta.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {		
			
		int index = 0;
		// The stored value defaults to "1". findIndexOfValue returns -1 when it matches nothing,
		// so no row is checked.
		index = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		// The preference itself is passed as the click listener for the rows.
		builder.setAdapter(new CustomArrayAdapter(getContext(), R.layout.listitem, getEntries(), resourceIds, index), this);
			
		
		super.onPrepareDialogBuilder(builder);
	}
	
	/**
	 * Removes every entry equal to entry together with its value and its icon at the same index.
	 */
	public void removeEntry(CharSequence entry) {
		List<CharSequence> newEntries = new ArrayList<CharSequence>();
		List<CharSequence> newEntryValues = new ArrayList<CharSequence>();
		// Sized to the old length because the survivors never outnumber it; trimmed at the end.
		int[] newResourceIds = new int[resourceIds.length];
		
		CharSequence[] entryValues = getEntryValues();
		CharSequence[] entries = getEntries();
		
		int index = 0;
		
		for (CharSequence entrySeq : entries) {
			if (!entrySeq.equals(entry)) {
				newEntries.add(entrySeq);
				// entryValues must be at least as long as entries.
				newEntryValues.add(entryValues[index]);
				// After the add, the survivor's new position is size-1. Example: removing "B" from
				// [A,B,C] gives entries [A,C] and icons [iconA,iconC].
				newResourceIds[newEntries.size() - 1] = resourceIds[index];
			}
			index++;
		}
		// The empty array only supplies the element type; toArray allocates one of the right size.
		CharSequence[] container = {};
		setEntries(newEntries.toArray(container));
		setEntryValues(newEntryValues.toArray(container));
		resourceIds = Arrays.copyOf(newResourceIds, newEntries.size());
	}
}
