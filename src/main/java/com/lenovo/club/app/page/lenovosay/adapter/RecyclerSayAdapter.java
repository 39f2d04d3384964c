/*
 * Backs an editable photo grid of three square cells per row. Each cell is a photo entry, and a
 * trailing placeholder entry is shown as an add button while there is room below IMG_MAX_SIZE.
 * addImageItem, addBtnItem and onItemDismiss keep that placeholder at the end of mDatas. Touches
 * on each cell go only through a gesture detector. A tap on a photo opens a preview of all photo
 * paths. A tap on the add cell asks for the storage or media permission and, once it is granted,
 * opens the picker for the remaining slots. A long press on a photo starts a drag through the
 * listener, and moves and deletions change mDatas with header-offset positions.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.publish.UploadImage;
import com.lenovo.club.app.page.publish.photoselect.CustomPicker;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.helper.ItemTouchHelperAdapter;
import com.lenovo.club.app.widget.helper.ItemTouchHelperViewHolder;
import com.lenovo.club.app.widget.helper.OnStartDragListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import play.club.gallery.engine.GlideEngine;
import play.club.photopreview.loader.ClubImage;

public class RecyclerSayAdapter extends HeaderAndFooterWrapper implements ItemTouchHelperAdapter {

    /**
     * Photo entries in display order, optionally followed by one entry for which isNo() is true,
     * which is shown as the add cell. Adapter positions are this list's indices plus
     * getHeadersCount().
     */
    private final List<UploadImage.UploadBean> mDatas = new ArrayList<>();
    //图片最大数量
    public static int IMG_MAX_SIZE = 9;

    /**
     * Told when a drag should start and after each removal. onItemDismiss checks it for null, but
     * the long-press path calls it directly.
     */
    private OnStartDragListener mDragStartListener;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;

    /**
     * Set in onAttachedToRecyclerView and read by both holders' width calculation, so it stays 0
     * for any holder built before attach.
     */
    private int mSpacingInPixels;

    /**
     * The ordinals are the view-type values: 0 for a photo and 1 for the add cell.
     */
    enum ITEM_TYPE {
        ITEM_TYPE_IMAGE,
        ITEM_TYPE_ADD,
    }

    /**
     * 读sd卡权限
     */
    private PermissionUtils.PermissionGrant mReadPermissionGrant = new PermissionUtils.PermissionGrant() {
        // Either permission code leads to the gallery picker, so the same grant object serves both
        // the pre-13 and the 13+ request. Any other code is ignored.
        @Override
        public void onPermissionGranted(final int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    addImageFromGallery();
                    break;
            }
        }
    };


    /**
     * The context is later cast to Activity to request permissions and to open the picker, so it
     * must be an Activity.
     */
    public RecyclerSayAdapter(Context context, OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
            return new ImageViewHolder(mLayoutInflater.inflate(R.layout.item_say_img, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ADD.ordinal()) {
            return new AddViewHolder(mLayoutInflater.inflate(R.layout.item_add_img, parent, false));
        }
        // Any unknown view type falls back to a photo cell.
        return new ImageViewHolder(mLayoutInflater.inflate(R.layout.item_say_img, parent, false));
    }

    @Override
    public void onBindRealViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // position indexes mDatas directly here. The same placeholder drawable is used while
            // loading and on error.
            ClubImage.displayImage(imageViewHolder.iv_img.getContext(), imageViewHolder.iv_img,
                    mDatas.get(position).getImgPath(), R.drawable.bga_pp_ic_holder_dark, R.drawable.bga_pp_ic_holder_dark, null);
            imageViewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter position at click time, not the bound one, because moves
                    // and removals shift items after binding. A photo already removed has no
                    // position while it animates out, so a second tap removes nothing.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        onItemDismiss(holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).iv_img.setImageResource(R.drawable.layer_add_say);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView calls this when the adapter is set, before any holder is created, so the
        // spacing is known when holders size themselves.
        mSpacingInPixels = mRecyclerView.getResources().
                getDimensionPixelSize(R.dimen.space_5);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * position is an adapter position that includes headers. Example with no headers, 9 photos and
     * no add entry: a placeholder is appended at index 9 and inserted at position 9, then index 2
     * is removed, leaving 8 photos followed by the add cell. If the last entry is already the add
     * cell, only the removal happens.
     */
    @Override
    public void onItemDismiss(int position) {
        //末尾不是添加按钮时，先补一个添加按钮
        if (mDatas.size() > 0) {
            int lastPos = mDatas.size() - 1;
            if (!mDatas.get(lastPos).isNo()) {
                UploadImage.UploadBean uploadBean = new UploadImage.UploadBean();
                uploadBean.setState(-3);
                mDatas.add(uploadBean);
                // The placeholder goes after every current item, so inserting it first does not
                // shift position, and the removal below still hits the intended entry.
                notifyItemInserted(getHeadersCount() + lastPos + 1);
            }
        }
        mDatas.remove(position - getHeadersCount());
        notifyItemRemoved(position);
        if (mDragStartListener != null) {
            //回调删除方法
            mDragStartListener.onRemove(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both positions must map inside mDatas after the header offset. Example with 1 header and
        // 4 entries: only positions 1 to 4 are accepted, and a move to a header or past the end
        // returns false with nothing changed.
        if ((fromPosition - getHeadersCount()) >= 0 && (toPosition - getHeadersCount()) >= 0
                && (fromPosition - getHeadersCount()) <= getRealItemCount() - 1
                && (toPosition - getHeadersCount()) <= getRealItemCount() - 1) {
            // Swapping adjacent entries one step at a time, as each drag step reports, keeps the
            // list order the same as on screen.
            Collections.swap(mDatas, fromPosition - getHeadersCount(), toPosition - getHeadersCount());
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public int getRealItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemRealViewType(int position) {
        if (mDatas.get(position).isNo())
            return ITEM_TYPE.ITEM_TYPE_ADD.ordinal();
        else
            //表示图片类型
            return ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal();
    }

    /**
     * A photo cell with a delete icon. Its size and touch handling are set once at creation.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(9142)
        ImageView iv_img;

        @BindView(9091)
        ImageView iv_del;

        private GestureDetectorCompat mGestureDetector;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //按RecyclerView的宽度计算每项宽度（三列）
            int itemWidth = (mRecyclerView.getWidth() -
                    mRecyclerView.getPaddingLeft() -
                    mRecyclerView.getPaddingRight() - mSpacingInPixels * 2) / 3;
            // Width example: a RecyclerView 1080 px wide with 30 px padding on each side and 15 px
            // spacing gives (1080 - 60 - 30) / 3 = 330. The cell is then set to 330 by 330, so the
            // cells stay square.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;

            view.setLayoutParams(layoutParams);
            mGestureDetector = new GestureDetectorCompat(itemView.getContext(),
                    new ItemTouchHelperGestureListener(this));
            // The listener returns true for every event, so the item view consumes all touches and
            // taps and long presses reach this holder only through the gesture detector.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mGestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * The add cell gets the same square sizing and gesture routing as a photo cell, but it has no
     * delete icon. A long press on it starts no drag.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(9142)
        ImageView iv_img;

        private GestureDetectorCompat mGestureDetector;

        public AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //按RecyclerView的宽度计算每项宽度（三列）
            int itemWidth = (mRecyclerView.getWidth() -
                    mRecyclerView.getPaddingLeft() -
                    mRecyclerView.getPaddingRight() - mSpacingInPixels * 2) / 3;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;

            view.setLayoutParams(layoutParams);
            mGestureDetector = new GestureDetectorCompat(itemView.getContext(),
                    new ItemTouchHelperGestureListener(this));
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mGestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * This rebuilds the trailing placeholder. It removes an existing one, then appends a new one
     * only while fewer than IMG_MAX_SIZE entries remain. Example: with 9 photos no add cell is
     * shown, and with 8 photos one is appended.
     */
    public void addBtnItem() {
        //先删掉末尾已有的添加按钮
        if (mDatas.size() > 0) {
            int lastPos = mDatas.size() - 1;
            if (mDatas.get(lastPos).isNo()) {
                mDatas.remove(lastPos);
            }
        }
        if (mDatas.size() < IMG_MAX_SIZE) {
            UploadImage.UploadBean uploadBean = new UploadImage.UploadBean();
            uploadBean.setState(-3);
            mDatas.add(uploadBean);
        }
        //直接刷新界面
        notifyDataSetChanged();
    }

    /**
     * The trailing placeholder is removed first so that the new photo lands after the existing
     * photos. Example: 8 photos plus the add cell become 9 photos; the size is then 9, which is
     * not below 9, so no add cell follows. The photo itself is added without checking the limit.
     */
    public void addImageItem(String path) {
        //需要先把已存在的NOImg先删掉
        if (mDatas.size() > 0) {
            int lastPos = mDatas.size() - 1;
            if (mDatas.get(lastPos).isNo()) {
                mDatas.remove(lastPos);
            }
        }
        UploadImage.UploadBean uploadBean = new UploadImage.UploadBean();
        // A new photo entry starts with state 0, unlike the placeholder's -3.
        uploadBean.setState(0);
        uploadBean.setImgPath(path);
        mDatas.add(uploadBean);
        //加完后再加一个添加按钮
        if (mDatas.size() < IMG_MAX_SIZE) {
            uploadBean = new UploadImage.UploadBean();
            uploadBean.setState(-3);
            mDatas.add(uploadBean);
        }
        //直接刷新界面
        notifyDataSetChanged();
    }

    /**
     * This returns true at the first entry that is not the add cell and has a non-empty path, and
     * false if there is none.
     */
    public boolean hasImgs() {
        int size = getRealItemCount();
        for (int i = 0; i < size; i++) {
            UploadImage.UploadBean bean = getRealItem(i);
            if (!bean.isNo()){
                if (StringUtils.isEmpty(bean.getImgPath())){
                    continue;
                }else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 返回当前图片数量
     */
    public int getImgSize() {
        // Counts the entries that are not the add cell and have a non-empty path.
        // addImageFromGallery uses this count to work out how many more photos the picker may
        // return.
        int size = getRealItemCount();
        int count = 0;
        for (int i = 0; i < size; i++) {
            UploadImage.UploadBean bean = getRealItem(i);
            if (!bean.isNo()){
                if (StringUtils.isEmpty(bean.getImgPath())){
                    continue;
                }else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 返回所有带图片路径的内容
     */
    public ArrayList<UploadImage.UploadBean> getActionContents() {
        // Entries with an empty path are skipped. Each photo that is kept gets a 1-based position
        // in list order, for example 1, 2, 3.
        ArrayList<UploadImage.UploadBean> contents = new ArrayList<>();
        int size = getRealItemCount();
        int index = 0;
        for (int i = 0; i < size; i++) {
            UploadImage.UploadBean bean = getRealItem(i);
            if ((StringUtils.isEmpty(bean.getImgPath()))){
                continue;
            }
            if (!bean.isNo()) {
                //只有在图片时，索引才+1
                bean.setPosition(++index);
            }
            contents.add(bean);
        }
        return contents;
    }

    /**
     * A null input gives null. Otherwise the paths are returned in the same order as the beans.
     */
    private ArrayList<String> picArray2List(ArrayList<UploadImage.UploadBean> pics) {
        if (pics == null) return null;
        ArrayList<String> list = new ArrayList<>();
        for (UploadImage.UploadBean bean : pics) {
            list.add(bean.getImgPath());
        }
        return list;
    }

    /**
     * i indexes mDatas without any header offset.
     */
    public UploadImage.UploadBean getRealItem(int i) {
        return mDatas.get(i);
    }

    /**
     * One listener per holder. It sends taps and long presses to the right action for that
     * holder's cell type.
     */
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView.ViewHolder viewHolder;

        public ItemTouchHelperGestureListener(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (viewHolder instanceof ImageViewHolder) {
                Logger.debug(TAG, "ImageViewHolder--width: " + ((ImageViewHolder) viewHolder).iv_img.getWidth()
                        + " height: " + ((ImageViewHolder) viewHolder).iv_img.getHeight());
                // The preview gets every photo path from getActionContents and starts at the
                // tapped holder's current adapter position.
                Intent intent = PreviewActivity.newIntent(mContext, null,
                        picArray2List(getActionContents()), viewHolder.getAdapterPosition());
                mContext.startActivity(intent);
            } else if (viewHolder instanceof AddViewHolder) {
                Logger.debug(TAG, "AddViewHolder--width: " + ((AddViewHolder) viewHolder).iv_img.getWidth()
                        + " height: " + ((AddViewHolder) viewHolder).iv_img.getHeight());
                requestReadPermission();
            }

            return true;
        }

        private void requestReadPermission() {
            // In browse mode only the exit view is shown, and no permission is requested.
            if (TDevice.isBrowseMode()) {
                TDevice.showBrowseExitView((Activity) mContext);
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.requestPermission((Activity) mContext, PermissionUtils.CODE_READ_MEDIA_IMAGES, mReadPermissionGrant);
            } else {
                PermissionUtils.requestPermission((Activity) mContext, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mReadPermissionGrant);
            }
        }

        /**
         * Only photo cells start a drag, through mDragStartListener.onStartDrag. The left and top
         * values passed to moveViewToRight are not used there.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            if (viewHolder instanceof ImageViewHolder) {
                moveViewToRight(e, viewHolder.itemView.getLeft(), viewHolder.itemView.getTop());
            }
        }

        /**
         * 开始拖动选中的View
         */
        private void moveViewToRight(MotionEvent e, int left, int top) {
            //将选中View进行移动
            mDragStartListener.onStartDrag(viewHolder);
        }
    }

    /**
     * 添加照片
     */
    private void addImageFromGallery() {
        // Example with 4 photos: the picker may return 5 more, and it is told 4 are already
        // chosen. The camera is off, and the result comes back to the Activity under request code
        // 1.
        final GlideEngine engine = new GlideEngine();
        CustomPicker picker = CustomPicker.from((Activity) mContext);
        //RecyclerSayAdapter.IMG_MAX_SIZE - getImgSize() 返回还能添加的图片数量
        //返回选中的图片数量
        picker.count(IMG_MAX_SIZE - getImgSize())
                .seletedCount(getImgSize())
                .enableCamera(false)
                .setEngine(engine)
                .resume(null)
                .forResult(1);
    }

    /**
     * This returns the adapter's own list. Changes made through it reach the RecyclerView only
     * after a notify call.
     */
    public List<UploadImage.UploadBean> getData() {
        return mDatas;
    }

    public PermissionUtils.PermissionGrant getReadPermissionGrant() {
        return mReadPermissionGrant;
    }
}
