/*
 * Turns the lines a Looper prints around each message dispatch into callbacks for a shared
 * listener list. A line starting with '>' fires onDispatchStart on each valid listener, and any
 * other non-null line fires onDispatchEnd. showDown and start are never called here.
 */
package logging;

import android.util.Printer;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchPrinter implements Printer {
    /**
     * Callers add listeners directly; invalid ones stay in the list and are skipped, not removed.
     */
    public final ArrayList<DispatchListener> listeners = new ArrayList<>();

    @Override
    public final void println(String s) {
        if (s != null) {
            if (s.charAt(0) == '>') {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DispatchListener listener = (DispatchListener) iterator.next();
                    if (listener.isValid()) {
                        listener.onDispatchStart();
                    }
                }
            } else {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DispatchListener listener = (DispatchListener) iterator.next();
                    if (listener.isValid()) {
                        listener.onDispatchEnd();
                    }
                }
            }
        }
    }

    public interface DispatchListener {
        boolean isValid();

        void onDispatchEnd();

        void onDispatchStart();

        void showDown();

        void start();
    }
}
