/*
 * Shows personalization items as tappable tiles, each with an effect image and a text label, and
 * passes the tapped item to the callback given to the constructor. Each bind picks one of two
 * border drawables from the item's selected flag. Nothing in this class changes that flag, so the
 * border only changes when the data is updated and the row is bound again. Each drawable is built
 * once per adapter on first use and then reused for every row in that state.
 */
package com.lenovo.club.app.page.customize.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemPrivatecustomOfficialSignatureBinding
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class PrivateCustomKeZiAdapter(private val mOnItemClickListener: (PersonalizationPositionList.MobileItem) -> Unit) :
    BaseRecyclerViewAdapterKtWrapper<PersonalizationPositionList.MobileItem>() {

    /**
     * This is the multi-colour gradient border for selected items. Width and radius come from
     * dimension resources, so they follow screen density. The lazy delegate builds it on its first
     * access during binding.
     */
    private val officialSignatureSelectBackground by lazy {
        GradientBorderBuilder()
            .setBorderColors(intArrayOf(
                Color.parseColor("#DCF941"),
                Color.parseColor("#FF5F5F"),
                Color.parseColor("#82D4A0"),
                Color.parseColor("#53C1CF"),
                Color.parseColor("#28B0FD"))
            )
            .setBorderWidth(AppContext.resources().getDimension(R.dimen.space_2))
            .setRadius(AppContext.resources().getDimension(R.dimen.space_8))
            .build()
            }

    /**
     * This is a single-colour border for unselected items. It uses the same width and radius as
     * the selected border, so the tile keeps the same size when its selection changes.
     */
    private val officialSignatureUnselectBackground by lazy {
        GradientBorderBuilder()
            .setBorderColor(Color.parseColor("#E7E7E7"))
            .setBorderWidth(AppContext.resources().getDimension(R.dimen.space_2))
            .setRadius(AppContext.resources().getDimension(R.dimen.space_8))
            .build()
    }

    /**
     * There is only one row layout, so viewType is ignored. The row is inflated with attachToRoot
     * false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        val binding = ItemPrivatecustomOfficialSignatureBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    inner class VH(binding: ItemPrivatecustomOfficialSignatureBinding):
        BaseViewHolderKtWrapper<ItemPrivatecustomOfficialSignatureBinding>(binding) {

        /**
         * Data that is not a MobileItem leaves the row unchanged. The image and the text are set
         * only when their fields are non-empty, so a reused row with an empty field still shows
         * the previous item's value.
         */
        override fun bind(data: Any, position: Int) {
            (data as? PersonalizationPositionList.MobileItem)?.let { item ->
                if (!item.ptEffectUrl.isNullOrEmpty()) {
                    ImageLoaderUtils.displaySafeImage(StringUtils.getImgUrl(item.ptEffectUrl),
                        binding.ivOfficialSignature, R.color.transparent)
                }
                if (!item.tabContent.isNullOrEmpty()) {
                    binding.tvOfficialSignature.text = item.tabContent
                }
                // The background is set on every bind, so a recycled row always shows the current
                // item's selection state.
                binding.ivOfficialSignature.background = if (item.selected) {
                    officialSignatureSelectBackground
                } else {
                    officialSignatureUnselectBackground
                }

                // The listener is replaced on each bind so that it holds the current item. The
                // callback runs before the analytics click tracking.
                binding.root.setOnClickListener {
                    mOnItemClickListener(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

        }

    }
}
