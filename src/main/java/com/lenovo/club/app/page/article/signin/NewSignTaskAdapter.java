/*
 * RecyclerView adapter for sign-in task rows. While placeholder mode is on it reports
 * PLACE_HOLDER_COUNT rows and covers each with skeleton placeholders; setData copies the task list
 * out of a SigninTaskV2, leaves placeholder mode and refreshes. Every row is a GroupViewHolder
 * whose doData fills icon, title, reward and action button and forwards button clicks to the
 * OnItemClickListener. When isFromPage is true at most MAX_NUM rows are shown.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.placeholder.AbsBroccoliParameter;
import com.lenovo.club.app.placeholder.BroccoliFactory;
import com.lenovo.club.app.placeholder.BroccoliPlaceHolderManager;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.RoundImageView;
import com.lenovo.club.general.signin.SigninTaskV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.PlaceholderParameter;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 *@description: 签到任务列表  适配器
 */
public class NewSignTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isFromPage;
    private SigninTaskV2 taskV2;

    public NewSignTaskAdapter(Context context,boolean isFromPage){
        this.context = context;
        this.isFromPage = isFromPage;
        placeHolderManager = new BroccoliPlaceHolderManager();
    }

    /**
     * data must be non-null. Its list replaces the old contents of taskData, and the SigninTaskV2
     * is also handed to holders created afterwards.
     */
    public void setData(SigninTaskV2 data){
        this.taskV2 = data;
        if (taskData !=null){
            taskData.clear();
        }
        // Placeholder mode ends before the refresh so the rebound rows show real tasks.
        isPlaceHolder = false;
        taskData.addAll(taskV2.getSignInTaskResponseList());
        notifyDataSetChanged();
    }


    private void showPlaceholder(GroupViewHolder viewHolder) {
        if (placeHolderManager != null) {
            final AbsBroccoliParameter parameter = new AbsBroccoliParameter() {
                @Override
                protected PlaceholderParameter getParameter(View view) {
                    return BroccoliFactory.getInstance().getDefaultLinearParameter(view);
                }
            };
            // Covers the icon, title, subtitle and button with default linear placeholders built
            // per view.
            placeHolderManager.show(viewHolder.itemView,3,parameter,viewHolder.getView(R.id.img_task),viewHolder.getView(R.id.tv_task_title),viewHolder.getView(R.id.tv_task_subtitle),viewHolder.getView(R.id.tv_do_task));
        }

    }

    public void setNeedPlaceHolder(boolean needPlaceHolder) {
        isPlaceHolder = needPlaceHolder;
        notifyDataSetChanged();
    }
    public static final int MAX_NUM = 5;
    private int PLACE_HOLDER_COUNT = 5;

    /**
     * Zero or negative counts are ignored, keeping the previous value (5 by default); no refresh
     * is triggered, so a new count shows on the next notify.
     */
    public void setPlaceHoderCount(int mPLACE_HOLDER_COUNT){
        if (mPLACE_HOLDER_COUNT<=0){
            return;
        }
        this.PLACE_HOLDER_COUNT = mPLACE_HOLDER_COUNT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case BaseHolder.TYPE_1:
                holder = new GroupViewHolder(parent, taskV2,context);
                // Measures the new row with unspecified width and height and keeps its natural
                // height.
                mItemHeight = getViewWidthHeight(holder.itemView);
                break;
            case BaseHolder.TYPE_3:
                break;
        }
        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType returns 0, which is TYPE_1, so every holder here is a GroupViewHolder.
        GroupViewHolder newViewHolder = (GroupViewHolder) viewHolder;
        if (isPlaceHolder ) {
            showPlaceholder(newViewHolder);
            // Returning before reading taskData lets PLACE_HOLDER_COUNT exceed the list size
            // without index errors.
            return;
        } else {
            if (null != placeHolderManager) {
                // Recycled rows may still carry skeletons from placeholder mode, so they are
                // removed before real data is bound.
                placeHolderManager.removePlaceHolder(viewHolder.itemView);
            }
        }

        SigninTaskV2.TaskData temp = taskData.get(position);
        BaseHolder holder = (BaseHolder) viewHolder;
        // The last flag follows getItemCount, so with the cap the fifth row counts as last even
        // when more tasks exist.
        holder.doData(temp, isLastPosition(position),position,taskV2,listener);

    }

    @Override
    public int getItemCount() {
        if (isPlaceHolder){
            return PLACE_HOLDER_COUNT;
        }
        if (isFromPage){
            // Example: 8 tasks give 5 rows when isFromPage is true and 8 otherwise.
            return taskData!= null ? (taskData.size() >MAX_NUM ? MAX_NUM : taskData.size()) : 0;
        }
        return taskData != null ? taskData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    private int getViewWidthHeight(View view){
        // UNSPECIFIED specs let the view take whatever size its content wants.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w,h);
        return view.getMeasuredHeight();
    }
    private int mItemHeight = 0;

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they change when rows move.
        return position;
    }


    private List<SigninTaskV2.TaskData> taskData = new ArrayList<>();
    private BroccoliPlaceHolderManager placeHolderManager;
    private Context context;
    private boolean isPlaceHolder;
    private OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface  OnItemClickListener{
        void onItemClick(SigninTaskV2.TaskData taskData,int position,View clickView);
    }


    /**
     * Inflates the given layout against the parent for its layout params without attaching it; the
     * RecyclerView attaches it.
     */
    abstract static class BaseHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_1 = 0;
        public static final int TYPE_3 = 2;
        public BaseHolder(ViewGroup parent, int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        }
        abstract void doData(SigninTaskV2.TaskData taskData,boolean islast,int adapterPosition,SigninTaskV2 taskV2,OnItemClickListener listener);
    }

    protected static class GroupViewHolder extends BaseHolder {
        private RoundImageView mImgTask ;

        private TextView mTvTaskTitle ;
        private TextView mTvTaskSubTitle ;
        private TextView mTvDoTask ;
        private SigninTaskV2 taskV2;
        private Context mContext;
        private SparseArray<View> mViews;


        public GroupViewHolder(ViewGroup parent,SigninTaskV2 taskV2,Context context) {
            super(parent, R.layout.item_sign_task);
            this.taskV2 = taskV2;
            this.mContext = context;
            mImgTask = itemView.findViewById(R.id.img_task);
            mTvTaskTitle = itemView.findViewById(R.id.tv_task_title);
            mTvTaskSubTitle = itemView.findViewById(R.id.tv_task_subtitle);
            mTvDoTask = itemView.findViewById(R.id.tv_do_task);
            mViews = new SparseArray<>();

        }

        /**
         * Caches findViewById results per id; a missing view is stored as null and looked up again
         * on the next call. The result is cast unchecked to the caller's type.
         */
        public <T extends View> T getView(int viewId) {
            View v = mViews.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                mViews.put(viewId, v);
            }
            return (T) v;
        }


        @Override
        void doData(final SigninTaskV2.TaskData taskData, boolean islast, final int position, SigninTaskV2 taskV2, final OnItemClickListener listener) {
            if (taskData == null) {
                // A null task leaves the row showing whatever it displayed before.
                return;
            }
            // Loads the icon through StringUtils.getImgUrl with sign_task_error as the error
            // image.
            ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(taskData.getIcon()), mImgTask, R.drawable.sign_task_error);
            // An empty button name hides the button entirely.
            if (!StringUtils.isEmpty(taskData.getButtonName())) {
                mTvDoTask.setVisibility(View.VISIBLE);
                mTvDoTask.setText(taskData.getButtonName());
            } else {
                mTvDoTask.setVisibility(View.GONE);
            }
            if (taskData.getColorType() == 0) {
                mTvDoTask.setBackgroundResource(R.drawable.sign_task_todo);
            }else if (taskData.getColorType() == 1){
                mTvDoTask.setBackgroundResource(R.drawable.sign_task_doing);
            }else if (taskData.getColorType() == 2){
                mTvDoTask.setBackgroundResource(R.drawable.sign_task_end);
            }
            //标题
            mTvTaskTitle.setText(taskData.getTitle());
            //积分
            mTvTaskSubTitle.setText(taskData.getReward());
            mTvDoTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must be set before a button is tapped; the task, its adapter
                    // position and the tapped view are passed on, then the click is tracked.
                    listener.onItemClick(taskData,position,v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
