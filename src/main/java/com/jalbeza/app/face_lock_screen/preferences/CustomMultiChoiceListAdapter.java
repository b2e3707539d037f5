/*
 * Adapter for a multi-choice dialog list. Each row shows an icon, a label and a CheckBox whose
 * state is read from a boolean array shared with the caller. Tapping the box reports the position
 * and its new state to a MultiChoiceListener, which updates that same array, so rows rebuilt later
 * show the current state.
 */
package com.jalbeza.app.face_lock_screen.preferences;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbeza.app.face_lock_screen.R;

import java.util.Arrays;

public class CustomMultiChoiceListAdapter extends ArrayAdapter<CharSequence> {

	private int[] resourceIds = null;
	private int index = 0;
	
    private boolean clickedDialogEntryIndices[];
    private MultiChoiceListener multiChoiceListener;

	public CustomMultiChoiceListAdapter(Context context, int textViewResourceId,
			CharSequence[] objects, int[] resourceIds, int index) {
		super(context, textViewResourceId, objects);
		this.index = index;
	// This constructor sets no checked-state array or listener. getView needs both, and only the
	// other constructor sets them.
	this.resourceIds = Arrays.copyOf(resourceIds, resourceIds.length);
	}
	
    public CustomMultiChoiceListAdapter(Context context, int textViewResourceId, CharSequence[] objects, int[] resourceIds, int index,
            boolean clickedDialogEntryIndices[], MultiChoiceListener multiChoiceListener) {

        super(context, textViewResourceId, objects);
        this.index = index;
        this.resourceIds = Arrays.copyOf(resourceIds, resourceIds.length);
        
        // Kept by reference rather than copied, so changes the listener makes are seen when rows
        // are redrawn.
        this.clickedDialogEntryIndices = clickedDialogEntryIndices;
        this.multiChoiceListener = multiChoiceListener;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
			
		// A new row is inflated on every call, and convertView is ignored.
		View customView = inflater.inflate(R.layout.multilistitem, parent, false);
			
		ImageView imageView = (ImageView) customView.findViewById(R.id.imageMulti);
		
		// An ic_launcher id means the entry has no icon, so the image is hidden.
		if (R.drawable.ic_launcher == resourceIds[position]) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(resourceIds[position]);
		}
			
		final TextView textView = (TextView) customView.findViewById(R.id.checkMulti);
		textView.setText(getItem(position));
        
        final CheckBox checkBox = (CheckBox) customView.findViewById(R.id.box);
        // The shared array must have a flag for every position.
        checkBox.setChecked(clickedDialogEntryIndices[position]);
        checkBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// By the time onClick runs, the CheckBox has already toggled, so isChecked is the
				// new state.
				multiChoiceListener.check(position, checkBox.isChecked());
			}
		});
	
		return customView;
	}
}
