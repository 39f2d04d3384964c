/*
 * Pairs a presenter whose showCoins call takes no arguments with a view that receives a whole User
 * rather than a coin count.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface ShowCoinsContract {
        interface Presenter extends BaseContract.BasePresenter<ShowCoinsContract.View> {
            void showCoins();
        }

        interface View extends BaseContract.BaseView {
            void showUser(User user);
        }
}
