/*
 * Forwards a tapped signature MobileItem to the fragment's onSignatureItemClick. Its type matches
 * the item-click callback that PrivateCustomKeZiAdapter takes.
 */
package com.lenovo.club.app.page.customize.pagec

import com.lenovo.club.app.service.customize.model.PersonalizationPositionList

internal class PrivateCustomPhoneHingeSignatureClick(
    private val fragment: PrivateCustomPhoneHingeFragment
) : (PersonalizationPositionList.MobileItem) -> Unit {
    override fun invoke(item: PersonalizationPositionList.MobileItem) =
        fragment.onSignatureItemClick(item)
}
