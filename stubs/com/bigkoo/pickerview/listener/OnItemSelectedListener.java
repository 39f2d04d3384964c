/* Stand-in for com.bigkoo.pickerview.listener.OnItemSelectedListener (wheel picker library, not served): told the index a WheelView settled on. */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
