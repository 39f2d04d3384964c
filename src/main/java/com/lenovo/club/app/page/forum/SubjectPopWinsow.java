/*
 * A full-screen popup that drops a list of one forum's subjects below an anchor view and reports
 * which subject the user taps. The constructor inflates the layout, binds the backdrop and the
 * list with ButterKnife and installs the adapter. setForum must then fill the adapter before the
 * list shows any rows. showAsDropDown slides the list down. Tapping a row or the bound backdrop
 * goes through the overridden dismiss, which slides the list up and only closes the window
 * afterwards, through close.
 */
package com.lenovo.club.app.page.forum;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.ForumSubject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SubjectPopWinsow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context mContext;
    private View mInflate;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.menuView)
    ListView menuView;

    private ContentAdapter adapter;

    public SubjectPopWinsow(Context context) {
        super(context);
        mContext = context;
        initWindow();
    }

    /**
     * The window fills the screen. Animation style 0 turns off the window's own transition, so the
     * only motion seen is the list animation started in showAsDropDown and dismiss.
     */
    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        mInflate = LayoutInflater.from(mContext).inflate(R.layout.view_subject_menu, null);
        setContentView(mInflate);
        setAnimationStyle(0);
        // Binding has to come before initView, which uses parent and menuView.
        ButterKnife.bind(this, mInflate);
        initView();
        initData();
    }

    private void initView() {
        adapter = new ContentAdapter();
        menuView.setAdapter(adapter);
        menuView.setOnItemClickListener(this);
        parent.setOnClickListener(this);
    }

    /**
     * Replaces the adapter's rows with the forum's subjects and records which subject to
     * highlight; forum must not be null.
     */
    public void setForum(Forum forum, ForumSubject currentSubject) {
        adapter.clear();
        adapter.addData(forum.getForumSubjects());
        adapter.setCurrentForumSubject(currentSubject);
    }


    private void initData() {

    }


    class ContentAdapter extends BaseListAdapter<ForumSubject> {

        private ForumSubject mCurrentForumSubject;

        @Override
        protected View getRealView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view that has no holder tag is treated like no view at all, and a fresh
            // row is inflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_forum_subject, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            doSwitch(parent.getContext(), holder, position);
            return convertView;
        }

        private void doSwitch(Context context, ViewHolder holder, int position) {

            ForumSubject forumSubject = mDatas.get(position);
            holder.tv_subject.setText(forumSubject.getName());
            // The color is reset to gray on every bind because rows are recycled, and a reused
            // view may still carry the highlight from another subject.
            holder.tv_subject.setTextColor(ThemeUtil.getValueOfColorAttr(context, R.attr.titleGrayColor));
            if (mCurrentForumSubject != null) {
                // Rows are matched to the current subject by tid. If the current subject has tid
                // 7, only rows whose subject also has tid 7 get themeColor.
                if (mCurrentForumSubject.getTid() == forumSubject.getTid()) {
                    holder.tv_subject.setTextColor(ThemeUtil.getValueOfColorAttr(context, R.attr.themeColor));
                }
            }
        }

        public void setCurrentForumSubject(ForumSubject currentSubject) {
            mCurrentForumSubject = currentSubject;
        }

        class ViewHolder {

            @BindView(R.id.tv_subject)
            TextView tv_subject;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener fires only when one is set and the item is non-null. The popup closes in
        // every case, after the callback has run.
        ForumSubject forumSubject = (ForumSubject) parent.getAdapter().getItem(position);
        if (mOnItemSelected != null && forumSubject != null) {
            mOnItemSelected.OnItemSelected(position, view, forumSubject);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the view bound to R.id.parent close the popup; the tracking call runs for
        // every click.
        if (v.getId() == R.id.parent) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback set through setOnItemSelected and invoked from onItemClick. It stays null until it
     * is set, and then a tap on a row only closes the popup.
     */
    public interface OnItemSelected {
        /**
         * 选择事件
         *
         * @param position 位置
         * @param view     item  View
         * @param text     选中的主题
         */
        void OnItemSelected(int position, View view, ForumSubject text);
    }

    private OnItemSelected mOnItemSelected;

    public void setOnItemSelected(OnItemSelected itemSelected) {
        this.mOnItemSelected = itemSelected;
    }


    /**
     * On API 24 and above, the height is cut to the space below the anchor's visible bottom edge.
     * With a 1920 px display and an anchor ending at y=300, the popup is 1620 px tall. After the
     * window is shown, the list slides down from the top.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // 适配 android 7.0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
        //弹出下拉动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_top_down);
        menuView.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // The window does not close at once. The list first slides up, and the real dismissal runs
        // in onAnimationEnd, so the popup stays on screen while the animation plays.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_down_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                close();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menuView.startAnimation(animation);
    }

    /**
     * Gives the animation listener a way to reach PopupWindow's own dismiss, because the override
     * above only starts the animation.
     */
    private void close() {
        super.dismiss();
    }
}
