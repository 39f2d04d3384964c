/*
 * Renders an order's store header from an OmoInfo: the store name and icon, plus up to two action
 * icons for calling and navigating. Each constructor assigns binding through initView, so setData
 * can run at any point after construction; it fills the views and attaches the click listeners.
 * Those listeners open a PhoneDialog built from the store's telephone string, which getPhones
 * splits into numbers, or a MapDialog aimed at the store's coordinates. When only one action icon
 * is present, ivOmo0 shows it and ivOmo1 is hidden.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutOrderDetailProduceOmoTitleBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.widget.dialog.MapDialog
import com.lenovo.club.app.widget.dialog.PhoneDialog
import com.lenovo.club.mall.beans.order.OmoInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class OrderOmoTitleView : ConstraintLayout {
    /**
     * Assigned in initView during construction. The layout is inflated with this view as its
     * parent, so its children are attached directly.
     */
    lateinit var binding: LayoutOrderDetailProduceOmoTitleBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding =
            LayoutOrderDetailProduceOmoTitleBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(omoInfo: OmoInfo) {
        omoInfo.omoVid
        binding.tvOmoTitle.text = omoInfo.omoStoreName ?: ""
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(omoInfo.omoStoreIcon ?: ""),
            binding.ivOmoIcon,
            R.drawable.color_img_default
        )

        // There are three cases. If both icons are present, ivOmo0 is the phone icon and ivOmo1 is
        // the navigation icon. If exactly one is present, only ivOmo0 shows, using that icon. If
        // neither is present, both are hidden. A null string and an empty string both count as
        // missing.
        if (!omoInfo.omoPhoneIcon.isNullOrEmpty() || !omoInfo.omoNavigationIcon.isNullOrEmpty()) {
            if (!omoInfo.omoPhoneIcon.isNullOrEmpty() && !omoInfo.omoNavigationIcon.isNullOrEmpty()) {
                binding.ivOmo1.visibility = View.VISIBLE
                binding.ivOmo0.visibility = View.VISIBLE
                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(omoInfo.omoPhoneIcon ?: ""),
                    binding.ivOmo0,
                    R.drawable.color_img_default
                )
                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(omoInfo.omoNavigationIcon ?: ""),
                    binding.ivOmo1,
                    R.drawable.color_img_default
                )
                binding.ivOmo0.setOnClickListener {
                    onClickPhone(omoInfo)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.ivOmo1.setOnClickListener {
                    onClickNavi(omoInfo)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                binding.ivOmo1.visibility = View.GONE
                binding.ivOmo0.visibility = View.VISIBLE
                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl((if (omoInfo.omoPhoneIcon.isNullOrEmpty()) omoInfo.omoNavigationIcon else omoInfo.omoPhoneIcon) ?: ""),
                    binding.ivOmo0,
                    R.drawable.color_img_default
                )
                // The click chooses its action by the same test that chose the icon above, so the
                // icon shown and the dialog it opens always agree.
                binding.ivOmo0.setOnClickListener {
                    if (omoInfo.omoPhoneIcon.isNullOrEmpty()) {
                        onClickNavi(omoInfo)
                    } else {
                        onClickPhone(omoInfo)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        } else {
            binding.ivOmo1.visibility = View.GONE
            binding.ivOmo0.visibility = View.GONE
        }
    }

    private fun onClickPhone(omoInfo: OmoInfo) {
        // PhoneDialog receives the split numbers under DATA_KEY. A null telephone becomes an empty
        // string before splitting.
        var phoneDialog: PhoneDialog
        Bundle().apply {
            putStringArray("DATA_KEY", getPhones(omoInfo.omoStoreTelephone ?: ""))
            phoneDialog = PhoneDialog(context, this)
            phoneDialog.setCanceledOnTouchOutside(true)
            phoneDialog.show()
        }
    }

    private fun onClickNavi(omoInfo: OmoInfo) {
        // Both coordinates are required. If either is null or empty, a toast is shown and no
        // dialog opens.
        if (omoInfo.omoLatitude.isNullOrEmpty() || omoInfo.omoLongitude.isNullOrEmpty()) {
            AppContext.showToast("无效的经纬度信息")
            return
        }
        Bundle().apply {
            // Asks the map dialog to route from the user's own position to the store, with the
            // coordinates tagged as GCJ02.
            putBoolean("DATA_USE_MY_POSITION", true)
            putString("DATA_TO_LAT_KEY", omoInfo.omoLatitude)
            putString("DATA_TO_LON_KEY", omoInfo.omoLongitude)
            putString("DATA_TO_NAME_KEY", omoInfo.omoStoreName)
            putString("DATA_COORDINATE_TYPE_KEY", "GCJ02")
            val mapDialog = MapDialog(context, this)
            mapDialog.setCanceledOnTouchOutside(true)
            mapDialog.show()
        }
    }

    private fun getPhones(phone: String): Array<String> {
        // A comma means a plain list of full numbers. Trailing empty pieces are dropped, so "a,b,"
        // yields two entries.
        return if (phone.contains(",")) {
            phone.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            // Short "/"-separated parts take the first number's prefix (all but its last character)
            phone.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().apply {
                // Example: "0123/4" splits to ["0123","4"]. "4" has one character, so it becomes
                // "012" + "4" = "0124". Entries of two or more characters stay as written.
                for (i in this.indices) {
                    if (this[i].length <= 1) {
                        this[i] = this[0].substring(0, this[0].length - 1) + this[i]
                    }
                }
            }
        }
    }
}
