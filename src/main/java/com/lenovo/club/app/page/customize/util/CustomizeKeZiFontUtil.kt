/*
 * Applies typefaces looked up by font id to text. A null or empty id yields no typeface; any other
 * id goes to CustomizeKeZiResourceHelper. The typeface is either set on whole TextViews or used to
 * build a SpannableString. In that string, chars found in the CustomizeResourceManager emoji map
 * get the emoji typeface and other chars get the text typeface, with one CustomTypefaceSpan per
 * run of neighbouring chars that share a typeface.
 */
package com.lenovo.club.app.page.customize.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView

import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.span.CustomTypefaceSpan

/**
 * 克字工坊字体资源管理类
 */
object CustomizeKeZiFontUtil {

    private const val TAG = "CustomizeKeZiFontUtil"

    /**
     * If the id gives no typeface, the views keep their current font. Otherwise every view in the
     * array gets the same instance.
     */
    fun changeTypeface(targetView: Array<TextView>, fontId: String) {
        val typeface = createTypefaceById(fontId)
        if (typeface == null) {
            Logger.error(TAG, "changeTypeface failed, typeface is null.")
            return
        }
        for (textView in targetView) {
            textView.typeface = typeface
        }
    }

    /**
     * 获取指定id的字体
     *
     * @param fontId 字体id
     * @return Typeface 字体对象
     */
    fun createTypefaceById(fontId: String?): Typeface? {
        // Returning null here, without asking the helper, is what makes changeTypeface log and
        // stop.
        if(fontId.isNullOrEmpty()){
            return null
        }
        return CustomizeKeZiResourceHelper.getInstance().getOrCacheTypeface(fontId)
    }

    /**
     * @description 将指定的文本分割成两部分，一部分是emoji表情，另一部分是文本
     * emoji表情 使用emoji字体，文本 使用指定文本字体
     * @param text 文本
     * @param typefaceForText 文本字体
     * @return SpannableString
     */
    fun buildMixedTypefaceText(text: CharSequence, typefaceForText: Typeface?): SpannableString {
        val spannableString = SpannableString(text)
        if (text.isEmpty()) {
            return spannableString
        }

        val emojiHashMap = CustomizeResourceManager.getInstance().emojiHashMap
        val emojiTypeface = CustomizeKeZiResourceHelper.getInstance().getEmojiTypeface()
        // Without an emoji typeface the text comes back with no spans, even when a text typeface
        // was given.
        if(emojiTypeface == null){
            return spannableString
        }

        var currentFlagPosition = 0
        var currentTypeface = resolveTypeface(text[currentFlagPosition], emojiHashMap, emojiTypeface, typefaceForText)
        // The loop runs one step past the last char, where null marks the end and forces the last
        // run to be flushed. For "abX" with only X in the map, a and b resolve to the text face
        // and X to the emoji face, giving spans [0,2) and [2,3).
        for (index in 1..text.length) {
            val newTypeface = if (index < text.length) {
                resolveTypeface(text[index], emojiHashMap, emojiTypeface, typefaceForText)
            } else {
                null
            }

            if (newTypeface != currentTypeface) {
                val typefaceSpan = CustomTypefaceSpan(currentTypeface)
                spannableString.setSpan(typefaceSpan, currentFlagPosition, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                currentFlagPosition = index
                if (newTypeface != null) {
                    currentTypeface = newTypeface
                }
            }
        }
        return spannableString
    }

    // emoji 字符或未指定文本字体时使用 emoji 字体
    private fun resolveTypeface(
        char: Char,
        emojiHashMap: Map<String, *>?,
        emojiTypeface: Typeface,
        typefaceForText: Typeface?
    ): Typeface {
        // Each UTF-16 char is checked alone as a one-char key. A null map matches nothing, and a
        // null text typeface sends every char to the emoji face.
        return if (emojiHashMap?.containsKey(char.toString()) == true || typefaceForText == null) {
            emojiTypeface
        } else {
            typefaceForText
        }
    }
}
