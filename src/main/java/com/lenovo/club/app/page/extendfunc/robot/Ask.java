/*
 * Holds one question for the robot and an optional scheme marker. RobotAskManager builds these and
 * posts them on the EventBus, setting the scheme only for questions that carried the marker.
 */
package com.lenovo.club.app.page.extendfunc.robot;

public class Ask {
    private String question;
    private String scheme;

    public Ask() {
    }

    public Ask(String q) {
        this.question = q;
    }

    public Ask(String scheme, String q) {
        this.question = q;
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
