/*
 * RecyclerView adapter for a photo list held as a list of PicInfos, where clear, removeAt, append
 * and setList change that list and send the matching change notifications. Each row inflates
 * item_tag_photos into a PhotoViewHolder, which looks up the row's views once and sizes the image
 * frame to a 16:9 share of the screen width.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.PicInfos;

import java.util.ArrayList;
import java.util.List;

public class ClassicPhotoAdapter extends RecyclerView.Adapter<ClassicPhotoAdapter.PhotoViewHolder> {

    /**
     * The capacity of 20 only presizes the backing array; the list starts empty.
     */
    private List<PicInfos> mPicInfoses = new ArrayList<>(20);
    private OnItemClickListener<PicInfos> mOnItemClickListener;

    public ClassicPhotoAdapter() {
        mPicInfoses.clear();
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_photos, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener<PicInfos> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    public void clear() {
        mPicInfoses.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; notifyItemRemoved lets the
     * RecyclerView update just that row.
     */
    public void removeAt(int position) {
        mPicInfoses.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Picks the notification from the sizes: with items already present and a non-empty page only
     * the new range is announced, e.g. 10 existing plus 5 new calls notifyItemRangeInserted(10,
     * 5); an empty list or an empty page falls back to notifyDataSetChanged.
     */
    public void append(List<PicInfos> list) {
        int start = mPicInfoses.size();
        int pageSize = list.size();
        mPicInfoses.addAll(list);
        if (start > 0 && pageSize > 0) {
            notifyItemRangeInserted(start, pageSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * After the clear, start is 0 inside append, so a full notifyDataSetChanged always follows.
     */
    public void setList(List<PicInfos> list) {
        mPicInfoses.clear();
        append(list);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public AvatarView face;
        public TextView tvPicsCount;
        public TextView tvUserName;
        public TextView tvTimeline;
        public TextView tvZanCount;
        public TextView tvReplyCount;
        public FrameLayout flImage;

        public PhotoViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.ivPic);
            face = (AvatarView) (view.findViewById(R.id.ivHeaderpic));
            tvPicsCount = (TextView) view.findViewById(R.id.tvCount);
            tvUserName = (TextView) view.findViewById(R.id.tvUserName);
            tvTimeline = (TextView) view.findViewById(R.id.tvTimeline);
            tvZanCount = (TextView) view.findViewById(R.id.tvZanCount);
            tvReplyCount = (TextView) view.findViewById(R.id.tvReplyCount);
            flImage = (FrameLayout) view.findViewById(R.id.flImage);

            // The cast requires flImage's parent in item_tag_photos to be a RelativeLayout; the
            // params are changed in place before the first layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    flImage.getLayoutParams();
            // Height is 9/16 of the screen width, e.g. 1080 px wide gives 607, since the int cast
            // truncates 607.5.
            layoutParams.height = (int)(TDevice.getScreenWidth() * 9.0f / 16.0f);
            // Hook for the Nuwa hotfix framework
            Class<Hack> hackClass = Hack.class;
        }
    }
}
