/*
 * Adapter for a single-choice dialog list that draws each entry with its icon and a
 * CheckedTextView, and checks only the row at the index passed in.
 */
package com.jalbeza.app.face_lock_screen.preferences;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.jalbeza.app.face_lock_screen.R;

import java.util.Arrays;

public class CustomArrayAdapter extends ArrayAdapter<CharSequence> {

	private int[] resourceIds = null;
	private int index = 0;

	public CustomArrayAdapter(Context context, int textViewResourceId,
			CharSequence[] objects, int[] resourceIds, int index) {
		super(context, textViewResourceId, objects);
		this.index = index;
	// The icon ids are copied, so later changes to the caller's array do not reach the rows.
	this.resourceIds = Arrays.copyOf(resourceIds, resourceIds.length);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The adapter's context must be an Activity, or this cast throws.
		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
			
		// A fresh row is inflated on every call, and convertView is ignored.
		View customView = inflater.inflate(R.layout.listitem, parent, false);
			
		ImageView imageView = (ImageView) customView.findViewById(R.id.image);
		
		// An ic_launcher id marks an entry that has no icon, so its image is hidden instead of
		// shown.
		if (R.drawable.ic_launcher == resourceIds[position]) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(resourceIds[position]);
		}
			
		CheckedTextView textView = (CheckedTextView) customView.findViewById(R.id.check);
		textView.setText(getItem(position));
		
		// Zaznacz domyślnie wybranego
		if (position == index) {
			textView.setChecked(true);
		}
		
		return customView;
	}
}
