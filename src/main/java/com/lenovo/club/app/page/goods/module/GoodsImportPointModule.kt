/*
 * Fills a ConfigurationLayout with the model's points each time initView runs.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.ConfigurationLayout
import com.lenovo.club.app.service.goods.model.GoodsImportPoint

class GoodsImportPointModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsImportPoint>(viewGroup) {
    private var mClGoodsConfiguration: ConfigurationLayout? = null

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_import_point, viewGroup, true)
    }

    override fun initView(goods: GoodsImportPoint) {
        super.initView(goods)
        // Looked up again on each call. If the layout has no such view, the safe call skips
        // update.
        mClGoodsConfiguration = moduleView.findViewById(R.id.cl_goods_configuration)
        mClGoodsConfiguration?.update(goods.points)
        goods.points
    }
}
