/*
 * After a 500 ms delay, opens the input dialog for the list's first pair.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.service.goods.model.Buy
import kotlinx.coroutines.delay

class AutoListDisplayTask(
    private val autoList: List<Pair<Int, Buy>>,
    private val dialog: GoodsConfigDialog
) {

    suspend fun run(){
        // Needs a non-empty list; only the first pair is used.
        val pair = autoList[0]
        delay(500)
        dialog.displayInputDialogProcess(pair.first, pair.second)
    }
}
