/*
 * Binds a GoodsMaterialInfoData row: it shows textArea and an optional copy button that puts
 * numberString on the clipboard with a toast, then records a monitor event and a Sensors click
 * event. Any other item type hides the row and clears both texts.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.databinding.ItemGoodsBottomNumberDescBinding
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsMaterialInfoHolder (val binding: ItemGoodsBottomNumberDescBinding) : GoodsBigLayerBaseVH(binding.root,
    LOCAL_TYPE){
    companion object{
        /**
         * Passed to GoodsBigLayerBaseVH as this holder's type.
         */
        const val LOCAL_TYPE=-1000;
    }
    override fun bindView(t: AbsGoods) {
        val localData=t as? GoodsMaterialInfoData
        if(localData==null){
            binding.root.visibility=View.GONE
            binding.tvCopy.text=""
            binding.tvGoodsIdInfo.text=""
            return
        }
        binding.root.visibility=View.VISIBLE
        // The copy button appears only when btnText is non-null and not empty.
        binding.tvCopy.visibility=if(localData.btnText?.isNotEmpty()==true) View.VISIBLE else View.GONE
        binding.tvCopy.text=localData.btnText?:""
        binding.tvGoodsIdInfo.visibility=View.VISIBLE
        binding.tvGoodsIdInfo.text=localData.textArea
        binding.tvCopy.setOnClickListener{it ->
            localData.numberString.let {
                // When numberString is empty, nothing is copied or tracked, but the autotrack
                // click is still recorded below.
                if(it.isNotEmpty()){
                    TDevice.copyTextToBoard(binding.root, it, "复制成功", Gravity.CENTER)
                    //monitor埋点
                    val actionId="${viewModel?.goodsCode?:""}_${localData.numberString}_${localData.btnText}"
                    ClubMonitor.getMonitorInstance().eventAction(
                        "clickCopyGoodsIdBtn",
                        EventType.COLLECTION,
                        actionId,
                        viewModel?.monitorCode,
                        true
                    )
                    GoodsDetailDialogManager.getInstance(
                        binding.root.context as? FragmentActivity
                    )?.getShenCeTrackMapForBigLayerDialog(
                        goodsId = viewModel?.goodsCode ?: ""
                    )?.let {
                        it["layer_name"] = "大弹层"
                        it["assembly_name"] = "商品编号"
                        ShenCeHelper.track( "app_ItemAssemblyClick", it)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
