/* Stand-in for com.bigkoo.pickerview.adapter.WheelAdapter (wheel picker library, not served): the items of a WheelView. */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
