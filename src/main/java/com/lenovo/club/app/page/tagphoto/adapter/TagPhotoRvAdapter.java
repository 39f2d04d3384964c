/*
 * Binds PicInfos entries, each holding a picture list and a user, to RecyclerView rows of
 * item_tag_photos on top of the load-more base adapter. The first picture of the list supplies the
 * shown image and the reply and like counts. A badge shows the list size when the list holds two
 * or more pictures, and an empty list falls back to a bundled image with zero counts. Clicks on
 * the image area go to the listener from setOnItemClickListener, together with the holder's
 * adapter position at click time.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.PicInfos;

import java.util.List;

import play.club.clubtag.utils.ImageLoader2;

public class TagPhotoRvAdapter extends BaseRecyclerAdapter<PicInfos> {
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    OnItemClickListener<PicInfos> mOnItemClickListener;

    public TagPhotoRvAdapter(Context context, List<PicInfos> data, boolean isOpenLoadMore) {
        super(context, data, isOpenLoadMore);

    }

    public void setOnItemClickListener(OnItemClickListener<PicInfos> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_tag_photos;
    }

    @Override
    protected void convert(final SuperViewHolder holder, final PicInfos infos) {

        // Resetting the badge to VISIBLE undoes a GONE left on this holder by an earlier bind.
        holder.getView(R.id.tvCount).setVisibility(View.VISIBLE);

        // Image area uses a 16:9 ratio of the screen width
        FrameLayout layParent = (FrameLayout) holder.getView(R.id.flImage);
        RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) layParent.getLayoutParams();
        // For a 1080 px wide screen this gives 1080 * 9 / 16 = 607.5, cast down to 607 px; the
        // cast of getLayoutParams above requires flImage to sit directly in a RelativeLayout.
        lp.height = (int) (TDevice.getScreenWidth(layParent.getContext()) * 9f / 16);

        if (infos != null && infos.getPicList() != null) {
            int picnum = infos.getPicList().size();
            holder.setText(R.id.tvCount, "" + picnum);
            if (picnum > 0) {
                // A single picture needs no badge, so the badge is removed with GONE.
                if (picnum == 1) {
                    holder.getView(R.id.tvCount).setVisibility(View.GONE);
                }
                holder.setText(R.id.tvReplyCount, infos.getPicList().get(0).getReplyCount() + "");
                int likeCount =infos.getPicList().get(0).getLikeCount() ;
                // Zero likes hides the like text with INVISIBLE and keeps its space, whereas the
                // empty-list branch below shows a 0.
                if (likeCount > 0) {
                    holder.getView(R.id.tvZanCount).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvZanCount, likeCount + "");
                } else {
                    holder.getView(R.id.tvZanCount).setVisibility(View.INVISIBLE);
                }
                String imagePath_ = ImageUtils.getImagePath(0, infos.getPicList().get(0).getId(), ImageUtils.ImageSize.PICTURE600);
                ImageLoader2.load(imagePath_, (ImageView) holder.getView(R.id.ivPic), null);
            } else {
                holder.setText(R.id.tvReplyCount, 0 + "");
                holder.setText(R.id.tvZanCount, 0 + "");
                holder.getView(R.id.tvZanCount).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvCount).setVisibility(View.GONE);
                ImageLoader2.loadResource("2130837778", ((ImageView) holder.getView(R.id.ivPic)), null);
            }
            // A new listener is set on each bind so that it captures this row's infos.
            holder.setOnClickListener(R.id.flImage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition(), infos, v);
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from reporting an earlier item; the other
            // views keep whatever they showed before.
            holder.getView(R.id.flImage).setOnClickListener(null);
        }

        // User fields are written only when both infos and its user exist.
        if (infos != null && infos.getUser() != null) {
            String imagePath = ImageUtils.getImagePath(infos.getUser().getUid(), infos.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            AvatarView avatarView = (AvatarView) holder.getView(R.id.ivHeaderpic);
            avatarView.setUserInfo(infos.getUser().getUid(), infos.getUser().getNickname(), infos.getUser().getAvatar());
            avatarView.setAvatarUrl(imagePath);
            holder.setText(R.id.tvUserName, infos.getUser().getNickname());
            holder.setText(R.id.tvTimeline, StringUtils.friendly_time(StringUtils.getDateString(infos.getCreate_at())));
        }
    }
}
