/*
 * Lists the logged-in user's sign-in records page by page under a header view. A request from the
 * base list fragment starts a new SendRequestAsycTask, which calls SigninService off the main
 * thread and hands the records to onPostExecute. That step updates the adapter and advances the
 * since_id and max_id paging cursors. A null result, from a failure or a response without records,
 * only ends the loading state.
 */
package com.lenovo.club.app.page.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.page.user.adapter.MySigninAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.general.signin.Signins;
import com.lenovo.club.general.signin.service.SigninService;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我签到的记录
 */
public class MySigninRecordsFragment extends LenovoBaseListFragment<Signin> implements OnTabReselectListener{

    private static final String CACHE_KEY_PREFIX = "mysigninpage_";
	protected static final String TAG = MySigninRecordsFragment.class.getSimpleName();



    /**
     * Last full response, written from the background thread in doInBackground.
     */
    private Signins signins;

    public MySigninRecordsFragment() {
        Class<Hack> hackClass = Hack.class;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The header is added after the base class has set up mListView in onActivityCreated, with
        // the list's dividers turned off.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_signin_head,null,false);

        mListView.setDividerHeight(0);
        mListView.addHeaderView(headerView);
    }

    @Override
    protected MySigninAdapter getListAdapter() {
        return new MySigninAdapter();
    }
	
	private void fillUI(){
	}
	
	
    @Override
    protected void sendRequestData(boolean isPublish) {
        // Each request starts a new task, since an AsyncTask instance can run only once.
        execSendQuestTask();
    }

    @Override
	public void onTabReselect() {
		// Reselecting this tab triggers the base class's onRefresh.
		onRefresh();
	}


    private void execSendQuestTask() {
        SendRequestAsycTask sendRequestTask = new SendRequestAsycTask();

        sendRequestTask.execute();
    }

    class SendRequestAsycTask extends AsyncTask<Void, Void, List<Signin>> {
        /**
         * Each task gets its own SigninService.
         */
        private SigninService signinService = new SigninService();

        public SendRequestAsycTask() {
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        protected List<Signin> doInBackground(Void... voids) {

            try {
                // Stays 0 when no user is logged in, and the request is still sent with it.
                long userId   = 0L;

                String uid = AppContext.getInstance().getLoginUid();

                if (!StringUtils.isEmpty(uid)) {
                     userId = Long.parseLong(uid);
                }

                // Asks for up to 20 records; since_id also advances by 20 per page. The first page
                // asks for records before now, a later one for those before max_id. The result is
                // kept in the signins field, which onPostExecute's parameter shadows.
                signins = signinService.list(null, userId, since_id == 0 ? System.currentTimeMillis() : max_id, 20);
                List<Signin> signinsList=signins.getSigns();
                // A response with no record list falls through to return null, the same result as
                // a thrown exception.
                if(null!=signinsList){
                    Logger.debug("DataTag","请求签到列表数据成功: size="+signinsList.size());
                    return signinsList;
                }
            } catch(MatrixException  e){
                e.printStackTrace();
                // Logs the error code and message carried by the exception's factor, then falls
                // through to return null.
                Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Signin> signins) {
            super.onPostExecute(signins);

            // Failure is logged and only the load-finish step runs, so the list leaves its
            // refreshing or loading state.
            if (null == signins) {
                Logger.error("DataTag", "签到列表数据请求失败");
                // isAdded guards against a fragment that was detached while the request ran.
                if (isAdded()) {
                    executeOnLoadFinish();
                }
            } else {
                if (isAdded()) {

                    // state 1: refreshing
                    if (mState == 1) {
                        onRefreshNetworkSuccess();
                    }

                    fillUI();

                    // 获取到数据时处理显示数据
                    executeOnLoadForumDataSuccess(signins);

                    // Ends loading after the data is in place; the failure branch calls the same
                    // step.
                    executeOnLoadFinish();
                }
            }
        }
    }

    @Override
    protected boolean needShowEmptyNoData() {
        // Returning false means a single remaining adapter item resets the adapter state instead
        // of showing the no-data layout.
        return false;
    }

    /**
     * Merges one page into the adapter: the first page (since_id 0) clears old rows, each non-null
     * page moves the cursors, and the adapter state says whether more can load.
     */
    private void executeOnLoadForumDataSuccess(List<Signin> forumsList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (since_id == 0) {
            mAdapter.clear();
        }

        if (forumsList == null) {
            forumsList = new ArrayList<Signin>();
        } else {
            // since_id grows by 20 for every non-null page, even an empty one. max_id takes the
            // last record's create time.
            since_id += 20;
            if (forumsList.size() > 0) {
                max_id = forumsList.get(forumsList.size() - 1).getCreateTime();
            }
        }

        int adapterState;

        // State 0 when adapter and page are both empty, 1 when the page is full, 2 otherwise; if
        // getPageSize() returns 20, a 20-record page gives 1 and a 7-record page gives 2.
        if (mAdapter.getCount() + forumsList.size() == 0) {
            adapterState = 0;
        } else if (forumsList.size() != 0 && forumsList.size() >= getPageSize()) {
            adapterState = 1;
        } else {
            adapterState = 2;
            // 设置已处理了所有签到数据
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setState(adapterState);
        // 装入数据
        mAdapter.addData(forumsList);

        // A count of exactly 1 after adding sets state 0 again, since needShowEmptyNoData returns
        // false here.
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
