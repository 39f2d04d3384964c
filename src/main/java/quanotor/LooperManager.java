/*
 * Keeps two background loopers, IO and parse, created lazily on threads named JDBury_IO and
 * JDBury_Parse, plus a weakly held context. getContext and addParseListener first run
 * ensureThreadsStarted, which creates whichever looper is null. If creating a thread fails, the
 * matching notify method clears that looper and calls that side's registered error listeners, so
 * the next ensureThreadsStarted call tries again. Each listener set is guarded by its own monitor
 * and copied before callbacks run.
 */
package quanotor;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Looper 管理器。
 * <p>
 * 维护两条独立的后台线程：
 * <ul>
 *   <li>IO 线程（{@link IoLooperThread}）。</li>
 *   <li>解析线程（{@link ParseLooperThread}）。</li>
 * </ul>
 *
 * <p>在锁内检查并创建线程，保证同一时刻只有一个线程实例，支持错误监听。
 */
public class LooperManager  {

    /**
     * 错误监听接口，当后台线程创建失败时回调。
     */
    public interface ErrorListener2 {
        /**
         * 后台线程发生错误时触发。
         *
         * @param th 导致错误的 Throwable
         */
        void onError(Throwable th);
    }

    /** IO 线程对象锁 */
    public static final Object ioLock = new Object();

    /** 解析线程对象锁 */
    public static final Object parseLock = new Object();

    /** 创建线程时的对象锁 */
    public static final Object threadLock = new Object();

    /** IO Looper */
    public static volatile Looper ioLooper;

    /** 解析 Looper */
    public static volatile Looper parseLooper;

    /** IO 线程错误监听器集合 */
    public static final Set<ErrorListener2> ioListeners = new HashSet<>();

    /** 解析线程错误监听器集合 */
    public static final Set<ErrorListener2> parseListeners = new HashSet<>();

    /** 应用 Context 的弱引用 */
    public static WeakReference<Context> appContext;

    /**
     * Returns null when no context was stored or it has been garbage-collected.
     */
    public static Context getContext() {
        ensureThreadsStarted();
        WeakReference<Context> ref = appContext;
        return ref == null ? null : ref.get();
    }

    /**
     * A null listener is ignored. The returned looper is null if the parse thread could not be
     * created. The listener is added after ensureThreadsStarted, so it does not hear of a failure
     * from this same call.
     */
    public static Looper addParseListener(ErrorListener2 listener) {
        ensureThreadsStarted();
        if (listener != null) {
            synchronized (parseListeners) {
                parseListeners.add(listener);
            }
        }
        return parseLooper;
    }

    /**
     * 清空 ioLooper 引用，并通知所有 IO 错误监听器发生了错误。
     */
    public static void notifyIoError(Throwable th) {
        synchronized (ioLock) {
            ioLooper = null;
        }
        Set<ErrorListener2> snapshot;
        synchronized (ioListeners) {
            // Listeners run on a copy outside the lock, so a listener can add or remove listeners
            // without deadlock or ConcurrentModificationException.
            snapshot = new HashSet<>(ioListeners);
        }
        for (ErrorListener2 listener : snapshot) {
            listener.onError(th);
        }
    }

    /**
     * 确保 IO 线程与解析线程已启动。
     * <p>
     * 线程在锁内懒加载，保证多线程调用时只创建一次。
     */
    public static void ensureThreadsStarted() {
        // threadLock makes the null check and creation atomic, so concurrent callers create at
        // most one thread of each kind. The IO and parse threads are tried independently, so one
        // failing does not stop the other.
        synchronized (threadLock) {
            if (ioLooper == null) {
                try {
                    IoLooperThread thread = new IoLooperThread("JDBury_IO");
                    synchronized (ioLock) {
                        thread.start();
                        ioLooper = thread.obtainLooper();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    notifyIoError(th);
                }
            }
            if (parseLooper == null) {
                try {
                    ParseLooperThread parseThread = new ParseLooperThread("JDBury_Parse");
                    synchronized (parseLock) {
                        parseThread.start();
                        parseLooper = parseThread.obtainLooper();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    notifyParseError(th);
                }
            }
        }
    }

    /**
     * 清空 parseLooper 引用，并通知所有解析错误监听器发生了错误。
     */
    public static void notifyParseError(Throwable th) {
        synchronized (parseLock) {
            parseLooper = null;
        }
        Set<ErrorListener2> snapshot;
        synchronized (parseListeners) {
            snapshot = new HashSet<>(parseListeners);
        }
        for (ErrorListener2 listener : snapshot) {
            listener.onError(th);
        }
    }
}
