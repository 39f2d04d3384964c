/*
 * Passes a fetched PersonalizationPositionList straight to the fragment's handleData and adds no
 * logic of its own.
 */
package com.lenovo.club.app.page.customize.pagec

import com.lenovo.club.app.service.customize.model.PersonalizationPositionList

internal fun PrivateCustomPhoneHingeFragment.handleRequestedData(data: PersonalizationPositionList) {
        this.handleData(data)
}
