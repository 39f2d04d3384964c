/*
 * A RecyclerView adapter that shows AI-recommended goods bought with 乐豆, as a price line and, for
 * timed activities, a live countdown. The list is replaced by setData or extended by addData, and
 * each row is bound by HolderLeDouItem. The price comes from the first source present: activity
 * prices, then the app cash/points pair, then base or delivery price. A holder with an unexpired
 * activityEndTime registers with the shared OrderRemindObservable. It re-renders the countdown on
 * each time callback and unregisters once the item ends, has no activity, or the holder is
 * rebound.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiGoodsLeDouBuyBinding
import com.lenovo.club.app.page.mall.order.OrderRemindObservable
import com.lenovo.club.app.page.mall.order.OrderRemindObserver
import com.lenovo.club.app.page.mall.order.OrderRemindTime
import com.lenovo.club.app.page.mall.order.detail.OrderUtil
import com.lenovo.club.app.service.agent.model.AiSingleGoodsData
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class AiGoodsLeDouBuyAdapter(val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<AiGoodsLeDouBuyAdapter.HolderLeDouItem>() {
    /**
     * Wraps the service model so the adapter's list type stays separate from AiSingleGoodsData.
     */
    data class GoodsListItemData(val originData: AiSingleGoodsData)

    private val mDataList = mutableListOf<GoodsListItemData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderLeDouItem {
        return HolderLeDouItem(ItemAiGoodsLeDouBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    /**
     * Replaces the whole list and refreshes every row.
     */
    fun setData(data: List<GoodsListItemData>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends rows and notifies only the new range starting at the old size, e.g. 5 existing plus
     * 3 new notifies positions 5 to 7.
     */
    fun addData(data: List<GoodsListItemData>) {
        val pos = mDataList.size
        mDataList.addAll(data)
        notifyItemRangeInserted(pos, data.size)
    }

    override fun onBindViewHolder(holder: HolderLeDouItem, position: Int) {
        holder.bindView(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Inner so the click handler can reach the adapter's onItemClick; it also acts as a timer
     * observer for its current item.
     */
    inner class HolderLeDouItem(val itemV: ItemAiGoodsLeDouBuyBinding) : RecyclerView.ViewHolder(itemV.root),
        OrderRemindObserver {
        /**
         * Kept so timer callbacks, which arrive without item data, can read the item this holder
         * is currently bound to.
         */
        var innerData: GoodsListItemData? = null
        fun bindView(data: GoodsListItemData) {
            innerData = data
            itemV.root.apply {
                setOnClickListener {
                    // The goods code is reported to the callback before the 乐豆 exchange page is
                    // opened.
                    onItemClick(data.originData.code)
                    UIHelper.openGoodsDetailByUrl(itemV.root.context, data.originData.leDouInfo?.exchangeAppUrl)
                }
            }
            ImageLoaderUtils.displayLocalImage(
                data.originData.imgUrl,
                itemV.ivGoodsPic,
                GlideResizeTransform(),
                R.drawable.color_img_default
            )
            itemV.tvGoodsItemTitle.text = data.originData.name
            val ldInfo = data.originData.leDouInfo
            //清除单位item（"元"+币）
            itemV.tvGoodsRealPriceUnit.isVisible = false
            itemV.tvGoodsRealPriceUnitSuf.isVisible = false
            val activInfo = data.originData.leDouActivInfo
            if (activInfo != null && activInfo.activityType != null) { //有活动信息
                activInfo.run {
                    val pBuild = StringBuilder()
                    var addCashToStr = false
                    // Cash and 乐豆 parts are joined with "+" only when both exist, e.g. cash "99"
                    // and 乐豆 "500" give "99+500". 乐豆 alone gives "500" with only the suffix shown.
                    if (!appActivityCashPrice.isNullOrEmpty()) {
                        addCashToStr = true
                        itemV.tvGoodsRealPriceUnit.isVisible = true
                        itemV.tvGoodsRealPrice.isVisible = true
                        pBuild.append(this.appActivityCashPrice)
                    }
                    if (!appActivityLedouPrice.isNullOrEmpty()) {
                        if (addCashToStr) {
                            pBuild.append("+")
                        }
                        itemV.tvGoodsRealPrice.isVisible = true
                        itemV.tvGoodsRealPriceUnitSuf.isVisible = true
                        itemV.tvGoodsRealPriceUnitSuf.text = "乐豆"
                        pBuild.append(this.appActivityLedouPrice)
                    }
                    itemV.tvGoodsRealPrice.text = pBuild.toString()
                }
            } else if (ldInfo?.app != null) { //没有活动信息
                ldInfo.app?.also {
                    val pBuild = StringBuilder()
                    var addCashToStr = false
                    if (!it.cash.isNullOrEmpty()) {
                        addCashToStr = true
                        itemV.tvGoodsRealPriceUnit.isVisible = true
                        itemV.tvGoodsRealPrice.isVisible = true
                        pBuild.append(it.cash)
                    }
                    // Unlike the cash string, points count only when greater than zero; null
                    // points are treated as 0 and skipped.
                    if ((it.points ?: 0) > 0) {
                        if (addCashToStr) {
                            pBuild.append("+")
                        }
                        itemV.tvGoodsRealPrice.isVisible = true
                        itemV.tvGoodsRealPriceUnitSuf.isVisible = true
                        itemV.tvGoodsRealPriceUnitSuf.text = "乐豆"
                        pBuild.append(it.points)
                    }
                    itemV.tvGoodsRealPrice.text = pBuild.toString()
                }
            } else {
                // The base price is shown when the delivery price is empty or equal to it;
                // otherwise the delivery price is shown.
                if (!data.originData.deliveryPrice.isNotEmpty() || data.originData.basePrice == data.originData.deliveryPrice) {
                    itemV.tvGoodsRealPrice.isVisible = true
                    itemV.tvGoodsRealPrice.text = itemV.root.resources.getString(
                        R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(data.originData.basePrice)
                    )
                } else {
                    itemV.tvGoodsRealPrice.isVisible = true
                    itemV.tvGoodsRealPrice.text = itemV.root.resources.getString(
                        R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(data.originData.deliveryPrice)
                    )
                }
            }
            // The countdown line is hidden on every bind and reappears only when
            // updateActivityInfo finds time remaining.
            itemV.tvGoodsItemActivityInfo.isVisible = false
            //订阅倒计时
            OrderRemindObservable.getInstance().unregisterObserver(this@HolderLeDouItem)
            data.originData.leDouActivInfo?.run {
                if (this.activityEndTime != null && this.activityEndTime!! > 0L) {
                    val currentTime = OrderRemindTime.getInstance().getCurrentTime()
                    // Only activities ending after the shared clock's current time subscribe. The
                    // first update runs immediately so the countdown appears without waiting for a
                    // tick.
                    if (this.activityEndTime!! > currentTime) {
                        // 可观察
                        OrderRemindObservable.getInstance().registerObserver(this@HolderLeDouItem)
                        OrderRemindTime.getInstance().start()
                        updateActivityInfo(currentTime)
                    } else {
                        itemV.tvGoodsItemActivityInfo.text = ""
                    }

                }
            }
        }

        override fun currentTimeChangedListener(timeStamp: Long) {
            updateActivityInfo(timeStamp)
        }

        /**
         * Renders the remaining time against the given timestamp. If the item's end has passed or
         * the item has no activity info or data, the holder clears the text and stops observing.
         */
        private fun updateActivityInfo(currentTime: Long) {
            innerData?.also { ldData ->
                ldData.originData.leDouActivInfo?.let {
                    val activityEndTime = it.activityEndTime
                    if (activityEndTime != null && activityEndTime > currentTime) {
                        val timeShow = OrderUtil.timeDescForHms(activityEndTime, currentTime)
                        itemV.tvGoodsItemActivityInfo.isVisible = true
                        itemV.tvGoodsItemActivityInfo.text = "限时秒杀 距离结束：$timeShow"
                    } else {
                        // Here this is still the holder, because also and let do not rebind it. An
                        // expired activity therefore stops this holder's callbacks.
                        OrderRemindObservable.getInstance().unregisterObserver(this)
                        itemV.tvGoodsItemActivityInfo.text = ""
                    }
                } ?: kotlin.run {
                    OrderRemindObservable.getInstance().unregisterObserver(this)
                    itemV.tvGoodsItemActivityInfo.text = ""
                }

            } ?: kotlin.run {
                itemV.tvGoodsItemActivityInfo.text = ""
                OrderRemindObservable.getInstance().unregisterObserver(this)
            }
        }
    }
}
