package com.lenovo.club.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The start as a device runs it: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void unsignedBuildShowsTheVerifyFailureNoticeAndStartsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof AppContext);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppStart.class.getName(), launch.getComponent().getClassName());

        AppStart activity = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.verify_failure_tips), message.getText().toString());
        // The check stays in force: neither the consent dialogs nor the main screen follow.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
