/*
 * Shows a list of video items. Each refresh or load-more calls sendRequestData, which asks the
 * presenter for the video center. The presenter answers through showVideo or showError. The
 * presenter is created and attached in onCreate and detached in onDestroy. showVideo takes the
 * items of the first group whose type is TYPE_VIDEO_IMG_TEXT, adds them to the adapter, shows the
 * empty layout when nothing results and the base class allows it, and finishes the load. Tapping
 * an item opens its URL in a browser, titled with the item's name.
 */
package com.lenovo.club.app.page.article;

import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallVideoContract;
import com.lenovo.club.app.core.mall.impl.MallVideoPresenterImpl;
import com.lenovo.club.app.page.article.adapter.VideoCenterRecylerAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.news.VideoCenter;
import com.lenovo.club.mall.beans.news.VideoText;
import com.lenovo.club.mall.beans.news.Videos;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterFragment extends LenovoBaseRecyclerFragment<VideoText> implements MallVideoContract.View {
    /**
     * Type code of the only Videos group whose items end up in the list.
     */
    public static final int TYPE_VIDEO_IMG_TEXT = 5;

    private MallVideoContract.Presenter mPresenter;

    public VideoCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here so that a presenter exists before any request is sent.
        mPresenter = new MallVideoPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Starts with the error/empty overlay hidden so the list area is visible.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        // The refresh flag is ignored, so a refresh and a load-more send the same request.
        mPresenter.videoCenter();
    }

    @Override
    protected BaseRecyclerAdapter<VideoText> getListAdapter() {
        VideoCenterRecylerAdapter adapter = new VideoCenterRecylerAdapter();
        // Turns on the adapter's placeholder rows with a count of 3.
        adapter.setNeedPlaceHolder(true);
        adapter.setPlaceHoderCount(3);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position, VideoText item) {
        super.onItemClick(view, position, item);
        // A null item is ignored, though the base click handling above still runs.
        if (item != null) {
            UIHelper.openBrowser(getActivity(), item.getUrl(), item.getName());
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showVideo(VideoCenter videoCenter) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A missing list is treated as empty, so the loop below is skipped rather than failing.
        List<Videos> videosList = videoCenter.getData();
        if (videosList == null) {
            videosList = new ArrayList<>();
        }
        // Only the first group with type 5 is used; break skips any later ones. Its items are
        // appended to whatever the adapter already holds.
        for (Videos videos : videosList) {
            if (videos.getType() == TYPE_VIDEO_IMG_TEXT) {
                List<VideoText> data = videos.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                mAdapter.addData(data);
                break;
            }
        }
        mAdapter.setState(4);

        // With no real items, the base class decides whether to show the NODATA layout or to set
        // adapter state 0 instead of the state 4 set above.
        if (mAdapter.getRealItemCount() == 0) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
            }
        }

        // Finishes the load on the success path; showError does the same.
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError clubError, int requestType) {
        executeOnLoadFinish();
        // The full-page network error appears only while max_id is 0 or less; otherwise the
        // current list stays and just the toast is shown.
        if (max_id <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        Logger.info(TAG, "错误码为：" + clubError.getErrorCode() + "; 错误消息：" + clubError.getErrorMessage());
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, so the presenter drops its reference to this view.
        mPresenter.detachView();
        super.onDestroy();
    }
}
