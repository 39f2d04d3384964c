/*
 * Shows picture thumbnails and highlights the one whose code equals selectedPicCode with a
 * five-color gradient border, while the rest get a light plain border. Selection is keyed by each
 * picture's code rather than its position. Assigning selectedPicCode rebinds only the rows whose
 * code matches the old or the new value. A click hands the clicked PicItem to mBlock; the adapter
 * never changes the selection itself, so the caller decides whether to assign selectedPicCode.
 */
package com.lenovo.club.app.page.customize.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemPrivateAOfficialPicBinding
import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.util.DebounceListener
import com.lenovo.club.app.util.StringUtils
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class PrivateAOfficialPicAdapter(context: Context, private val mBlock: (PersonalizationPicList.CateItem.PicItem) -> Unit) :
    BaseRecyclerViewAdapterKtWrapper<PersonalizationPicList.CateItem.PicItem>() {

    /**
     * Its gradient colors come from the constructor's context, while the unselected drawable below
     * takes its dimensions from AppContext resources.
     */
    private val mSelectedBgDrawable = GradientBorderBuilder()
        .setBorderColors(
            intArrayOf(
                context.resources.getColor(R.color.color_DCF941),
                context.resources.getColor(R.color.color_FF5F5F),
                context.resources.getColor(R.color.color_82D4A0),
                context.resources.getColor(R.color.color_53C1CF),
                context.resources.getColor(R.color.color_28B0FD),
            )
        )
        .setBorderWidth(context.resources.getDimension(R.dimen.space_2))
        .setRadius(context.resources.getDimension(R.dimen.space_4))
        .build()

    private val mUnselectBgDrawable = GradientBorderBuilder()
        .setBorderColor(Color.parseColor("#F9F9F9"))
        .setBorderWidth(AppContext.resources().getDimension(R.dimen.space_2))
        .setRadius(AppContext.resources().getDimension(R.dimen.space_4))
        .build()

    // Refresh only the items whose selection state changed
    var selectedPicCode: Long? = null
        set(value) {
            // The previous code is kept before being overwritten so that rows losing the selection
            // can be found as well as rows gaining it.
            val old = field
            field = value
            // Scans the whole list, because codes are not indexed. For example, going from code 7
            // to code 9 rebinds every row whose code is 7 or 9. A row matching either value is
            // notified once.
            data.forEachIndexed { index, any ->
                if (any.code in arrayOf(
                        old,
                        value
                    )
                ) {
                    notifyItemChanged(index)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPrivateAOfficialPicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(binding: ItemPrivateAOfficialPicBinding) :
        BaseViewHolderKtWrapper<ItemPrivateAOfficialPicBinding>(binding) {

        init {
            // The click goes through DebounceListener(500), and its onClick override is where the
            // item is dispatched.
            binding.root.setOnClickListener(object : DebounceListener(500) {
                override fun onClick() {
                    // Positions of -1 are ignored. Without this check, data[-1] below would throw.
                    if (adapterPosition == -1) return
                    // The item is looked up in the adapter's list at click time, so mBlock gets
                    // the item now at that position.
                    mBlock.invoke(data[adapterPosition])
                }
            })
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? PersonalizationPicList.CateItem.PicItem ?: return
            // A row is drawn as selected only when its code equals selectedPicCode. This
            // comparison is what the setter's notifications rely on to update the border.
            binding.root.background =
                if (item.code == selectedPicCode) mSelectedBgDrawable else mUnselectBgDrawable
            // The image loads into the root view, the same view that carries the border
            // background, with a transparent color as its placeholder.
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(item.path),  binding.root, R.color.transparent)
        }
    }
}
