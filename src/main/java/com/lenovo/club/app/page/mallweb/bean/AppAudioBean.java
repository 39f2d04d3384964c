/*
 * Carries the call names inherited from FuncBean plus an AppAudioParams object as its params.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppAudioBean extends FuncBean {
    private AppAudioParams params;

    public AppAudioParams getParams() {
        return params;
    }

    public void setParams(AppAudioParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // The output leaves out the inherited jsFuncName and eventName and shows only params.
        return "AppAudioParams{" +
                "params=" + params +
                '}';
    }
}
