/*
 * Renders the delivery service types as a tag group with a title and an optional description line,
 * built from a map keyed by the two companion constants. bind wraps each delivery method in a
 * DeliveryService that is marked chosen when its type equals the current type. Tapping a tag with
 * a different type only reports that type through serviceTypeSelectBlock; the holder does not
 * change which tag is chosen itself.
 */
package com.lenovo.club.app.page.goods.dialog.address.vh

import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAddressServiceTypeBinding
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup
import com.lenovo.club.app.service.goods.model.UserAddressV2Result
import com.lenovo.club.app.util.valueOrEmpty

internal class ServiceTypeVH(
    var serviceTypeSelectBlock: ((Int) -> Unit)? = null,
    binding: ItemAddressServiceTypeBinding
) : BaseViewHolderKtWrapper<ItemAddressServiceTypeBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val config = (data as? Map<String, Any?>).orEmpty()
        val deliveryMethodList = config[KEY_DELIVERY_METHOD] as? UserAddressV2Result.DeliveryMethod
        // A missing or non-Int current type defaults to 1; for methods of types 1 and 2 with no
        // key, type 1 is chosen.
        val currentServiceType = config[KEY_CURRENT_TYPE] as? Int ?: 1
        val list = deliveryMethodList?.list?.map {
            DeliveryService(it, it.type == currentServiceType)
        }.orEmpty()
        binding.tvTitle1.text = deliveryMethodList?.title ?: vhContext.getString(R.string.delivery_address_title_1)
        binding.tagsService.run {
            // Tapping the current type, or a tag with no type, does nothing; the comparison uses
            // the current type captured by this bind.
            setTagOnClickListener { _, tag, _ ->
                val type = (tag as? DeliveryService)?.data?.type
                if (type != null && type != currentServiceType) {
                    serviceTypeSelectBlock?.invoke(type)
                }
            }
            setTagsData(list)
        }
        // Show the description of the last service type that has one
        list.asReversed().firstOrNull { !it.data.desc.isNullOrEmpty() }?.let {
            binding.tvServiceTypeDesc.run {
                text = it.data.desc
                visibility = View.VISIBLE
            }
        } ?: run {
            binding.tvServiceTypeDesc.run {
                text = null
                visibility = View.GONE
            }
        }
    }

    /**
     * The expand state is always false and no top-right content is shown; toggleExpandItem
     * delegates to toggleChoose, so both calls flip isChoose.
     */
    data class DeliveryService(val data: UserAddressV2Result.DeliveryMethodItem, var isChoose: Boolean = false) :
        GoodsConfigTagViewGroup.ITagExpandData {
        override fun toggleExpandItem(data: GoodsConfigTagViewGroup.ITagData) = toggleChoose()
        override val mainTagString: CharSequence get() = data.typeName.valueOrEmpty()
        override val isExpandState: Boolean get() = false
        override val isChooseState: Boolean get() = isChoose
        override val topRightContent: String? get() = null
        override fun toggleChoose() {
            isChoose = !isChoose
        }
    }

    companion object {
        const val KEY_DELIVERY_METHOD = "KEY_DELIVERY_METHOD"
        const val KEY_CURRENT_TYPE = "KEY_CURRENT_TYPE"
    }
}
