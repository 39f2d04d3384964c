/* Stand-in for com.bigkoo.pickerview.view.WheelTime (wheel picker library, not served): only its date format, the form of a picked time, is named by the app. */
package com.bigkoo.pickerview.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
