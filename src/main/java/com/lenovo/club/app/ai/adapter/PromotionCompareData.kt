/*
 * Builds a Chinese summary of which promotions the compared products share. Each entry of dataList
 * is one product's promotion list. genCombineDesc inverts these lists into a map from each
 * promotion to the product indexes that carry it. It then merges promotions that have the same
 * index set and orders the groups from most products covered to fewest. isCombine gates all
 * output, and combineCount is the total quoted up front and the size a group must reach to read as
 * joined by all.
 */
package com.lenovo.club.app.ai.adapter

class PromotionCompareData {

    var isCombine: Boolean = false
    var combineCount: Int = 0
    var dataList: MutableList<List<String>> ?= null

    fun genCombineDesc(): String{
        // Returns empty text unless combining is on and at least one product list exists.
        if(isCombine && !dataList.isNullOrEmpty()){
            val mSb = StringBuilder()
            mSb.append("共" + combineCount + "款，")
            // A linked set keeps promotions in first-seen order and drops duplicates across
            // products.
            var setTemp = linkedSetOf<String>()
            dataList?.forEach {
                setTemp.addAll(it.orEmpty())
            }
            val mapTemp = mutableMapOf<String, MutableList<Int>>() //跟各样品组合的映射
            setTemp.forEach {
                // Example: dataList [["A","B"],["A"]] gives A to [0,1] and B to [0].
                dataList?.forEachIndexed { index, mutableList ->
                    if(!mutableList.isNullOrEmpty() && mutableList.contains(it)){
                        if(null == mapTemp[it]){
                            mapTemp[it] = arrayListOf(index)
                        } else{
                            if(!mapTemp[it]!!.contains(index)){
                                mapTemp[it]!!.add(index)
                            }
                        }
                    }
                }
            }

            val postArr = mutableListOf<Pair<String,List<Int>>>()
            mapTemp.forEach{
                postArr.add(Pair(it.key,it.value.sorted()))
            }
            // The sort is stable, so promotions with equal coverage keep their first-seen order.
            if(postArr.size > 1){//按照包含的样品组数，由多至少排序
                postArr.sortWith(Comparator { p0, p1 ->
                    compareValues(-p0.second.size, -p1.second.size)
                })
            }

            val mapValueMerged = mutableMapOf<String,MutableList<String>>() //根据适合样品组合合并后的展示
            postArr.forEach{
                // The key is the sorted index list, such as "0,1", so promotions on exactly the
                // same products land in one group.
                var key: String = it.second.joinToString(",")
                if(null == mapValueMerged[key]){
                    mapValueMerged[key] = arrayListOf(it.first)
                } else{
                    if(!mapValueMerged[key]!!.contains(it.first)){
                        mapValueMerged[key]!!.add(it.first)
                    }
                }
            }

            var arrFinal = mutableListOf<Pair<String,List<String>>>()
            mapValueMerged.forEach {
                arrFinal.add(Pair(it.key, it.value))
            }
            // Sorting by the number of indexes in the key puts the widest group first.
            if(arrFinal.size > 1){ //按组合包含的样品组数，由多至寡排序，包含样品组越多，显示位置在前
                arrFinal.sortWith { o1, o2 ->
                    compareValues(o2.first.split(",").size, o1.first.split(",").size)
                }
            }
            arrFinal.forEach {
                var mTempKey = it.first.split(",")
                // For the example with combineCount 2, this yields "共2款，2款均参加A，其中1款享受B".
                if(mTempKey.size == combineCount){
                    mSb.append(mTempKey.size.toString() + "款均参加" + it.second.joinToString("、") + "，")
                } else if(mTempKey.isNotEmpty()){
                    mSb.append("其中" + mTempKey.size + "款享受" + it.second.joinToString("、") + "，")
                }
            }
            // Drops the last separator so the text does not end on "，".
            if(mSb.endsWith("，")){
                mSb.deleteCharAt(mSb.length -1)
            }
            return mSb.toString()
        }
        return ""
    }
}
