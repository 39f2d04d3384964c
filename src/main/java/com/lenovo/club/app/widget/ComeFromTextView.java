/*
 * Shows a source line whose first two characters stay plain while the rest becomes a tappable span
 * with no underline. A tap records an analytics event, picked by the article-type flag and tagged
 * with the trimmed remainder, then passes the URL to UIHelper.openMallWeb. When the text or URL is
 * unusable, the string is shown as plain text instead.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Description: 添加openMall的 TextView
 */
public class ComeFromTextView extends AppCompatTextView{

    public ComeFromTextView(Context context) {
        super(context);
    }

    public ComeFromTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ComeFromTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Flag values for setClickableText. Any other flag skips the event logging but still opens the
     * URL.
     */
    public static final int   NORMAL_ARTICLE  = 1;

    public static final int   SAY_ARTICLE     = 2;

    public void setClickableText(String str, final String url, int colorId, final int flag){
        // Text that is empty or two characters or fewer, or a missing URL, is shown as plain text
        // with no span.
        if (TextUtils.isEmpty(str) || str.length() <= 2 || TextUtils.isEmpty(url)) {
            setText(str);
        } else {
            // Example: "ab Model X" gives "Model X" as the event label, while the span covers
            // indices 2 to 10.
            final String onlyDeviceName = str.substring(2).trim();
            setText(SpanHelper.getSpannableNoUnderClickable(str, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (flag) {
                        case NORMAL_ARTICLE:
                            ClubMonitor.getMonitorInstance().eventAction("clickArticleFromDevice", EventType.Click, onlyDeviceName, true);
                            break;
                        case SAY_ARTICLE:
                            ClubMonitor.getMonitorInstance().eventAction("clickSayFromDevice", EventType.Click, onlyDeviceName, true);
                            break;
                        default:
                            break;
                    }
                    UIHelper.openMallWeb(getContext(), url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, getResources().getColor(colorId), 2, str.length()));
            // LinkMovementMethod is what routes touches to the clickable span; long click is then
            // switched off on the view.
            setMovementMethod(LinkMovementMethod.getInstance());
            setLongClickable(false);
        }
    }
}
