/*
 * Holds constants for customized printing: image size limits, codes for print type, PT type and
 * input mode, and a map from print type to PT side code.
 */
package com.lenovo.club.app.page.customize

object CustomizeConstants {
    const val DEFAULT_CUSTOM_PIC_WIDTH: Int = 2000
    const val DEFAULT_CUSTOM_PIC_LENGTH: Int = 2000
    const val DEFAULT_CUSTOM_PIC_MIN_SIZE: Int = 200
    const val DEFAULT_CUSTOM_PIC_MAX_SIZE: Int = 1024 * 5
    const val AI_PRINTING_MAX_INPUT_WORD_LENGTH: Int = 150

    /**PT 类型*/
    const val PRINT_TYPE_OFFICIAL = 1
    const val PRINT_TYPE_CUSTOM = 2

    const val PRINT_TYPE_AI_TEXT_TO_IMG = 3

    const val PRINT_TYPE_AI_IMG_TO_IMG = 4

    /**PT Type值，打印=1;雕刻=2*/
    const val PT_TYPE_PRINTING = 1
    const val PT_TYPE_CARVING = 2

    /**PT编码 A-笔电官刻；C-笔电/平板印；L-台式机；Z-手机/翻折屏*/
    const val PT_SIDE_LAPTOP_A = "A"
    const val PT_SIDE_LAPTOP_OR_PAD_C = "C"
    const val PT_SIDE_DESKTOP_L = "L"
    const val PT_SIDE_PHONE_HINGE_Z = "Z"

    /**
     * Maps each PRINT_TYPE to a PT_SIDE letter; for example, PRINT_TYPE_CUSTOM (2) maps to "C". A
     * type not in the map gives null on lookup. JvmStatic exposes the map to Java as a static
     * getter.
     */
    @JvmStatic
    val CustomType2PtSideMap = mapOf(
        PRINT_TYPE_OFFICIAL to PT_SIDE_LAPTOP_A,
        PRINT_TYPE_CUSTOM to PT_SIDE_LAPTOP_OR_PAD_C,
        PRINT_TYPE_AI_TEXT_TO_IMG to PT_SIDE_DESKTOP_L,
        PRINT_TYPE_AI_IMG_TO_IMG to PT_SIDE_PHONE_HINGE_Z,
    )

    /**PT支持的输入方式 1-仅支持图片；2-仅支持文字；3-文字+图片*/
    const val PT_MODE_PIC = 1
    const val PT_MODE_WORD = 2
    const val PT_MODE_SIGNATURE = 3
}
