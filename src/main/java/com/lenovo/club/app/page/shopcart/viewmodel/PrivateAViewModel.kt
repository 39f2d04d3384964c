/*
 * Fetches the personalization position list for one item code and exposes it as observable
 * LiveData. A caller sets mItemCode, calls getPersonalPositionList, then observes
 * personalPositionList. The request runs in viewModelScope, so it is tied to this ViewModel's
 * lifetime.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallPersonalizationPostionService
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList

class PrivateAViewModel : ViewModel() {
    private val _personalPositionList = MutableLiveData<PersonalizationPostionList>()
    val personalPositionList: LiveData<PersonalizationPostionList> = _personalPositionList
    /**
     * The service is created on the first request only.
     */
    private val mPersonalPositionService by lazy { MallPersonalizationPostionService() }

    /**
     * Read when the request is built, so set it before calling getPersonalPositionList.
     */
    var mItemCode = ""

    fun getPersonalPositionList() {

        mPersonalPositionService.buildRequestParams(mItemCode)
            .executeNetForCoroutine(
                viewModelScope,
                object : ActionCallbackListner<PersonalizationPostionList> {
                    override fun onSuccess(data: PersonalizationPostionList, requestTag: Int) {
                        _personalPositionList.value = data
                    }

                    override fun onFailure(error: ClubError?) {
                        // A failure publishes null instead of keeping the previous list, so
                        // observers must treat null as the error case.
                        _personalPositionList.value = null
                    }
                })


    }
}
