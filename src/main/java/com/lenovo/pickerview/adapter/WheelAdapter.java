/*
 * Lets a wheel ask for its item count, fetch items by index and find an item's index.
 */
package com.lenovo.pickerview.adapter;

/**
 * Adapter interface
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
