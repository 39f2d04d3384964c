/*
 * Exposes the fragment's startOldCapture as a callback forwarding its Int argument.
 */
package com.lenovo.club.app.ai.fragment

internal class OpenOldAiScanFunction(
    private val receiver: AiWapFragment,
) : (Int) -> Unit by receiver::startOldCapture
