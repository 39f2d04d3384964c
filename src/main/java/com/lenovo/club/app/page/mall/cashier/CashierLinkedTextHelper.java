/*
 * Renders HTML into a TextView, turning anchors into tappable, bold, underlined links whose
 * targets come from a JSON object rather than an href. setLinkText renames anchor tags so the HTML
 * parser hands them to a custom TagHandler. The handler records where each tag's text starts and
 * ends and reads its tag attribute through getProperty. When the JSON holds a non-empty string
 * under that attribute, four spans are laid over the text, and a tap reports that string to
 * OnLinkedClickListener.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.lenovo.club.app.R;
import com.lenovo.club.commons.util.JsonWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Field;

import org.xml.sax.XMLReader;

/**
 * 转换Html带链接的文本
 */
public class CashierLinkedTextHelper {
    /**
     * Supplies colors and dimensions and is handed to each clickable span.
     */
    private Context mContext;

    public CashierLinkedTextHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 加载 包含 Html 标签的文字,设置字体的超链接样式和跳转
     *
     * @param textView          将包含Html标签的文字设置到 TextView中
     * @param htmlText          数据源
     * @param jsonWrapper       点击事件的链接 的Json
     * @param onLinkedClickListener 超链接点击回调
     */
    public void setLinkText(TextView textView, @NonNull String htmlText, @Nullable JsonWrapper jsonWrapper, OnLinkedClickListener onLinkedClickListener) {
        if (textView == null) return;
        // Renaming happens only when both an opening and a closing anchor appear; otherwise the
        // text is parsed unchanged. Example: <a tag="k">terms</a> becomes <custom
        // tag="k">terms</custom>.
        String replaceHtmlText = (!TextUtils.isEmpty(htmlText) && htmlText.contains("<a") && htmlText.contains("</a"))
                ? htmlText.replace("<a", "<custom").replace("</a>", "</custom>") : htmlText;

        // A transparent highlight keeps a tapped link from being painted with a selection
        // background.
        textView.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        textView.setText(HtmlCompat.fromHtml(replaceHtmlText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, new Html.TagHandler() {
            // State shared within one parse: start and propertyTag are set on an opening custom
            // tag and read on the closing one.
            int start = 0;
            int end = 0;
            String propertyTag = "";

            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (tag.equalsIgnoreCase("custom")) {
                    if (opening) {
                        // Offsets are positions in the text built so far, so start to end covers
                        // exactly the link's visible characters. For example, with "Read " already
                        // output and link text "terms", start is 5 and end is 10.
                        start = output.length();
                        propertyTag = getProperty(xmlReader, "tag");
                    } else {
                        end = output.length();
                        // A link with no tag attribute, or whose tag maps to an empty or absent
                        // JSON value, keeps its text with no styling and no click.
                        if (!TextUtils.isEmpty(propertyTag)) {
                            if (jsonWrapper != null && !TextUtils.isEmpty(jsonWrapper.getString(propertyTag))) {
                                // 设置文字的下划线
                                output.setSpan(new UnderlineColorSpan(mContext.getResources().getColor(R.color.c252525), mContext.getResources().getDimensionPixelOffset(R.dimen.space_1_5)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //设置字体样式
                                output.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Copied into a final local because the click runs later, when
                                // propertyTag may already hold a following link's tag.
                                final String linkTag = propertyTag;
                                // 添加点击跳转事件
                                output.setSpan(new CashierClickableSpan(mContext) {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (onLinkedClickListener != null) {
                                            // The value is looked up again from the same JSON
                                            // object at click time.
                                            onLinkedClickListener.onLinkedClick(jsonWrapper.getString(linkTag));
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // 设置字体颜色
                                output.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c252525)),
                                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }));
        // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads a named attribute of the element being opened by reflecting into private fields of the
     * parser's XMLReader, where attributes sit in a flat string array with a separate count.
     * Returns an empty string when the array is null, the name is absent, or any field is missing
     * or inaccessible. The caller then treats such a link as untagged.
     */
    private String getProperty(XMLReader xmlReader, String propertyName) {
        Field elementField;
        try {
            elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            if (data == null) {
                return "";
            }

            // 每个属性占5个位置: 下标1为属性名, 下标4为属性值; 同名时取最后一个
            String value = "";
            for (int i = 0; i < len; i++) {
                // The bound check skips any slot whose value index would fall past the array's
                // end.
                if (data.length > i * 5 + 4 && propertyName.equalsIgnoreCase(data[i * 5 + 1])) {
                    value = data[i * 5 + 4];
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Receives the JSON value mapped to the tapped link's tag attribute.
     */
    public interface OnLinkedClickListener {
        void onLinkedClick(String url);
    }

}
