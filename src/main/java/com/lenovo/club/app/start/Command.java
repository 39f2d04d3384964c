/*
 * Base for start-up steps: stop() sets a flag that each execute() reads before acting.
 */
package com.lenovo.club.app.start;

import android.app.Activity;

public abstract class Command {

    boolean isStop = false;

    public void stop() {
        isStop = true;
    }

    abstract void execute(Activity activity);

}
