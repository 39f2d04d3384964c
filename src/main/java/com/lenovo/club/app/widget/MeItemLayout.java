/*
 * Compound row that inflates its own layout with an icon, a title, a trailing image and a red dot.
 * It fills them from XML attributes during construction and lets callers change the title, icon
 * and dot afterwards.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;

public class MeItemLayout extends LinearLayout {
    private Context context;
    private ImageView iv_icon;
    private TextView tv_title;
    private ImageView iv_more;
    private ImageView iv_red;
    private int imgIcon;
    private int imgMore;

    private CharSequence title;
    private boolean red_visiable;

    public MeItemLayout(Context context) {
        this(context, null);
    }

    public MeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //先获得资源文件的样式值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeItemLayout, defStyleAttr, 0);

        // Attributes are read by position in the MeItemLayout styleable: 0 is the icon, 1 the
        // trailing image, 2 whether the red dot shows, 3 the title. A reordered declaration would
        // shift them, and a zero id means no image is set.
        imgIcon = typedArray.getResourceId(0, 0);
        imgMore = typedArray.getResourceId(1, 0);
        red_visiable = typedArray.getBoolean(2, false);
        title = typedArray.getText(3);
        typedArray.recycle();
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context) {
        this.context = context;

        // Inflating with attach set to true puts the row's children directly inside this layout,
        // so findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.me_item_layout, this, true);
        findViews();
    }

    private void findViews() {
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_red = (ImageView) findViewById(R.id.iv_red);
        if (imgIcon != 0) {
            iv_icon.setImageResource(imgIcon);
        }
        // A missing title attribute shows as empty text.
        if (title == null)
            title = "";
        tv_title.setText(title);
        iv_red.setVisibility(red_visiable ? VISIBLE : GONE);
        if (imgMore != 0)
            iv_more.setImageResource(imgMore);
    }

    public void setTv_title(int textId) {
        // Resolves a string resource id with getText, which keeps any styling in the text.
        tv_title.setText(getContext().getResources().getText(textId));
    }

    public void setTv_title(String s) {
        tv_title.setText(s);
    }

    public void setTv_icon(int resId) {
        iv_icon.setImageResource(resId);
    }

    public void setTv_icon(Bitmap bitmap) {
        iv_icon.setImageBitmap(bitmap);
    }

    public void setIvRedVisibility(boolean visiable) {
        iv_red.setVisibility(visiable ? VISIBLE : GONE);
    }
}
