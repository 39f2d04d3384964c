package com.lenovo.club.app.page.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class RuleFragment extends BaseFragment {


	/**
	 * Key of the URL inside the "BUNDLE_KEY_ARGS" bundle of the activity intent.
	 */
	public final static String RULE_BROWSER_KEY = "browser_url";
	/**
	 * 跳转到规则页面
	 */
	public final static String DEFAULT = UrlPath.RULE;
	@BindView(R.id.pg_rule)
	ProgressBar mProgress;
	@BindView(R.id.wv_rule_details)
	WebView mWebView;
	private Unbinder unbinder;

	private int TAG = 1;

	/**
	 * Starts at DEFAULT and is replaced by the finished URL in onUrlFinished.
	 */
	private String mCurrentUrl = DEFAULT;// 页面载入的url
	private Activity aty;

	@SuppressLint({"SetJavaScriptEnabled"})
	@Override
	public void initView(View view) {
		initWebView();
	}

	@Override
	public void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.destroy();
		}
	}

	@Override
	public void initData() {
		Intent mIntent = getActivity().getIntent();
		// Arguments come from the activity intent, not getArguments(); without that bundle the
		// DEFAULT URL stays in place.
		Bundle fragBundle = mIntent.getBundleExtra("BUNDLE_KEY_ARGS");
		if (fragBundle != null) {
			mCurrentUrl = fragBundle.getString(RULE_BROWSER_KEY);
		}
		Logger.info("Url_open", mCurrentUrl);
		//链接中不含 http 时补上 https:// 前缀
		if (!mCurrentUrl.contains("http")) {
			mCurrentUrl = "https://" + mCurrentUrl;
		}

		// Removes these named interfaces from the WebView so that page script cannot reach them.
		mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		mWebView.removeJavascriptInterface("accessibility");
		mWebView.removeJavascriptInterface("accessibilityTraversal");

		// The string returned by filterFileShceme, not mCurrentUrl, is what actually gets loaded;
		// a warning text is passed along with the URL.
		String url = URLWhiteListHelper.filterFileShceme(mCurrentUrl, getResources().getString(R.string.error_url_warning));
		Logger.info("Url_open---> ", url);
		mWebView.loadUrl(url);
		// Reports the same load to the analytics JS bridge hook.
		JSHookAop.loadUrl(mWebView, url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View mView = inflater.inflate(R.layout.fragment_rule, container, false);
		aty = getActivity();
		// Views must be bound before initData runs, because it calls methods on mWebView.
		unbinder = ButterKnife.bind(this, mView);
		initData();
		initView(mView);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mWebView != null) {
			mWebView.destroy();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the fragment's options menu callbacks are not invoked.
		setHasOptionsMenu(true);    //让Toolar的menu生效
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return true;
	}

	protected void onUrlLoading(WebView view, String url) {
		// Returns early once the fragment is detached, so the progress bar is not touched.
		if (getActivity() == null) {
			return;
		}
		mProgress.setVisibility(View.VISIBLE);
	}

	protected void onUrlFinished(WebView view, String url) {
		if (getActivity() == null) {
			return;
		}
		mCurrentUrl = url;
		mProgress.setVisibility(View.GONE);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}


	@SuppressLint({"SetJavaScriptEnabled"})
	private void initWebView() {
		WebSettings web_set = mWebView.getSettings();
		// JavaScript, file access, caching and form/password saving are off, while DOM storage and
		// the database stay enabled.
		web_set.setJavaScriptEnabled(false);
		web_set.setCacheMode(WebSettings.LOAD_NO_CACHE);
		web_set.setAllowFileAccess(false);
		web_set.setBuiltInZoomControls(true);
		web_set.setDomStorageEnabled(true);
		web_set.setDatabaseEnabled(true);
		web_set.setSaveFormData(false);
		web_set.setSavePassword(false);
		// 设置WebView的显示缩放工具
		web_set.setDisplayZoomControls(false);
		mWebView.setWebChromeClient(new MyWebChromeClient());
	}

	//给WebView加上ProgressBar加载状态
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (getActivity() == null) {
				return;
			}
			// Values below 100 only move the bar; at 100 the bar is hidden, and nothing here shows
			// it again.
			mProgress.setProgress(newProgress);

			if (newProgress == 100) {
				mProgress.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}

	}
}
