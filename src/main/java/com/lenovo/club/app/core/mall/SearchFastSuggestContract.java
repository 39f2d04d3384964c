/*
 * Pairs a view that receives a FastSuggest with a presenter whose fastSuggest call takes a word
 * and an int limit.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.FastSuggest;

public interface SearchFastSuggestContract {
    interface View extends BaseContract.BaseView {
        void showResult(FastSuggest result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void fastSuggest(String word, int limit);
    }
}
