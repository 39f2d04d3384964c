/*
 * Turns label records from recommendation and search responses into a common BaseLabel form and
 * renders them as clickable icons in front of a TextView's text. ClickLabelString builds a
 * spannable string with two placeholder characters per label, plus two for an optional leading
 * drawable, and attaches click spans at once. It then asks Glide for each label icon and sets the
 * image span when that icon arrives. Clicks go to an OnContentClickListener, either as a label
 * click or as a plain content click.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.page.shopcart.VerticalImageSpan;
import com.lenovo.club.home.LabelDetail;
import com.lenovo.club.mall.beans.search.SearchLabelDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductAndLabelHelper {

    /**
     * Keeps only entries with a non-empty icon, mapping the icon to label and the picture to
     * detail. Returns null, not an empty list, when the input is null, empty or has no usable
     * entry, so callers must null-check.
     */
    public static List<BaseLabel> transferFromRecommend(List<LabelDetail> labels) {
        List<BaseLabel> baseLabels = null;
        if (labels != null && labels.size() > 0) {
            for (LabelDetail labelDetail : labels) {
                if(labelDetail != null && !TextUtils.isEmpty(labelDetail.getLabelIcon())) {
                    BaseLabel baseLabel = new BaseLabel();
                    baseLabel.setLabel(labelDetail.getLabelIcon());
                    baseLabel.setDetail(labelDetail.getLabelPic());
                    if(baseLabels == null) baseLabels = new ArrayList<>();
                    baseLabels.add(baseLabel);
                }
            }
        }
        return baseLabels;
    }

    /**
     * Same mapping as transferFromRecommend but from the WAP icon and selling-point picture
     * fields; it likewise returns null when nothing qualifies.
     */
    public static List<BaseLabel> transferFromSearch(List<SearchLabelDetail> labels) {
        List<BaseLabel> baseLabels = null;
        if (labels != null && labels.size() > 0) {
            for (SearchLabelDetail labelDetail : labels) {
                if(labelDetail != null && !TextUtils.isEmpty(labelDetail.getWapLabelIcon())) {
                    BaseLabel baseLabel = new BaseLabel();
                    baseLabel.setLabel(labelDetail.getWapLabelIcon());
                    baseLabel.setDetail(labelDetail.getWapSellingPointPic());
                    if(baseLabels == null) baseLabels = new ArrayList<>();
                    baseLabels.add(baseLabel);
                }
            }
        }
        return baseLabels;
    }

    public static void ClickLabelString(Context context, TextView textView,
                                        List<BaseLabel> labelDetails,
                                        Drawable drawable, String content, int height,
                                        OnContentClickListener listener) {
        try {
            final SpannableStringBuilder builder = new SpannableStringBuilder(content);
            if(drawable != null) {
                // The two spaces give one character for the image span and one gap after it.
                builder.insert(0, "  ");
                builder.setSpan(new VerticalImageSpan(boundsDrawable(drawable, height)),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(labelDetails != null && labelDetails.isEmpty() == false) {
                // Each label is inserted at index*2, so it lands after earlier labels and pushes
                // the drawable and content right. With two labels and a drawable the text becomes
                // label0 at 0-1, label1 at 2-3, the drawable at 4-5, then the content.
                for (int index = 0; index < labelDetails.size(); index++) {
                    final BaseLabel baseLabel = labelDetails.get(index);
                    final String detail = baseLabel.getDetail();
                    final int pos = index * 2;
                    builder.insert(pos, "  ");
                    final int position = index;
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (listener != null) {
                                // A label without detail acts like a click on the content; a label
                                // with detail reports itself and its index in the list.
                                if (TextUtils.isEmpty(detail)) {
                                    listener.onContentClick();
                                } else {
                                    listener.onLabelClick(baseLabel, position);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    }, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // SPANNABLE is required, because createImageSpan later casts getText() back to
            // SpannableString to add spans in place.
            textView.setText(builder, TextView.BufferType.SPANNABLE);
            // Images are requested only after setText, since their callbacks read the text the
            // view holds. Positions follow the index*2 layout above. A label with an empty icon
            // keeps its blank placeholder but stays clickable.
            if (labelDetails != null && labelDetails.size() > 0) {
                for (int index = 0; index < labelDetails.size(); index++) {
                    String label = labelDetails.get(index).getLabel();
                    if (!TextUtils.isEmpty(label)) {
                        String url = StringUtils.getImgUrl(label);
                        final int pos = index * 2;
                        createImageSpan(context, textView, url, height, pos, pos + 1);
                    }
                }
            }

            // The movement method dispatches span clicks and is given the listener as well.
            NoScrollLinkedMovementMethod methon = new NoScrollLinkedMovementMethod();
            methon.setOnContentClickListener(listener);
            textView.setMovementMethod(methon);
        } catch (Exception e) {
            // Any failure during building is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Loads the image asynchronously. When the drawable arrives it is scaled to the given height
     * and set over start to end of the view's current text. The text is then set again so the view
     * redraws.
     */
    private static void createImageSpan(Context context, TextView textView,
                                        String url, final int height, final int start, final int end) {
        Glide.with(context)
                .load(url)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        VerticalImageSpan span = new VerticalImageSpan(boundsDrawable(resource, height));
                        SpannableString spannableString = (SpannableString) textView.getText();
                        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Scales the width to keep the aspect ratio at the requested height: a 60x20 image at height
     * 40 gets bounds 0,0,120,40. The same Drawable is changed and returned.
     */
    private static Drawable boundsDrawable(final Drawable drawable, final int height) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, height * drawable.getIntrinsicWidth() / intrinsicHeight, height);
        return drawable;
    }

    /**
     * onLabelClick receives the label and its list index; onContentClick is called for labels
     * without detail.
     */
    public static interface OnContentClickListener {
        public void onLabelClick(BaseLabel BaseLabel, int position);

        public void onContentClick();
    }

    /**
     * label holds the icon path that becomes an image URL; whether detail is present decides which
     * listener method a click calls.
     */
    public static class BaseLabel {
        private String label;
        private String detail;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
