/*
 * Input validation helpers, an HTML-escaping routine, and builders for the clickable "agree to
 * 《…》" text under login, bind and certification forms. Each tips method starts a
 * SpannableStringBuilder from string resources and adds every agreement name through appendLink as
 * a blue, un-underlined ClickableSpan. Then show() sets the text and LinkMovementMethod so taps
 * reach the spans. A tap passes a non-empty URL to UIHelper.showMall, then calls the optional
 * callback.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.ai.bean.ServiceDesc;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 输入校验（手机号、邮箱、税号…）、防 XSS 转义，以及登录/绑定/协议页底部"已阅读并同意《协议》"提示
 */
public class StringTools {

    /**
     * Exactly 11 digits starting with 1, for example "13800000000".
     */
    private static final Pattern PHONE_NO = Pattern.compile("^1\\d{10}$");
    /**
     * Also accepts landlines: 0 plus a 2-3 digit area code, an optional hyphen, then 7-8 digits,
     * for example "010-12345678".
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    /**
     * Uppercase letters only, so a tax number in lowercase fails.
     */
    private static final Pattern TAX = Pattern.compile("^[0-9A-Z]+$");
    private static final Pattern LINK_URL = Pattern.compile("(https?://|www\\.)\\S+", Pattern.CASE_INSENSITIVE);

    /**
     * 协议链接点击回调，url 为被点击的协议地址
     */
    public interface OnClickCallback {
        void onClick(String url);
    }

    /** 11 位手机号 */
    public static boolean matchesPhoneNo(String phone) {
        return phone != null && PHONE_NO.matcher(phone).matches();
    }

    /** 手机号或带区号的固话 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 只由数字组成 */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /** 税号：数字与大写字母 */
    public static boolean isTax(String taxNo) {
        return taxNo != null && TAX.matcher(taxNo).matches();
    }

    /** 是否含网址 */
    public static boolean isLinkUrl(String str) {
        return str != null && LINK_URL.matcher(str).find();
    }

    /**
     * 防 XSS：把 &amp; &lt; &gt; " ' / 转成 html 实体
     */
    public static String antiXssEncoder(String str) {
        if (str == null) {
            return null;
        }
        // A single pass escapes each character independently, so existing entities are escaped
        // again: "&lt;" becomes "&amp;lt;". Null input returns null, unlike the HTMLUtil helpers.
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#x27;");
                    break;
                case '/':
                    sb.append("&#x2F;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 登录页：已阅读并同意《用户协议》和《隐私政策》
     */
    public static void getLoginPageTips(Context context, TextView textView) {
        getLoginPageTips(context, textView, null, null);
    }

    /**
     * 登录页（一键登录）：另加运营商协议 protocolName（地址 protocolUrl）
     */
    public static void getLoginPageTips(Context context, TextView textView, String protocolName, String protocolUrl) {
        if (context == null || textView == null) {
            return;
        }
        // Text order is the start tip, 《terms》, "and", 《privacy》, and, only when both protocol
        // arguments are non-empty, "and" followed by 《protocol》.
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.tv_agree_tips_start));
        appendLink(context, builder, context.getString(R.string.tv_terms_of_use), UrlPath.USE_REGISTER_URL, null);
        builder.append(context.getString(R.string.tv_agree_tips_and));
        appendLink(context, builder, context.getString(R.string.tv_privacy_policy), UrlPath.getAboutAppPrivacy(), null);
        if (!TextUtils.isEmpty(protocolName) && !TextUtils.isEmpty(protocolUrl)) {
            builder.append(context.getString(R.string.tv_agree_tips_and));
            appendLink(context, builder, protocolName, protocolUrl, null);
        }
        show(textView, builder);
    }

    /**
     * 绑定手机页：已阅读并同意《用户协议》和《隐私政策》
     */
    public static void getBindPageTips(Context context, TextView textView) {
        // Produces the same text as the plain login page, with no extra protocol link.
        getLoginPageTips(context, textView, null, null);
    }

    /**
     * 智能教育认证：已阅读并同意 list 中各项服务说明（ServiceDesc 的 title 与 url）。
     * 点第一项回调 firstCallback，其余回调 otherCallback。
     */
    public static void getAIEduTips(Context context, TextView textView, List<? extends Parcelable> list,
                                    OnClickCallback firstCallback, OnClickCallback otherCallback) {
        if (context == null || textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.tv_agree_tips_start));
        // index counts only appended items, so "and" separators fall between shown items even when
        // entries are skipped. The first shown item, not list position 0, gets firstCallback.
        int index = 0;
        if (list != null) {
            for (Parcelable item : list) {
                if (!(item instanceof ServiceDesc)) {
                    continue;
                }
                ServiceDesc desc = (ServiceDesc) item;
                if (TextUtils.isEmpty(desc.getTitle())) {
                    continue;
                }
                if (index > 0) {
                    builder.append(context.getString(R.string.tv_agree_tips_and));
                }
                appendLink(context, builder, desc.getTitle(), desc.getUrl(), index == 0 ? firstCallback : otherCallback);
                index++;
            }
        }
        // Hides the view when no entry had a title, so a bare "agree" prompt is never shown.
        if (index == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        show(textView, builder);
    }

    /**
     * 企业认证：已阅读并同意《用户协议》（termsUrl）和《隐私政策》（privacyUrl）
     */
    public static void createEnterpriseProfileTips(Context context, TextView textView, String termsUrl, String privacyUrl,
                                                   OnClickCallback termsCallback, OnClickCallback privacyCallback) {
        if (context == null || textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.tv_agree_tips_start));
        appendLink(context, builder, context.getString(R.string.tv_terms_of_use), termsUrl, termsCallback);
        builder.append(context.getString(R.string.tv_agree_tips_and));
        appendLink(context, builder, context.getString(R.string.tv_privacy_policy), privacyUrl, privacyCallback);
        show(textView, builder);
    }

    private static void appendLink(final Context context, SpannableStringBuilder builder, String name, final String url,
                                   final OnClickCallback callback) {
        // The span covers both brackets and the name. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards, such as the "and" separator, out of the link.
        int start = builder.length();
        builder.append("《").append(name).append("》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page opens before the callback; an empty url skips the page, but the
                // callback still fires with that url.
                if (!TextUtils.isEmpty(url)) {
                    UIHelper.showMall(context, url);
                }
                if (callback != null) {
                    callback.onClick(url);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#2E7CF6"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void show(TextView textView, CharSequence text) {
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpans receive no taps; the transparent highlight
        // hides the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
