/*
 * Pairs a view that shows the robot's answer as a Question with an action that submits one text
 * query.
 */
package com.lenovo.club.app.core.robot;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.robot.Question;

public interface MobileAskConstract {
    public interface MobileAskView extends BaseView {
        void showAnswer(Question object);
    }

    public interface MobileAskAction {
        void ask(String query);
    }
}
