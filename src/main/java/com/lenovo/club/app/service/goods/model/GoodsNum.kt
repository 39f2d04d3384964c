/*
 * Holds a stock count guarded by a version stamp: beginChangeEvent issues a version, and setNum
 * applies a count only if no newer change has started since.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * 库存
 */
data class GoodsNum(
    val value: Int = 19002,
    @SerializedName("num")
    private var num: Int = 0
) : AbsGoods(value) {

    var limitNum = -1

    //当前售罄版本，首次初始化时使用当前版本号
    var currentVersion = System.currentTimeMillis()
        private set

    fun beginChangeEvent(): Long {
        // The version strictly increases even within one millisecond: with version 5000 and the
        // clock at 5000, the next version is 5001.
        currentVersion = maxOf(System.currentTimeMillis(), currentVersion + 1)
        return currentVersion
    }

    fun getNum(): Int {
        return num
    }

    //仅当期望版本和当前版本一致的情况才能修改库存数量
    fun setNum(expectVersion: Long, num: Int): Boolean {
        if (expectVersion == currentVersion) {
            this.num = num
            return true
        }
        return false
    }

    /**
     * 初始化或同步设置数量，暴力修改
     */
    fun initOrSynSet(num: Int) {
        // Bumping the version first makes any pending setNum call that holds an older version
        // fail.
        beginChangeEvent()
        this.num = num
    }
}
