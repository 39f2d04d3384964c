/*
 * Routes the app to its screens by building Intents for article detail, goods detail, browser,
 * Flutter, image preview, login and the generic SimpleBackActivity hosts. Those hosts read the
 * page value from "BUNDLE_KEY_PAGE" and optional arguments from "BUNDLE_KEY_ARGS". It also
 * prepares post-detail WebViews: initWebView applies settings, dark mode, link interception and
 * the "mWebViewImageListener" script bridge. setHtmlCotentSupportImagePreview and
 * setHtmlContentSupportKeyword rewrite post HTML so that taps on images and associate tags call
 * that bridge, and those calls go back into openGoodsDetailByUrl, showPostDetail and
 * showSimpleBack. The class keeps no mutable state, but the bridge reads the Article that the
 * caller stores in the WebView's tag.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.OnWebViewImageListener;
import com.lenovo.club.app.flutter.FlutterMainActivity;
import com.lenovo.club.app.flutter.FlutterPageRoutes;
import com.lenovo.club.app.page.BrowserActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.OpenSourceLicenseActivity;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.PriceReductionReminderActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.article.postdetail.DetailType;
import com.lenovo.club.app.page.extendfunc.robot.RobotAskManager;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.lenovosay.LenovoSayDetailActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;
import com.lenovo.club.app.page.user.MyClubPage;
import com.lenovo.club.app.page.user.helper.UserType;
import com.lenovo.club.app.page.user.model.RecentLoginMode;
import com.lenovo.club.app.page.user.userinfo.UserCenterActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.update.DownloadService;
import com.lenovo.club.app.update.DownloadServiceConnection;
import com.lenovo.club.app.zxing.activity.ScanActivity;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.imall.bean.Address;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.Goods;
import com.lenovo.club.imall.bean.MallGoods;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 应用程序UI工具包：封装UI相关的一些操作
 *
 */
public class UIHelper {

	/**
	 * Markup fragment that loads the bundled asset scripts and stylesheets and then runs
	 * SyntaxHighlighter.all() on the page it is inserted into.
	 */
	public static final String WEB_STYLE = "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>"+
		"<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>"+
	"<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>" +
	"<script type=\"text/javascript\">" +
	"SyntaxHighlighter.all();" +
	"</script>" +
	"<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/reset.css\">" +
			"<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/Postdetails.css\">";
	/**
	 * Holds exactly the same markup as WEB_STYLE, so a change to one has to be copied to the other
	 * to keep the two in step.
	 */
	public static final String linkCss = "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>"+
			"<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>"+
			"<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>" +
			"<script type=\"text/javascript\">" +
			"SyntaxHighlighter.all();" +
			"</script>" +
			"<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/reset.css\">" +
			"<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/Postdetails.css\">";

	/**
	 * Calls getAllImgSrc, which this string does not define, so it must come after script tags
	 * that provide that function, such as those in WEB_STYLE.
	 */
	public static final String WEB_LOAD_IMAGES = "<script type=\"text/javascript\"> var allImgUrls = getAllImgSrc(document.body.innerHTML);</script>";

	/**
	 * Prefix that showUrlRedirect uses to recognise image-preview requests; the text after it is
	 * parsed as a JSON object.
	 */
	private static final String SHOWIMAGE = "ima-api:action=showImage&data=";

	private static final String TAG = "UIHelper";

	/**
	 * Starts MyClubPage directly with no null check, so context must be non-null.
	 */
	public static void showMyClubCenter(Context context) {
		context.startActivity(new Intent(context, MyClubPage.class));
	}

	public static void showNewsDetail(Context context, int newsId, int fromNews) {}

	public static void showEventDetail(Context context, int eventId) {
	}

	public static void showNewsRedirect(Context context, Article news) {
	}

	/**
	 * A null post is ignored. Display type is 0 when the article has at least one picture id and 3
	 * otherwise; for example, picIds of length 2 gives 0, and null or empty picIds gives 3.
	 */
	public static void showPostDetail(Context context, Article post) {
		if (post == null) return;
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("ArticleId", post.getId());
		intent.putExtra("Article", post);
		if (post.getPicIds() != null && post.getPicIds().length > 0) {
			intent.putExtra("BUNDLE_KEY_DISPLAY_TYPE", 0);
		} else {
			intent.putExtra("BUNDLE_KEY_DISPLAY_TYPE", 3);
		}
		context.startActivity(intent);
	}

	/**
	 * @param context 当前页面
	 * @param post 实体
	 * @param invoker 唤起页面
	 */
	public static void showPostDetail(Context context, Article post, int invoker) {
		// Unlike the two-argument overload, this one does not null-check post and always passes
		// display type 0.
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("ArticleId", post.getId());
		intent.putExtra("Article", post);
		intent.putExtra("BUNDLE_KEY_DISPLAY_TYPE", 0);
		context.startActivity(intent);
	}

	/**
	 * Both bridge methods cast web_detail_content.getTag() to Article, so the caller must set the
	 * shown Article as the tag before the page can call them.
	 */
	public static void initWebView(final Context context, final WebView web_detail_content) {
		WebSettings webSettings = web_detail_content.getSettings();

		webSettings.setDefaultFontSize(15);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setJavaScriptEnabled(true);//开启JS支持
		webSettings.setDomStorageEnabled(true);// 开启localstorage支持
		webSettings.setSupportZoom(true);// 支持缩放
		webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件
		//启用webview js窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//禁用文件访问
		webSettings.setAllowFileAccess(false);
		//禁用表单及密码保存
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		//隐藏缩放按钮
		webSettings.setDisplayZoomControls(false);
		//深色模式
		final boolean appNightMode = AppContext.getNightModeSwitch();
		final boolean systemNightMode = AppContext.getSystemModeSwitch();
		final boolean systemIsNightMode = AppContext.getDarkModeStatus();
		final ApiFeature.T mAlgorithmicDarkeningFeature = WebViewFeatureInternal.ALGORITHMIC_DARKENING;
		// Dark rendering applies when the app's own night switch is on, or when following the
		// system is enabled and the system is currently dark; for example, app off, follow-system
		// on and system dark gives dark.
		if (appNightMode || (systemNightMode && systemIsNightMode)) {
			// WebViews that support algorithmic darkening get it through the compat converter;
			// otherwise the code falls back to the force-dark setting, whose
			// UnsupportedOperationException is caught and printed so that page setup goes on
			// without dark mode.
			if (mAlgorithmicDarkeningFeature.isSupportedByWebView()) {
				WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings).setAlgorithmicDarkeningAllowed(true);
			} else {
				try {
					WebSettingsCompat.setForceDark(web_detail_content.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
				} catch (UnsupportedOperationException unsupportedOperation) {
					unsupportedOperation.printStackTrace();
				}
			}
		} else {
			// Same choice as the dark branch, but darkening is switched off explicitly instead of
			// being left at whatever the WebView already had.
			if (mAlgorithmicDarkeningFeature.isSupportedByWebView()) {
				WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings).setAlgorithmicDarkeningAllowed(false);
			} else {
				try {
					WebSettingsCompat.setForceDark(web_detail_content.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
				} catch (UnsupportedOperationException unsupportedOperation) {
					unsupportedOperation.printStackTrace();
				}
			}
		}

		web_detail_content.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every navigation is consumed by returning true, so the WebView itself never
				// loads a clicked link. When filterFileShceme hands back exactly the warning text,
				// the link counts as rejected and is dropped.
				Logger.debug("WebViewUrl", url);
				String message = context.getResources().getString(R.string.error_url_warning);
				String notFilterUrl = URLWhiteListHelper.filterFileShceme(url, message);
				if (notFilterUrl.equals(message)) {
					return true;
				}
				// URLContentHelper reports its result through the listener after execute(): true
				// sends the URL to handleDownLoad, and false hands it to the in-app jump logic.
				URLContentHelper contentHelper = new URLContentHelper(url);
				contentHelper.setOnResultListener(new URLContentHelper.onResultListener() {
					@Override
					public void onResult(boolean success) {
						if (success) {
							//文件处理
							handleDownLoad(view, url);
						} else {
							//非apk链接，交由本app跳转处理
							String fixedUrl = (!TextUtils.isEmpty(url) && !url.startsWith("http:") && url.contains("http:")) ? url.substring(url.indexOf("http:")) : url;
							Banner banner = new Banner();
							banner.setUrl(fixedUrl);
							ButtonHelper.doJump(view.getContext(), null, banner, PropertyID.VALUE_PAGE_NAME.H5页面.name());
						}
					}
				});
				contentHelper.execute();
				return true;
			}

			@Override
			public void onPageStarted(WebView webView, String url, Bitmap icon) {
				// Records the start of an APM node for this client and URL; onPageFinished records
				// the matching end with the same identifiers, so the two calls must stay paired.
				ApmNodeManager.INSTANCE.recordNodeStart(1003, -999, 200, "com/lenovo/club/app/util/UIHelper$1", url,"(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V", this);
				super.onPageStarted(webView, url, icon);
				Logger.info("WebViewS", url + "===onPageStarted" + webView.getUrl());
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Logger.info("WebViewS", url + "===onPageFinished" + view.getUrl());
				ApmNodeManager.INSTANCE.recordNodeEnd(1003, -999, "com/lenovo/club/app/util/UIHelper$1", url,"(Landroid/webkit/WebView;Ljava/lang/String;)V", this);
			}

			// 证书错误时提示用户并取消加载
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				AlertDialog.Builder builder = DialogHelp.getDialog(view.getContext());
				builder.setMessage(R.string.notification_error_ssl_cert_invalid);
				builder.setPositiveButton(play.club.clubtag.R.string.str_continu,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				});
				builder.setNegativeButton(R.string.tv_cancel,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				});
				builder.create().show();
			}
		});
		// 移除系统默认注入的JS接口，防止JS注入漏洞
		web_detail_content.removeJavascriptInterface("searchBoxJavaBridge_");
		web_detail_content.removeJavascriptInterface("accessibility");
		web_detail_content.removeJavascriptInterface("accessibilityTraversal");
		// Exposed to page script as window.mWebViewImageListener. The method names must match the
		// onClick handlers written by setHtmlCotentSupportImagePreview and
		// setHtmlContentSupportKeyword, and only methods marked @JavascriptInterface can be called
		// from the page.
		web_detail_content.addJavascriptInterface(new OnWebViewImageListener() {
			@Override
			@JavascriptInterface
			public void showImagePreview(String bigImageUrl) {
				if (bigImageUrl != null && !StringUtils.isEmpty(bigImageUrl) && !bigImageUrl.startsWith("file://")) {
					if (bigImageUrl.contains("/pic/")) {//帖子正文缩略图链接处理成加载大图
						bigImageUrl = bigImageUrl.substring(0, bigImageUrl.lastIndexOf("/")) + "/0";
					}
					Article article = (Article) web_detail_content.getTag();
					List<String> picList = article.getAllPic();
					// The start position is the rewritten URL's index in the article's full
					// picture list; indexOf yields -1 when it is absent, and that value is passed
					// to PreviewActivity as is.
					final int initPosition = picList.indexOf(bigImageUrl);
					// The cast needs getAllPic() to return an ArrayList at runtime; any other List
					// type throws ClassCastException.
					context.startActivity(PreviewActivity.newIntent(context, null, (ArrayList<String>) picList, initPosition));
					Logger.debug("UrlPic==" + bigImageUrl);
				}
				//在主线程清除webview焦点
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Bridge calls arrive on a WebView background thread, so clearing focus is
						// posted to the main looper, where view methods have to run.
						web_detail_content.clearFocus();
					}
				});
			}

			@Override
			@JavascriptInterface
			public void handleKeyword(String type, String value) {
				// The type comes from the associate tag: "0" opens a post by numeric id, "1" opens
				// a goods URL, "2" sends a link through ButtonHelper, and "3" opens mall search
				// with the keyword. Any other type only clears focus and logs the monitor event.
				// Each handled type also reports an SQContentActive event through onActivePoint.
				Logger.debug("handleKeyword", "type:" + type + ";id:" + value);
				final Article article = (Article) web_detail_content.getTag();
				switch (type) {
					case "0":
						// The Article carries only the parsed id and a placeholder subject;
						// Long.parseLong throws NumberFormatException when value is not numeric.
						Article article1 = new Article();
						article1.setId(Long.parseLong(value));
						article1.setSubject("帖子详情");
						showPostDetail(context, article1);
						onActivePoint(article, PropertyID.VALUE_ACTIVE_TYPE.点击高亮词.name(), value, PropertyID.VALUE_JUMP_TYPE.帖子.name());
						break;
					case "1":
						openGoodsDetailByUrl(context, value);

						onActivePoint(article, PropertyID.VALUE_ACTIVE_TYPE.点击高亮词.name(), value, PropertyID.VALUE_JUMP_TYPE.url.name());
						break;
					case "2":
						//交由本app跳转处理
						Banner banner = new Banner();
						banner.setUrl(value);
						ButtonHelper.doJump(context, null, banner, PropertyID.VALUE_PAGE_NAME.帖子详情.name());
						onActivePoint(article, PropertyID.VALUE_ACTIVE_TYPE.点击高亮词.name(), value, PropertyID.VALUE_JUMP_TYPE.url.name());
						break;
					case "3":
						// The keyword and the post-detail source name travel in the bundle that
						// SEARCH_MALL reads.
						Bundle bundle = new Bundle();
						bundle.putString("KEY_SEARCH_KEYWORD", value);
						bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
						showSimpleBack(context, SimpleBackPage.SEARCH_MALL, bundle);
						onActivePoint(article, PropertyID.VALUE_ACTIVE_TYPE.点击高亮词.name(), value, PropertyID.VALUE_JUMP_TYPE.搜索.name());
						break;
				}
				web_detail_content.clearFocus();
				ClubMonitor.getMonitorInstance().eventAction("doClickKeywordJump", EventType.COLLECTION, value,true);
			}
		}, "mWebViewImageListener");
	}

	/**
	 * Sends nothing for a null article. getForum() and getUser() are chained without checks, so
	 * both must be non-null. The product id and name lists are filled in the same order, so entry
	 * i of one matches entry i of the other, and both stay empty when the article has no products.
	 */
	private static void onActivePoint(Article article, String active_type, String value, String jump_type) {
		if (article != null) {
			HashMap<String, Object> attributes = new HashMap<>();
			attributes.put("forum", article.getForum().getName());
			attributes.put("content_id", String.valueOf(article.getId()));
			attributes.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());

			List<Product> wantoBuyProductList = article.getWantoBuyProductList();
			List<String> wantoBuyProductIdList = new ArrayList<>();
			List<String> wantoBuyProductNameList = new ArrayList<>();
			if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
				for (int i = 0; i < wantoBuyProductList.size(); i++) {
					wantoBuyProductIdList.add(String.valueOf(wantoBuyProductList.get(i).getId()));
					wantoBuyProductNameList.add(wantoBuyProductList.get(i).getSubject());
				}
			}
			attributes.put("related_goods_id", wantoBuyProductIdList);
			attributes.put("related_goods_name", wantoBuyProductNameList);
			attributes.put("content_name", article.getSubject());
			attributes.put("send_person", article.getUser().getNickname());
			attributes.put("send_person_level", article.getUser().getGroup());
			attributes.put("view_number", article.getReadCount());
			attributes.put("like_number", article.getLikeCount());
			attributes.put("comment_number", article.getReadCount());
			attributes.put("active_type", active_type);
			attributes.put("active_detail", active_type);
			attributes.put("key_name", value);
			attributes.put("jump_type", jump_type);

			// All properties go out together as a single "SQContentActive" event.
			ShenCeHelper.track("SQContentActive", attributes);
		}
	}

	/**
	 * Copies urls into an ArrayList and opens the preview at position 0; a null array throws at
	 * the loop.
	 */
	@JavascriptInterface
	public static void showImagePreview(Context context, String[] urls) {
		ArrayList<String> picList = new ArrayList<>();
		for (String picUrl: urls) {
			Logger.info("picUrl", picUrl);
			picList.add(picUrl);
		}
		context.startActivity(PreviewActivity.newIntent(context, null, picList, 0));
	}

	/**
	 * Same as the one-array overload, but opens at the given index, which is not range-checked
	 * here.
	 */
	@JavascriptInterface
	public static void showImagePreview(Context context, int index, String[] urls) {
		ArrayList<String> picList = new ArrayList<>();
		for (String picUrl: urls) {
			picList.add(picUrl);
		}
		context.startActivity(PreviewActivity.newIntent(context, null, picList, index));
	}

	/**
	 * webview下载支持
	 * Add webViewDownload
	 *
	 */
	public static void addWebViewDownload(final Context context, final WebView webView, View anchorView) {
		// Replaces any download listener already set on the WebView. An empty URL produces no
		// toast, file name or download.
		webView.setDownloadListener( new DownloadListener() {
			@Override
			public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Logger.debug("WebViewDownload", url);
				Logger.debug("WebViewDownload", "mimetype---> " + mimetype);
				Logger.debug("webview focus:" + webView.isFocused());
				if (!StringUtils.isEmpty(url)) {
					ToastHelper.getMessageToast(anchorView, context.getResources().getString(R.string.webview_download_start)).show();
					// The file name is guessed from the URL, Content-Disposition and MIME type;
					// for example, a plain ".../app.apk" URL gives "app.apk".
					String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);// 获取文件名字
					Logger.debug("WebViewDownload", "fileName---> " + fileName);
					AdvancedWebView.handleDownload(context, url, fileName);

					ClubMonitor.getMonitorInstance().eventAction("doClickDownloadFile", EventType.COLLECTION, fileName, true);
				}
			}
		} );
	}

	/**
	 * 下载
	 * @param anchorView
	 * @param apkUrl
	 */
	private  static void handleDownLoad(View anchorView, final String apkUrl) {
		// Creates a WebView that is never shown and loads the URL in it. When the response is a
		// download, the WebView calls onDownloadStart, so the listener from addWebViewDownload
		// handles the file and anchorView hosts the toast. A null anchorView does nothing.
		if (anchorView != null) {
			WebView webViewDownload = new WebView(anchorView.getContext());
			webViewDownload.removeJavascriptInterface("searchBoxJavaBridge_");
			webViewDownload.removeJavascriptInterface("accessibility");
			webViewDownload.removeJavascriptInterface("accessibilityTraversal");
			UIHelper.addWebViewDownload(anchorView.getContext(), webViewDownload, anchorView);
			webViewDownload.loadUrl(apkUrl);
			JSHookAop.loadUrl(webViewDownload, apkUrl);
		}
	}

	/**
	 * webview 图片浏览 添加支持多个图片浏览
	 *
	 * @param content
	 * @param imgUrls
	 * @return
	 */
	public static String setHtmlCotentSupportImagePreview(final String content, List<String> imgUrls) {
		// Images are kept when the "KEY_LOAD_IMAGE" setting is true, which is its default, or when
		// Wi-Fi is on; otherwise every img tag is removed. In the kept case, the caller's imgUrls
		// list is appended to, not cleared.
		String body_noImagePre = content;
		String body_images = content;
		boolean loadImageOnWiFi = AppContext.get("KEY_LOAD_IMAGE", true);
		if (loadImageOnWiFi || TDevice.isWifiOpen()) {
			// Strips width and height attributes from img tags; for example, '<img width="100"
			// src="a.jpg">' becomes '<img src="a.jpg">'.
			body_images = body_noImagePre.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1");
			body_images = body_images.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1");
			Pattern pattern = Pattern.compile("(<img[^>]+src=\")(\\S+)\"");
			Matcher matcher = pattern.matcher(body_images);
			// Adds an onClick that passes the image's src to the bridge; for example, '<img
			// src="a.jpg">' becomes '<img src="a.jpg"
			// onClick="window.mWebViewImageListener.showImagePreview(...);return false;">'.
			body_images = matcher.replaceAll("$1$2\" onClick=\"window.mWebViewImageListener.showImagePreview(this.getAttribute('src'));return false;\"");
			// reset() rewinds the matcher over the text it was built on, before onClick was added,
			// so find() collects each src, such as "a.jpg", in document order.
			matcher.reset();
			while(matcher.find()) imgUrls.add(matcher.group(2));
		} else {
			body_images = body_noImagePre.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
		}
		return body_images;
	}

	/**
	 * Turns associate tags into blue links whose click calls handleKeyword(type, id).
	 */
	public static String setHtmlContentSupportKeyword(final String content) {
		String body_keyword = content;
		//<club:associate type="2" id="1234">辅助关键词标签</club:associate>
		body_keyword = body_keyword.replaceAll("(<club:associate[^>]+type=\")(\\S+)(\"+ id=\")(\\S+)\"", "$1$2$3$4\" onClick=\"window.mWebViewImageListener.handleKeyword(this.getAttribute('type'),this.getAttribute('id'));return false\"");
		// Replaces "<club:associate" and the single character after it, so the existing attributes
		// stay on the new anchor. For example, '<club:associate type="2" id="1234" onClick=...>'
		// becomes '<a style = "color:blue" href="#" type="2" id="1234" onClick=...>'.
		body_keyword = body_keyword.replaceAll("<club:associate[^>]", "<a style = \"color:blue\" href=\"#\" ");
		body_keyword = body_keyword.replaceAll("</club:associate>", "</a>");
		return body_keyword;
	}

	@Deprecated
	public static void showUrlRedirect(Context context, String url) {
		Logger.debug("UrlPic", url);
		if (url == null) return;
		// Requests that start with the image prefix stop here in every case; a JSON parse error is
		// only printed.
		if (url.startsWith(SHOWIMAGE)) {
			String jsonData = url.substring(SHOWIMAGE.length());
			try {
				JSONObject data = new JSONObject(jsonData);
				int index = data.optInt("index");
				String[] imageUrls = data.getString("urls").split(",");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
		if (url.startsWith("article")) {
			// The id is the third colon-separated field with its last character dropped; for
			// example, "article:x:1234}" gives "1234". Fewer than three fields throws
			// ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
			String articleId = url.split(":")[2];
			articleId = articleId.substring(0, articleId.length() - 1);
			Article article = new Article();
			article.setId(Long.parseLong(articleId));
			article.setSubject("帖子详情");
			UIHelper.showPostDetail(context, article);
		} else if (DetailType.isArticleDetailUrl(url)) {
			new DetailType().openDetailWithArticleUrl(context, url);
		} else if (RobotAskManager.isMobileQuestion(url)) {
			new RobotAskManager().askRobotWithUrlQuestion(url);
		} else if (url.startsWith("CLUB_APP_USER_LEVEL:")) {
			showSimpleBack(context, SimpleBackPage.USER_LEVEL);
		} else if (url.startsWith("url:")) {
			// Drops the four-character "url:" prefix before opening the rest.
			url = url.substring(4);
			openBrowser(context, url);
		} else {
			String fixedUrl = (!TextUtils.isEmpty(url) && !url.startsWith("http") && url.contains("http")) ? url.substring(url.indexOf("http")) : url;
			openBrowser(context, fixedUrl);
		}
	}

	public static void showLinkRedirect(Context context, int objType, int objId, String url) {
		// Types 8 and 9 go to the system browser, 10 to article-detail URL handling and 11 to user
		// URL handling; every other type goes through openBrowser.
		switch (objType) {
		case 8:
			openSysBrowser(context, url);
			break;
		case 9:
			openSysBrowser(context, url);
			break;
		case 10:
			new DetailType().openDetailWithArticleUrl(context, url);
			break;
		case 11:
			new UserType().openUserUrl(context, url);
			break;
		default:
			UIHelper.openBrowser(context, url);
		}
	}

	public static void openMallWeb(Context context, String url) {//商城资源跳转
		if (!TextUtils.isEmpty(url) && context == null) return;
		// Empty URLs and null contexts are turned away inside openGoodsDetailByUrl.
		openGoodsDetailByUrl(context,url);
	}

	public static void openMallWeb(Context context, String url, Map<String,String> paramsMap) {
		// Forwards only a non-empty URL with a non-null context; each map entry becomes a string
		// extra.
		if(!TextUtils.isEmpty(url) && context != null){
			openGoodsDetailByUrl(context,url,paramsMap,null, false);
		}
	}

	public static void openMallWebFlag(Context context, String url, String flag) {
		if (!TextUtils.isEmpty(url) && context == null) return;
		// The flag reaches the target activity as the "flag" extra.
		openGoodsDetailByUrl(context, url, null, flag, false);
	}

	public static void openGoodsDetailByUrl(Context context, String url) {
		openGoodsDetailByUrl(context, url, null, null, false);
	}

	public static void openGoodsDetailByUrl(Context context, String url, boolean force) {
		openGoodsDetailByUrl(context, url, null, null, force);
	}

	public static void openGoodsDetailByUrl(Context context, String url, Map<String,String> dataMap, String flag, boolean force) {
		// Switch.wapOpenSwitch chooses CommonWebClientActivity over GoodsDetailActivity. Both
		// receive "detailUrl", "flag" when it is non-null, and every map entry; only the
		// GoodsDetailActivity branch carries "force".
		if (TextUtils.isEmpty(url)) return;
		if (context == null) return;
		if (Switch.wapOpenSwitch) {
			Intent intent = new Intent(context, CommonWebClientActivity.class);
			intent.putExtra("detailUrl", url);
			if (flag != null) intent.putExtra("flag", flag);
			if (dataMap != null) {
				// Map entries are added after the fixed extras, so a map key of "detailUrl" or
				// "flag" overwrites that value.
				for (Map.Entry<String, String> entry: dataMap.entrySet()) {
					intent.putExtra(entry.getKey(), entry.getValue());
				}
			}
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, GoodsDetailActivity.class);
			intent.putExtra("detailUrl", url);
			intent.putExtra("force", force);
			if (flag != null) intent.putExtra("flag", flag);
			if (dataMap != null) {
				for (Map.Entry<String, String> entry: dataMap.entrySet()) {
					intent.putExtra(entry.getKey(), entry.getValue());
				}
			}
			context.startActivity(intent);
		}
	}

	public static void openGoodsDetailByCode(Context context, String goodsCode, String monitorCode) {
		// An empty goods code shows a toast and returns before the context check; monitorCode is
		// passed even when it is null.
		if (TextUtils.isEmpty(goodsCode)) {
			AppContext.showToast("The goods code is null");
			return;
		}
		if (context == null) return;
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("goodsCode", goodsCode);
		intent.putExtra("monitorCode", monitorCode);
		context.startActivity(intent);
	}

	public static void openBrowser(Context context, String url, String title) {
		// Image URLs open the preview. Tech-world prefixes, or a "techTitleExtra" suffix, open
		// BrowserActivity titled "Tech World"; the MOTO_Z prefixes open the system browser; every
		// other URL goes to the mall or goods page. Exceptions inside the try are printed and
		// reported with a short toast, but the image check sits outside it.
		if (StringUtils.isImgUrl(url)) {
			showImagePreview(context, new String[]{url});
		} else try {
			if (url.startsWith(UrlPath.TECH_WORLD_URL_HTTP)
					|| url.endsWith("techTitleExtra")) {
				openBrowserActivity(context, url, "Tech World");
			} else if (url.startsWith(UrlPath.TECH_WORLD_URL_HTTPS)
					|| url.endsWith("techTitleExtra")) {
				openBrowserActivity(context, url, "Tech World");
			} else if (url.startsWith(UrlPath.MOTO_Z_HTTP)) {
				openSysBrowser(context, url);
			} else if (url.startsWith(UrlPath.MOTO_Z_HTTPS)) {
				openSysBrowser(context, url);
			} else {
				openMallWeb(context, url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.showToastShort("无法浏览此网页");
		}

	}

	public static void openBrowser(Context context, String url) {
		openBrowser(context, url, "");
	}

	/**
	 * Extras go under "BUNDLE_PARAMS_TITLE" and "BUNDLE_PARAMS_Url", with that exact case, which
	 * BrowserActivity has to read.
	 */
	public static void openBrowserActivity(Context context, String url, String title) {
		if (context == null) return;
		Intent intent = new Intent(context, BrowserActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_PARAMS_TITLE", title);
		bundle.putString("BUNDLE_PARAMS_Url", url);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void showMainTabByIndex(Context context, int index) {
		if (context == null) return;
		Intent intent = new Intent(context, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(MainActivity.BUNDLE_PARAMS_KEY, index);
		// The tab index is nested in a bundle under "BUNDLE_KEY_REDIRECT_TYPE", so MainActivity
		// has to unwrap that bundle before reading BUNDLE_PARAMS_KEY.
		intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
		context.startActivity(intent);
	}


	public static void showMall(Context context, String url) {//商城资源数据打开
		// Same route as openMallWeb, but any exception it throws becomes a toast instead of
		// reaching the caller.
		try {
			openMallWeb(context, url);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.showToastShort("无法浏览此网页");
		}
	}

	public static void showShakeLottory(Context context) {//数据跳转 摇摇乐抽奖
		// Turns the "KEY_FIRST_LOTTERY" flag off before opening the lottery page, so it stays off
		// once this route has been used.
		AppContext.set("KEY_FIRST_LOTTERY", false);
		showSimpleBack(context, SimpleBackPage.LOTTERY);
	}

	public static void openSysBrowser(Context context, String url) {
		if (context == null) return;
		// Parse failures and a URI that no installed app can handle, which raises
		// ActivityNotFoundException, are caught and reported with a toast.
		try {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.showToastShort("无法浏览此网页");
		}
	}

	public static void startQRScan(Context context) {
		if (context == null) return;
		Intent intent = new Intent(context, ScanActivity.class);
		context.startActivity(intent);
	}

	//万能跳转 需要什么东西 放进bundle
	public static void showSimpleBack(Context context, SimpleBackPage page) {
		// SimpleBackActivity picks its page from the int value; callers that need arguments use
		// the Bundle overload.
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	public static void showSimpleTop(Context context, SimpleBackPage page) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// setFlags replaces all flags with CLEAR_TOP, so an existing SimpleBackActivity in the
		// task is brought forward and the activities above it are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	public static void showSimpleTop(Context context, SimpleBackPage page, Bundle args) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		context.startActivity(intent);
	}

	public static void showSimpleBackWithSystemBar(Context context, SimpleBackPage page) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		Bundle args = new Bundle();
		// Marks the arguments with FromJS=true, so the page knows it was opened from script;
		// CLEAR_TOP is not set.
		args.putBoolean("FromJS", true);
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		context.startActivity(intent);
	}

	public static void showSimpleBackWithFlag(Context context, SimpleBackPage page) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// Same as showSimpleBackWithSystemBar, plus CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		Bundle args = new Bundle();
		args.putBoolean("FromJS", true);
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		context.startActivity(intent);
	}

	public static void showSimpleBackWithFlag(Context context, SimpleBackPage page, Bundle args) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		// The caller's own bundle is changed in place; null args gets no FromJS mark and is passed
		// on as null.
		if (args != null) {
			args.putBoolean("FromJS", true);
		}
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		context.startActivity(intent);
	}

	public static void showSingleModeBack(Context context, SimpleBackPage page) {
		if (context == null) return;
		// Same extras as showSimpleBack, but the page is hosted by SingleModeBackActivity.
		Intent intent = new Intent(context, SingleModeBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	public static void showSimpleClose(Activity activity, SimpleBackPage page) {
		if (activity == null) return;
		Intent intent = new Intent(activity, SimpleCloseActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		activity.startActivity(intent);
		// The transition has to follow startActivity to apply to that launch: the new page enters
		// from the bottom and the current one leaves through the top.
		activity.overridePendingTransition(R.anim.tran_bottom_in,
				R.anim.tran_top_out);
	}

	public static void showSimpleClose(Activity activity, SimpleBackPage page, Bundle args) {
		if (activity == null) return;
		Intent intent = new Intent(activity, SimpleCloseActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.tran_bottom_in,
				R.anim.tran_top_out);
	}

	public static void showSimpleCloseForResult(Activity activity, int requestCode, SimpleBackPage page, Bundle args) {
		if (activity == null) return;
		Intent intent = new Intent(activity, SimpleCloseActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		// The result comes back to the activity's onActivityResult with requestCode.
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.tran_bottom_in,
				R.anim.tran_top_out);
	}

	public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
		if (context == null) return;
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// args may be null; it is passed through under "BUNDLE_KEY_ARGS" unchanged.
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	/**
	 * 打开搜索：toResult为true时直接打开商城搜索结果页，否则打开多Tab搜索页
	 */
	public static void openSearch(Context context, boolean toResult, Bundle args) {
		if (context == null) return;
		if (toResult) {
			showSimpleBack(context, SimpleBackPage.SEARCH_MALL, args);
		} else {
			com.lenovo.club.app.page.search.MultiTabSearchActivity.start(context, args);
		}
	}

	/**
	 * 打开Flutter页面
	 * @param context 上下文
	 * @param route flutter路由对应的value
	 * @param extras flutter入参
	 */
	public static void showFlutterActivity(Context context, String route, Bundle extras) {
		if (context == null) return;
		// Only routes listed in FlutterPageRoutes open; an unknown route does nothing and logs
		// nothing.
		if (FlutterPageRoutes.INSTANCE.getFlutterPages().contains(route)) {
			FlutterMainActivity.start(context, extras, route);
		}
	}

	public static void showSingleModeBack(Context context, SimpleBackPage page, Bundle args) {
		if (context == null) return;
		Intent intent = new Intent(context, SingleModeBackActivity.class);
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	public static void showSimpleBackForResult(Fragment fragment,
											   int requestCode, SimpleBackPage page, Bundle args) {
		// The result comes back to the fragment's own onActivityResult; a detached fragment with
		// no activity is ignored.
		if (fragment == null || fragment.getActivity() == null) return;
		Intent intent = new Intent(fragment.getActivity(), SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void showSimpleBackForResult(Activity activity,
											   int requestCode, SimpleBackPage page, Bundle args) {
		if (activity == null) return;
		Intent intent = new Intent(activity, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showSimpleBackForResult(Activity activity,
											   int requestCode, SimpleBackPage page) {
		// Unlike the other overloads, this one has no null check, so a null activity throws.
		Intent intent = new Intent(activity, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showLoginPage() {
		// Login always opens on the top active activity; when there is none, nothing opens, and
		// the device-id check below is skipped as well.
		final Activity activity = AppManager.getAppManager().currentActiveTopActivity();
		if (activity == null) return;
		if (ShanYanHelper.appSwitch) {
			final PrograssDialogHelper prograssDialogHelper = new PrograssDialogHelper();
			//prograss
			prograssDialogHelper.showPrograssDialog(activity, new PrograssDialogHelper.Callback() {/*prograss超时回调*/
				@Override
				public void prograssTimeOut() {
					Logger.debug(TAG, "prograss 超时5秒  打开默认登录 取消一键登录");
					prograssDialogHelper.hidePrograssDialog();
					showDefaultLoginPage(activity);
				}
			});
			OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
				@Override
				public void getPhoneInfoStatus(int code, String result) {
					if (prograssDialogHelper.isPrograssTimeOut()) {
						Logger.debug(TAG, "一键登录回调成功, 但是超时5秒 不处理回调结果");
						return;
					}
					Logger.debug(TAG, "一键登录回调成功，没有超时5秒 处理回调结果");
					/*取消超时处理Runnable并隐藏prograss*/
					prograssDialogHelper.cancelPrograssTimeOutRunnable();
					prograssDialogHelper.hidePrograssDialog();
					// Only code 1022 with a non-empty result stores that result under
					// "SHANYAN_NUMBER_KEY" and opens the one-key login page; every other outcome
					// clears readShanyan and opens the default page.
					if (1022 == code && !StringUtils.isEmpty(result)) {
						ShanYanHelper.readShanyan = true;
						AppContext.set("SHANYAN_NUMBER_KEY", result);
						//open shanyansdk loginactivity
						showSimpleBack(activity, SimpleBackPage.LOGIN_SHANYAN);
					} else {
						//open older loginactivity
						ShanYanHelper.readShanyan = false;
						showDefaultLoginPage(activity);
					}
				}
			});
		} else {
			showDefaultLoginPage(activity);
		}
		// Runs right after login is started, without waiting for the callback: when no device id
		// is stored yet, it asks the app to create one.
		String deviceId = AppContext.get("KEY_SM_DEVICE_ID", "");
		if (StringUtils.isEmpty(deviceId)) {
			AppContext.getInstance().initSMDeviceId();
		}
	}

	private static void showDefaultLoginPage(Activity activity) {
		RecentLoginMode recentMode = LoginUtils.getInstance().getRecentLoginMode();
		// Only a recent mode equal to 0 opens the password login page; a null record or any other
		// mode opens the verification-code page.
		if (recentMode != null && recentMode.getMode() == 0) {
			showSimpleBack(activity, SimpleBackPage.LOGIN);
		} else {//默认 & 最近登录方式为验证码
			showSimpleBack(activity, SimpleBackPage.LOGIN_VERCODE);
		}
	}

	public static void sendAppCrashReport(final Context context) {
		// Confirming ends the app's own process through killProcess.
		DialogInterface.OnClickListener listen = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				android.os.Process.killProcess(android.os.Process.myPid());
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		};
		DialogHelp.getConfirmDialog(context, "程序发生异常", listen).show();
	}

	/**
	 * 显示用户详细资料
	 * @param context
	 * @param userId
	 */
	public static void showUserCenter(Context context, long userId, String name, String imgStr) {
		// An id of 0 shows a "user does not exist" toast; only userId is passed to
		// UserCenterActivity.
		if (userId == 0) {
			AppContext.showToast("该用户不存在");
		} else {
			UserCenterActivity.newInstanceUserCenter(context, userId);
		}
	}

	public static void showConversation(Context context, long friendId, String friendName, String friendAvatar) {
		showConversation(context, friendId, friendName, friendAvatar, null);
	}

	public static void showConversation(Context context, long friendId, String friendName, String friendAvatar, Bundle msgArgs) {
		Bundle args = new Bundle();
		args.putLong("BUNDLE_KEY_FRIEND_ID", friendId);
		args.putString("BUNDLE_KEY_FRIEND_NAME", friendName);
		args.putString("BUNDLE_KEY_FRIEND_AVATAR", friendAvatar);
		// msgArgs may be null and is stored as a nested bundle.
		args.putBundle("BUNDLE_KEY_FRIEND_MSG_ARGS", msgArgs);
		showSimpleBack(context, SimpleBackPage.CONVERSATION_DETAIL, args);
	}

	/**
	 * 清除app缓存
	 */
	public static void clearAppCache() {
		// A Handler built without a Looper binds to the calling thread's Looper, so this method
		// must run on a thread that has one, such as the main thread; otherwise the constructor
		// throws.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					AppContext.showToastShort("缓存清除成功");
				} else {
					AppContext.showToastShort("缓存清除失败");
				}
			}
		};
		// The in-memory image cache is cleared at once on the caller's thread; the rest of the
		// cache is cleared on a new thread, which reports 1 for success or -1 for failure back to
		// the handler.
		ImageLoaderUtils.clearMermeryCache();
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					AppContext.getInstance().clearAppCache();
					msg.what = 1;
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = -1;
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 带服务器更新地址的打开下载界面
	 */
	public static void openDownLoadService(Context context, String download_url, String title) {
		openDownLoadService(context, download_url, title, false);
	}

	/**
	 * 带服务器更新地址的打开下载界面
	 */
	public static void openDownLoadService(Context context, String download_url, String title, boolean silent) {
		// Binds with BIND_AUTO_CREATE and also starts the service, so it keeps running after the
		// connection unbinds. Before Android O it always uses startService; from O on, it uses
		// startForegroundService only when the app is in the background, because background apps
		// may not call startService there.
		DownloadServiceConnection conn = new DownloadServiceConnection(context, silent);
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("download_url", download_url);
		intent.putExtra("title", title);
		context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			context.startService(intent);
		} else if (!AntiAttackHelper.isRunInBackground()) {
			context.startService(intent);
		} else {
			//后台时不能直接启动服务，需以前台服务启动
			context.startForegroundService(intent);
		}
	}

	public static void openSayDetail(Context context, String xSayId, boolean isReply) {
		Intent intent = new Intent(context, LenovoSayDetailActivity.class);
		// The id is passed under "articleId", and isReply becomes the "collapse" extra.
		intent.putExtra("articleId", xSayId);
		intent.putExtra("collapse", isReply);
		context.startActivity(intent);
	}

	public static void exchangeGoods(Context ctx, MallGoods mallGoods) {
		// A null goods item opens nothing; otherwise it is passed as a Serializable to the
		// order-edit page.
		if (mallGoods == null) return;
		Bundle data = new Bundle();
		data.putSerializable("mallGoods", mallGoods);
		showSimpleBack(ctx, SimpleBackPage.IMALL_ORDER_EDIT, data);
	}

	public static void exchangeGoods(Context ctx, MallGoods mallGoods, int invoker) {
		if (mallGoods == null) return;
		Bundle data = new Bundle();
		// Adds the invoker under "PARM_Mall_INVOKER" next to the goods item.
		data.putInt("PARM_Mall_INVOKER", invoker);
		data.putSerializable("mallGoods", mallGoods);
		showSimpleBack(ctx, SimpleBackPage.IMALL_ORDER_EDIT, data);
	}

	public static void submitOrder(Context ctx, Address address, Goods goods, CreateOder createOder) {
		// Address, goods and order data are all required; if any is null, nothing opens.
		if (address == null) return;
		if (goods == null) return;
		if (createOder == null) return;

		Bundle data = new Bundle();
		data.putSerializable("dataAddr", address);
		data.putSerializable("dataGoods", goods);
		data.putSerializable("CreateOder", createOder);
		showSimpleBack(ctx, SimpleBackPage.SUBMIT_ORDER, data);
	}

	public static void openCashier(Context context, String orderCode, String orderTail, String mixToTal) {
		// All cashier overloads share the keys "orderCode", "tailFlag" and "extend"; here
		// orderTail maps to "tailFlag" and mixToTal maps to "extend".
		Bundle args = new Bundle();
		args.putString("orderCode", orderCode);
		args.putString("tailFlag", orderTail);
		args.putString("extend", mixToTal);
		UIHelper.showSimpleBack(context, SimpleBackPage.MALL_CASHIER, args);
	}

	public static void openCashier(Context ctx, String subOrderCode, String number, String mixTotal, CashierInfoResult cashierInfoResult) {
		Bundle args = new Bundle();
		args.putString("orderCode", subOrderCode);
		args.putString("tailFlag", number);
		args.putString("extend", mixTotal);
		// Adds the cashier info under "cashierInfo" for the cashier page.
		args.putSerializable("cashierInfo", cashierInfoResult);
		UIHelper.showSimpleBack(ctx, SimpleBackPage.MALL_CASHIER, args);
	}

	public static void openCashier(Context ctx, String subOrderCode, String number, String mixTotal, String status, CashierInfoResult cashierInfoResult, String label) {
		//lenovo analytics
		EventInfo submitOrderEventInfo = EventCompat.creatSubmitOrderEventInfo(subOrderCode);
		// Pushes a submit-order click event for the sub-order before opening the cashier with the
		// extra "handleFlag" and "monitorCode" values.
		ClickEvent clickEvent = new ClickEvent(submitOrderEventInfo);
		clickEvent.pushEvent();
		Bundle args = new Bundle();
		args.putString("orderCode", subOrderCode);
		args.putString("tailFlag", number);
		args.putString("extend", mixTotal);
		args.putString("handleFlag", status);
		args.putString("monitorCode", label);
		args.putSerializable("cashierInfo", cashierInfoResult);
		UIHelper.showSimpleBack(ctx, SimpleBackPage.MALL_CASHIER, args);
	}

	public static void openOpenSourceLicensesDialog(Context context) {
		// Starts the license activity directly, so context must be non-null.
		context.startActivity(new Intent(context, OpenSourceLicenseActivity.class));
	}

	public static void showPriceReductionReminder(Activity context, String code) {
		// Same as the three-argument form with no monitor code.
		showPriceReductionReminder(context, code, null);
	}

	public static void showPriceReductionReminder(Activity context, String code, String monitorCode) {
		// An empty code is logged and opens nothing. The result comes back to the activity's
		// onActivityResult with request code 1000, and the monitor code is added only when it is
		// non-empty.
		if (TextUtils.isEmpty(code)) {
			Logger.error(TAG, "code is null or empty, can not open");
			return;
		}
		Intent intent = new Intent(context, PriceReductionReminderActivity.class);
		intent.putExtra("KEY_GOODS_ID", code);
		if (!TextUtils.isEmpty(monitorCode)) {
			intent.putExtra("KEY_GOODS_MONITOR_CODE", monitorCode);
		}
		context.startActivityForResult(intent, 1000);
	}


}
