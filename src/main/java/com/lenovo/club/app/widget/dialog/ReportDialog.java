/*
 * Lets the user pick one report reason from a string-array list and submits it against an article,
 * a reply, a user or a live room. The constructor reads the target from the required bundle,
 * builds the list, wires both buttons and attaches a presenter view whose callbacks show toasts.
 * Tapping a row toggles it and clears every other row, so at most one reason is ever selected. The
 * right button sends the selected text through the presenter branch chosen by the bundle type and
 * then dismisses; the left button only dismisses.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.report.ReportContract;
import com.lenovo.club.app.core.report.impl.ReportPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.article.Article;
import com.lenovo.club.reply.Reply;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 *
 *  举报
 *
 */

public class ReportDialog extends CommonDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * These are bundle keys for the report target. DATA_KEY_RTYPE is not a key but the literal
     * type value passed for user reports.
     */
    public static final String DATA_KEY_TYPY = "DATA_KEY_TYPY";
    public static final String DATA_KEY_REPLY = "DATA_KEY_REPLY";
    public static final String DATA_KEY_ARTICLE = "DATA_KEY_ARTICLE";
    public static final String DATA_KEY_TO_LENOVO_ID = "DATA_KEY_TO_LENOVO_ID";
    public static final String DATA_KEY_RTYPE = "user";
    public static final String DATA_KEY_LIVE_ROOM_ID = "DATA_KEY_LIVE_ROOM_ID";
    public static final String DATA_KEY_LIVE_REPORT_TYPE = "DATA_KEY_LIVE_REPORT_TYPE";
    public static final String DATA_KEY_LIVE_COMMENT = "DATA_KEY_LIVE_COMMENT";

    /**
     * Values for DATA_KEY_TYPY. Any other value takes the article branch in report(), including 1
     * and a missing key, for which getInt returns 0.
     */
    public static final int DATA_TYPY_ARTICLE = 1;
    public static final int DATA_TYPY_REPLY = 2;
    public static final int DATA_TYPY_MSG = 3;
    public static final int DATA_TYPE_LIVE = 4;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 额外传的dialog数据
     */
    private Bundle bundle;
    /**
     * 布局
     */
    private View contentView;
    private Button btn_left, btn_right;
    private MyListView mListView;
    private ContentAdapter mAdapter;

    private Reply mReply;
    private Article mArticle;
    private int mType;
    private String toLenovoId;
    /**
     * 举报报错与请求数据
     */
    private ReportContract.Presenter mPresenter;

    /**
     * 构造方法
     */
    public ReportDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * 调用当前dialog构造函数
     */
    private ReportDialog(Context context, int themeResId, Bundle bundle) {
        // The bundle must be non-null because initView reads it immediately. The presenter is
        // created after the views, and its view callbacks use app-wide toasts rather than this
        // dialog's widgets.
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        //初始化参数
        initView();
        //设置监听器
        setListener();
        //初始化举报参数
        mPresenter = new ReportPresenterImpl();

        mPresenter.attachView(new ReportContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showResult(Boolean result) {
                // Only a true result shows the success toast; false shows nothing.
                if (result) {
                    AppContext.showToast(R.string.tv_report_success);
                }
            }

            // The view is attached only once, in the constructor, so after this detach no new view
            // is attached for this dialog instance.
            @Override
            public void hideWaitDailog() {
                //销毁本次的监听
                mPresenter.detachView();
            }

            @Override
            public void showError(ClubError error, int type) {
                // Shows the error's message text; the type argument is not used.
                AppContext.showToastShort(error.getErrorMessage());
            }
        });
    }

    /**
     * 设置窗口属性
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置window
        getWindow().setGravity(Gravity.CENTER);
        //设置是否可以关闭
        setCancelable(true);
        //设置是否可以在触摸外部关闭
        setCanceledOnTouchOutside(true);
    }


    /**
     * 初始化参数
     */
    private void initView() {
        // getInt returns 0 when the key is absent. Reply and Article stay null unless the caller
        // put them in the bundle.
        mType = bundle.getInt(DATA_KEY_TYPY);
        mReply = (Reply) bundle.getSerializable(DATA_KEY_REPLY);
        mArticle = (Article) bundle.getSerializable(DATA_KEY_ARTICLE);
        toLenovoId = bundle.getString(DATA_KEY_TO_LENOVO_ID);

        contentView = getLayoutInflater().inflate(R.layout.dialog_report, null);
        mListView = (MyListView) contentView.findViewById(R.id.mlv_content);
        btn_left = (Button) contentView.findViewById(R.id.btn_left);
        btn_right = (Button) contentView.findViewById(R.id.btn_right);
        mAdapter = new ContentAdapter();
        mAdapter.setData(initData());
        mListView.setAdapter(mAdapter);
        //设置根布局
        setContent(contentView, 0);
    }


    /**
     * 初始化数据
     */
    private ArrayList<ReportData> initData() {
        // Creates one unselected row per entry of the report array, in array order.
        String[] report = context.getResources().getStringArray(R.array.report);
        ArrayList<ReportData> data = new ArrayList<>();
        for (String s : report) {
            data.add(new ReportData(s));
        }
        return data;
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mListView.setOnItemClickListener(this);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The parent's adapter is mAdapter, so selectData is the same object that
        // changeSelectState compares by reference.
        ReportData selectData = (ReportData) parent.getAdapter().getItem(position);
        changeSelectState(selectData);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 修改选中或不选中的状态
     */
    private void changeSelectState(ReportData selectData) {
        //选中状态
        boolean select = selectData.isSelect();
        // Example: row A is selected and B is tapped, so B becomes true and the loop clears A.
        // Tapping B again flips it to false and leaves no selection. The reference check (!=)
        // keeps the tapped row untouched even when two rows have equal text.
        selectData.setSelect(!select);
        //不选中的全部都不选中状态
        for (ReportData reportData : mAdapter.getData()) {
            if (reportData != selectData) {
                reportData.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                report();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void report() {
        // An empty string means no row is selected. In that case only a prompt toast shows and the
        // dialog stays open.
        String selectContent = getSelectContent();
        if (StringUtils.isEmpty(selectContent)) {
            AppContext.showToast(R.string.tv_report_content);
        } else {
            // A reply report needs both mArticle and mReply from the bundle, and it passes an
            // empty second argument where the article branch passes the article id. A live report
            // defaults the room id and comment to empty and the report type to 1 when they are
            // absent.
            if (mType == DATA_TYPY_REPLY) {
                Logger.debug(TAG, "source-----> " + mArticle.getId());
                mPresenter.report(String.valueOf(mArticle.getId()), "", String.valueOf(mReply.getId()), selectContent);
            } else if (mType == DATA_TYPY_MSG) {
                //举报用户
                mPresenter.report(DATA_KEY_RTYPE, toLenovoId, selectContent);
            } else if (mType == DATA_TYPE_LIVE) {
                //直播上报操作
                mPresenter.reportInLiveRoom(
                        bundle.getString(DATA_KEY_LIVE_ROOM_ID, ""),
                        bundle.getInt(DATA_KEY_LIVE_REPORT_TYPE, 1),
                        selectContent,
                        bundle.getString(DATA_KEY_LIVE_COMMENT, ""));
            } else {
                Logger.debug(TAG, "source-----> " + mArticle.getId());
                mPresenter.report(String.valueOf(mArticle.getId()), String.valueOf(mArticle.getId()), "", selectContent);
            }
            // Dismisses once the request is handed to the presenter. The outcome appears only
            // through the toasts from the attached view.
            dismiss();
        }
    }

    /**
     * Returns the first selected row's text. changeSelectState keeps at most one row selected, so
     * the first is the only one; with none selected it returns "".
     */
    private String getSelectContent() {
        String content = "";
        for (ReportData reportData : mAdapter.getData()) {
            if (reportData.isSelect()) {
                content = reportData.getContent();
                break;
            }
        }
        return content;
    }

    /**
     * 设置隐藏View
     */
    public void setVisibility(int id, int visibility) {
        // A missing id yields null here, and setVisibility then throws a NullPointerException.
        contentView.findViewById(id).setVisibility(visibility);
    }

    /**
     * 数据模型
     */
    class ReportData {
        /**
         * 默认不选中
         */
        private boolean select;
        private String content;

        public ReportData(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * ListView内容适配器
     */
    class ContentAdapter extends BaseListAdapter<ReportData> {
        /**
         * A row is reused only if it carries a ViewHolder tag. Otherwise item_list_report is
         * inflated, a holder is bound, and the row is tagged so later recycling finds the holder.
         */
        @Override
        protected View getRealView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Context context = parent.getContext();
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = getLayoutInflater(context).inflate(R.layout.item_list_report, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            //设置数据
            doSwitch(context, holder, position);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_content)
            TextView tv_content;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * 切换显示的数据
         */
        private void doSwitch(Context context, ViewHolder holder, int item) {
            // mDatas is the list passed to setData in initView. A selected row gets the red select
            // color and every other row the unselected color, so after notifyDataSetChanged the
            // list shows the single selection.
            ReportData reportData = mDatas.get(item);
            holder.tv_content.setText(reportData.getContent());

            if (reportData.isSelect()) {
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.tv_red_select_image));
            } else {
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.bottom_tab_unselected_default_color));
            }
        }
    }
}
