package com.mediamain.android.adapter;

import java.util.List;

/**
 * Stand-in for the wheel-picker library's ArrayWheelAdapter: hands WheelView its items, which it
 * shows by their text.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
