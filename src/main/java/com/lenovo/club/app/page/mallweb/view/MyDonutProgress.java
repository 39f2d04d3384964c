/*
 * A loading indicator that shows a DonutProgress ring and a "loading......N%" caption, with a
 * label image that bounces above a shadow view. startAnimation builds two infinite animators and
 * runs them in parallel. Both stop when the view is detached and start again when it is attached.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;

/**
 * 加载进度控件
 */
public class MyDonutProgress extends RelativeLayout {
	private static final String TAG = "MyDonutProgress";
	private Context mContext;

	private DonutProgress progressPb;
	private TextView mProgressText;
	private View shader;
	private ImageView mLableIv;
	private String prefixText = "loading......";
	private String suffixText = "%";

	private ObjectAnimator mObjectAnimator;
	private ObjectAnimator mObjectScaleAnimator;

	public MyDonutProgress(Context context) {
		this(context, null);
	}

	public MyDonutProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyDonutProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.view_mydonut_progress, this, true);
		shader = view.findViewById(R.id.shader);
		mLableIv = (ImageView) view.findViewById(R.id.iv_label1);
		progressPb = (DonutProgress) view.findViewById(R.id.pb_donut);
		mProgressText = (TextView) view.findViewById(R.id.tv_loading_text);

	}

	/**
	 * 开始动画
	 *
	 */
	public void startAnimation() {
		// Ending the old animators first puts the label back at its start translation, because
		// end() jumps to the last keyframe and that keyframe equals the first. The translation
		// read next is therefore the rest position, not a point partway through a bounce.
		endAnimators();
		/*移动动画*/
		float translationYPX = mLableIv.getTranslationY();
		float toTranslationYPX = translationYPX - mContext.getResources().getDimensionPixelOffset(R.dimen.space_30);

		// With five evenly spaced keyframes over 1100 ms, the label rises by space_30 at 275 ms
		// and at 825 ms, so it bounces twice per cycle. It is scaled to 1.5 only around the second
		// peak.
		PropertyValuesHolder translationYHodler = PropertyValuesHolder.ofFloat("translationY", translationYPX, toTranslationYPX, translationYPX, toTranslationYPX, translationYPX);
		PropertyValuesHolder scaleXHodler = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.0f, 1.0f, 1.5f, 1.0f);
		PropertyValuesHolder scaleYHodler = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.0f, 1.0f, 1.5f, 1.0f);
		mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mLableIv, translationYHodler, scaleXHodler, scaleYHodler);
		mObjectAnimator.setDuration(1100);
		// A null interpolator gives linear timing between keyframes.
		mObjectAnimator.setInterpolator(null);
		mObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
		mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);


		// At 550 ms, the shadow narrows to half width and back once per label bounce, keeping it
		// in step with the jumps.
		mObjectScaleAnimator = ObjectAnimator.ofFloat(shader, "scaleX", new float[]{1.0f, 0.5f, 1.0f});
		mObjectScaleAnimator.setDuration(550);
		mObjectScaleAnimator.setInterpolator(null);
		mObjectScaleAnimator.setRepeatMode(ObjectAnimator.RESTART);
		mObjectScaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);

		mObjectAnimator.start();
		mObjectScaleAnimator.start();

	}

	private void endAnimators() {
		if (mObjectAnimator != null) mObjectAnimator.end();
		if (mObjectScaleAnimator != null) mObjectScaleAnimator.end();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The animators exist only once startAnimation has run.
		if (mObjectAnimator != null && !mObjectAnimator.isStarted()) {
			mObjectAnimator.start();
			mObjectScaleAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Ending the infinite animators here keeps them from running after the view leaves the
		// window.
		endAnimators();
		super.onDetachedFromWindow();
	}

	/**
	 * For example, 42 shows the ring at 42 and the caption "loading......42%".
	 */
	public void setProgress(int progress) {
		progressPb.setProgress(progress);
		mProgressText.setText(prefixText + progress + suffixText);
	}
}
