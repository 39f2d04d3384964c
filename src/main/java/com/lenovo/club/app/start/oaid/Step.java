/*
 * Base for chained startup steps; stop() sets the isStop flag the steps check.
 */
package com.lenovo.club.app.start.oaid;

import android.app.Activity;

public abstract class Step {

    boolean isStop = false;

    abstract void execute(Activity activity);

    public void stop(){
        isStop = true;
    }
}
