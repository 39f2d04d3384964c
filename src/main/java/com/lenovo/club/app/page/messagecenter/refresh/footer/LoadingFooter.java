/*
 * Shows either a loading bar or a "no more data" tip at the bottom of a smart refresh layout. The
 * two child views are looked up only when the footer attaches to its window. The requested state
 * is stored in mNoMoreData, so a call made before attach takes effect once the views exist.
 */
package com.lenovo.club.app.page.messagecenter.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

class LoadingFooter extends SimpleComponent implements RefreshFooter {

    private View mLoadingBar;//进度条
    private View noMoreDataView;//数据全加载完，提示
    /**
     * The last value passed to setNoMoreData, kept so onAttachedToWindow can apply it again.
     */
    private boolean mNoMoreData;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * When either child view is missing, a detached placeholder stands in. After attach the fields
     * are never null; a state set by setNoMoreData before attach is applied here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLoadingBar = findViewById(R.id.loading_bar);
        if (mLoadingBar == null) {
            mLoadingBar = new LoadingBar(getContext());
        }

        noMoreDataView = findViewById(R.id.no_more_data_tips);
        if (noMoreDataView == null) {
            noMoreDataView = new View(getContext());
        }

        // Resets the tip to hidden first, so a pending true state is then applied by
        // setNoMoreData, which also hides the loading bar.
        noMoreDataView.setVisibility(View.GONE);
        if (mNoMoreData) {
            setNoMoreData(true);
        }
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Before attach, only the flag is stored, and the call still reports success.
        if (noMoreDataView == null) {
            return true;
        }
        if (noMoreData) {
            noMoreDataView.setVisibility(View.VISIBLE);
            mLoadingBar.setVisibility(View.GONE);
        } else {
            noMoreDataView.setVisibility(View.GONE);
            mLoadingBar.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
