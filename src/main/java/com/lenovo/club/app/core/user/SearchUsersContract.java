/*
 * Pairs a paged user search with a view that shows the matching Users. The search takes a key, a
 * start index, a page size and a sources value.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.Users;

public interface SearchUsersContract {
    interface Presenter extends BaseContract.BasePresenter<SearchUsersContract.View> {
        void searchUsers(String key, long startIndex, long size, int sources);
    }

    interface View extends BaseContract.BaseView {
        void showUsers(Users users);
    }
}
