/*
 * Provides hooks that mirror an Activity's lifecycle, each taking the activity. All of them are
 * empty, so they do nothing unless a subclass overrides them.
 */
package com.lenovo.club.app.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DataProcessHelper{
    private String TAG = "DataProcessHelper";

    protected void onCreate(Activity activity, Bundle savedInstanceState){

    }

    protected void onNewIntent(Activity activity, Intent intent){

    }

    protected void onStart(Activity activity){

    }

    protected void onResume(Activity activity){

    }

    protected void onPause(Activity activity){

    }

    protected void onStop(Activity activity){

    }

    protected void onDestroy(Activity activity){

    }
}
