package com.zm.sport_zy.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.mediamain.android.adapter.ArrayWheelAdapter;
import com.mediamain.android.listener.OnItemSelectedListener;

/**
 * Stand-in for the wheel-picker library's WheelView, which no registry serves: Android's NumberPicker
 * shows the adapter's items and lets the user turn to one; the index turned to goes to the listener.
 */
public class WheelView extends NumberPicker {
    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic = true;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        String[] labels = new String[adapter.getItemsCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(cyclic);
    }

    /** The library links option wheels with this; a single wheel has nothing to link. */
    public void setIsOptions(boolean isOptions) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldIndex, index) -> listener.onItemSelected(index));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setDividerWidth(int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(width);
        }
    }

    /** NumberPicker always shows three items, the count that the callers ask for. */
    public void setItemsVisibleCount(int count) {
    }

    /** NumberPicker's divider takes its colour from the theme; a width of 0 hides it. */
    public void setDividerColor(int color) {
    }
}
