/*
 * Lays tag views out left to right in wrapped rows, measuring their height up to a row limit so
 * the group can show as collapsed or expanded. onMeasure counts line breaks into mCountLine and
 * sizes the group from the rows allowed by mExpanded, mCosLine and mMaxLine. It then tells
 * OnLineListener whether a "more" control should show. onLayout places children with the same
 * wrapping rule. setTags builds one TagViewContainer child per BaseTagData, and every other
 * accessor casts children back to that type. Clicks from every tag go through one shared internal
 * listener to the public OnTagClickListener.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标签组件
 *
 */
public class TagGroup extends ViewGroup {
	/*** 限制行数(如果多行) */
	private int mCosLine = DEFAULT_COS_LINE;
	/*** 限制最多行数(如果传值，mExpanded为true) */
	private int mMaxLine = -1;
	/*** 换行次数 */
	private int mCountLine = 0;
	/**
	 * Chooses which row limit onMeasure applies: mCosLine when false, mMaxLine when true.
	 */
	private boolean mExpanded = false;
	/**
	 * Collapsed row count used at start and restored whenever setExpanded(false) is called.
	 */
	private static final int DEFAULT_COS_LINE = 5;
	
	private static final String TAG = "TagGroup";

    /**
     * One instance is handed to every tag in appendTag, so all clicks go through it.
     */
    private final InternalTagClickListener mInternalTagClickListener = new InternalTagClickListener();

    private Drawable background;
    private Drawable checkedBackground;
    private ColorStateList checkedTextColor;
    private ColorStateList checkedMarkerColor;
    private int textSize;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int horizontalPadding;
    private int verticalPadding;
    private ColorStateList textColor;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        // Falls back to the tagGroupStyle theme attribute for default styling.
        this(context, attrs, R.attr.tagGroupStyle);
    }
    /**
     * 设置折叠状态显示的行数
     */
    public void setCostLineCount(int costLine) {
    	this.mCosLine = costLine;
    }
    public void setExpanded(boolean expanded) {
    	// Only stores the flag, so no new measure pass is requested. Collapsing also drops any
    	// custom collapsed row count back to DEFAULT_COS_LINE.
    	this.mExpanded = expanded;
    	if(!expanded) {
    		mCosLine = DEFAULT_COS_LINE;
    	}
    }
    public void setExpanded(boolean expanded , int maxLine) {
    	this.mExpanded = expanded;
    	// The second argument becomes mCosLine, the limit used while collapsed, not mMaxLine.
    	this.mCosLine = maxLine;
    }
    /**
     * 默认为-1，显示全部
     */
    public void setMaxLine(int maxLine) {
    	this.mMaxLine = maxLine;
    	// Any value other than -1 switches to expanded mode, because only that mode reads
    	// mMaxLine.
    	if(maxLine != -1) {
    		mExpanded = true;
    	}
    }
    /**
     * 折叠或展开
     */
    public boolean changeExpanded() {
    	mExpanded = !mExpanded;
    	// Setting the same layout params again requests a new layout, so onMeasure runs again with
    	// the toggled flag and recomputes the height.
    	setLayoutParams(getLayoutParams());
    	postInvalidate();
    	return mExpanded;
    }
    public void showMore() {
    	if(mExpanded) {
    		return;
    	}
    	mExpanded = true;
    	setLayoutParams(getLayoutParams());
    	postInvalidate();
    }
    public void closeMore() {
    	if(!mExpanded) {
    		return;
    	}
    	mExpanded = false;
    	setLayoutParams(getLayoutParams());
    	postInvalidate();
    }
    
    
    /**
     * Receives the result of each measure pass, so it can be called several times for one layout.
     */
    private OnLineListener onLineListener;
	/**
	 * @param onLineListener the onLineListener to set
	 */
	public void setOnLineListener(OnLineListener onLineListener) {
		this.onLineListener = onLineListener;
	}
    public interface OnLineListener {
    	void onVisibleMoreView(boolean isVisible);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, defStyle, 0);
        // getIndexCount covers only attributes set in XML or style, so fields that are not set
        // keep the defaults from the instance initializer.
        final int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = ta.getIndex(i);
            // The case numbers are index positions within the TagGroup styleable array, so they
            // must follow that array's order.
            switch (attr) {
            case 0:
                background = ta.getDrawable(attr);
                break;
            case 1:
                checkedBackground = ta.getDrawable(attr);
                break;
            case 2:
                checkedMarkerColor = ta.getColorStateList(attr);
                break;
            case 3:
                checkedTextColor = ta.getColorStateList(attr);
                break;
            case 4:
                // Passing the current field as the fallback keeps the dp default if the value
                // cannot be resolved.
                horizontalPadding = ta.getDimensionPixelSize(attr, horizontalPadding);
                break;
            case 5:
                horizontalSpacing = ta.getDimensionPixelSize(attr, horizontalSpacing);
                break;
            case 6:
                textColor = ta.getColorStateList(attr);
                break;
            case 7:
                textSize = ta.getDimensionPixelSize(attr, textSize);
                break;
            case 8:
                verticalPadding = ta.getDimensionPixelSize(attr, verticalPadding);
                break;
            case 9:
                verticalSpacing = ta.getDimensionPixelSize(attr, verticalSpacing);
                break;
            }
        }

        // TypedArray instances are pooled and must be recycled after use.
        ta.recycle();
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    {
        // Instance initializers run after the super constructor and before the constructor body,
        // so these defaults exist before the attribute loop may override them.
        textSize = (int) sp2px(12);
        horizontalSpacing = (int) dp2px(8);
        verticalSpacing = (int) dp2px(4);
        horizontalPadding = (int) dp2px(12);
        verticalPadding = (int) dp2px(3);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	int childLeft = getPaddingLeft();
		// Right edge in the view's own coordinates, because children are laid out relative to this
		// group.
		int childRight = r-l-getPaddingRight();
		int childTop = getPaddingTop();
		int childBottom = b-t-getPaddingBottom();
		
		final int childCount = getChildCount();
		int lineMaxHeight = 0;
		View childView;
        for (int i = 0; i < childCount; i++) {
        	childView = getChildAt(i);
        	int measureWidth = childView.getMeasuredWidth();
        	int measureHeight = childView.getMeasuredHeight();
        	// Measured size is read before the GONE check but is not used for skipped children.
        	if(childView.getVisibility() == View.GONE) {//隐藏的不做显示
        		continue;
        	}
        	// onLayout wraps like onMeasure but ignores mCosLine and mMaxLine. Rows past the limit
        	// still get positions, and only the height chosen in onMeasure decides what shows.
        	if(childLeft+measureWidth > childRight) {//换行
        		childTop +=  verticalSpacing  + lineMaxHeight;
        		childLeft = getPaddingLeft();
        		// The first tag on a new row sets that row's height. Later tags on the row raise
        		// it through Math.max.
        		lineMaxHeight = measureHeight;
        	} else {
        		lineMaxHeight = Math.max(lineMaxHeight, measureHeight);
        	}
            childView.layout(childLeft, childTop, childLeft + measureWidth, childTop + measureHeight);
            childLeft += measureWidth +  horizontalSpacing ;
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Reset on every pass, because the count is rebuilt from the children each time.
    	mCountLine = 0;
    	int childLeft = 0;
		int childTop = 0;
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int hegiht = MeasureSpec.getSize(heightMeasureSpec);
		// Space for tags inside the horizontal padding. Wrapping is tested against this width,
		// with childLeft starting at zero.
		final int parentWidth = width-getPaddingLeft()-getPaddingRight();
		
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		
		final int childCount = getChildCount();
		int lineMaxHeight = 0;
		View childView;
        for (int i = 0; i < childCount; i++) {
        	childView = getChildAt(i);
        	int measureWidth = childView.getMeasuredWidth();
        	int measureHeight = childView.getMeasuredHeight();
        	if(childView.getVisibility() == View.GONE) {//隐藏的不做显示
        		continue;
        	}
        	if(childLeft + measureWidth > parentWidth) {//换行
        		mCountLine++;
        		// 超出限制行数的行不计入高度
        		if (!mExpanded) {
        			// Collapsed with mCosLine 5: breaks 1 to 4 add the previous row's height, but
        			// break 5 does not. The measured height therefore covers five rows.
        			// lineMaxHeight keeps growing through Math.max over the last counted row and
        			// any rows after it.
        			if (mCountLine < mCosLine) {
        				childTop += verticalSpacing + lineMaxHeight;
        				lineMaxHeight = measureHeight;
        			}
        		} else {
        			// -1 means no limit while expanded, so every row adds to the height.
        			if (mMaxLine == -1 || mCountLine < mMaxLine) {
        				childTop += verticalSpacing + lineMaxHeight;
        				lineMaxHeight = measureHeight;
        			}
        		}
        		childLeft = 0;
        		
        	} else {
        		lineMaxHeight = Math.max(lineMaxHeight, measureHeight);
        	}
            // Spacing is also added after the last tag on a row, so childLeft ends one
            // horizontalSpacing past it.
            childLeft += measureWidth +  horizontalSpacing ;
        }
        
        int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
        
		// Content width is used only for a single row that is not given an exact width. With more
		// rows, the spec size is kept as the width.
		if (widthMode != MeasureSpec.EXACTLY && mCountLine == 0) {
			width = childLeft + paddingLeft + paddingRight;
		}
		if (heightMode != MeasureSpec.EXACTLY) {
			hegiht = childTop + lineMaxHeight + paddingTop + paddingBottom;
		}
		setMeasuredDimension(width, hegiht);
		if(onLineListener != null) {
			// Rows equal mCountLine + 1. With mCosLine 5, six rows give 5 breaks and show the more
			// view, while five rows give 4 breaks and hide it. Expanded mode always hides it.
			if(mExpanded || mCountLine < mCosLine) {
				onLineListener.onVisibleMoreView(false);
			} else {
				onLineListener.onVisibleMoreView(true);
			}
		}
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Tag data and the checked index are taken from the current children. The index is -1 when
        // no tag is checked.
        ss.tags = getTags();
        ss.checkedPosition = getCheckedTagIndex();
        return ss;

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The children are rebuilt from saved data before the checked index is looked up.
        setTags(ss.tags);
        // getChildAt returns null for an index out of range, including -1, so the null check
        // covers "none checked".
        TagViewContainer tag = getTagAt(ss.checkedPosition);
        if (tag != null) {
            tag.setChecked(true);
        }
    }
    
    static class SavedState extends BaseSavedState {
        int checkedPosition;
        int tagCount;
        BaseTagData[] tags;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // The count is read first and used to size an array whose runtime class Arrays.copyOf
            // needs. The read order must match writeToParcel: count, array, checked index.
            tags = new BaseTagData[tagCount = in.readInt()];
            Parcelable[] parcelable = in.readParcelableArray(tags.getClass().getClassLoader());
            if (parcelable != null) {
                tags = Arrays.copyOf(parcelable, parcelable.length, tags.getClass());
            }
            checkedPosition = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(tagCount = tags.length);
            out.writeParcelableArray(tags, 0);
            out.writeInt(checkedPosition);
        }
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Returns null when there are no children, because getChildAt(-1) returns null.
     */
    protected TagViewContainer getLastNormalTagView() {
        return getTagAt(getChildCount() - 1);
    }

    /**
     * 获取所有标签数据
     */
    public BaseTagData[] getTags() {
        int tagCount = getChildCount();
        List<BaseTagData> tags = new ArrayList<>();
        for (int i = 0; i < tagCount; i++) {
            // Every child must be a TagViewContainer, or the cast in getTagAt fails.
            tags.add(getTagAt(i).getData());
        }
        return tags.toArray(new BaseTagData[tags.size()]);
    }

    /**
     * 设置所有标签数据
     */
    public void setTags(List<? extends BaseTagData> tags) {
        setTags(tags.toArray(new BaseTagData[tags.size()]));
    }


    /**
     * 设置所有标签数据
     */
    public void setTags(BaseTagData... tags) {
        // Existing children are dropped first, so each call replaces the whole set. Each tag's
        // array index becomes its click position.
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            appendTag(i, tags[i]);
        }
    }

    /**
     * 清除所有标签的选中状态
     */
    public void resetTags() {
        int tagCount = getChildCount();
        for (int i = 0; i < tagCount; i++) {
            TagViewContainer tag = getTagAt(i);
            // Clears both the view state and the data flag, so getTags and any saved state match
            // what is shown.
            tag.setSelected(false);
            if(tag.getData() != null) {
            	tag.getData().setSelected(false);
            }
        }
    }

    public void setSelect(String name){
        int tagCount = getChildCount();
        for (int i = 0; i < tagCount; i++) {
            TagViewContainer tag = getTagAt(i);
            // Every tag whose text equals name is selected. Tags that are already selected and do
            // not match are left as they are.
            if(tag.getData() != null && tag.getData().text.equals(name)){
                tag.getData().setSelected(true);
                tag.setSelected(true);
            }
        }
    }

    protected TagViewContainer getTagAt(int position) {
        return (TagViewContainer) getChildAt(position);
    }


    protected TagViewContainer getCheckedTag() {
        int pos = getCheckedTagIndex();
        // Returns null when no child reports checked.
        return pos == -1 ? null : getTagAt(pos);
    }



    protected int getCheckedTagIndex() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TagViewContainer tagViewContainer = getTagAt(i);
            if (tagViewContainer.getChecked())
                return i;
        }
        return -1;
    }

    protected void appendTag(int index, BaseTagData data) {
        TagViewContainer container = new TagViewContainer<>(getContext());
        // Uses the group's style values at the time of the call. Later changes reach existing tags
        // only through methods such as setTagTextColor.
        container.setData(data, index, mInternalTagClickListener, background, horizontalPadding, verticalPadding, textSize, textColor);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Layout params read from XML children become this class, matching what appendTag uses.
        return new LayoutParams(getContext(), attrs);
    }


    public interface OnTagClickListener<T> {
        public void onTagClick(View container, final int position, final T data);
    }

    private OnTagClickListener mOnTagClickListener;


    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }
    /**
     * Change text color of each tag
     *
     * @param color
     */
    public void setTagTextColor(int color) {
        setTagTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Change text color of each tag
     *
     * @param textColor
     */
    public void setTagTextColor(ColorStateList textColor) {
        // Rejects null before anything changes, so the stored color and the tag colors stay in
        // step.
        if (textColor == null) {
            throw new NullPointerException();
        }
        // Stored so that tags appended later get the same color.
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            getTagAt(i).setTextColor(textColor);
        }
        postInvalidate();
    }
    /**
     * Internal listener used to know if a tag has been clicked and call {@link TagGroup.OnTagClickListener} if != null
     */
    class InternalTagClickListener implements OnClickListener {
        @Override
        public void onClick(final View view) {
            TagViewContainer container = (TagViewContainer) view;
            final Object tag = container.getData();
            Logger.debug(TAG, "onClick, tag=" + tag + ", position=" + container.getPosition());
            if (mOnTagClickListener != null) {
                // Forwards the position that appendTag stored, which is the tag's index at the
                // time setTags ran.
                mOnTagClickListener.onTagClick(view, container.getPosition(), container.getData());
            }
            // Reports the click to the analytics helper after the app listener runs.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }



    public static abstract class BaseTagData implements Parcelable {

    	/**
    	 * Values for type. A new instance starts as STATE_NORMAL.
    	 */
    	public static final int STATE_NORMAL = 1;/*** 普通标签/文字 */
    	public static final int STATE_PIC = 2;/*** 图片 */
        public String text;
        private boolean selected;
        private int type = STATE_NORMAL;

        public BaseTagData() {

        }

        /**
         * Reads fields in the same order writeToParcel writes them: text, selected as one byte,
         * then type.
         */
        public BaseTagData(Parcel in) {
            super();
            this.text = in.readString();
            this.selected = in.readByte() == 1;
            this.type = in.readInt();
        }

        public boolean isSelected() {
        	return selected;
        }
        
        public void setSelected(boolean selected) {
        	this.selected = selected;
        }

        public int getType() {
        	return type;
        }

        public void setType(int type) {
        	this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            // selected is written as byte 1 or 0. The Parcel constructor treats only 1 as true.
            dest.writeByte(selected ? (byte)1 : 0);
            dest.writeInt(type);
        }

        @Override
        public String toString() {
            return "BaseTagData{" +
                    "text='" + text + '\'' +
                    ", selected=" + selected +
                    ", type=" + type +
                    '}';
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }


}
