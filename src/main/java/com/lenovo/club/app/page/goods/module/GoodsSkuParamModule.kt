/*
 * Shows one line of SKU parameter text, or hides it when the data is null-like.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.GoodsSkuParam

class GoodsSkuParamModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsSkuParam>(viewGroup) {
    private var mTvGoodsSkuText: TextView? = null


    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_sku_param,viewGroup,true)
    }

    override fun initView(goods: GoodsSkuParam) {
        super.initView(goods)
        // Both branches set visibility, so a view hidden by earlier data shows again when text
        // arrives.
        mTvGoodsSkuText = moduleView.findViewById(R.id.tv_goods_sku_text)
        if (goods.isNull()){
            mTvGoodsSkuText?.visibility = View.GONE
        }else{
            mTvGoodsSkuText?.visibility = View.VISIBLE
            mTvGoodsSkuText?.text =goods.text
        }
    }
}
