/*
 * Turns plain text into HTML in which emoji become inline img tags. A first pass walks the code
 * points and replaces each one that the emoji library maps to a drawable with a tag pointing to an
 * android_res file URL. A second pass replaces custom emoji codes matched by the manager's pattern
 * with tags pointing to their URLs. Both passes size the images from the shared static emojiSize,
 * which each call resets from the space_8 dimension.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lenovo.club.app.R;
import com.rockerhieu.emojicon.customemoji.bean.CustomEmojicon;
import com.rockerhieu.emojicon.customemoji.service.CustomEmojiManager;
import com.rockerhieu.emojicon.widget.EmojiconHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiHelper {

    /**
     * Overwritten at the start of every replaceEmojis call, and dealExpression reads the value set
     * then.
     */
    private static float emojiSize = TDevice.dpToPixel(8);

    public static String replaceEmoji(Context context, String src) {
        return replaceEmojis(context, new StringBuilder(src));
    }

    private static String replaceEmojis(Context context, StringBuilder builder) {
        int startPos = 0;
        int resId;
        // The pixel offset is an int stored in a float, so the tag gets text such as "24.0px".
        emojiSize = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        // end tracks the builder's length as tags replace shorter emoji.
        int end = builder.length();
        while (startPos < end) {
            builder.charAt(startPos);
            // Reading a code point keeps a surrogate-pair emoji together, and charCount is then 2.
            int codePoint = Character.codePointAt(builder, startPos);
            int numberCharacters = Character.charCount(codePoint);
            resId = 0;
            // Code points up to 255 are never looked up.
            if (codePoint > 255) {
                resId = EmojiconHandler.getEmojiResource(context, codePoint);
            }
            if (resId > 0) {

                String path = getPathByResid(context,resId);
                StringBuilder sb = new StringBuilder("<img src=\"");
                sb.append(path)
                        .append("\" style=\"display:inline;width:")
                        .append(String.valueOf(emojiSize)).append("px;")
                        .append("height:")
                        .append(String.valueOf(emojiSize)).append("px;")
                        .append("padding:4px;")
                        .append("vertical-align:middle")
                        .append("\"").append("/>");
                builder.replace(startPos, startPos + numberCharacters, sb.toString());
                // continue scanning after the inserted tag
                end = end - numberCharacters + sb.toString().length();
                startPos += sb.toString().length();
            } else {
                startPos += numberCharacters;
            }
        }
        return setExpresstionString(builder);
    }

    /**
     * 表情转换
     */
   private static String setExpresstionString(StringBuilder sb) {
        // The pattern comes from the manager and covers every custom emoji code it knows.
        String regex = CustomEmojiManager.getInstance().getAllEmojiCodeZZ();
        Pattern p = Pattern.compile(regex);
        String valueStr = null;
        try {
            valueStr = dealExpression(sb, p);
        } catch (Exception e) {
            e.printStackTrace();
            valueStr = sb.toString();
        }
        return valueStr;
    }

    /**
     * 处理表情
     */
    private static String dealExpression(StringBuilder sb, Pattern patten) throws Exception {
        StringBuffer sbTmp = new StringBuffer();
        Matcher matcher = patten.matcher(sb);
        while (matcher.find()) {
            String activityMatcherStr = matcher.group();
            CustomEmojicon emojicon = (CustomEmojicon) CustomEmojiManager.getInstance().getEmojicon(activityMatcherStr);
            // Skipping appendReplacement leaves the matched code in place, because the next append
            // copies it along with the text between matches.
            if (emojicon == null) continue;
            String imgUrl = emojicon.getUrl();
            if(TextUtils.isEmpty(imgUrl))continue;

            StringBuilder menxi = new StringBuilder("<img src=\"");
            menxi.append(imgUrl)
                    .append("\" style=\"display:inline;width:")
                    .append(String.valueOf(emojiSize)).append("px;")
                    .append("height:")
                    .append(String.valueOf(emojiSize)).append("px;")
                    .append("padding:4px;")
                    .append("vertical-align:middle")
                    .append("\"").append("/>");
            // The tag is quoted, so a '$' or '\' in imgUrl is copied literally.
            matcher.appendReplacement(sbTmp, Matcher.quoteReplacement(menxi.toString()));
        }
        // Copies the text after the last replaced match.
        matcher.appendTail(sbTmp);
        return sbTmp.toString();
    }

    public static String getPathByResid(Context context, int resid) {
        Resources res = context.getResources();
        return new StringBuilder().append("file")
                .append(":///").append("android_res")
                .append("/").append(res.getResourceTypeName(resid))
                .append("/").append(res.getResourceEntryName(resid))
                .append(".png").toString();
    }

    public static String getPathByFile(String filePath) {
        return new StringBuilder().append("file")
                .append("://").append(filePath)
                .toString();
    }

}
