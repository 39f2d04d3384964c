package com.lenovo.club.app.page.goods.dialog

/**
 * 确认 SN/IMEI 输入
 *
 * @param onConfirm 校验通过后的回调
 */
internal fun confirmSnOrImei(
    onConfirm: (String) -> Unit,
    input: String
) {
    // No check happens here; the input goes straight to onConfirm.
    onConfirm.invoke(input)
}
