/*
 * Shows a home-page row of coupon tiles, one grid column per banner, so the user can collect a
 * coupon or, once it is collected, open the banner's target. initView hands the module's banners
 * to the inner adapter, which turns each one into a CouponData and reads its coupon ids and status
 * from the banner's extendsInfo JSON into the shared displayList. A tile click records analytics
 * and then checks login. An uncollected coupon starts a collect request, and its result updates
 * couponStatus and rebinds that one tile. createView must run before initView, because binding is
 * lateinit.
 */
package com.lenovo.club.app.page.home.module

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemCollectCouponBinding
import com.lenovo.club.app.databinding.LayoutHomeModuleCollectCouponBinding
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.home.module.CollectCouponData
import com.lenovo.club.app.service.home.repository.HomeRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.launch1
import com.lenovo.club.banners.IdxBanner
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.home.HomeModule
import com.lenovo.club.search.Banner
import java.util.HashMap
import play.club.clubtag.utils.ImageLoaderUtils

class CollectCouponsModule(viewGroup: ViewGroup, homeModule: HomeModule) :
    AbsHomeModule<HomeModule>(viewGroup, homeModule) {

    /**
     * Inner adapter that reads and fills the outer displayList rather than holding its own list.
     */
    private val mAdapter = CollectCouponsAdapter()
    /**
     * Set by initView and read by click handlers for floor, title and type; while it is null, both
     * click events are skipped.
     */
    var mModuleData: HomeModule? = null

    private lateinit var binding: LayoutHomeModuleCollectCouponBinding

    /**
     * Holds the currently shown tiles; setData replaces its contents, and collect results change
     * items in place.
     */
    private val displayList = mutableListOf<CouponData>()

    override fun createView(viewGroup: ViewGroup): View {
        binding = LayoutHomeModuleCollectCouponBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return binding.root
    }

    override fun initView(t: HomeModule?) {
        mModuleData = t
        val data = t?.banners
        //设置数据
        if (data.isNullOrEmpty()) {
            binding.root.isVisible = false
            mAdapter.setData(emptyList())
            return
        }
        binding.root.isVisible = true

        // Each tile takes one span, so all tiles share one row equally; for example, 3 banners
        // give 3 columns, each a third of the width.
        val spanCount = data.size//根据数据个数，划分等分
        val layoutManager = GridLayoutManager(binding.root.context, spanCount, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        // A new layout manager is built on every initView so the column count follows the current
        // banner count.
        binding.llGirdContainer.layoutManager = layoutManager
        binding.llGirdContainer.adapter = mAdapter
        mAdapter.setData(data.filterNotNull())
    }

    // Result codes of the collect request: 0 marks the coupon as not collected, 1 and 2 as collected
    private fun processCollectRequestSuc(data: CollectCouponData, displayData: CouponData, index: Int) {
        Logger.debug("processCollectRequestSuc", "data.result = ${data.result}, message=${data.message}")
        // Any other result value leaves couponStatus unchanged, but the message is still shown and
        // the tile is still rebound.
        when (data.result) {
            0 -> displayData.couponStatus = false
            1 -> displayData.couponStatus = true
            2 -> displayData.couponStatus = true
        }
        if (!data.message.isNullOrEmpty()) {
            AppContext.showToast(data.message)
        }
        // index is the adapter position from bind time; rebinding makes bindData show hoverImg
        // once the coupon is collected.
        mAdapter.notifyItemChanged(index)
    }

    private fun processCollectRequestFailed(t: Throwable, e: ClubError) {
        // When the error has no message, the toast gets an empty string.
        AppContext.showToast(e.errorMessage ?: "")
    }


    /**
     * Inner so that clicks can reach mModuleData, type, tabPosition, tabConfig and the outer
     * result handlers.
     */
    inner class ItemHolder(val itemBinding: ItemCollectCouponBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(data: CouponData, index: Int) {
            // A collected coupon shows hoverImg and an uncollected one shows img; the target sets
            // the loaded drawable on the view itself.
            ImageLoaderUtils.displaySafeImageWithSpecialWH(
                StringUtils.getImgUrl(if (data.couponStatus) data.hoverImg else data.img),
                itemBinding.img,
                R.drawable.color_img_default,
                object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        itemBinding.img.setImageDrawable(resource)
                    }
                }
            )
            // Order on click: analytics event, multi-collect event, then the login check, so both
            // events are recorded even for a user who is not logged in.
            itemView.setOnClickListener {
                Logger.debug(TAG, "click collect coupon sta=${data.couponStatus}")
                //神策埋点
                if (type == MultiInfoHelper.TYPE.HOME_MODULE && mModuleData != null) {
                    // Sent only for home-module placement, and only while module data is present.
                    val properties = HashMap<String, Any>()
                    properties["assembly_type"] = mModuleData!!.type.toString()
                    properties["assembly_name"] =
                        PropertyID.VALUE_ASSEMBLY_NAME.列一行N栏.name
                    properties["assembly_position"] = mModuleData!!.floor
                    properties["assembly_title"] = mModuleData!!.title
                    properties["assembly_subtitle"] = mModuleData!!.subTitle
                    properties["element_title"] = data.oriData.title ?: ""
                    properties["element_subtitle"] = data.oriData.subTitle ?: ""
                    properties["element_describe"] = data.oriData.desc ?: ""
                    val operate = ButtonHelper.Scheme.ofUri(data.oriData.url)
                    val pageUrl = operate.crop(data.oriData.url)
                    properties["page_url"] = pageUrl ?: ""
                    // page_type comes from the scheme of the banner url; for any scheme other than
                    // these three, the key is not set at all.
                    if (operate is ArticleOperate) {
                        properties["page_type"] =
                            PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                    } else if (operate is ActOperate) {
                        properties["page_type"] =
                            PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                    } else if (operate is HttpOperate) {
                        properties["page_type"] = PropertyID.VALUE_PAGE_TYPE.H5页面.name
                    }
                    properties["picture_url"] = data.oriData.img

                    // Position and tab values are sent as strings.
                    properties["click_position"] = "$index"
                    properties["tab_position"] = "${tabPosition}"
                    properties["tab_flags"] = tabConfig?.flags ?: ""
                    properties["element_flags"] = data.oriData.flags ?: ""
                    ShenCeHelper.track("ItemAssemblyClick", properties)
                }

                // 多收藏 埋点
                if (mModuleData != null) {
                    // Builds the multi-collect event from the module's mall data at this tile's
                    // index, keyed by the banner url or an empty string.
                    val fullData = MultiInfoHelper.Extra.Builder(data.oriData.url ?: "")
                        .fullMallData(MallMode.transformData(mModuleData, index))
                        .create()
                    val info = MultiInfoHelper.combineInfo(
                        type,
                        "${mModuleData?.floor}", "$index",
                        "${tabPosition}", if (tabConfig != null) tabConfig?.flags else "",
                        MultiInfoHelper.btnDesc(data.oriData.url ?: "", fullData)
                    )
                    ClubMonitor.getMonitorInstance().eventAction(
                        "multicollect",
                        EventType.MULTI_COLL, info, true
                    )
                }
                // The collect or jump step runs only when this call returns false.
                if (!LoginUtils.checkInterceptUnLogin(
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        PropertyID.VALUE_PAGE_NAME.首页.name
                    )
                ) {
                    // A collected coupon jumps to the banner's target; an uncollected one sends a
                    // collect request instead.
                    if (data.couponStatus) {
                        ButtonHelper.doJump(
                            itemView.context,
                            itemView, Banner.idx2Banner(data.oriData),
                            PropertyID.VALUE_PAGE_NAME.首页.name,
                            null
                        )
                    } else {
                        // Runs in the view's lifecycle owner; if the view has none, nothing is
                        // sent. The result goes to processCollectRequestSuc, and errors go to
                        // processCollectRequestFailed.
                        ViewTreeLifecycleOwner.get(itemView)?.launch1(
                            {},
                            {
                                //处理领取优惠券
                                HomeRepository.getInstance().collectCoupon(
                                    AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
                                        ?.takeIf { StringTools.matchesPhoneNo(it) } ?: "",
                                    data.couponIds ?: "",
                                    ""
                                )
                            },
                            { processCollectRequestSuc(it, data, index) },
                            { throwable, error -> processCollectRequestFailed(throwable, error) },
                            {}
                        )
                    }
                }
            }
        }
    }

    /**
     * Wraps a banner with the display state that collect results change: the two images, the
     * collected flag and the coupon ids.
     */
    class CouponData(
        val oriData: IdxBanner
    ) {
        var img: String? = null
        var hoverImg: String? = null
        var couponStatus: Boolean = false
        var couponIds: String? = null
        override fun toString(): String {
            return "CouponData(img=$img, hoverImg=$hoverImg, couponStatus=$couponStatus, couponIds=$couponIds"
        }
    }

    inner class CollectCouponsAdapter : RecyclerView.Adapter<ItemHolder>() {

        /**
         * Builds the new list locally first, then copies it into the outer displayList that the
         * adapter reads.
         */
        fun setData(data: List<IdxBanner>) {
            val displayList = mutableListOf<CouponData>()
            for (d in data) {
                val itemData = CouponData(d)
                itemData.img = d.img
                itemData.hoverImg = d.hoverImg
                // When extendsInfo is missing or malformed, the tile counts as uncollected with no
                // ids. If couponIds parses but couponStatus throws, the ids are reset to null as
                // well.
                try {
                    val json = JsonWrapper(d.extendsInfo)
                    itemData.couponIds = json.getString("couponIds")
                    itemData.couponStatus = json.getBoolean("couponStatus")
                } catch (e: Exception) {
                    itemData.couponStatus = false
                    itemData.couponIds = null
                }
                Logger.debug("couponComponentData", "$this couponData = $itemData")
                displayList.add(itemData)
            }
            // clear and addAll keep the same list instance, so click handlers bound earlier still
            // refer to live data.
            this@CollectCouponsModule.displayList.clear()
            this@CollectCouponsModule.displayList.addAll(displayList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(
                ItemCollectCouponBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            // The position becomes the index used for click analytics and for notifyItemChanged
            // after a collect.
            holder.bindData(displayList[position], position)
        }

        override fun getItemCount(): Int {
            return displayList.size
        }

    }

}


/**
 * Tag used by the click log in ItemHolder.
 */
private const val TAG = "CollectCouponsModule"
