package quanotor;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * A HandlerThread whose looper LooperManager hands out; obtainLooper waits until the thread runs.
 */
class IoLooperThread extends HandlerThread {

    IoLooperThread(String name) {
        super(name);
    }

    Looper obtainLooper() {
        return getLooper();
    }
}
