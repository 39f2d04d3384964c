/*
 * Holds one mutable copywriting result in a process-wide singleton; it is null until something
 * sets it.
 */
package com.lenovo.club.app.ai.dialog.helper

import com.lenovo.club.app.service.agent.model.AiCopyWriteResult

object CommonConfigHelper {
    var mCopyWriteResult: AiCopyWriteResult? = null
}
