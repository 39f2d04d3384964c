/*
 * RecyclerView adapter for a gallery of PicInfo items. setData replaces the list and redraws; each
 * bound row shows the like count, the tags and a PICTURE600 image loaded through ImageLoader2, and
 * a click opens ImageDetailActivity over the full list at that index. updateItemStatus applies a
 * LikeEvent to the matching picture.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.tagphoto.ImageDetailActivity;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.util.ImageLoader2;
import play.club.clubtag.model.LikeEvent;

public class MineGalleryAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Package-private so the row click listener can pass it to previewImage.
     */
    List<PicInfo> mPicInfos = new ArrayList<>();

    public MineGalleryAdapter(){
        mPicInfos.clear();
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        final PicInfo picInfo = mPicInfos.get(position);
        holder.mTvLikeCount.setText(picInfo.getLikeCount()+"");
        holder.setTagList(picInfo.getTags());
        ImageLoader2.displayImage(ImageUtils.getImagePath(0L, picInfo.getId(),ImageUtils.ImageSize.PICTURE600),holder.mIvImage, R.drawable.ic_gallery_default);
        // A new listener is created on every bind and captures this position.
        holder.itemView.setOnClickListener(new MineGalleryAdapter$1(this, position));
    }

    /**
     * Wraps the list in a PicInfos and starts ImageDetailActivity with the image cache dir and the
     * start index, e.g. tapping the third row passes currentPosition 2.
     */
    final void previewImage(Context context, List<PicInfo> urls, int currentPosition) {
        PicInfos picInfos = new PicInfos();
        picInfos.setPicList(urls);
        context.startActivity(ImageDetailActivity.newIntent(context, FileUtil.getImageCacheDir(), picInfos, currentPosition));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return mPicInfos.size();
    }

    /**
     * A null list is ignored and keeps the current items; otherwise the contents are copied in and
     * all rows are rebound.
     */
    public void setData(List<PicInfo> tlAlbumsRep) {
        if(tlAlbumsRep!=null){
            mPicInfos.clear();
            mPicInfos.addAll(tlAlbumsRep);
            notifyDataSetChanged();
        }
    }

    /**
     * Updates the first picture whose id equals the event's picId, copying both counts and marking
     * it liked; with no match nothing changes. Each id must be non-null, since equals is called on
     * it.
     */
    public void updateItemStatus(LikeEvent event){
        for (PicInfo info : mPicInfos){
            if(info.getId().equals(event.getPicId())){
                info.setLikeCount(event.getLikeCount());
                info.setUserLikeCount(event.getUserLikeCount());
                info.setLike(true);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void clearImage(){
        ImageLoader2.clear();
    }
}
