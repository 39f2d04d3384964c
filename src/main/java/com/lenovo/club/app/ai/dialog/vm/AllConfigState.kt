package com.lenovo.club.app.ai.dialog.vm

/**
 * 全局配置请求状态
 * @property Init 初始化状态
 * @property Loading 加载中状态
 * @property Success 成功状态
 * @property Error 失败状态
 */
sealed class AllConfigState {

    data object Init : AllConfigState()

    data object Loading : AllConfigState()

    /**
     * Data is typed Any, so consumers must cast it themselves.
     */
    data class Success(val data: Any) : AllConfigState()

    data class Error(val msg: String) : AllConfigState()
}
