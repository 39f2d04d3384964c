/*
 * A lottery board that lays out a nine-cell grid (LuckyGongGe9View) with a start button the size
 * of one cell at its centre. The cell drawables and two paddings come from the LuckJiuGone styled
 * attributes in the constructor. Both child views are built only in onSizeChanged, so calls that
 * reach the grid before the first layout find it null. The click listener given to
 * setOnClickListener goes to the start button, not to this layout. start, luckyStart, luckReset
 * and changeImage delegate to the grid, and the grid's state callbacks reach luckStateListener
 * through LuckView$1.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.OptionPrize;
import com.lenovo.club.mall.beans.LotteryDrawInfo;

import java.util.ArrayList;
import java.util.List;

public class LuckView extends RelativeLayout implements View.OnClickListener {
	private Context context;

	private View.OnClickListener onClickListener;

	private ImageView btn_view;

	LuckStateListener luckStateListener;

	private LuckyGongGe9View luckyGongGeView;

	private Drawable optionDefaultDrawable;
	private Drawable optionSelectedDrawable;

	private boolean isSquare;

	private int gongGePadding;

	private int contentPadding;

	public LuckView(Context context) {
		this(context, null);
	}

	public LuckView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LuckView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read by index from the obtained array; both paddings default to 0 and
		// isSquare defaults to true.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.LuckJiuGone, defStyle, 0);
		isSquare = a.getBoolean(2,
				true);

		optionDefaultDrawable = a
				.getDrawable(3);
		optionSelectedDrawable = a
				.getDrawable(4);
		gongGePadding = a.getDimensionPixelSize(
				0, 0);
		contentPadding = a.getDimensionPixelSize(
				1, 0);
		// The TypedArray must be recycled once all values are read, and none may be read after
		// this.
		a.recycle();
		initView(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private void initView(Context context) {
		this.context = context;
		findViews();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Rebuilds from scratch on each resize so no grids or buttons pile up. The new grid is a
		// fresh instance that receives only the drawables and padding.
		removeAllViews();
		// contentPadding is taken off both sides, so w=600 with contentPadding=20 gives a grid 560
		// wide.
		int viewWidth = w - contentPadding * 2;
		int viewHeight = h - contentPadding * 2;
		addLuckGoogGe9View(viewWidth, viewHeight);
		addBtnStartView(viewWidth, viewHeight);
	}

	/**
	 * 添加九宫格抽奖view
	 */
	private void addLuckGoogGe9View(int viewWidth, int viewHeight) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				viewWidth, viewHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.topMargin = contentPadding;
		params.bottomMargin = contentPadding;
		params.leftMargin = contentPadding;
		params.rightMargin = contentPadding;
		luckyGongGeView = new LuckyGongGe9View(context);
		luckyGongGeView.setBg_image_option_default(optionDefaultDrawable);
		luckyGongGeView.setBg_image_option_seleted(optionSelectedDrawable);
		luckyGongGeView.setgongGePadding(gongGePadding);
		addView(luckyGongGeView, params);
	}
	
	private void addBtnStartView(int viewWidth, int viewHeight) {
		// Three cells sit between four gaps. With viewWidth 560 and gongGePadding 10, (560-40)/3 =
		// 173 after integer division.
		int itemWidth = (viewWidth - gongGePadding * 4) / 3;
		int itemHeight = (viewHeight - gongGePadding * 4) / 3;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				itemWidth, itemHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		btn_view = new ImageView(getContext());
		// The button starts disabled and stays that way until setBtnEnabled(true) is called after
		// layout.
		btn_view.setEnabled(false);
		btn_view.setImageResource(R.drawable.btn_luck_jiugong_selector);
		addView(btn_view, params);
		// The listener is read when the button is created, so setOnClickListener must run before
		// the size change that builds it.
		btn_view.setOnClickListener(onClickListener);
	}

	private void findViews() {
		setListener();
	}

	private void setListener() {
	}

	@Override
	public void setOnClickListener(View.OnClickListener li) {
		onClickListener = li;
	}

	public void setOnLuckStateListener(LuckStateListener li) {
		luckStateListener = li;
	}

	
	public void setValue(Object o){
		
	}

	public void start(final View view) {
		// LuckView$1 reads luckStateListener at each callback, so a listener set after start still
		// gets later events.
		luckyGongGeView.start(new LuckView$1(this));
	}

	public void luckyStart(int position) {
		luckyGongGeView.luckyStart(position);
	}

	public void luckReset() {
		luckyGongGeView.luckReset();
	}

	public void setBtnEnabled(boolean enabled) {
		// btn_view is null until the first onSizeChanged, so calls made earlier are dropped.
		if (null != btn_view) {
			btn_view.setEnabled(enabled);
		}
	}

	public void setBtnSelected(boolean selected) {
		if (null != btn_view) {
			btn_view.setSelected(selected);
		}
	}

	/**
	 * Builds one LotteryDrawInfo whose data list has one entry per prize, in getPrizes() order; an
	 * option with no prizes gives an empty list.
	 */
	public void changeImage(Option option) {
		// The grid reads only each prize's photo, in order.
		List<LotteryDrawInfo> data = new ArrayList<>();
		for (OptionPrize prize : option.getPrizes()) {
			LotteryDrawInfo cell = new LotteryDrawInfo();
			cell.setPhoto(prize.getPic());
			data.add(cell);
		}
		LotteryDrawInfo info = new LotteryDrawInfo();
		info.setData(data);
		luckyGongGeView.changeImage(info);
	}

	public interface LuckStateListener {
		/**
		 * 抽奖 开始
		 */
		public void luckStateStart();

		/**
		 * 抽奖 结束
		 */
		public void luckStateEnd();
	}

}
