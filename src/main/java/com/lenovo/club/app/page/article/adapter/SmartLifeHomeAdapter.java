/*
 * Shows smart-life posts in two columns. Each card has an image, a title, a read count and the
 * author's name and avatar. Each item's picture type picks one of three view types, and
 * getViewHolder sets the image height from that type: wider, taller or square relative to the
 * column width. While the base adapter is in placeholder mode, each card gets a random image shape
 * and Broccoli placeholder blocks over its image, title, name and avatar. setData leaves
 * placeholder mode and binds the real list; addData appends pages and tells the list which rows
 * were inserted.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.placeholder.AbsBroccoliParameter;
import com.lenovo.club.app.placeholder.BroccoliFactory;
import com.lenovo.club.app.placeholder.BroccoliPlaceHolderManager;
import com.lenovo.club.app.util.DrawableUtils;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.article.SmartLifeListItem;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.PlaceholderParameter;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SmartLifeHomeAdapter extends BaseRecyclerAdapter<SmartLifeListItem> {
    /**
     * Column width = (screen width − space_34) / 2, computed once in the constructor; at 0, image
     * heights are left as the layout sets them.
     */
    private int mItemWidth;
    /**PlaceHolder*/
    private BroccoliPlaceHolderManager placeHolderManager;
    /**
     * These four values are just distinct view-type tags that getViewType and getViewHolder
     * compare against.
     */
    private static final int TYPE_PLACE_HOLDER = 386;
    private static final int TYPE_WIDTH_BIGGER = 938;
    private static final int TYPE_HEIGHT_BIGGER = 645;
    private static final int TYPE_DEFAULT_EQUAL = 240;
    public SmartLifeHomeAdapter(Context context) {
        super();
        mItemWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_34)) / 2;
        placeHolderManager = new BroccoliPlaceHolderManager();
        // This sets the inherited no-more text resource, which is shown instead of the base
        // adapter's default.
        _noMoreText = R.string.loading_no_more_new;
    }
    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, final int position) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        if(isPlaceHolder()){
            showPlaceholder(superViewHolder);
        } else{
            // A recycled view may still carry placeholder blocks from placeholder mode, so they
            // are removed before real data is drawn.
            if(placeHolderManager != null) {
                placeHolderManager.removePlaceHolder(holder.itemView);
            }
            final SmartLifeListItem smartLifeListItem = mDatas.get(position);
            // A null entry returns at once, so the view keeps whatever it showed when it was last
            // bound.
            if (smartLifeListItem == null) {
                return;
            }
            ImageView imageView = (ImageView) superViewHolder.getView(R.id.iv_pic);
            ImageLoaderUtils.displayLocalImageCenterCrop(smartLifeListItem.getPicUrl(), imageView, R.drawable.color_img_default);
            superViewHolder.setText(R.id.tv_title, smartLifeListItem.getSubject());
            TextView tv_scan_amount = (TextView) superViewHolder.getView(R.id.tv_scan_amount);
            // The raw read count is turned into display text by StringUtils.int2WanStr.
            tv_scan_amount.setText(StringUtils.int2WanStr(smartLifeListItem.getReadCount()));
            Drawable drawable = DrawableUtils.getDrawable(tv_scan_amount, R.drawable.icon_smart_life_scan_eyes);
            int height = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_7_5);
            int width = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_10);
            // The eye icon is drawn from a top of space_1 to a bottom of space_7_5, so its drawn
            // height is space_7_5 minus space_1, and its width is space_10.
            drawable.setBounds(0,holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_1),width,height);
            tv_scan_amount.setCompoundDrawables(drawable,null,null,null);
            superViewHolder.setText(R.id.tv_user_name, smartLifeListItem.getUser() != null ? smartLifeListItem.getUser().getNickname() : "");
            AvatarView userFaceCv = (AvatarView) superViewHolder.getView(R.id.iv_user_face);//圆形Avatar
            if (smartLifeListItem.getUser() != null) {
                String avatar = StringUtils.getImgUrl(smartLifeListItem.getUser().getAvatarUrl());
                // An avatar URL built by StringUtils.getImgUrl is preferred; if it is empty, an
                // AVATAR50 path is built from the user's uid and avatar field instead.
                avatar = TextUtils.isEmpty(avatar) ? ImageUtils.getImagePath(smartLifeListItem.getUser().getUid(), smartLifeListItem.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR50) : avatar;
                userFaceCv.setUserInfo(smartLifeListItem.getUser().getUid(), smartLifeListItem.getUser().getNickname(), smartLifeListItem.getUser().getAvatar());
                userFaceCv.setAvatarUrl(avatar);
                // The avatar is disabled, so tapping it does not start its own action, and the tap
                // goes to the card.
                userFaceCv.setEnabled(false);
            }
        }
    }

    private void showPlaceholder(SuperViewHolder superViewHolder) {
        if(placeHolderManager != null) {
            AbsBroccoliParameter broccoliParameter = new AbsBroccoliParameter() {
                @Override
                protected PlaceholderParameter getParameter(View view) {
                    // Every placeholder view uses the default linear shape except the avatar,
                    // which gets an oval to match its round outline.
                    if(view.getId() != R.id.iv_user_face) {
                        return BroccoliFactory.getInstance().getDefaultLinearParameter(view);
                    } else {//圆形占位
                        return BroccoliFactory.getInstance().getOvalParameter(view);
                    }
                }
            };
            placeHolderManager.show(superViewHolder.itemView, 3, broccoliParameter,
                    superViewHolder.getView(R.id.iv_pic),
                    superViewHolder.getView(R.id.tv_title),
                    superViewHolder.getView(R.id.tv_user_name),
                    superViewHolder.getView(R.id.iv_user_face)
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = SuperViewHolder.create(parent.getContext(), R.layout.item_smart_life_home, parent);
        // In placeholder mode every row has the same type, so one of the three real shapes is
        // picked at random: nextDouble() * 3 is cast to 0, 1 or 2, which indexes types.
        if(isPlaceHolder() && viewType == TYPE_PLACE_HOLDER){
            int randomViewType = (int) (new SecureRandom().nextDouble() * 3);
            final int[] types = {TYPE_DEFAULT_EQUAL, TYPE_WIDTH_BIGGER, TYPE_HEIGHT_BIGGER};
            viewType = types[randomViewType];
        }

        if (mItemWidth != 0) {
            ImageView imageView = superViewHolder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // With a 500px column width, a wider image is (int)(500 × 0.7546…) = 377px tall, a
            // taller one is (int)(500 × 1.3313…) = 665px, and a square one is 500px.
            if(viewType == TYPE_WIDTH_BIGGER){
                layoutParams.height=(int)(mItemWidth*0.754601226993865);
            }else if(viewType == TYPE_HEIGHT_BIGGER){
                layoutParams.height=(int)(mItemWidth*1.3312883435582823);
            }else if (viewType == TYPE_DEFAULT_EQUAL){
                layoutParams.height = mItemWidth;
            }
            imageView.setLayoutParams(layoutParams);
        }
        return  superViewHolder;
    }

    @Override
    public int getViewType(int position) {
        // While placeholders show, the data list is not read, so it may be empty or null.
        if( isPlaceHolder()) return TYPE_PLACE_HOLDER;
        SmartLifeListItem listItem = mDatas.get(position);
        int viewType;
        // A picType of 1 gives a wider image and 2 gives a taller one; any other value, including
        // 0, falls back to a square image.
        if (listItem.getPicType() == 1) {//横变
            viewType = TYPE_WIDTH_BIGGER;
        } else if (listItem.getPicType() == 2) {//竖变
            viewType = TYPE_HEIGHT_BIGGER;
        } else { //等高
            viewType = TYPE_DEFAULT_EQUAL;
        }
        return viewType;
    }
    public void clearPlaceholder(){
        if(placeHolderManager != null){
            placeHolderManager.clear();
        }
    }

    @Override
    protected int getFootViewLayout() {
        return R.layout.list_cell_footer_smart_home;
    }

    /**
     * The caller's list is kept as it is, not copied, so later changes to that list show up here.
     */
    @Override
    public void setData(ArrayList<SmartLifeListItem> data) {
        setNeedPlaceHolder(false);
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<SmartLifeListItem> data) {
        // Nothing is added when there is no list yet, or when the new page is null or empty.
        if (mDatas == null || data == null || data.isEmpty()) return;
        int tempDataSize = mDatas.size();
        mDatas.addAll(data);
        // The inserted range is shifted past the header rows: with 10 items, 1 header and 5 new
        // items, rows 11 to 15 are reported as inserted.
        notifyItemRangeInserted(tempDataSize + getHeadersCount(), data.size());
    }

    public void updateFooterView() {
        // The footer sits right after the data rows, at data size plus header count; for 10 items
        // and 1 header it is position 11.
        notifyItemChanged(getDataSize() + getHeadersCount());
    }

    @Override
    public void setState(int state) {
        // This only stores the state without refreshing; call updateFooterView afterwards to
        // redraw the footer.
        this.state = state;
    }
}
