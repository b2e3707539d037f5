package com.jalbeza.app.face_lock_screen.preferences;

public interface MultiChoiceListener {
	
    /**
     * @param which The index of the item that was checked or unchecked
     * @param isChecked {@code true} if the item is now checked, {@code false}
     *                  if the item is now unchecked.
     */
    void check(int which, boolean isChecked);

}
