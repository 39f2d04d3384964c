/*
 * Turns a Custom model into data for a config tag view, building its label and reading its choose
 * and disable state from that model. While chosen, the label is a name, a full-width colon and the
 * content; unchosen, it is the promotion text. toggleChoose flips the flag on the shared Custom,
 * so the next read of mainTagString takes the other branch.
 */
package com.lenovo.club.app.page.goods.holder

import android.text.Html

import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.service.goods.model.Custom
import com.lenovo.club.app.util.valueOrEmpty

class PersonalTag(val custom: Custom) : GoodsConfigTagViewGroup.ITagData {

    override val mainTagString: CharSequence
        get() {
            val customizeInfo = custom.customizeInfo as? CustomizeInfo
            if (isChooseState) {
                // Types 1 and 3 show the picture name; every other type value shows the typed
                // word.
                val content = if (setOf(1, 3).contains(custom.type)) {
                    customizeInfo?.picName
                } else {
                    customizeInfo?.ptword
                }
                // Custom font only when both the font file and the font name are present
                return if (customizeInfo?.ttfUrl.isNullOrEmpty() || customizeInfo?.fontName.isNullOrEmpty()) {
                    // The whole string, custom name included, is parsed as HTML and shown in the
                    // default typeface.
                    val oriContent = (custom.name.valueOrEmpty() + "：" + content.valueOrEmpty())
                    CustomizeKeZiFontUtil.buildMixedTypefaceText(
                        Html.fromHtml(oriContent), null
                    )
                } else {
                    // Only the content is parsed as HTML, and the font name replaces the custom
                    // name; joining it to a String keeps only the parsed plain text.
                    val oriContent =
                        (customizeInfo?.fontName.valueOrEmpty() + "：" + Html.fromHtml(
                            content.valueOrEmpty()
                        ))
                    CustomizeKeZiFontUtil.buildMixedTypefaceText(
                        oriContent,
                        CustomizeKeZiFontUtil.createTypefaceById(customizeInfo?.fontId.valueOrEmpty())
                    )
                }
            }
            // Unchosen tags show the promotion text in the default typeface.
            return CustomizeKeZiFontUtil.buildMixedTypefaceText(custom.promotion.valueOrEmpty(), null)
        }

    override val topRightContent: String?
        get() = null

    override val isChooseState: Boolean
        get() = custom.isChoose

    /**
     * This changes the Custom itself, so every reader of that model sees the new state.
     */
    override fun toggleChoose() {
        custom.isChoose = !custom.isChoose
    }

    override val isDisableState: Boolean
        get() = custom.isDisable

}
