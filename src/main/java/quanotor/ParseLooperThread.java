package quanotor;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * A HandlerThread whose looper LooperManager hands out; obtainLooper waits until the thread runs.
 */
class ParseLooperThread extends HandlerThread {

    ParseLooperThread(String name) {
        super(name);
    }

    Looper obtainLooper() {
        return getLooper();
    }
}
