/*
 * Base for goods-detail decoration modules: a subclass builds its view in createView, receives
 * data through initView or refreshData, and sends ModuleEvent values outward through a shared flow
 * that the host attaches. Events are emitted asynchronously on a main-thread coroutine scope.
 * attachModuleFlow must therefore be called before dispatchEventIn, or the events go nowhere.
 * onDestroy unhooks the attach-state listener and cancels that scope, after which no further
 * events are delivered.
 */
package com.lenovo.club.app.page.goods.module

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.page.goods.LifecycleListener
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 *  装饰Module 基类
 */
abstract class AbsDecorModule<T : AbsGoods>(viewGroup: ViewGroup) :
    View.OnAttachStateChangeListener, LifecycleListener {

    /**
     * Holds the last data passed to initView; it stays null until the first call.
     */
    var mT: T? = null
    var mId: Int = 0
    var mType: Int = 0
    var tabPosition: Int = -1
    protected val TAG = javaClass.simpleName
    /**
     * createView runs while the base constructor is still executing, so an override must not read
     * the subclass's own properties, which are not yet initialized at that point.
     */
    var moduleView: View = createView(viewGroup)
    private var mFlow: MutableSharedFlow<ModuleEvent>? = null
    /**
     * The scope is only created on the first dispatched event, or by the cancel in onDestroy.
     */
    private val mMainScope: CoroutineScope by lazy { MainScope() }

    init {
        moduleView.addOnAttachStateChangeListener(this)
    }


    protected fun getLayoutParams() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    abstract fun createView(viewGroup: ViewGroup): View


    /**
     * Launching a coroutine instead of emitting directly keeps callers such as click listeners
     * from suspending. With no flow attached, the launched coroutine does nothing.
     */
    open fun dispatchEventIn(event: ModuleEvent) {
        mMainScope.launch {
            mFlow?.emit(event)
        }
    }

    open fun initView(t: T) {
        Logger.debug(TAG, "goods----$t")
        mT = t
    }

    fun tag(type: Int, id: Int) {
        mType = type
        mId = id
    }

    fun refreshData(t: T) {
        initView(t)
    }

    fun attachModuleFlow(flow: MutableSharedFlow<ModuleEvent>) {
        mFlow = flow
    }

    override fun onViewAttachedToWindow(v: View) {
        Logger.debug(TAG, "onViewAttachedToWindow")

    }

    override fun onViewDetachedFromWindow(v: View) {
        Logger.debug(TAG, "onViewDetachedFromWindow")
    }

    override fun attach(context: Context) {

    }

    override fun onCreate(bundle: Bundle) {
        Logger.debug(TAG, "onCreate")
    }

    override fun onStart() {
        Logger.debug(TAG, "onStart")
    }

    override fun onResume() {
        Logger.debug(TAG, "onResume")
    }

    override fun onPause() {
        Logger.debug(TAG, "onPause")
    }

    override fun onStop() {
        Logger.debug(TAG, "onStop")
    }

    override fun onDetach() {
    }

    override fun onDestroy() {
        Logger.debug(TAG, "onDestroy")
        moduleView.removeOnAttachStateChangeListener(this)
        // Once cancelled, later dispatchEventIn calls launch into a dead scope and emit nothing.
        mMainScope.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger.debug(TAG, "onHiddenChanged---$hidden")
    }

}
