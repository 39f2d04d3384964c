/*
 * Lists the outcomes reported for those requests: loading, picture or price data, failure, a
 * selected image with its code and optional prices, deselection, and a submission result.
 */
package com.lenovo.club.app.page.customize.vm

import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList

sealed class PrivateAOfficialState {
    object Loading : PrivateAOfficialState()
    data class LoadPicSuccess(val data: PersonalizationPicList, val needRestore: Boolean) : PrivateAOfficialState()
    data class LoadPriceSuccess(val data: PersonalizationPositionList) : PrivateAOfficialState()
    object LoadFailure : PrivateAOfficialState()
    data class ImageSelected(val ptPicCode: Long, val originalPrice: Double?, val activityPrice: Double?) : PrivateAOfficialState()
    object ImageUnselected : PrivateAOfficialState()
    /**
     * The generic payload lets a submission carry any result type, tagged by an Int entry. As a
     * plain class, it compares by identity.
     */
    class ImageSubmitted<T>(val entry: Int, val result: T) : PrivateAOfficialState()
}
