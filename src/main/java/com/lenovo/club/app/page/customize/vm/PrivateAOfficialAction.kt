/*
 * Lists the requests that consumers of this sealed type handle: load the picture list (optionally
 * restoring a prior choice), load prices, pick an image (noting whether a click caused it), or
 * confirm.
 */
package com.lenovo.club.app.page.customize.vm

import com.lenovo.club.app.service.customize.model.PersonalizationPicList

sealed class PrivateAOfficialAction {
    data class GetPicList(val needRestore: Boolean) : PrivateAOfficialAction()
    object GetPriceList : PrivateAOfficialAction()
    data class PickImage(val selectedPicItem: PersonalizationPicList.CateItem.PicItem, val fromClick: Boolean) : PrivateAOfficialAction()
    object BtnConfirm : PrivateAOfficialAction()
}
