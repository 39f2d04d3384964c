/*
 * Contract for a scene that performs its work on a given activity.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;

public interface Scene {

    void execute(Activity activity);


}
