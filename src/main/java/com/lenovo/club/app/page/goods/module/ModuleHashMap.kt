/*
 * Maps integer module codes to the module classes that handle them, so a caller can look up a code
 * and get back a KClass of some AbsDecorModule subclass. The codes are Int properties on a
 * singleton object. The map is filled once, in the object's init block, which runs the first time
 * the object is accessed. Callers therefore always see the map fully populated.
 */
package com.lenovo.club.app.page.goods.module

import kotlin.reflect.KClass

object ModuleHashMap {
    private const val TAG = "ModuleHashMap"
    /**
     * Each constant's name repeats its own value. Together they form the key space for
     * mModuleClazz.
     */
    val VALUE_10001 = 10001
    val VALUE_11001 = 11001
    val VALUE_11002 = 11002
    val VALUE_11003 = 11003
    val VALUE_11004 = 11004
    val VALUE_11005 = 11005
    val VALUE_11006 = 11006
    val VALUE_11007 = 11007
    val VALUE_11008 = 11008
    val VALUE_11009 = 11009
    val VALUE_11011 = 11011
    val VALUE_11010 = 11010
    val VALUE_12001 = 12001
    val VALUE_13000 = 13000
    val VALUE_13001 = 13001
    val VALUE_13002 = 13002
    val VALUE_13003 = 13003
    val VALUE_13004 = 13004
    val VALUE_13005 = 13005
    val VALUE_13006 = 13006
    val VALUE_14001 = 14001
    val VALUE_15001 = 15001
    val VALUE_16001 = 16001
    val VALUE_17001 = 17001
    /**
     * VALUE_18001, VALUE_19001 to VALUE_19004 and VALUE_120 get no entry in init, so looking any
     * of them up in mModuleClazz returns null.
     */
    val VALUE_18001 = 18001
    val VALUE_19001 = 19001
    val VALUE_19002 = 19002
    val VALUE_19003 = 19003
    val VALUE_19004 = 19004
    val VALUE_120 = 120
    /**
     * Holds classes rather than module instances. Because it is a public mutable HashMap, a later
     * put with an existing code replaces that entry, and get on an unknown code returns null.
     */
    val mModuleClazz = hashMapOf<Int, KClass<out AbsDecorModule<*>>>()
    /**
     * No key is put twice here, so the order of the puts does not change the result; VALUE_13000
     * being registered last has the same effect as registering it first.
     */
    init{
        mModuleClazz.put(VALUE_10001, GoodsPreviewModule::class)
        mModuleClazz.put(VALUE_11001, GoodsSKUModule::class)
        mModuleClazz.put(VALUE_11002, GoodsPriceModule::class)
        mModuleClazz.put(VALUE_11003, GoodsPromotionCouponModule::class)
        mModuleClazz.put(VALUE_11004, GoodsInstalmentModule::class)
        mModuleClazz.put(VALUE_11005, GoodsActivityModule::class)
        mModuleClazz.put(VALUE_11006, GoodsAdModule::class)
        mModuleClazz.put(VALUE_11007, GoodsTitleModule::class)
        mModuleClazz.put(VALUE_11008, GoodsImportPointModule::class)
        mModuleClazz.put(VALUE_11009, GoodsParamModule::class)
        mModuleClazz.put(VALUE_11010, GoodsHotModule::class)
        mModuleClazz.put(VALUE_11011, GoodsSkuParamModule::class)
        mModuleClazz.put(VALUE_12001, GoodsReplaceModule::class)
        mModuleClazz.put(VALUE_13001, GoodsParamSelectModule::class)
        mModuleClazz.put(VALUE_13002, GoodsCustomModule::class)
        mModuleClazz.put(VALUE_13003, GoodsServiceModule::class)
        mModuleClazz.put(VALUE_13004, GoodsOptionModule::class)
        mModuleClazz.put(VALUE_13005, GoodsAddressModule::class)
        mModuleClazz.put(VALUE_13006, GoodsLabelModule::class)
        mModuleClazz.put(VALUE_14001, GoodsCommentModule::class)
        mModuleClazz.put(VALUE_15001, GoodsRecommendModule::class)
        mModuleClazz.put(VALUE_16001, GoodsConfigureModule::class)
        mModuleClazz.put(VALUE_17001, GoodsDetailDescModule::class)
        mModuleClazz.put(VALUE_13000, GoodsRelaxBuyModule::class)
    }
}
