package com.lenovo.club.app.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lenovo.club.app.service.utils.Logger;

/**
 * Delivers request callbacks either through a Handler on a Looper thread or directly on the
 * calling thread in synchronous or pool-thread mode.
 */
public abstract class MyResponseHandler implements IResponseHandler {
    /**
     * Codes carried in msg.what; handleMessage switches on them and ignores any code it has no
     * case for.
     */
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;
    protected static final int CANCEL_MESSAGE = 6;
    private static final String LOG_TAG = "MyResponseHandler";
    private Looper looper = null;
    private Handler handler;
    private boolean useSynchronousMode;
    private boolean usePoolThread;

    /**
     * Creates new MyResponseHandler
     *
     * @param looper The looper to work with
     */
    public MyResponseHandler(Looper looper) {
        // Looper is set before setUseSynchronousMode because that method reads it. A null argument
        // falls back to this thread's looper, and with none at all synchronous mode is forced.
        this.looper = looper == null ? Looper.myLooper() : looper;
        setUseSynchronousMode(false);
        setUsePoolThread(false);
    }

    /**
     * Creates new async handler
     *
     * @param usePoolThread if set to true, callbacks are executed directly on the thread that sends the message
     */
    public MyResponseHandler(boolean usePoolThread) {
        // Pool-thread mode leaves looper and handler null, so sendMessage calls handleMessage
        // directly. Otherwise the current thread's looper is captured first, because
        // setUseSynchronousMode depends on it.
        setUsePoolThread(usePoolThread);
        if (!getUsePoolThread()) {
            this.looper = Looper.myLooper();
            setUseSynchronousMode(false);
        }
    }

    public MyResponseHandler() {
        this(null);
    }

    /**
     * Gets synchronous mode state, if set to true messages are handled directly on the sending thread
     *
     * @see #onSuccess
     * @see #onFailure
     */
    public boolean getUseSynchronousMode() {
        return useSynchronousMode;
    }

    /**
     * Fired when the request is started, override to handle in your own code
     */
    public void onStart() {
    }

    /**
     * Fired when the request is finished, override to handle in your own code
     */
    public void onFinish() {
    }

    /**
     * Fired when a request returns successfully, override to handle in your own code
     *
     * @param response the response of the request
     * @see SDKHttpMyResponse
     */
    public abstract void onSuccess(SDKHttpMyResponse response);

    /**
     * Fired when a request fails, override to handle in your own code
     *
     * @param response the response of the request
     * @param e        the un handle exception
     * @see SDKHttpMyResponse
     */
    public abstract void onFailure(SDKHttpMyResponse response, Throwable e);

    /**
     * Fired when handling a message throws, rethrows it wrapped in a RuntimeException
     *
     * @param e the un handle exception
     */
    public void onUserException(Throwable e) {
        Logger.debug(LOG_TAG, "User-space exception detected!", e);
        // Rethrowing makes an exception from any callback propagate out of handleMessage on
        // whichever thread delivered the message.
        throw new RuntimeException(e);
    }

    /**
     * Fire when the request is cancelled, override to handle in your own code
     */
    public void onCancel() {
        Logger.debug(LOG_TAG, "Request got cancelled");
    }

    /**
     * Sets the synchronous mode
     *
     * @param useSynchronousMode to set
     */
    public void setUseSynchronousMode(boolean useSynchronousMode) {
        boolean result = useSynchronousMode;
        // Asynchronous delivery needs a Looper; without one the mode is forced to synchronous.
        if (!result && this.looper == null) {
            result = true;
            Logger.debug(LOG_TAG, "Current thread has not called Looper.prepare(). Forcing synchronous mode.");
        }
        // The handler is created once when switching to asynchronous and dropped when switching to
        // synchronous.
        if (!result && this.handler == null) {
            this.handler = new ResponderHandler(this, this.looper);
        } else if (result && this.handler != null) {
            this.handler = null;
        }
        this.useSynchronousMode = result;
    }

    /**
     * Gets pool thread mode state, if set to true callbacks are executed directly on the thread that sends the message
     *
     * @see #onSuccess
     * @see #onFailure
     */
    public boolean getUsePoolThread() {
        return this.usePoolThread;
    }

    /**
     * Sets the pool thread mode
     *
     * @param usePoolThread to set
     */
    public void setUsePoolThread(boolean usePoolThread) {
        // Turning pool-thread mode on drops looper and handler; turning it off restores neither.
        if (usePoolThread) {
            this.looper = null;
            this.handler = null;
        }
        this.usePoolThread = usePoolThread;
    }

    /**
     * Sends a message to this responseHandler, with response message object
     *
     * @param response response to send
     */
    public void sendResponseMessage(SDKHttpMyResponse response) {
        // SUCCESS carries a one-element array and FAILURE a two-element array; handleMessage
        // checks exactly these lengths.
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[]{response}));
    }

    public void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }

    public void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    public void sendCancelMessage() {
        sendMessage(obtainMessage(CANCEL_MESSAGE, null));
    }

    public void sendFailureMessage(SDKHttpMyResponse response, Throwable e) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{response, e}));
    }

    protected void handleMessage(Message msg) {
        try {
            Object[] response;
            switch (msg.what) {
                case SUCCESS_MESSAGE:
                    response = (Object[]) msg.obj;
                    if (response != null && response.length == 1) {
                        onSuccess((SDKHttpMyResponse) response[0]);
                    } else {
                        Logger.debug(LOG_TAG, "SUCCESS_MESSAGE didn't got enough params");
                    }
                    break;
                case FAILURE_MESSAGE:
                    response = (Object[]) msg.obj;
                    if (response != null && response.length == 2) {
                        onFailure((SDKHttpMyResponse) response[0], (Throwable) response[1]);
                    } else {
                        Logger.debug(LOG_TAG, "FAILURE_MESSAGE didn't got enough params");
                    }
                    break;
                case START_MESSAGE:
                    onStart();
                    break;
                case FINISH_MESSAGE:
                    onFinish();
                    break;
                case CANCEL_MESSAGE:
                    onCancel();
                    break;
            }
        } catch (Throwable t) {
            onUserException(t);
        }
    }

    /**
     * Static nested class holding only the responder reference, so the Handler carries no implicit
     * outer-instance reference.
     */
    private static class ResponderHandler extends Handler {
        private final MyResponseHandler mResponder;

        ResponderHandler(MyResponseHandler mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message msg) {
            mResponder.handleMessage(msg);
        }
    }

    protected void sendMessage(Message msg) {
        // Synchronous mode or a null handler runs the callback on the calling thread.
        if (getUseSynchronousMode() || handler == null) {
            handleMessage(msg);
        } else if (!Thread.currentThread().isInterrupted()) {
            if (handler == null) {
                throw new AssertionError("handler should not be null!");
            }
            handler.sendMessage(msg);
        }
    }

    protected Message obtainMessage(int responseMessage, Object response) {
        // The target is the handler, which is null in synchronous or pool-thread mode; such
        // messages are only ever handled directly.
        return Message.obtain(handler, responseMessage, response);
    }
}
