/*
 * Finds the fragment the user is looking at by reading the foreground activity from AppManager and
 * asking it for its current fragment, then answers questions about that fragment.
 * getFragmentFromActivity is the shared lookup used by interceptAiSpeechRecognition and getAIPage.
 * It unwraps known host activities, and it descends one extra level when MainActivity is showing
 * TabHomeFragment. The lookup results drive a true/false decision about blocking AI speech
 * recognition and the retrieval of an on-screen AiWapFragment, whose wapUrl isAiUrl can then test.
 * One shared instance comes from getInstance.
 */
package com.lenovo.club.app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.ai.call.AiCallActivity
import com.lenovo.club.app.ai.fragment.AiWapFragment
import com.lenovo.club.app.page.MainActivity
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.SimpleCloseActivity
import com.lenovo.club.app.page.SingleModeBackActivity
import com.lenovo.club.app.page.goods.GoodsDetailActivity
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment
import com.lenovo.club.app.page.home.TabHomeFragment
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment
import com.lenovo.club.app.page.mall.settlement.SettlementAddressEditFragment
import com.lenovo.club.app.page.mall.settlement.SettlementAddressFragment
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment
import com.lenovo.club.app.page.mall.settlement.UnPayOrderListFragment
import com.lenovo.club.app.page.user.AddressSettingEditCustomFragment
import com.lenovo.club.app.page.user.BindAccountFragment
import com.lenovo.club.app.page.user.BindAccountPasswordFragment
import com.lenovo.club.app.page.user.BindNationalCerFragment
import com.lenovo.club.app.page.user.BindRegisterAccountFragment
import com.lenovo.club.app.page.user.BindThirdAccountFragment
import com.lenovo.club.app.page.user.BindWeChatFragment
import com.lenovo.club.app.page.user.LoginNationalCerFragment
import com.lenovo.club.app.page.user.LoginNormalFragment
import com.lenovo.club.app.page.user.LoginNormalVerCodeFragment
import com.lenovo.club.app.page.user.LoginShanYanFragment
import com.lenovo.club.app.page.user.LoginVerCodeFragment
import com.lenovo.club.app.page.user.RegisterEnterpriseAccountFragment
import com.lenovo.club.app.page.user.RegisterNormalAccountFragment
import com.lenovo.club.app.service.utils.Logger

class ActivityPageGetFragmentHelper private constructor(){

    /**
     * Returns null when the activity is null or is not one of the listed host types. The four
     * back, close and detail hosts each expose their shown fragment as curFragment.
     */
    private fun getFragmentFromActivity(
        activity: Activity?
    ): Fragment? {
        Logger.debug(TAG, "getFragmentFromActivity fragment： ${activity?.javaClass?.simpleName}")
        if (activity is SimpleBackActivity) {
            return activity.curFragment
        } else if (activity is SimpleCloseActivity) {
            return activity.curFragment
        } else if (activity is SingleModeBackActivity) {
            return activity.curFragment
        } else if (activity is GoodsDetailActivity) {
            return activity.curFragment
        } else if (activity is MainActivity) {
            // For MainActivity the visible fragment is a tab. Only TabHomeFragment is unwrapped,
            // so any other selected tab yields null. Example: MainActivity on the home tab whose
            // inner page is an AiWapFragment returns that AiWapFragment.
            val currentFragment = activity.currentFragment
            return if (currentFragment is TabHomeFragment) {
                currentFragment.getCurrentFragment()
            } else {
                null
            }
        }
        return null
    }

    /**
     * Checks the activity first, so AiCallActivity answers true without any fragment lookup.
     * Otherwise the answer is true only for the listed login, account-binding, registration,
     * address and payment fragments; a null fragment or any other type falls through to false.
     */
    fun interceptAiSpeechRecognition(): Boolean {
        val activity = AppManager.getAppManager().currentActivity()
        if (activity is AiCallActivity) {
            return true
        } else {
            val fragment = getFragmentFromActivity(activity!!)
            Logger.debug(
                TAG,
                "interceptAiSpeechRecognition fragment： ${fragment?.javaClass?.simpleName}"
            )
            // These are Kotlin is-checks, so subclasses of each listed fragment type also return
            // true.
            if (fragment is BindAccountFragment) {
                return true
            } else if (fragment is BindAccountPasswordFragment) {
                return true
            } else if (fragment is BindNationalCerFragment) {
                return true
            } else if (fragment is BindRegisterAccountFragment) {
                return true
            } else if (fragment is BindThirdAccountFragment) {
                return true
            } else if (fragment is BindWeChatFragment) {
                return true
            } else if (fragment is LoginNationalCerFragment) {
                return true
            } else if (fragment is LoginNormalFragment) {
                return true
            } else if (fragment is LoginNormalVerCodeFragment) {
                return true
            } else if (fragment is LoginShanYanFragment) {
                return true
            } else if (fragment is LoginVerCodeFragment) {
                return true
            } else if (fragment is RegisterEnterpriseAccountFragment) {
                return true
            } else if (fragment is RegisterNormalAccountFragment) {
                return true
            } else if (fragment is SettlementAddressEditFragment) {
                return true
            } else if (fragment is AddressSettingEditCustomFragment) {
                return true
            } else if (fragment is SettlementAddressFragment) {
                return true
            } else if (fragment is SettlementNewPageFragment) {
                return true
            } else if (fragment is UnPayOrderListFragment) {
                return true
            } else if (fragment is MallCashierFragment) {
                return true
            }
        }
        return false
    }
    /**
     * Uses the same activity-to-fragment lookup and returns the fragment only when it is an
     * AiWapFragment, otherwise null.
     */
    fun getAIPage(): AiWapFragment? {
        val activity = AppManager.getAppManager().currentActivity()
        val fragment = getFragmentFromActivity(activity!!)
        Logger.debug(TAG, "getAIPage： ${fragment?.javaClass?.simpleName}")
        if (fragment is AiWapFragment){
            return fragment
        }
        return null
    }
    fun isAiUrl(fragment: AiWapFragment?): Boolean {
        val wapUrl = fragment?.wapUrl
        if (!wapUrl.isNullOrEmpty()){
            return wapUrl.startsWith("https://leai.") || wapUrl.startsWith("https://lexiang.") || wapUrl.startsWith("https://aigc.")
        }
        return false
    }

    /**
     * For the two web fragment types this returns their wapUrl, which may itself be null. Every
     * other fragment yields its fully qualified class name.
     */
    private fun getClassNameOrUrl(f: Fragment): String? {
        if (f is AiWapFragment) {
            return f.wapUrl
        } else if (f is GoodsWapDetailFragment) {
            return f.wapUrl
        }
        return f.javaClass.name
    }

    companion object {
        @Volatile
        private var instance: ActivityPageGetFragmentHelper? = null

        @JvmStatic
        fun getInstance(): ActivityPageGetFragmentHelper {
            return instance ?: synchronized(this) {
                instance ?: ActivityPageGetFragmentHelper().also { instance = it }
            }
        }

        private const val TAG = "ActivityPageGetFragmentHelper"
    }
}
