/*
 * Renders a list of IconDescribe entries in a RecyclerView, using a dress-item holder for type 7
 * and an image-only icon holder for every other type. getItemViewType returns each entry's
 * mConfigIconType, so that value decides which holder onCreateViewHolder builds and how
 * onBindViewHolder fills it. setData swaps the entries in the shared list and stores the video
 * orientation flag, which bind later reads to size and space each icon. Clicks on icon holders
 * pass the entry at the holder's current position to the supplied callback.
 */
package com.lenovo.club.app.live.configicon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemConfigIconBinding
import com.lenovo.club.app.databinding.ItemLiveDressItemBinding
import com.lenovo.club.app.live.adapter.vh.DressViewHolder
import com.lenovo.club.app.service.live.model.DressItemInfo
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.isScreenPortrait
import play.club.clubtag.utils.ImageLoaderUtils

class ConfigIconAdapter(private val mConfigIcons: ArrayList<IconDescribe>,
        private val onClickListener: (IconDescribe) -> Unit
        ):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Read only when the screen itself is portrait, and updated by setData just before the full
     * refresh.
     */
    private var mVideoTypePortrait = true

    /**
     * mConfigIconType also serves as the view type. isLocalImg chooses between a drawable from
     * iconResIds and dressItemInfo's picUrl.
     */
    class IconDescribe(val mConfigIconType: Int, var isLocalImg:Boolean = true){
        var displayPicAccPicWH:Boolean = false
        var dressItemInfo: DressItemInfo?=null
    }

    // Local drawable shown for each icon type
    private val iconResIds:Map<Int, Int> = mapOf(
            1 to R.drawable.bg_poster_selfsell,
            2 to R.drawable.ic_live_lottery_entry_ing,
            3 to R.drawable.bg_poster_selfsell,
            4 to R.drawable.ic_coupon_icon,
            5 to R.drawable.ic_live_lottery_entry_end,
            6 to R.drawable.ic_live_flow_guide
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 7 is a dress item
        return if(viewType == 7){
            DressViewHolder(ItemLiveDressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), 1)
        }else{
            ConfigIconViewHolder(ItemConfigIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ConfigIconViewHolder){
            holder.bind(position)
        }else if(holder is DressViewHolder){
            // Entries of type 7 must carry a non-null dressItemInfo, or this throws.
            holder.bind(mConfigIcons[position].dressItemInfo!!)
        }
    }

    override fun getItemCount(): Int {
        return mConfigIcons.size
    }

    override fun getItemViewType(position: Int): Int {
        return mConfigIcons[position].mConfigIconType
    }

    inner class ConfigIconViewHolder(private val mBinding: ItemConfigIconBinding):RecyclerView.ViewHolder(mBinding.root){
        init {
            mBinding.root.setOnClickListener {
                // adapterPosition is read at click time, so the callback gets the entry now in
                // that slot, even after a setData call.
                onClickListener.invoke(mConfigIcons[adapterPosition])
            }
        }

        fun bind(position:Int){
            mBinding.run {
                val isScreenPortrait = root.resources.isScreenPortrait
                val lp = root.layoutParams as RecyclerView.LayoutParams
                // A landscape screen takes priority over the video flag. A portrait screen with
                // landscape video gets right margin space_8 and no bottom margin. A portrait
                // screen with portrait video gets bottom margin space_6. The size is space_50 by
                // space_40 in every case.
                if (!isScreenPortrait) {
                    lp.width = root.resources.getDimensionPixelSize(R.dimen.space_50)
                    lp.height = root.resources.getDimensionPixelSize(R.dimen.space_40)
                    lp.rightMargin = 0
                    lp.bottomMargin = root.resources.getDimensionPixelSize(R.dimen.space_6_5)
                } else if (!mVideoTypePortrait) {
                    lp.width = root.resources.getDimensionPixelSize(R.dimen.space_50)
                    lp.height = root.resources.getDimensionPixelSize(R.dimen.space_40)
                    lp.rightMargin = root.resources.getDimensionPixelSize(R.dimen.space_8)
                    lp.bottomMargin = 0
                } else {
                    lp.width = root.resources.getDimensionPixelSize(R.dimen.space_50)
                    lp.height = root.resources.getDimensionPixelSize(R.dimen.space_40)
                    lp.rightMargin = 0
                    lp.bottomMargin = root.resources.getDimensionPixelSize(R.dimen.space_6)
                }

                val mConfigIcon = mConfigIcons[position]
                if (mConfigIcon.isLocalImg) {
                    // Types with no key in iconResIds, such as 7, fall back to color_img_default.
                    val iconResId = iconResIds[mConfigIcons[position].mConfigIconType]
                    ImageLoaderUtils.displayLocalImage(
                        iconResId ?: R.drawable.color_img_default,
                        root,
                        R.drawable.color_img_default
                    )
                } else {
                    // Without dressItemInfo an empty string is passed, so only the
                    // color_img_default placeholder applies.
                    ImageLoaderUtils.displayLocalImage(mConfigIcon.dressItemInfo?.picUrl ?: "", root, R.drawable.color_img_default)
                }
            }
        }
    }

    fun setData(configIcons:List<ConfigIconAdapter.IconDescribe>, isVideoTypePortrait:Boolean){
        // Works on the same list object the adapter was built with, so item positions and the
        // count come from the new contents.
        mConfigIcons.clearAndAddAll(configIcons)
        mVideoTypePortrait = isVideoTypePortrait
        // A full refresh is used because the items and the flag that sizes every icon can both
        // change.
        notifyDataSetChanged()
    }
}
