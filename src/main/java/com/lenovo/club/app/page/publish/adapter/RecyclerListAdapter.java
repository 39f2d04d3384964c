/*
 * Backs an ordered list of text and image blocks, kept in mDatas beneath any header rows that the
 * wrapper adds. Callers append blocks with the add methods. Each text row's watcher writes typed
 * text back into its bean, so mDatas reflects what is on screen. A long press starts a drag
 * through the drag listener. onItemMove and onItemDismiss take positions that include headers,
 * while the bind and type methods index mDatas directly. hasTexts, hasImgs, getImgSize and
 * getActionContents scan the list to check it and to build the content to send.
 */
package com.lenovo.club.app.page.publish.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.page.publish.UploadImage.UploadBean;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.dialog.RetryDialog;
import com.lenovo.club.app.widget.helper.ItemTouchHelperAdapter;
import com.lenovo.club.app.widget.helper.ItemTouchHelperViewHolder;
import com.lenovo.club.app.widget.helper.OnOffsetListener;
import com.lenovo.club.app.widget.helper.OnStartDragListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import play.club.photopreview.loader.ClubImage;

public class RecyclerListAdapter extends HeaderAndFooterWrapper implements ItemTouchHelperAdapter {


    /**
     * View types are these ordinals: text is 0 and image is 1.
     */
    enum ITEM_TYPE {
        ITEM_TYPE_TEXT,
        ITEM_TYPE_IMAGE
    }

    private OnStartDragListener mDragStartListener;
    private final List<UploadBean> mDatas = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;

    private IEditListener iEditListener;
    private TextWatcher textWatcher;

    /**
     * When true, rows hide their drag and delete controls and the text row takes focus with the
     * keyboard shown. Holders read it only when they are constructed, to decide whether to attach
     * the long-press gesture.
     */
    private boolean reply = false;

    public void setEditListener(IEditListener iEditListener) {
        this.iEditListener = iEditListener;
    }

    public void setTextWatcherListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
        notifyDataSetChanged();
    }

    public RecyclerListAdapter(Context context, OnStartDragListener
            dragStartListener, OnOffsetListener mOffsetListener) {
        this.mOffsetListener = mOffsetListener;
        mDragStartListener = dragStartListener;
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Real index of the most recently added text block, or -1 before any text block is added. The
     * row bound at this index stores its editor in positionEditText.
     */
    private int foucsPosition = -1;
    private EditText positionEditText;

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {

        // Any unknown type falls back to a text row.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TEXT.ordinal()) {
            return new TextViewHolder(mLayoutInflater.inflate(R.layout.item_add_post_text, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
            return new ImageViewHolder(mLayoutInflater.inflate(R.layout.item_add_post_img, parent, false));
        } else {
            return new TextViewHolder(mLayoutInflater.inflate(R.layout.item_add_post_text, parent, false));
        }
    }

    @Override
    public void onBindRealViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // The position is used as a direct index into mDatas, so it must already exclude header
        // rows.
        final UploadBean postContent = mDatas.get(position);
        if (holder1 instanceof TextViewHolder) {
            TextViewHolder holder = (TextViewHolder) holder1;
            // The watcher must point at this bean before setText runs, because setText fires
            // afterTextChanged. Otherwise a recycled holder would write the new text into the bean
            // it showed before.
            holder.updatePosition(postContent);
            // The watcher copies the displayed text back into this bean's imgPath.
            holder.et_add_content.setText(postContent.getImgPath());
            // smallImgPath holds placeholder text for a text block, and it is shown only when it
            // is non-empty.
            if(!StringUtils.isEmpty(postContent.getSmallImgPath())) {
                holder.et_add_content.setHint(postContent.getSmallImgPath());
            }
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so rows moved or removed since this bind
                    // are still deleted correctly. It includes headers, which onItemDismiss
                    // subtracts.
                    showAbandonDialog(holder1.itemView.getContext(), holder1.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (foucsPosition == position)
                positionEditText = holder.et_add_content;
            if (reply) {
                holder.tv_drop.setVisibility(View.INVISIBLE);
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.rl_move_layout.setVisibility(View.GONE);
                // After 200 ms the editor is focused, the cursor is placed at the end of the
                // existing text and the keyboard is shown.
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((TextViewHolder) holder1).requestFocus();
                            ((TextViewHolder) holder1).et_add_content.setSelection(postContent.getImgPath().length());
                            KeyboardHelper.showKeyboardAlwaysVisible(mContext,
                                ((TextViewHolder) holder1).et_add_content);
                         }
                        }, 200);
            } else {
                holder.tv_drop.setVisibility(View.VISIBLE);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.rl_move_layout.setVisibility(View.VISIBLE);
            }
        } else if (holder1 instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) holder1;
            ImageView iv = holder.iv_img;
            ClubImage.displayImage(iv.getContext(), iv, mDatas.get(position).getImgPath(), R.drawable.bga_pp_ic_holder_dark, R.drawable.bga_pp_ic_holder_dark, null);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAbandonDialog(holder1.itemView.getContext(), holder1.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (reply) {
                holder.tv_drop.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_drop.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).et_add_content.setEnabled(false);
            ((TextViewHolder) holder).et_add_content.setEnabled(true);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The position includes headers. For example, with one header, position 3 removes
        // mDatas[2], and the row is then removed at the same adapter position 3.
        mDatas.remove(position - getHeadersCount());
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both positions must map to real indices from 0 to size-1. With one header and four
        // blocks, a move from 1 to 4 swaps mDatas[0] and mDatas[3]. A move onto position 0, the
        // header, returns false and changes nothing.
        if (fromPosition - getHeadersCount() >= 0 && toPosition - getHeadersCount() >= 0 && fromPosition - getHeadersCount() <= getRealItemCount() - 1 && toPosition - getHeadersCount() <= getRealItemCount() - 1) {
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
        // Beans whose isNo() is true are text blocks, and all others are images.
        if (mDatas.get(position).isNo()) {
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal();
        }
    }

    public void addTextItem() {
        addTextItem("");
    }

    /**
     * The argument becomes the block's hint and not its content. The new block becomes the focus
     * target, and the whole list is refreshed.
     */
    public void addTextItem(String item) {
        UploadBean postContent = new UploadBean();
        postContent.setState(-3);
        if (!StringUtils.isEmpty(item))
            postContent.setSmallImgPath(item);
        mDatas.add(postContent);
        foucsPosition = mDatas.size() - 1;
        notifyDataSetChanged();
    }

    /**
     * Same as addTextItem, except the argument is stored as the block's content in imgPath, so it
     * appears as editable text.
     */
    public void addTextItemContent(String item) {
        UploadBean postContent = new UploadBean();
        postContent.setState(-3);
        if (!StringUtils.isEmpty(item))
            postContent.setImgPath(item);
        mDatas.add(postContent);
        foucsPosition = mDatas.size() - 1;
        notifyDataSetChanged();
    }

    /**
     * An image block stores its path in imgPath with state 0. Unlike the text adders, it leaves
     * foucsPosition unchanged.
     */
    public void addImageItem(String item) {
        UploadBean postContent = new UploadBean();
        postContent.setState(0);
        postContent.setImgPath(item);
        mDatas.add(postContent);
        notifyDataSetChanged();
    }

    /**
     * Holder for a text block. It carries its own watcher that follows whichever bean it is
     * currently bound to.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        @BindView(R.id.et_add_content)EditText et_add_content;
        @BindView(R.id.rl_move_layout)View rl_move_layout;
        @BindView(R.id.tv_drop)TextView tv_drop;
        @BindView(R.id.iv_delete)ImageView iv_delete;
        @BindView(R.id.ll_content)View ll_content;
        @BindView(R.id.tv_move) TextView tv_move;
        MyTextWatcher mTextWatcher;
        private GestureDetectorCompat mGestureDetector;

        public void updatePosition(UploadBean imgPath) {
            mTextWatcher.updatePosition(imgPath);
        }

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The external watcher is captured when the holder is created. A watcher set later
            // through setTextWatcherListener reaches only holders created after that call.
            mTextWatcher = new MyTextWatcher(textWatcher);
            et_add_content.addTextChangedListener(mTextWatcher);
            et_add_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (iEditListener != null) {
                        iEditListener.onCurrentEditText(et_add_content, hasFocus);
                    }
                }
            });

            // The long-press drag gesture is attached only if reply was false when this holder was
            // created.
            if (!reply) {
                mGestureDetector = new GestureDetectorCompat(view.getContext(), new ItemTouchHelperGestureListener(this));
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mGestureDetector.onTouchEvent(event);
                        // Every event on the row is passed to the gesture detector, which turns a
                        // long press into a drag start.
                        return true;
                    }
                });
            }
        }

        public void requestFocus() {
            et_add_content.requestFocus();
        }

        @Override
        public void onItemSelected() {
            ll_content.setVisibility(View.GONE);
            tv_move.setVisibility(View.VISIBLE);

            // While the row is dragged, it collapses to the move label at wrap-content height.
            RecyclerView.LayoutParams layoutParams  = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onItemClear() {
            ll_content.setVisibility(View.VISIBLE);
            tv_move.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards all three text callbacks to the optional external watcher. afterTextChanged first
     * stores the full text in the bound bean's imgPath, so the adapter's data follows each edit.
     */
    class MyTextWatcher implements TextWatcher {

        private UploadBean postContent;

        /**
         * With this constructor there is no external watcher, so edits are only copied into the
         * bean.
         */
        public MyTextWatcher() {
        }

        private TextWatcher textWatcher;

        public MyTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
        }

        public void updatePosition(UploadBean postContent) {
            this.postContent = postContent;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textWatcher != null) {
                this.textWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (textWatcher != null) {
                this.textWatcher.beforeTextChanged(s, start, count, after);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            postContent.setImgPath(s.toString());
            if (textWatcher != null) {
                this.textWatcher.afterTextChanged(s);
            }
        }

    }

    /**
     * Shows a confirmation dialog. Only the right button deletes the block at the given
     * header-inclusive position, and the left button or a touch outside just closes the dialog.
     */
    private void showAbandonDialog(Context context, final int position) {
        final RetryDialog retryDialog = new RetryDialog(context);
        retryDialog.setCanceledOnTouchOutside(true);
        retryDialog.setTitle(R.string.tv_delete_title);
        retryDialog.setMessage(R.string.tv_delete_msg);
        retryDialog.setLeftButton(R.string.tv_cancel);
        retryDialog.setRightButton(R.string.tv_delete);
        retryDialog.setOnListener(new RetryDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                retryDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                retryDialog.dismiss();
                onItemDismiss(position);
            }
        });
        retryDialog.show();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        @BindView(R.id.iv_img)ImageView iv_img;
        @BindView(R.id.tv_drop)TextView tv_drop;
        @BindView(R.id.iv_delete)ImageView iv_delete;
        @BindView(R.id.ll_content)View ll_content;
        @BindView(R.id.tv_move) TextView tv_move;

        private GestureDetectorCompat mGestureDetector;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            if (!reply) {
                mGestureDetector = new GestureDetectorCompat(view.getContext(), new ItemTouchHelperGestureListener(this));
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            }
        }

        @Override
        public void onItemSelected() {
            ll_content.setVisibility(View.GONE);
            tv_move.setVisibility(View.VISIBLE);

            RecyclerView.LayoutParams layoutParams  = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onItemClear() {
            ll_content.setVisibility(View.VISIBLE);
            tv_move.setVisibility(View.GONE);
        }
    }


    /**
     * The index is a real index into mDatas, without headers.
     */
    public UploadBean getRealItem(int position){
        return mDatas.get(position);
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notify calls.
     */
    public List<UploadBean> getData(){
        return mDatas;
    }

    public int getFoucsPosition(){
        return foucsPosition;
    }

    /**
     * Holds the editor of the last bound row at foucsPosition, or null if that row has not been
     * bound yet.
     */
    public EditText getPositionEditText() {
        return positionEditText;
    }


    /**
     * Returns true as soon as any text block has non-empty content. An empty list gives false.
     */
    public boolean hasTexts() {
        boolean flag = false;
        int size = getRealItemCount();
        for (int i = 0; i < size; i++) {
            UploadBean postContent = getRealItem(i);
            if (postContent.isNo() && !StringUtils.isEmpty(postContent.getImgPath())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns true as soon as any image block has a non-empty path.
     */
    public boolean hasImgs() {
        boolean flag = false;
        int size = getRealItemCount();
        for (int i = 0; i < size; i++) {
            UploadBean postContent = getRealItem(i);
            if (!postContent.isNo() && !StringUtils.isEmpty(postContent.getImgPath())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Counts image blocks with a non-empty path. Blocks with empty paths are skipped, as in
     * getActionContents.
     */
    public int getImgSize() {
        int imgSize = 0;
        int size = getRealItemCount();
        for (int i = 0; i < size; i++) {
            UploadBean postContent = getRealItem(i);
            if (!postContent.isNo() && !StringUtils.isEmpty(postContent.getImgPath())) {
                imgSize += 1;
            }
        }
        return imgSize;
    }

    /**
     * Keeps the non-empty blocks in list order and numbers the images from 1 through setPosition.
     * For example, text "a", image, empty text, image gives text "a", image 1, image 2, and the
     * empty text is dropped. The beans in mDatas themselves are modified.
     */
    public ArrayList<UploadBean> getActionContents() {
        ArrayList<UploadBean> actionContents = new ArrayList<>();
        int imgPosition = 0;
        int size = getRealItemCount();
        for (int i = 0; i < size; i++) {
            UploadBean postContent = getRealItem(i);
            if (!StringUtils.isEmpty(postContent.getImgPath())) {
                if (!postContent.isNo()) {
                    imgPosition += 1;
                    postContent.setPosition(imgPosition);
                }
                actionContents.add(postContent);
            }
        }
        return actionContents;
    }

    public interface IEditListener {
        void onCurrentEditText(EditText editText, boolean isFocus);
    }

    private OnOffsetListener mOffsetListener;

    /**
     * Turns a long press on a row into a drag start and an offset that aligns the row with the
     * finger.
     */
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView.ViewHolder viewHolder;

        public ItemTouchHelperGestureListener(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The row's left and top are captured at the moment of the press, before the drag
            // begins.
            moveViewToRight(e, viewHolder.itemView.getLeft(), viewHolder.itemView.getTop());
        }

        // Starts the drag and shifts the item so that it is centred under the touch point
        private void moveViewToRight(final MotionEvent e, final int left, final int top) {
            mDragStartListener.onStartDrag(viewHolder);
            // The posted step runs after the current touch handling has returned, once the drag
            // has been started.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    float eventY = e.getRawY();
                    int height = viewHolder.itemView.getHeight();
                    int[] location = new int[2];
                    viewHolder.itemView.getLocationOnScreen(location);
                    // For example, a raw touch Y of 900, a row top on screen of 800 and a height
                    // of 120 give 900 - 800 - 60 = 40. The row then shifts down 40 px, so its
                    // centre sits under the finger.
                    int offset = (int)eventY - location[1] - height / 2;
                    // The listener gets the pre-drag left and the top adjusted by the same offset
                    // that is applied to the row's translation.
                    mOffsetListener.OnOffset(viewHolder, left, top + offset);
                    ViewCompat.setTranslationY(viewHolder.itemView, offset);
                }
            });
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true accepts the gesture from its first event onward.
            return true;
        }
    }
}
