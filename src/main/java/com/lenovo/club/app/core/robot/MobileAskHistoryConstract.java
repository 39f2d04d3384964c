/*
 * Pairs a view showing past robot questions with an action that requests that history by maximum
 * ask time and request type.
 */
package com.lenovo.club.app.core.robot;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.robot.HistoryList;

public interface MobileAskHistoryConstract {
    public interface MobileAskHistoryListView extends BaseView {
        void showAskHistoryList(HistoryList object);
    }

    public interface MobileAskHistoryListAction {
        void mobileList(long maxAsktime, int reqesttype);
    }
}
