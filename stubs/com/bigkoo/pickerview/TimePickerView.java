/* Stand-in for com.bigkoo.pickerview.TimePickerView (wheel picker library, not served): only its Type, the fields a time picker shows, is named by the app. */
package com.bigkoo.pickerview;

public class TimePickerView {
    public enum Type {
        BIRTHDAY
    }
}
