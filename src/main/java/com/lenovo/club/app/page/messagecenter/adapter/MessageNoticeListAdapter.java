/*
 * Adapts a list of user messages into message-center rows, choosing one of three row layouts from
 * each message's numeric channel id. getViewType maps the channel id to a view type, getViewHolder
 * inflates the matching layout, and onBindViewData fills in the time, title, subtitle and optional
 * image. The same bind step attaches click and long-press handlers. A click logs events and opens
 * the message's target. A long-press delete logs an analytics event and hands the message to the
 * DeleteScoreMessage callback, which must be set through setDeleteScoreMessage before any delete.
 */
package com.lenovo.club.app.page.messagecenter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.util.JPushMessageHandler;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.user.PopupRelativeLayout;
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

import java.util.ArrayList;
import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MessageNoticeListAdapter extends BaseRecyclerAdapter<UserMessageInfo> {
    /**
     * View-type codes returned by getViewType and read back in getViewHolder and onBindViewData to
     * pick the row layout and the image handling.
     */
    private static final int TYPE_IMG = 10;
    private static final int TYPE_NO_IMG = 11;
    private static final int TYPE_COUPON = 12;

    /**
     * Channel-id codes compared against the parsed UserMessageInfo channel id in getViewType.
     */
    private static final int TYPE_COUPON_NODE = 45;
    private static final int LE_DOU_ARRIVAL_NODE = 54;
    private static final int LE_DOU_USE_NODE = 52;
    /**
     * 现金券到账节点
     */
    private static final int CASH_COUPON_ARRIVAL_NODE =56 ;
    private static final int CANCEL_ORDER_NODE = 58;
    private static final int TYPE_APPOINTMENT_NODE = 18;
    private static final int TYPE_SECKILL_NODE = 19;
    private static final int TYPE_SALE_START_NODE = 20;
    private static final int TYPE_SALE_END_NODE = 35;
    private static final int TYPE_ARRIVAL_NODE = 47;
    private static final int CASH_COUPON_EXPIRE_NODE =55 ;
    private final static int RETURN_GOODS_NODE = 57; // 申请退货
    private final static int REFUND_NODE = 59; // 申请退款
    private final static int SALES_NOTIFICATION = 70; //公告类
    private Context context;
    private String pageTitle;
    private DeleteScoreMessage deleteScoreMessage;

    public MessageNoticeListAdapter(Context context, String title) {
        this.context = context;
        pageTitle = title;
        // Field from the base adapter, set here to this screen's own no-more-items text.
        _noMoreText = R.string.loading_no_more_new;

    }

    @Override
    public void setData(ArrayList<UserMessageInfo> datas) {
        // Stores the caller's list reference itself, so later changes to that list show through at
        // the next bind.
        this.mDatas = datas;
    }

    @Override
    public int getViewType(int position) {
        // A position past the data, such as a footer slot, falls through to TYPE_NO_IMG.
        if (position < mDatas.size()) {
            UserMessageInfo messageInfo = mDatas.get(position);
            if (messageInfo != null) {

                if (messageInfo.getChannelId() != null) {
                    // parseInt throws NumberFormatException on a non-numeric channel id, and
                    // nothing here catches it.
                    int channel = Integer.parseInt(messageInfo.getChannelId());
                    // The nine ids listed here get an image row. For example, TYPE_SALE_START_NODE
                    // (20) returns TYPE_IMG.
                    if (channel != TYPE_SALE_START_NODE
                            && channel != TYPE_SECKILL_NODE
                            && channel != TYPE_APPOINTMENT_NODE
                            && channel != TYPE_SALE_END_NODE
                            && channel != TYPE_ARRIVAL_NODE
                            && channel != RETURN_GOODS_NODE
                            && channel != CANCEL_ORDER_NODE
                            && channel != REFUND_NODE
                            && channel != SALES_NOTIFICATION) {
                        // Of the remaining ids, only the three coupon ids give a coupon row. For
                        // example, 45 returns TYPE_COUPON, while 54 falls through to TYPE_NO_IMG.
                        if (channel == TYPE_COUPON_NODE
                                || channel == CASH_COUPON_ARRIVAL_NODE
                                || channel==CASH_COUPON_EXPIRE_NODE
                        ) {
                            return TYPE_COUPON;
                        }
                        return TYPE_NO_IMG;
                    } else {
                        return TYPE_IMG;
                    }
                }
            }
        }

        // A null message or a null channel id also gives the plain row.
        return TYPE_NO_IMG;
    }

    @Override
    protected int getFootViewLayout() {
        // When the base adapter's getState() is 0, the footer slot shows the empty-list layout
        // instead of the normal list footer.
        if (getState() == 0){
            return R.layout.layout_message_nodata_view;
        } else {
            return R.layout.list_cell_footer;
        }
    }

    /**
     * 设置数据至ViewHolder上
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, final int position) {
        UserMessageInfo messageInfo = mDatas.get(position);
        if (messageInfo == null) return;

        // The first row always shows its time. Each later row shows it only when it was sent more
        // than 180000 (3*60*1000) before the row above. For example, gaps of 240000 and 60000 give
        // VISIBLE and GONE.
        if (position <= 0) {
            holder.itemView.findViewById(R.id.tv_notice_time).setVisibility(View.VISIBLE);
        } else {

            // If the row above is null, visibility is not touched here and stays at the layout's
            // default.
            if (mDatas.get(position) != null && mDatas.get(position - 1) != null) {
                long timeGap = mDatas.get(position - 1).getSendTime() - messageInfo.getSendTime();
                if (timeGap > 3 * 60 * 1000) {
                    holder.itemView.findViewById(R.id.tv_notice_time).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.tv_notice_time).setVisibility(View.GONE);
                }
            }
        }

        // Keeps this holder from being reused for another position, so visibility set
        // conditionally below does not leak into a different message.
        holder.setIsRecyclable(false);

        // For a coupon row, the image is only set for ids "45", "55" and "56". These are the ids
        // getViewType sends to TYPE_COUPON, and any other id would leave the layout's default
        // image state.
        if (holder.getItemViewType() == TYPE_IMG || holder.getItemViewType() == TYPE_COUPON && messageInfo.getChannelId() != null) {

            ImageView mMsgImg = holder.itemView.findViewById(R.id.img_notice);

            if (holder.getItemViewType() == TYPE_COUPON) {

                if (messageInfo.getChannelId().equals("45")) {
                    mMsgImg.setVisibility(View.VISIBLE);
                    mMsgImg.setBackgroundResource(R.drawable.notice_coupon);
                }else if(messageInfo.getChannelId().equals("55")||messageInfo.getChannelId().equals("56")){
                    mMsgImg.setVisibility(View.VISIBLE);
                    mMsgImg.setBackgroundResource(R.drawable.message_cash_coupon);
                }

            } else {

                // A null or empty image URL hides the image, so image rows without a picture
                // collapse.
                if (messageInfo.getImageUrl() == null || StringUtils.isEmpty(messageInfo.getImageUrl())) {
                    mMsgImg.setVisibility(View.GONE);
                } else {
                    mMsgImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(messageInfo.getImageUrl()), mMsgImg,R.drawable.color_img_default);
                    mMsgImg.setBackgroundResource(R.drawable.bg_notice_corners_6);
                }
            }

        }
        TextView mMsgTime = holder.itemView.findViewById(R.id.tv_notice_time);
        TextView mMsgTitle = holder.itemView.findViewById(R.id.tv_notice_title);
        TextView mMsgSubTitle = holder.itemView.findViewById(R.id.tv_notice_subtitle);
        mMsgTime.setText(DateUtils.getTimeStr(messageInfo.getSendTime()));

        mMsgTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (!StringUtils.isEmpty(messageInfo.getTitle())) {
            mMsgTitle.setText(messageInfo.getTitle());
        } else {
            mMsgTitle.setText(messageInfo.getTitle());
        }

        // String concatenation turns a null content into the text "null >>".
        mMsgSubTitle.setText(messageInfo.getContent() + " >>");

        PopupRelativeLayout rl_message_notice = holder.itemView.findViewById(R.id.rl_message_notice);
        // The handlers capture this bind's position and read mDatas at touch time, so they use
        // whatever item is at that index when touched.
        rl_message_notice.setOnLongTouchListener(new PopupRelativeLayout.OnLongTouchListener() {
            @Override
            public void onCopyTouch(View view) {

            }

            @Override
            public void onDeleteTouch(View view) {
                String linkUrl = mDatas.get(position).getUrl();
                String title = mDatas.get(position).getTitle();
                // Monitor label in the form pageTitle_title_url, the same format used for the
                // click label below.
                String mTitle = pageTitle + "_" + title + "_" + linkUrl;
                ClubMonitor.getMonitorInstance().eventAction("clickDeleteMessageFragmentItem", EventType.COLLECTION, mTitle, true);

                //神策
                HashMap<String, Object> eventSensors = new HashMap<>();
                eventSensors.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                eventSensors.put("page_name", pageTitle);
                // Fixed assembly-name value that marks this analytics event as the delete action,
                // in contrast to the list-click value in onClick.
                eventSensors.put("assembly_name", "\u5220\u9664");
                eventSensors.put("click_position", String.valueOf(position));
                eventSensors.put("element_title",title);
                eventSensors.put("element_describe",mDatas.get(position).getContent());
                eventSensors.put("jump_type","url");
                eventSensors.put("target_url",linkUrl);
                ShenCeHelper.track("app_ItemAssemblyClick", eventSensors);

                // The adapter does not remove the item itself; the callback owner is expected to
                // delete it and update the list.
                deleteScoreMessage.onDeleteMessage(mDatas.get(position));
            }
        });

        rl_message_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = mDatas.get(position).getUrl();
                String articleId = mDatas.get(position).getArticleId();
                String jumpUri = mDatas.get(position).getActivity();
                String title = mDatas.get(position).getTitle();
                String eventLabel = "";
                // The click event records the activity URI when present and the link URL
                // otherwise.
                String jump = jumpUri;
                if (StringUtils.isEmpty(jump)) {
                    jump = linkUrl;
                }
                EventInfo eventInfo = EventCompat.creatMessageCenterEventInfo(mDatas.get(position).getPlanId(), mDatas.get(position).getMessageId(), jump, ExData.AreaID.消息中心);

                new ClickEvent(eventInfo).pushEvent();

                // Only this exact deep link is routed through ButtonHelper as a Banner. Every
                // other message opens through JPushMessageHandler with its activity, link and
                // article id.
                if ("lenovoclub://com.lenovo.app/guideScore".equals(jumpUri)) {
                    Banner banner = new Banner();
                    banner.setUrl(jumpUri);
                    ButtonHelper.doJump(holder.itemView.getContext(), v, banner, "");
                } else {
                    JPushAlertBean jPushAlertBean = new JPushAlertBean();
                    jPushAlertBean.setActivityId(jumpUri);
                    jPushAlertBean.setLinkUrl(linkUrl);
                    jPushAlertBean.setArticleId(articleId);
                    JPushMessageHandler.openClick(context, jPushAlertBean, false, "clickMessageInMessageCenter");
                }
                eventLabel = pageTitle + "_" + title + "_" + linkUrl;

                ClubMonitor.getMonitorInstance().eventAction("clickMessageFragmentItem", EventType.COLLECTION, eventLabel, true);
                //神策
                HashMap<String, Object> eventSensors = new HashMap<>();
                eventSensors.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                eventSensors.put("page_name", pageTitle);
                eventSensors.put("assembly_name", "\u5217\u8868");
                eventSensors.put("click_position", String.valueOf(position));
                eventSensors.put("element_title",title);
                eventSensors.put("element_describe",mDatas.get(position).getContent());
                eventSensors.put("jump_type","url");
                eventSensors.put("target_url",linkUrl);
                ShenCeHelper.track("app_ItemAssemblyClick", eventSensors);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    public void removeFooterView() {
        // Clears the base adapter's footer views.
        mFootViews.clear();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG) {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_notice, parent);
        } else if (viewType == TYPE_COUPON) {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_coupon, parent);
        } else {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_no_img, parent);
        }
    }

    /**
     * Must be called before any long-press delete, since onDeleteTouch calls the callback without
     * a null check.
     */
    public void setDeleteScoreMessage(DeleteScoreMessage messageCenterFragment) {
        this.deleteScoreMessage = messageCenterFragment;
    }

    /**
     * Receives the message the user chose to delete from the long-press popup.
     */
    public interface DeleteScoreMessage {
        void onDeleteMessage(UserMessageInfo mCurrentUserMessageInfo);
    }
}
