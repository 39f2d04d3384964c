/*
 * Holds an item code and fetches that item's personalization positions, publishing them through
 * read-only LiveData. mItemCode is read when the request runs, so it must be set before
 * getPersonalPositionList is called. On error the failure is logged and the LiveData is set to
 * null, so observers must treat null as a failed load.
 */
package com.lenovo.club.app.page.customize.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivateAViewModel : ViewModel() {

    var mItemCode = ""

    private val _personalPositionList = MutableLiveData<PersonalizationPositionList>()
    val personalPositionList: LiveData<PersonalizationPositionList> = _personalPositionList


    fun getPersonalPositionList() {
        launch(onRequest = {
            val result = CustomizeRepository.getInstance().getPersonalizationPosition(mItemCode)
            withContext(Dispatchers.Main){
                // Setting value must happen on the main thread, which is why the request switches
                // to Dispatchers.Main first.
                _personalPositionList.value = result
            }
        }, onError = { e, clubError ->
            Logger.debug("PrivateAViewModel", "getPersonalPositionList error: ${e.message}, $clubError")
            _personalPositionList.value = null
        })
    }
}
