/*
 * Shows user avatars as square thumbnails in a RecyclerView, with the cell size worked out once
 * from the screen width when the adapter is created. Each bind resizes the image view to that size
 * and loads the avatar at the same size, with a default drawable as placeholder.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.user.User;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MyGalleryRecylerAdapter extends BaseRecyclerAdapter<User> {
    private int mWidth;

    public MyGalleryRecylerAdapter(Context context) {
        // The width left after subtracting space_6 is split into three equal cells. With a 1080 px
        // screen and an 18 px offset that is (1080 - 18) / 3 = 354 px, and integer division drops
        // any remainder.
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_6)) / 3;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup vpParent, int viewType) {
        View view = LayoutInflater.from(vpParent.getContext()).inflate(R.layout.item_my_gallery_recycler, vpParent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holer, int position) {
        doSwitchData(holer.itemView.getContext(), (ViewHolder) holer, position);
    }

    private void doSwitchData(Context context, ViewHolder holder, int position) {
        User user = mDatas.get(position);
        // The cast assumes the image sits in a LinearLayout; width and height are both set so the
        // cell stays square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_img.getLayoutParams();
        params.width = params.height = mWidth;
        holder.iv_img.setLayoutParams(params);
        ImageLoaderUtils.displayLocalImage(user.getAvatar(), holder.iv_img, mWidth, mWidth, R.drawable.color_img_default);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;

        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
