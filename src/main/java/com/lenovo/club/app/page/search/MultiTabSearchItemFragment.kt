/*
 * Hosts the search-history layout in one search tab and turns a search or a tapped key into a JSON
 * bundle that opens the search page. setData stores the default hot key and source, and it may run
 * before or after the view exists, so the hint is applied from both setData and initData. The
 * layout calls back into onSearch or onClickKey, which put a mode, the query details and the
 * default hot key into a map, serialize it, open search, and then push the chosen key into the
 * layout's history. initView attaches the fragment to the layout and onDestroyView detaches it.
 */
package com.lenovo.club.app.page.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.FragmentMultiTabSearchItemBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.search.DefaultHotKey
import com.lenovo.club.search.MallHotKey
import com.lenovo.club.search.Suggest

class MultiTabSearchItemFragment : BaseFragmentKtWrapper<FragmentMultiTabSearchItemBinding>(),
    MallSearchHistoryLayout.Callback {
    /**
     * Set only by setData; its word becomes the hint, and it is serialized as "defaultHotKey" into
     * every request built by onSearch and onClickKey.
     */
    private var mDefaultHotKey: DefaultHotKey? = null
    private var mSource: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMultiTabSearchItemBinding {
        return FragmentMultiTabSearchItemBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachFragment in initView, so the layout stops holding this fragment once
        // the view is gone.
        binding.layout.detachFragment()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes history on every resume without adding a record, unlike onSearch and
        // onClickKey, which pass the key just searched.
        binding.layout.resetHistory(null)
    }

    override fun initView() {
        binding.layout.attachFragment(this)
        binding.layout.changeIvBackVisibility(false)
    }

    override fun initData() {
        // The hint set here covers a setData that ran before the view existed.
        binding.layout.startRequestData()
        val word = mDefaultHotKey?.word
        if (!word.isNullOrEmpty()) {
            binding.layout.setHint(word)
        }
    }

    override fun onBackPressed(): Boolean {
        // With no live binding there is no layout to query, so the base class decides.
        if (!isBindingActive) {
            return super.onBackPressed()
        }
        // An open fast-suggest panel is closed first and consumes the back press; only a second
        // press reaches the base class.
        if (binding.layout.tryHideFastSuggest()) {
            return true
        }
        return super.onBackPressed()
    }

    fun setData(defaultHotKey: DefaultHotKey?, source: String?) {
        Logger.debug(TAG, "setData, defaultHotKey: $defaultHotKey, source: $source")
        mDefaultHotKey = defaultHotKey
        mSource = source
        val word = mDefaultHotKey?.word
        // Without a live view the hint is deferred to initData, which reads the same field.
        if (isBindingActive) {
            if (!word.isNullOrEmpty()) {
                binding.layout.setHint(word)
            }
        }
    }


    override fun onSearch(
        bySuggest: Boolean,
        tips: String?,
        hint: String?,
        suggest: Suggest?
    ) {
        // Without a context nothing is opened and no history is recorded.
        if (context == null) return
        val searchInfo = hashMapOf<String, String>()
        var recordFromSearch: MallHotKey? = null
        // The suggest path sends mode "4" with the whole Suggest as JSON, and records its word and
        // URL in history.
        if (bySuggest) {
            searchInfo["mode"] = "4"//搜索模式
            val suggestStr = GsonTools.createGsonString(suggest)
            searchInfo["suggest"] = suggestStr
            //点击suggest搜索
            recordFromSearch = MallHotKey()
            recordFromSearch.word = suggest?.word
            recordFromSearch.wapUrl = suggest?.url
        } else {
            searchInfo["mode"] = "1"//搜索模式
            searchInfo["tips"] = valueOrEmpty(tips)
            searchInfo["hint"] = valueOrEmpty(hint)
            // Typed tips win for history; otherwise a hint-only search records the default hot
            // key's word, but only when that key has no toUrlWap. Example: tips "", hint "phone",
            // toUrlWap empty gives a record with mDefaultHotKey.word; with toUrlWap set, no
            // record.
            if (!tips.isNullOrEmpty()) {
                recordFromSearch = MallHotKey()
                recordFromSearch.word = tips
            } else if (!hint.isNullOrEmpty() && mDefaultHotKey != null && mDefaultHotKey?.toUrlWap.isNullOrEmpty()) {
                recordFromSearch = MallHotKey()
                recordFromSearch.word = mDefaultHotKey?.word
            }
        }
        mDefaultHotKey?.let {
            val defaultHotKey = GsonTools.createGsonString(it)
            searchInfo["defaultHotKey"] = defaultHotKey
        }
        context?.run {
            val bundle = Bundle()
            bundle.putString("KEY_SEARCH_SOURCE", mSource)
            bundle.putString(
                "KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH",
                GsonTools.createGsonString(searchInfo)
            )
            UIHelper.openSearch(this, true, bundle)
        }
        // History is updated after the search page is launched, and only when a record was chosen
        // above.
        if (recordFromSearch != null) {
            binding.layout.resetHistory(recordFromSearch)
        }
    }

    override fun onClickKey(historyKey: HistoryKey?, addHistory: Boolean, needFinishFromMultiTab: Boolean) {
        //打开搜索页，携带要搜索的关键字。
        val searchInfo = hashMapOf<String, Any>()
        searchInfo["mode"] = "3"
        searchInfo["historyKey"] = GsonTools.createGsonString(historyKey)
        searchInfo["addToHistory"] = addHistory
        mDefaultHotKey?.let {
            val defaultHotKey = GsonTools.createGsonString(it)
            searchInfo["defaultHotKey"] = defaultHotKey
        }
        context?.let {
            Bundle().run {
                putString("KEY_SEARCH_SOURCE", mSource)
                putString(
                    "KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH",
                    GsonTools.createGsonString(searchInfo)
                )
                UIHelper.openSearch(it, true, this)
            }
        }
        // The layout's history changes only when the caller asked to add it and the key carries a
        // hotKey.
        if (addHistory && historyKey?.hotKey != null) {
            binding.layout.resetHistory(historyKey.hotKey)
        }
    }
}
