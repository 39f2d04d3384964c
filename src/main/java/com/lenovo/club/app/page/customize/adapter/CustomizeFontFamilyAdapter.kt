/*
 * Renders a list of font entries, each row showing the font's name and a sample, both drawn in
 * that font. Selection state is read from each item's own selected flag rather than kept in the
 * adapter, so to move the highlight the caller must update the items and have the rows rebound.
 * Selected rows get a gradient border and darker text, and unselected rows get a plain border and
 * gray text. The drawables and colors are created once per adapter and reused by every row.
 */
package com.lenovo.club.app.page.customize.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemCustomizeFontFamilyBinding
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.util.valueOrEmpty
import pers.zy.borderlib.drawable.GradientBorderBuilder

class CustomizeFontFamilyAdapter :
    BaseRecyclerViewAdapterKtWrapper<PersonalizationPositionList.CustomizeFontFamilyItem>() {

    /**
     * Built once when the adapter is created, from application resources, and then assigned to
     * every selected row.
     */
    private val mSelectedBgDrawable = GradientBorderBuilder()
        .setBorderColors(
            intArrayOf(
                Color.parseColor("#FF8DFF32"), // 起始颜色
                Color.parseColor("#FF13A8FF") // 终止颜色
            )
        )
        .setBorderWidth(AppContext.resources().getDimension(R.dimen.space_1))
        .setRadius(AppContext.resources().getDimension(R.dimen.space_6))
        .build()

    /**
     * Uses the same border width and corner radius as the selected drawable, so only the border
     * color changes when a row's selection toggles.
     */
    private val mUnselectBgDrawable = GradientBorderBuilder()
        .setBorderColor(Color.parseColor("#FFD6D6D6"))
        .setBorderWidth(AppContext.resources().getDimension(R.dimen.space_1))
        .setRadius(AppContext.resources().getDimension(R.dimen.space_6))
        .build()


    private val mSelectedTextColor = Color.parseColor("#FF2D3248")
    private val mUnselectTextColor = Color.parseColor("#FF979797")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return Vh(ItemCustomizeFontFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class Vh(binding: ItemCustomizeFontFamilyBinding) :
        BaseViewHolderKtWrapper<ItemCustomizeFontFamilyBinding>(binding) {

        override fun bind(data: Any, position: Int) {
            // Data that is not a font item is skipped without touching the views, so a recycled
            // row keeps whatever it last showed.
            val item = data as? PersonalizationPositionList.CustomizeFontFamilyItem ?: return
            binding.tvFontName.text = item.fontName
            // Both text views get the typeface for this fontId. A missing fontId is passed through
            // valueOrEmpty rather than as null.
            CustomizeKeZiFontUtil.changeTypeface(
                arrayOf(
                    binding.tvFontSample,
                    binding.tvFontName
                ),
                item.fontId.valueOrEmpty()
            )
            // Runs on every bind, so a recycled row always takes the selection look of its current
            // item instead of the previous item's.
            onSelectChanged(item.selected)
        }

        private fun onSelectChanged(select: Boolean) {
            binding.root.background = if (select) mSelectedBgDrawable else mUnselectBgDrawable
            binding.tvFontSample.setTextColor(if (select) mSelectedTextColor else mUnselectTextColor)
            binding.tvFontName.setTextColor(if (select) mSelectedTextColor else mUnselectTextColor)
        }
    }
}
