package com.mediamain.android.listener;

/**
 * Stand-in for the wheel-picker library's listener: told the index of the item turned to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
