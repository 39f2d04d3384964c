/*
 * Callback contract carried by every request; ApiHttpClient calls sendFailureMessage with a null
 * response when building a GET URL fails, so implementations must accept null there.
 */
package com.lenovo.club.app.api;

public interface IResponseHandler {
    public void setUseSynchronousMode(boolean mode);

    public boolean getUseSynchronousMode();

    public void setUsePoolThread(boolean flag);

    public boolean getUsePoolThread();

    public void sendFinishMessage();

    public void sendCancelMessage();

    public void sendStartMessage();

    public void sendFailureMessage(SDKHttpMyResponse response, Throwable e);

    public void sendResponseMessage(SDKHttpMyResponse response);
}
