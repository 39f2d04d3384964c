/*
 * Stand-in for com.chinapay.mobilepayment.activity.MainActivity, a payment SDK's pay screen (not
 * served). No payment can be made here: it closes at once with RESULT_CANCELED and no result.
 */
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
