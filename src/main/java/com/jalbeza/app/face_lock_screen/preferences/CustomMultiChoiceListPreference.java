/*
 * ListPreference that keeps several selections. They are stored as a JSON array string under the
 * preference's key, with storeValues and getStoredValues. The dialog uses
 * CustomMultiChoiceListAdapter, which shares mClickedDialogEntryIndices and calls check on every
 * tap. check keeps the random and none entries exclusive: either one clears every other row, and
 * any other entry clears the first and last rows. When the dialog closes, the checked values are
 * stored and then offered to the change listener as a space-joined string.
 */
package com.jalbeza.app.face_lock_screen.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.lw.opengllw.Const;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class CustomMultiChoiceListPreference extends ListPreference implements Const, MultiChoiceListener {

	/**
	 * Used by parseStoredValue and contains when no separator attribute is given.
	 */
	private static final String DEFAULT_SEPARATOR = "OV=I=XseparatorX=I=VO";

	/**
	 * Entry values that act exclusively; each is null when its attribute is absent, and then no
	 * entry matches it.
	 */
	private String             checkRandomKey = null;
	private String             checkNoneKey = null;

	/**
	 * One flag per entry, shared by reference with the adapter. check, restoreCheckedEntries,
	 * checkRandomNone and checkPosition write to it.
	 */
	private boolean[]          mClickedDialogEntryIndices;
	private String             prefsKey = null;
	private String             separator;
	private int[]              resourceIds = null;
	/**
	 * Static, so every instance uses the one assigned by the most recent constructor.
	 */
	private static SharedPreferences prefs;
	private Context context;

	public CustomMultiChoiceListPreference(Context context) {
        this(context, null);
    }

    public CustomMultiChoiceListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Styleable attributes from xml
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomMultiChoiceListPreference);
        // Styleable indices as used here: 0 is the none key, 1 the random key, 2 the icon array
        // and 3 the separator.
        checkRandomKey  = ta.getString(1);
        checkNoneKey  = ta.getString(0);
        // The key is read once here, so later key changes are not seen by storeValues or
        // getStoredValues.
        prefsKey        = getKey();

        final String separator = ta.getString(3);
        if (separator != null) {
            this.separator = separator;
        } else {
            this.separator = DEFAULT_SEPARATOR; 
        }
        // Entries must already be set when the preference is built; setEntries resizes the array
        // later.
        mClickedDialogEntryIndices = new boolean[getEntries().length];
        this.context = context;
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		Resources res = context.getResources();
		TypedArray icons = res.obtainTypedArray(ta.getResourceId(2, 0));
		resourceIds = new int[icons.length()];

		for (int i = 0; i < icons.length(); i++) {
			resourceIds[i] = icons.getResourceId(i, -1);
		}
		icons.recycle();
	
	ta.recycle();
}
    
	/**
	 * Example: ["a","b"] is written as the string ["a","b"] under prefsKey, replacing the previous
	 * list.
	 */
	public void storeValues(ArrayList<String> values) {
			
		JSONArray valuesArray = new JSONArray();

		for (String value : values) {
			
			valuesArray.put(value);
		}
			
		SharedPreferences.Editor editor = prefs.edit();
			
		editor.putString(prefsKey, valuesArray.toString());
			
		// commit writes synchronously before returning.
		editor.commit();
	}
    
    private List<String> getStoredValues() {
    	
		List<String> storedValues = new ArrayList<String>();
		
			try {
				// Same parsing as Tools: a missing key gives an empty list, and bad JSON is
				// printed and swallowed.
				JSONArray valuesArray = new JSONArray(prefs.getString(
						prefsKey, "[]"));
				for (int i = 0; i < valuesArray.length(); i++) {
					storedValues.add(valuesArray.getString(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The "None" placeholder matches only an entry whose value is "None".
			if (storedValues.size() == 0) {
				storedValues.add("None");
			}

			return storedValues;
	}
    
    private String getStringValues() {
        String list = new String();
       
        for (String item : getStoredValues()) {
            // Each item is followed by a space. Example: ["a","b"] gives "a b ", and nothing
            // stored gives "None ".
            list += item + " ";
        }
        return list;
    }
    
    private boolean isCheckRandomValue(int which) {

        boolean result = false;

        CharSequence[] entryValues = getEntryValues();

        if (checkRandomKey != null) {
            result = entryValues[which].equals(checkRandomKey);
        }
        
        return result;
    }
    
    private boolean isCheckNoneValue(int which) {

        boolean result = false;

        CharSequence[] entryValues = getEntryValues();

        if (checkNoneKey != null) {
            result = entryValues[which].equals(checkNoneKey);
        }
        
        return result;
    }
    
	@Override
	public void check(int which, boolean value) {
		
        if (isCheckRandomValue(which) || isCheckNoneValue(which)) {
            // Example: with values [random,a,b,none], tapping none clears every row and then sets
            // row 3 to its new state.
            checkRandomNone(which, value);
        } else {
            // Tapping a clears rows 0 and 3, the first and last.
            checkPosition(getDialog(), value);
        }
        // Set last, so the tapped row keeps its flag even when checkPosition cleared it as the
        // first or last row.
        mClickedDialogEntryIndices[which] = value;
	}

	@Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();

        if (entries == null || entryValues == null || entries.length != entryValues.length ) {
            throw new IllegalStateException("ListPreference requires an entries array and an entryValues array which are both the same length");
        }

        // Runs before the adapter is built, so rows start with the stored selections. It only sets
        // flags and never clears them.
        restoreCheckedEntries();
        
        int index = 0;
		index = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		
	    // Rows take their checked state from the shared array, not from index.
	    builder.setAdapter(new CustomMultiChoiceListAdapter(getContext(), R.layout.multilistitem, getEntries(), resourceIds, index, mClickedDialogEntryIndices, this), this);
		
        // super is not called, so ListPreference's single-choice setup is skipped.
        builder.setNegativeButton(null, null);
    }

    private void restoreCheckedEntries() {
        CharSequence[] entryValues = getEntryValues();

        List<String> vals = getStoredValues();
        
        if (vals != null){
            for (int i=0; i<entryValues.length; i++) {
                CharSequence entry = entryValues[i];
                if (vals.contains(entry)) {
                    mClickedDialogEntryIndices[i] = true;
                }
            }
        }
    }

	@Override
    protected void onDialogClosed(boolean positiveResult) {
        ArrayList<String> values = new ArrayList<String>();

        CharSequence[] entryValues = getEntryValues();
        if (entryValues != null) {
            for (int i=0; i<entryValues.length; i++) {
                // Values are gathered in entry order whether or not the dialog was confirmed.
                if (mClickedDialogEntryIndices[i] == true) {
                    // Assumes the entry values are Strings.
                    values.add((String) entryValues[i]);
                }
            }

            storeValues(values);

            // getStringValues re-reads what storeValues just wrote. The value is set only if the
            // change listener accepts it.
            if (callChangeListener(getStringValues())) {
                setValue(getStringValues());
            }
        }
    }

	protected static String join(Iterable<? extends Object> pColl, String separator){

        Iterator<? extends Object> oIter;

        // The iterator is taken only when the collection is non-null. A null or empty collection
        // gives "".
        if (pColl == null || (!(oIter = pColl.iterator()).hasNext())){
        	return "";
        }

        // Example: [a,b,c] with "," gives "a,b,c".
        StringBuilder oBuilder = new StringBuilder(String.valueOf(oIter.next()));

        while (oIter.hasNext()){
        	oBuilder.append(separator).append(oIter.next());
        }

        return oBuilder.toString();
	}

    public String[] parseStoredValue(CharSequence val) {
        if("".equals(val)) {
            return null;
        }
        else {
            // split takes a regular expression and drops trailing empty pieces.
            return ((String)val).split(separator);
        }
    }

    @Override
    public void setEntries(CharSequence[] entries) {
        super.setEntries(entries);
        // New entries reset every flag to unchecked, at the new length.
        mClickedDialogEntryIndices = new boolean[entries.length];
    }
    
    private void checkRandomNone(int position, boolean isChecked) {

        final ListView list  = ((AlertDialog)getDialog()).getListView();
        
        int count = list.getCount();
        
        for (int i = 0; i < count; i++) {

            // Off-screen rows come back as fresh views, so only the flag change lasts when they
            // are rebuilt.
            CheckBox cb = (CheckBox) getViewByPosition(i, list).findViewById(R.id.box);

            cb.setChecked(false);
            mClickedDialogEntryIndices[i] = false;
            
            if (i == position) {
                cb.setChecked(isChecked);
                mClickedDialogEntryIndices[i] = isChecked;
            }
        }
    }
    
    // Unchecks the first and the last entry of the list
    private void checkPosition(DialogInterface dialog, boolean isChecked) {

        final ListView list  = ((AlertDialog)getDialog()).getListView();
        
        int count = list.getCount();
        
        int i = 0;
        
        CheckBox cb = (CheckBox) getViewByPosition(i, list).findViewById(R.id.box);

        cb.setChecked(false);
        mClickedDialogEntryIndices[i] = false;
        
        // With a single row, both steps clear row 0.
        i = count-1;
        cb = (CheckBox) getViewByPosition(i, list).findViewById(R.id.box);

        cb.setChecked(false);
        mClickedDialogEntryIndices[i] = false;
    }
    
    public static boolean contains(String value, String joined, String separator) {
        // A match must equal a whole piece. Example: "a" joined with the default separator to "b"
        // contains "b".
        String[] values = joined.split(separator != null ? separator : DEFAULT_SEPARATOR);
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) return true;
        }
        return false;
    }
    
    public View getViewByPosition(int pos, ListView list) {
        final int firstListItemPosition = list.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + list.getChildCount() - 1;

        // Example: with first visible row 3 and five children, rows 3 to 7 are visible, so row 5
        // is child 2. Any row outside that range gets a new, unattached view from the adapter.
        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return list.getAdapter().getView(pos, null, list);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return list.getChildAt(childIndex);
        }
    }
    
    public String getSummaryEntries() {
	      
      String result = new String();
	   
	   CharSequence[] entries =  getEntries();
	   CharSequence[]  entryValues = getEntryValues();
	   List<String> storedValues = getStoredValues();
	   
	   List<String> termList = new ArrayList<String>();
	   
       if (entryValues != null) {
	       for (int i = 0; i < entryValues.length; i++) {
	           CharSequence entry = entryValues[i];
	           // Labels come in entry order. Example: values [a,b,c], labels [A,B,C] and stored
	           // ["c","a"] give "A C ".
	           if (storedValues.contains(entry)) {
	        	   termList.add(String.valueOf(entries[i]).toString());
	           }
	       }
       }
       
	   if (termList.size()>0) {
	      for(String item: termList){
	    	  result += item + " ";
	      }
	   }
      return result;
   }
}
