/*
 * Builds the display module for a goods item: the item's type selects a module class registered in
 * ModuleHashMap.mModuleClazz, and that class is constructed reflectively with the parent
 * ViewGroup. Null is returned, with a log entry, when the type has no registered class or
 * construction fails.
 */
package com.lenovo.club.app.page.goods.module

import android.view.ViewGroup

import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.utils.Logger

import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

object ModuleFactory {


    private const val TAG = "GoodsModuleFactory"


    /**
     * Only goods.type is read here; the goods data itself is not handed to the module.
     */
    fun <T : AbsGoods> getGoodsModule(viewGroup: ViewGroup, goods: T): AbsDecorModule<*>? {
        Logger.debug(TAG, "创建module type类型---" + goods.type)
        val clazz = ModuleHashMap.mModuleClazz[goods.type]

        if (clazz == null) {
            Logger.warn(TAG, "未知的module类型 type---" + goods.type)
            return null
        }

        val result = createModuleView(clazz, viewGroup)

        if (result == null) {
            Logger.debug(TAG, "数据配置错误，module type类型" + goods.type)
        }

        return result
    }


    private fun createModuleView(clazz: KClass<out AbsDecorModule<*>>, parent: ViewGroup): AbsDecorModule<*>? {
        var choseClass: AbsDecorModule<*>? = null

        try {
            val constructor = clazz.primaryConstructor
            // The primary constructor must take exactly one ViewGroup argument, otherwise call
            // throws. A class without a primary constructor yields null without throwing.
            choseClass = constructor?.call(parent)

            return choseClass
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
