/*
 * Turns question strings into Ask objects and posts them on the default EventBus. Plain questions
 * are sent as given. URL questions are sent only when they start with the {ROBOT} marker, which is
 * stripped from the text and kept as the scheme.
 */
package com.lenovo.club.app.page.extendfunc.robot;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

public class RobotAskManager {
    private static final String CLUB_SCHEME = "{ROBOT}";

    public static boolean isMobileQuestion(String question) {
        return !TextUtils.isEmpty(question) && question.startsWith(CLUB_SCHEME);
    }

    public void askRobotWithQuestion(String questionString) {
        Ask ask = new Ask(questionString);
        askQUestion(ask);
    }

    public void askRobotWithUrlQuestion(String questionString) {
        if (isMobileQuestion(questionString)) {
            // replace removes every occurrence of the marker, not just the prefix. For example,
            // "{ROBOT}price?" is sent as "price?".
            questionString = questionString.replace(CLUB_SCHEME, "");
            Ask ask = new Ask(CLUB_SCHEME, questionString);
            askQUestion(ask);
        }

    }

    private void askQUestion(Ask ask) {
        EventBus.getDefault().post(ask);
    }
}
