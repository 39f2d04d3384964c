/*
 * Drives the message center's home list: each UserMessageInfo becomes either an image "activity"
 * card or a text "notice" card, chosen by whether it has an image URL. Binding shows a time header
 * only after a gap of more than three minutes from the row above. It also greys out activities
 * that have not started or have ended, and wires long-press delete/copy and tap handling onto each
 * row. A tap outside an activity's time window only shows a toast and logs a monitor event.
 * Otherwise doClick records a click event and opens the target, either a guide-score deep link or
 * a push-style JPushAlertBean, and doSenCeTracking reports taps and deletes when a host page name
 * has been set.
 */
package com.lenovo.club.app.page.messagecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.bean.JPushExtrasBean;
import com.lenovo.club.app.jpush.util.JPushMessageHandler;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.page.user.textselect.SelectableTextHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.UserMessageInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MessageCenterHomeAdapter extends BaseRecyclerAdapter<UserMessageInfo> {


    /**
     * View-type ids returned by getViewType and matched in getViewHolder and onBindViewData;
     * TYPE_ACTIVITY rows get the image layout.
     */
    private static final int TYPE_ACTIVITY = 10;
    private static final int TYPE_NOTICE = 11;
    private Context context;
    private MessageDeleteListener listener;
    /**
     * One text-selection popup shared by every row; the long-press copy action points it at the
     * pressed row's content view.
     */
    private SelectableTextHelper selectableTextHelper;
    /**
     * Stays empty until setHostPageName is called, and doSenCeTracking sends nothing while it is
     * empty.
     */
    private String hostPageName = "";

    public MessageCenterHomeAdapter(Context context) {
        // Assigned before initSelectHandler, which only needs context, so the order here only
        // matters for context.
        _noMoreText = R.string.loading_no_more_new;
        this.context = context;
        initSelectHandler();
    }

    /**
     * Inflates the copy/select-all/cancel popup once and hands it to the shared
     * SelectableTextHelper. Copy also dismisses the popup, while select-all leaves it open so the
     * selection can still be copied.
     */
    private void initSelectHandler() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_text_operate, null);
        selectableTextHelper = new SelectableTextHelper(view, 0);
        view.findViewById(R.id.it_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectableTextHelper != null) {
                    selectableTextHelper.copyText();
                    selectableTextHelper.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.it_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectableTextHelper != null) {
                    selectableTextHelper.selectAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        view.findViewById(R.id.it_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectableTextHelper != null) {
                    selectableTextHelper.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    @Override
    public int getViewType(int position) {
        if (position < mDatas.size()){
            UserMessageInfo messageInfo = mDatas.get(position);
            if (messageInfo != null) {
                if (TextUtils.isEmpty(messageInfo.getImageUrl())) {
                    return TYPE_NOTICE;
                } else {
                    return TYPE_ACTIVITY;
                }
            }
        }

        return TYPE_NOTICE;
    }

    @Override
    protected int getFootViewLayout() {
        // state 0: no data
        if (getState() == 0) {
            return R.layout.layout_message_nodata_view;
        } else {
            return R.layout.list_cell_footer;
        }
    }

    /**
     * Drops every footer view the base adapter holds, including the no-data view chosen by
     * getFootViewLayout.
     */
    public void removeFooterView() {
        mFootViews.clear();
    }

    @Override
    public void onBindViewData(final RecyclerView.ViewHolder holder, final int position) {
        final UserMessageInfo userMessageInfo = mDatas.get(position);
        if (userMessageInfo == null) {
            return;
        }
        if (position <= 0) {
            holder.itemView.findViewById(R.id.tv_time).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtils.getTimeStr(userMessageInfo.getSendTime()));
        } else {
            if (mDatas.get(position) != null && mDatas.get(position - 1) != null) {
                if (mDatas.get(position - 1).getSendTime() - userMessageInfo.getSendTime() > 3 * 60 * 1000) {
                    holder.itemView.findViewById(R.id.tv_time).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtils.getTimeStr(userMessageInfo.getSendTime()));
                } else {
                    holder.itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
                }
            }
        }

        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(userMessageInfo.getTitle());
        final TextView contentTv = (TextView) holder.itemView.findViewById(R.id.tv_content);
        // " >>" is appended to the content on every bind, so the content view always ends with it.
        contentTv.setText(userMessageInfo.getContent() + " >>");
        final PopupRelativeLayout popView = (PopupRelativeLayout) holder.itemView.findViewById(R.id.message_item_layout);
        popView.setEnabledCopy(true);
        final String articleId = userMessageInfo.getArticleId();
        final String url = userMessageInfo.getUrl();
        final String activity = userMessageInfo.getActivity();
        // The delete callback gets the position captured at bind time, and the delete is only
        // tracked when a delete listener is registered.
        popView.setOnLongTouchListener(new PopupRelativeLayout.OnLongTouchListener() {
            @Override
            public void onDeleteTouch(View v) {
                if (listener != null) {
                    listener.onMessageDelete(userMessageInfo, position);
                    doSenCeTracking(userMessageInfo, position, true);
                }
            }

            @Override
            public void onCopyTouch(View v) {
                if (selectableTextHelper != null) {
                    try {
                        // Exceptions from opening the selection popup are printed and swallowed,
                        // so a failed copy leaves the row as it was.
                        selectableTextHelper.showSelectView(contentTv, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        final long activityStartTime = userMessageInfo.getActivityStartTime();
        final long activityEndTime = userMessageInfo.getActivityEndTime();
        // The current time is read once during binding, so both the tap checks and the image
        // overlay compare against the bind-time clock, not the time of the tap.
        final long now = System.currentTimeMillis();
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks the first non-empty of activity, url and articleId, prefixed with ":", so
                // the monitor message names what was tapped. When all three are empty the suffix
                // is "".
                final String url1 = !TextUtils.isEmpty(activity) ? ":" + activity :
                        !TextUtils.isEmpty(url) ? ":" + url :
                                !TextUtils.isEmpty(articleId) ?
                                        ":" + articleId : "";
                // An activity start time of 0 or earlier never counts as "not started", so such
                // items fall through to the end-time check.
                if (now < activityStartTime) {
                    AppContext.showToast(popView, context.getResources().getString(R.string.message_center_activity_tips_nostart), Gravity.CENTER);
                    //记录无效点击的信息
                    ClubMonitor.getMonitorInstance().eventAction(
                            "clickMessageInMessageCenter",
                            EventType.COLLECTION,
                            context.getResources().getString(R.string.message_center_activity_tips_nostart) + url1,true);
                } else if (now > activityEndTime && activityEndTime > 0) {
                    AppContext.showToast(popView, context.getResources().getString(R.string.message_center_activity_tips_ended), Gravity.CENTER);
                    //记录无效点击的信息
                    ClubMonitor.getMonitorInstance().eventAction(
                            "clickMessageInMessageCenter",
                            EventType.COLLECTION,
                            context.getResources().getString(R.string.message_center_activity_tips_ended) + url1,true);
                } else {
                    doClick(v, userMessageInfo, activity, holder, url, articleId);
                }
                // Tracking runs for every tap, including taps rejected because the activity has
                // not started or has ended.
                doSenCeTracking(userMessageInfo, position, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The overlay uses the same start and end rules as the tap handler. The ended case reads
        // R.string.message_center_activity_tips_end, while the toast uses
        // message_center_activity_tips_ended.
        if (holder.getItemViewType() == TYPE_ACTIVITY) {
            ImageView iv = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
            final TextView iv_tv = (TextView) holder.itemView.findViewById(R.id.iv_pic_tv);
            ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(userMessageInfo.getImageUrl()), iv, R.drawable.color_img_default);
            if (now < activityStartTime) {
                iv_tv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.black_70));
                iv_tv.setText(holder.itemView.getContext().getResources().getString(R.string.message_center_activity_tips_nostart));
                iv_tv.setVisibility(View.VISIBLE);
            } else if (now > activityEndTime && activityEndTime > 0) {
                iv_tv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.black_70));
                iv_tv.setText(holder.itemView.getContext().getResources().getString(R.string.message_center_activity_tips_end));
                iv_tv.setVisibility(View.VISIBLE);
            } else {
                iv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
                iv_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports a delete (isDelete true) or a list tap to ShenCe under "app_ItemAssemblyClick". The
     * target URL is the activity, or the url when the activity is empty. The description is read
     * from mDatas at itemPosition rather than from the passed item.
     */
    private void doSenCeTracking(UserMessageInfo userMessageInfo, int itemPosition, boolean isDelete) {
        if (userMessageInfo != null) {
            if (TextUtils.isEmpty(hostPageName))
                return;
            HashMap<String, Object> data = new HashMap<>();
            data.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            data.put("page_name", hostPageName);
            if (isDelete){
                data.put("assembly_name", "删除");
            }else {
                data.put("assembly_name", "列表");
            }
            data.put("click_position", String.valueOf(itemPosition));
            data.put("element_title", userMessageInfo.getTitle());
            data.put("element_describe", mDatas.get(itemPosition).getContent());
            data.put("jump_type", "url");
            data.put("target_url", StringUtils.isEmpty(userMessageInfo.getActivity()) ? userMessageInfo.getUrl() : userMessageInfo.getActivity());
            ShenCeHelper.track("app_ItemAssemblyClick", data);
        }
    }

    /**
     * Static and stateless: every value it needs comes in as arguments, and the item is also used
     * for the plan id, message id, activity type and activity id.
     */
    private static void doClick(View view, UserMessageInfo item, String activity, RecyclerView.ViewHolder viewHolder, String url, String articleId) {

        final String target = !StringUtils.isEmpty(activity) ? activity : url;
        EventInfo eventInfo = EventCompat.creatMessageCenterEventInfo(item.getPlanId(), item.getMessageId(),
                target, ExData.AreaID.消息中心);
        new ClickEvent(eventInfo).pushEvent();
        // The guide-score deep link is opened through ButtonHelper with a Banner that carries only
        // the URL. Every other target goes through the push-message open path.
        if ("lenovoclub://com.lenovo.app/guideScore".equals(activity)) {
            Banner banner = new Banner();
            banner.setUrl(activity);
            ButtonHelper.doJump(viewHolder.itemView.getContext(), view, banner, "",ExData.AreaID.消息中心);
        } else {
            JPushAlertBean jPushAlertBean = new JPushAlertBean();
            jPushAlertBean.setActivityId(activity);
            jPushAlertBean.setLinkUrl(url);
            jPushAlertBean.setArticleId(articleId);
            // Extras are attached only when activityType is exactly "1" and an activity id is
            // present. They carry that id and type as a Gson-serialized JPushExtrasBean.
            if ("1".equals(item.getActivityType()) && !StringUtils.isEmpty(item.getActivityId())) {
                JPushExtrasBean jPushExtrasBean = new JPushExtrasBean();
                jPushExtrasBean.setActivityId(item.getActivityId());
                jPushExtrasBean.setActivityType(item.getActivityType());
                final String extrasStr = GsonTools.createGsonString(jPushExtrasBean);
                jPushAlertBean.setExtras(extrasStr);
            }
            JPushMessageHandler.openClick(viewHolder.itemView.getContext(), jPushAlertBean, false, "clickMessageInMessageCenter");
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACTIVITY) {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_center_activity, parent);
        }
        return SuperViewHolder.create(parent.getContext(), R.layout.item_message_center_notice, parent);
    }

    public void setMessageDeleteListener(MessageDeleteListener messageListener) {
        this.listener = messageListener;
    }

    public void setHostPageName(String hostPageName) {
        this.hostPageName = hostPageName;
    }

    public interface MessageDeleteListener {
        void onMessageDelete(UserMessageInfo item, int position);
    }
}
