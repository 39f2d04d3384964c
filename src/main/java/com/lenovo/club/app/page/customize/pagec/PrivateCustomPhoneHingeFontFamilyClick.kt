/*
 * Forwards each font-family tap, with its index, to the fragment's onFontFamilyItemClick. It is an
 * object of type (Int, CustomizeFontFamilyItem) -> Unit, so it can be passed wherever that
 * listener type is expected.
 */
package com.lenovo.club.app.page.customize.pagec

import com.lenovo.club.app.service.customize.model.PersonalizationPositionList

internal class PrivateCustomPhoneHingeFontFamilyClick(
    private val fragment: PrivateCustomPhoneHingeFragment
) : (Int, PersonalizationPositionList.CustomizeFontFamilyItem) -> Unit {
    override fun invoke(
        index: Int,
        item: PersonalizationPositionList.CustomizeFontFamilyItem
    ) = fragment.onFontFamilyItemClick(index, item)

}
