/*
 * Backs the logistics message list: rows become an image or a text-only layout based on a numeric
 * channel id, and each row shows a send time, title, content and an optional tracking number.
 * Long-press delete is forwarded to a DeleteScoreMessage callback, which must be set first. A tap
 * records a click event and then opens either the guide-score deep link via ButtonHelper or the
 * message's target through the push-message open path. Item data is read from mDatas by the
 * position captured at bind time, both when binding and inside the listeners.
 */
package com.lenovo.club.app.page.messagecenter.adapter;

import android.content.Context;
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
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.UserMessageInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MessageLogisticsListAdapter extends BaseRecyclerAdapter<UserMessageInfo> {
    private static final int TYPE_IMG = 10;
    private static final int TYPE_NO_IMG = 11;
    /**
     * Inclusive bounds of the channel ids that get the image layout: 41 through 44.
     */
    private static final int TYPE_MIN_NODE = 41;
    private static final int TYPE_MAX_NODE = 44;
    private Context mContext;
    /**
     * Called on long-press delete without a null check, so it must be set before any row is
     * long-pressed.
     */
    private DeleteScoreMessage deleteScoreMessage;

    public MessageLogisticsListAdapter(Context context) {
        mContext = context;
        _noMoreText = R.string.loading_no_more_new;
    }


    @Override
    public void setData(ArrayList<UserMessageInfo> list) {
        mDatas = list;
    }

    @Override
    public int getViewType(int position) {
        if (position <  mDatas.size()){
            UserMessageInfo userMessageInfo=mDatas.get(position);
            if (userMessageInfo != null && userMessageInfo.getChannelId() != null) {
                int channelId = Integer.parseInt(userMessageInfo.getChannelId());
                if (channelId >= TYPE_MIN_NODE && channelId <= TYPE_MAX_NODE) {
                    return TYPE_IMG;
                } else {
                    return TYPE_NO_IMG;
                }
            } else {
                return TYPE_NO_IMG;
            }
        }
        return TYPE_NO_IMG;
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

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, final int position) {
        final UserMessageInfo item = mDatas.get(position);
        if (item == null) {
            return;
        }
        // Same 180000 ms gap rule as the home list: the time header is shown on row 0 or when the
        // previous row is more than three minutes newer. Unlike the home list, the time text
        // itself is always set further down.
        if (position <= 0) {
            holder.itemView.findViewById(R.id.tv_logistic_time).setVisibility(View.VISIBLE);
        } else {
            if (mDatas.get(position) != null && mDatas.get(position - 1) != null) {
                if (mDatas.get(position - 1).getSendTime() - item.getSendTime() > 3 * 60 * 1000) {
                    holder.itemView.findViewById(R.id.tv_logistic_time).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.tv_logistic_time).setVisibility(View.GONE);
                }
            }
        }
        // Keeps this holder out of RecyclerView's reuse pool, so changes made here, such as making
        // the image visible, don't carry over to another row.
        holder.setIsRecyclable(false);
        if (holder.getItemViewType() == TYPE_IMG) {
            ImageView imgLogistic = (ImageView) holder.itemView.findViewById(R.id.img_logistic);
            // The image view is only made visible when a URL is present; otherwise it keeps
            // whatever visibility the layout gives it.
            if (item.getImageUrl() != null && !StringUtils.isEmpty(item.getImageUrl())) {
                imgLogistic.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(item.getImageUrl()), imgLogistic, R.drawable.color_img_default);
            }
        }
        TextView tvTime = ((TextView) holder.itemView.findViewById(R.id.tv_logistic_time));
        TextView tvTitle = ((TextView) holder.itemView.findViewById(R.id.tv_logistic_title));
        final TextView tvSubTitle = ((TextView) holder.itemView.findViewById(R.id.tv_logistic_subtitle));
        TextView tvLogistic = ((TextView) holder.itemView.findViewById(R.id.tv_logistic_number));
        tvTime.setText(DateUtils.getTimeStr(item.getSendTime()));
        tvTitle.setText(item.getTitle());
        tvSubTitle.setText(item.getContent() + " >>");

        // The null check covers layouts that have no tracking-number view, and the number row is
        // hidden when the item has no logistics id.
        if (tvLogistic != null) {
            if (item.getLogisticsId() != null) {
                tvLogistic.setVisibility(View.VISIBLE);
                tvLogistic.setText("物流单号: " + item.getLogisticsId());
            } else {
                tvLogistic.setVisibility(View.GONE);
            }
        }

        ((PopupRelativeLayout) holder.itemView.findViewById(R.id.rl_message_logistics)).setOnLongTouchListener(new PopupRelativeLayout.OnLongTouchListener() {
            @Override
            public void onDeleteTouch(View view) {
                deleteScoreMessage.onDeleteMessage(mDatas.get(position));
            }

            @Override
            public void onCopyTouch(View view) {

            }
        });

        ((PopupRelativeLayout) holder.itemView.findViewById(R.id.rl_message_logistics)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's fields are read again from mDatas at tap time, using the position
                // captured when the row was bound.
                final String url = mDatas.get(position).getUrl();
                final String articleId= mDatas.get(position).getArticleId();
                final String activity = mDatas.get(position).getActivity();
                final String target = !StringUtils.isEmpty(activity) ? activity : url;
                final EventInfo eventInfo = EventCompat.creatMessageCenterEventInfo(mDatas.get(position).getPlanId(), mDatas.get(position).getMessageId(),
                        target, ExData.AreaID.消息中心);
                new ClickEvent(eventInfo).pushEvent();
                if ("lenovoclub://com.lenovo.app/guideScore".equals(activity)) {
                    Banner banner = new Banner();
                    banner.setUrl(activity);
                    // Uses the four-argument ButtonHelper.doJump, without an area id, unlike the
                    // home adapter.
                    ButtonHelper.doJump(holder.itemView.getContext(), view, banner, "");
                } else {
                    JPushAlertBean jPushAlertBean = new JPushAlertBean();
                    jPushAlertBean.setActivityId(activity);
                    jPushAlertBean.setLinkUrl(url);
                    jPushAlertBean.setArticleId(articleId);
                    JPushMessageHandler.openClick(mContext, jPushAlertBean, false, "clickMessageInMessageCenter");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void removeFooterView() {
        mFootViews.clear();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG) {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_logistics, parent);
        } else {
            return SuperViewHolder.create(parent.getContext(), R.layout.item_message_logistics_no_img, parent);
        }
    }

    public void setDeleteScoreMessage(DeleteScoreMessage deleteScoreMessage) {
        this.deleteScoreMessage = deleteScoreMessage;
    }

    public interface DeleteScoreMessage {
        void onDeleteMessage(UserMessageInfo scoreMessage);
    }
}
