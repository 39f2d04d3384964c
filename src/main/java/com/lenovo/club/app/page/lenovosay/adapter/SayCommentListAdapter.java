/*
 * Renders the comments of a single post in a RecyclerView and handles like, unlike and delete
 * actions on them. Each bound row reads its SayComment from mDatas; tapping the praise label calls
 * a like or unlike service, and a successful reply updates the matching entries through
 * notifyChangeAfterPraiseAction. Deletion is routed outward: the manage popup calls onDelete,
 * which forwards the id to the listener, while the row is dropped only when notifyChangeAfterDel
 * is called. Analytics for like actions need the SayDetail supplied through setDetail.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.common.recycleradapterv2.AbsRecyclerAdapter;
import com.lenovo.club.app.page.lenovosay.SayManagePopupWindow;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.DeleteCommentLikeApiService;
import com.lenovo.club.app.service.lenovosay.LikeCommentApiService;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Product;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.SayComment;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.SayUser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SayCommentListAdapter extends AbsRecyclerAdapter<SayComment> implements SayManagePopupWindow.OnOptionItemClick {

    /**
     * Post the comments belong to; null until setDetail is called, and while null onActivePoint
     * records nothing.
     */
    private SayDetail detail;

    @Override
    public void onDelete(String id) {
        if(mListener != null)
            mListener.deleteComment(id);
    }
    /**
     * Implemented by the owner, which carries out the deletion for the given comment id.
     */
    public interface onDeleteListener{

        void deleteComment(String id);
    }

    public SayCommentListAdapter(Context context,onDeleteListener listener) {
        super(context);
        mListener = listener;
    }
    private onDeleteListener mListener;

    @Override
    protected RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_comment, parent);
    }

    @Override
    protected void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        SayComment comment = mDatas.get(position);
        SuperViewHolder superHolder = (SuperViewHolder) holder;

        View divider = superHolder.getView(R.id.view_divider);
        // The last row hides its divider; INVISIBLE rather than GONE keeps the row height the same
        // as the others.
        divider.setVisibility(position == mDatas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        superHolder.setText(R.id.tv_tweet_time, StringUtils.friendlyTime1(StringUtils.getDateString(comment.getCreateAt())));
        superHolder.setText(R.id.tv_ls_comment_content, comment.getContent());

        final AvatarView avUserFace = (AvatarView) superHolder.getView(R.id.iv_tweet_face);
        final SayUser user = comment.getUser();
        if (user != null) {
            // The direct avatar URL is preferred; when it is empty, a path is built from the
            // author id and avatar value at the AVATAR70 size.
            String avatarUrl = StringUtils.getImgUrl(user.getAvatarUrl());
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = ImageUtils.getImagePath(comment.getAuthorId(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            final String finalAvatarUrl = avatarUrl;
            avUserFace.setUserInfo(comment.getAuthorId(), user.getNickname(), user.getAvatar());
            avUserFace.setAvatarUrl(finalAvatarUrl);
            avUserFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showUserCenter(avUserFace.getContext(), comment.getAuthorId(), user.getNickname(), user.getAvatar());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            SuperTextView tvUserName = (SuperTextView) superHolder.getView(R.id.tv_tweet_name);
            // The display name is shortened by shortUserNameSeven and shown together with the
            // user's vType and group.
            tvUserName.vTypeTextImageWithOther(StringUtils.shortUserNameSeven(user.getNickname()), user.getvType(),user.getGroup());
        }

        final TextView tvPraise = (TextView) superHolder.getView(R.id.tv_reply_praise);
        Drawable drawable = divider.getResources().getDrawable(R.drawable.selector_ls_wonderful_action);
        // setCompoundDrawables draws a drawable at its current bounds, so without this line the
        // icon would have zero size; it is set to a square of space_14 on each side.
        drawable.setBounds(0, 0, divider.getContext().getResources().getDimensionPixelOffset(R.dimen.space_14), divider.getContext().getResources().getDimensionPixelOffset(R.dimen.space_14));
        tvPraise.setCompoundDrawables(drawable, null, null, null);
        // A count of zero or less shows a placeholder string instead of a number (see
        // getDisplayCount).
        tvPraise.setText(getDisplayCount(comment.getLikeCount()));
        tvPraise.setSelected(comment.isLiked());
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user gets a login broadcast carrying page-type and source-page
                // extras, and the like state is not touched.
                if (!LoginUtils.isLogined(tvPraise.getContext())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Disabling the label blocks a second request until the current one calls back;
                // both callbacks re-enable it, so a missing callback would leave it stuck.
                tvPraise.setEnabled(false);
                // The branch follows the stored state: a liked comment is unliked, otherwise
                // liked. The analytics event is sent at once, before the server replies, so it is
                // recorded even if the request later fails.
                if (comment.isLiked()) {
                    cancelLikeComment(comment, tvPraise);
                    onActivePoint(detail,PropertyID.VALUE_ACTIVE_TYPE.取消点赞.name(),PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                } else {
                    likeComment(comment, tvPraise);
                    onActivePoint(detail,PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivMore = (ImageView) superHolder.getView(R.id.iv_manage_more);
        // The manage icon shows only for the comment's author or a logged-in user whose vType is
        // 1.
        ivMore.setVisibility(checkDelPermission(comment) ? View.VISIBLE : View.INVISIBLE);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SayManagePopupWindow manageWindow;
                manageWindow = new SayManagePopupWindow(ivMore.getContext(),String.valueOf(comment.getId()));
                manageWindow.setOnOptionItemClick(SayCommentListAdapter.this);
                // The popup is shifted left by space_54 and up by the icon's own height, so it
                // opens over the icon row instead of below it.
                manageWindow.showAsDropDown(ivMore, -mContext.getResources().getDimensionPixelOffset(R.dimen.space_54), -ivMore.getHeight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the SQContentActive event from the post, not the comment: product ids and names go
     * into two parallel lists that stay empty when the post has no products, followed by post
     * counts, author data and the given active type and detail.
     */
    private void onActivePoint(SayDetail detail,String activeType,String activeDetail){

        if(detail == null){
            return;
        }

       HashMap<String,Object> params = new HashMap<>();
       params.put("content_id", String.valueOf(detail.getId()));
       params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
       List<Product> productsRe = detail.getProducts();
       List<String> productIDRe = new ArrayList<>();
       List<String> productNameRe = new ArrayList<>();
       if(productsRe != null && productsRe.size() > 0){
             for(int index = 0 ; index < productsRe.size() ; index++){
                  productIDRe.add(String.valueOf(productsRe.get(index).getId()));
                  productNameRe.add(productsRe.get(index).getSubject());
             }
       }
       params.put("related_goods_id", productIDRe);
       params.put("related_goods_name", productNameRe);

       params.put("content_name",detail.getContent());
       params.put("send_person",detail.getUser().getNickname());
       params.put("send_person_level",detail.getUser().getGroup());
       params.put("view_number",detail.getReadCount());
       params.put("like_number",detail.getLikeCount());
       params.put("comment_number",detail.getCommentCount());
       params.put("active_type",activeType);
       params.put("active_detail",activeDetail);

       ShenCeHelper.track("SQContentActive",params);
    }

    public void setDetail(SayDetail detail){
        this.detail = detail;
    }

    /**
     * 取消点赞
     */
    private void cancelLikeComment(final SayComment comment, final TextView tvPraise) {
        DeleteCommentLikeApiService api = new DeleteCommentLikeApiService();
        api.buildRequestParam(String.valueOf(comment.getId()))
                .executRequest(new ActionCallbackListner<LikeResult>() {
                    @Override
                    public void onSuccess(LikeResult likeResult, int i) {
                        tvPraise.setEnabled(true);
                        if (likeResult.isSucc()) {
                            // Passing true marks the comment as no longer liked, because
                            // notifyChangeAfterPraiseAction stores the negation of this flag.
                            notifyChangeAfterPraiseAction(likeResult, true);
                        }
                    }

                    @Override
                    public void onFailure(ClubError clubError) {
                        tvPraise.setEnabled(true);
                        AppContext.showToast(clubError.getErrorMessage());
                    }
                });
    }

    /**
     * 点赞
     */
    private void likeComment(final SayComment comment, final TextView tvPraise) {
        LikeCommentApiService api = new LikeCommentApiService();
        api.buildRequestParam(String.valueOf(comment.getId()))
                .executRequest(new ActionCallbackListner<LikeResult>() {
                    @Override
                    public void onSuccess(LikeResult likeResult, int i) {
                        tvPraise.setEnabled(true);
                        if (likeResult.isSucc()) {
                            notifyChangeAfterPraiseAction(likeResult, false);

                            // Only a successful like, not an unlike, sends this notice broadcast
                            // with its noticeType and pointType extras.
                            Intent intent = new Intent("NOTICE_ACTION_DIALOG");
                            intent.setPackage("com.lenovo.club.app");
                            intent.putExtra("noticeType",String.valueOf(4));
                            intent.putExtra("pointType", "社区-想说详情");
                            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(ClubError clubError) {
                        tvPraise.setEnabled(true);
                        AppContext.showToast(clubError.getErrorMessage());
                    }
                });
    }

    /**
     * isLiked is the state before the action; each comment whose id matches the result gets liked
     * = !isLiked and the server's like count. For example, liking a comment passes false, so it
     * becomes liked with the count from likeResult. The whole list is then redrawn.
     */
    public void notifyChangeAfterPraiseAction(LikeResult likeResult, boolean isLiked) {
        for (SayComment comment : mDatas) {
            if (comment.getId() == likeResult.getId()) {
                comment.setLiked(!isLiked);
                comment.setLikeCount(likeResult.getLikeCount());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first comment with this id, then broadcasts the article id and the comment
     * count held in the comment's article object so the home list can refresh that item. The loop
     * stops after the removal; an id that is not found removes nothing and sends no broadcast.
     */
    public void notifyChangeAfterDel(long commentId) {
        for (Iterator<SayComment> iterator = mDatas.iterator(); iterator.hasNext();){
            SayComment comment = iterator.next();
            if (comment.getId() == commentId) {
                iterator.remove();

                Intent intent = new Intent();
                intent.setAction("INTENT_ACTION_SAY_HOME_ITEM_COMMENT_REFRESH");
                intent.putExtra("delete", true);
                intent.putExtra("id", comment.getArticleId());
                intent.putExtra("count", comment.getArticle().getCommentCount());
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                break;
            }
        }

        // An emptied list switches to the first-load view instead of redrawing rows.
        if (mDatas.size() == 0) {
            showFirstLoadView(2);
        } else {
            notifyDataSetChanged();
        }
    }

    private boolean checkDelPermission(SayComment comment) {
        return TextUtils.equals(String.valueOf(comment.getAuthorId()), AppContext.getInstance().getLoginUid())
                || AppContext.getInstance().getLoginUser().getvType() == 1;
    }

    /**
     * Values of zero or less map to the lenovosay_wonderful_text string; positive values are
     * formatted by int2WanStr.
     */
    private String getDisplayCount(int likeCount) {
        if (likeCount <= 0) {
            return mContext.getString(R.string.lenovosay_wonderful_text);
        } else {
            return StringUtils.int2WanStr(likeCount);
        }
    }

    @Override
    protected int getActualViewType(int position) {
        return 0;
    }
}
