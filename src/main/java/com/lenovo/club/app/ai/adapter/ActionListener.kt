/*
 * Callback for opening a match dialog from compare-card data; the default does nothing.
 */
package com.lenovo.club.app.ai.adapter

import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult

interface ActionListener {
    fun jumpMatchDialog(data: AiConfigCompareCardResult.Data) {}
}
