/*
 * Shows which third-party accounts are bound to the logged-in account and lets the user bind or
 * unbind them. initData creates six presenters attached to this fragment and asks
 * mAccountInfoPresenter for the bind state. showThirdAccountInfo caches that state in
 * mThirdAccountInfo, which onClick later reads to choose between an unbind confirmation and a bind
 * flow. Wechat binding runs through a local broadcast, an account check in mWxBindPresenter, a
 * verification-code dialog and mStPresenter. QQ binding asks for a password, opens
 * ThirdLoginWebView for a result and hands the returned tokens to mBindThirdLoginPresenter. Each
 * successful bind or unbind reloads the list so the rows match server state.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.BindThirdLoginContract;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.ThirdAccountInfoContract;
import com.lenovo.club.app.core.user.UnBindAccountContract;
import com.lenovo.club.app.core.user.UnBindNationalCerContract;
import com.lenovo.club.app.core.user.impl.BindThirdLoginPresenterImpl;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
import com.lenovo.club.app.core.user.impl.ThirdAccountInfoPresenterImpl;
import com.lenovo.club.app.core.user.impl.ThirdUnBindAccountPresenterImpl;
import com.lenovo.club.app.core.user.impl.UnBindThirdNationalCerPresenterImpl;
import com.lenovo.club.app.core.wx.WxBindContract;
import com.lenovo.club.app.core.wx.impl.WxBindPresenterImpl;
import com.lenovo.club.app.page.user.helper.ThirdLoginUrlHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DeviceInfoUtil;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.dialog.BindThirdPasswordDialog;
import com.lenovo.club.app.widget.dialog.BindThirdVerCodeDialog;
import com.lenovo.club.app.widget.dialog.NormalDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.ThirdAccountInfo;
import com.lenovo.club.user.ThirdLoginResult;
import com.lenovo.club.user.ThirdUnBindAccount;
import com.lenovo.club.user.ThirdUnBindNationalCer;
import com.lenovo.club.wx.bean.BindWxResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Implements one View contract per presenter, so every server reply comes back through one of the
 * show* callbacks below.
 */
public class BindThirdAccountFragment extends BaseFragment implements UnBindAccountContract.View,
  UnBindNationalCerContract.View, ThirdAccountInfoContract.View, WxBindContract.View, BindThirdLoginContract.View, StContract.View {

  @BindView(R.id.wechat_page_rl)
  View mWechatRl;
  @BindView(R.id.qq_page_rl)
  View mQQRl;
  @BindView(R.id.sina_page_rl)
  View mSinaRl;
  @BindView(R.id.national_cer_page_rl)
  View mNationalCerRl;
  @BindView(R.id.aliplayback_rl)
  View mAliplaybackRl;

  @BindView(R.id.wechat_page_arraw)
  ImageView mWechatPageArraw;
  @BindView(R.id.qq_page_arraw)
  ImageView mQQPageArraw;
  @BindView(R.id.sina_page_arraw)
  ImageView mSinaPageArraw;
  @BindView(R.id.national_cer_page_arraw)
  ImageView mNationalCerPageArraw;

  @BindView(R.id.error_layout)
  EmptyLayout mErrorLayout;

  @BindView(R.id.wechat_account_tv)
  TextView mWechatStatus;
  @BindView(R.id.qq_account_tv)
  TextView mQQStatus;
  @BindView(R.id.sina_account_tv)
  TextView mSinaStatus;
  @BindView(R.id.national_cer_account_tv)
  TextView mNationalCerStatus;

  /**
   * Created and attached in initData and detached in onDestroyView; mStPresenter and
   * mBindThirdLoginPresenter are also set to null there.
   */
  private ThirdAccountInfoContract.Presenter mAccountInfoPresenter;
  private UnBindAccountContract.Presenter mUnBindPresenter;
  private BindThirdLoginContract.Presenter mBindThirdLoginPresenter;
  private UnBindNationalCerContract.Presenter mUnBindNationalCerPresenter;
  private StContract.Presenter mStPresenter;
  private WxBindContract.Presenter mWxBindPresenter;

  /**
   * Type codes passed to mUnBindPresenter to say which account to unbind, each sent together with
   * its matching info field.
   */
  private String mWechatType = "wc";
  private String mQQType = "qq";
  private String mSinaType = "wb";
  /**
   * Filled from the last showThirdAccountInfo, and only for accounts whose flag is "1"; otherwise
   * they keep their earlier value.
   */
  private String mWechatInfo = "";
  private String mQQInfo = "";
  private String mSinaInfo = "";
  /**
   * Password typed in BindThirdPasswordDialog, held until onActivityResult sends it along with the
   * QQ login tokens.
   */
  private String mPassword = "";

  private Unbinder unbinder;

  /**
   * Last bind state from the server. It is null until the first showThirdAccountInfo; until then
   * wechat and qq clicks take the bind flow, and sina and national_cer clicks do nothing but
   * track.
   */
  private ThirdAccountInfo mThirdAccountInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_bind_third_account, container, false);
    // Binding must come before initView, which sets listeners on the injected views; the Unbinder
    // is released in onDestroyView.
    unbinder = ButterKnife.bind(this, root);
    initView(root);
    // Presenters are built here, so they exist before onViewCreated registers mReceiver, whose
    // handler calls mWxBindPresenter.
    initData();
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The action string must match the sender's broadcast. The receiver is registered locally and
    // unregistered in onDestroyView, so broadcasts are only handled while the view exists.
    IntentFilter filter = new IntentFilter("com.lenovo.club.action.INTENT_ACTION_BIND_WECHAT");
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);

  }

  /**
   * Written by mReceiver and read back in showResult(BindWxResult), which opens the verification
   * dialog with them when the wechat account is free.
   */
  private String unionid = "";
  private String name = "";
  /**
   * Handles the wechat login broadcast. Only unionid and name are kept; they are used to ask
   * mWxBindPresenter whether that wechat account is already bound.
   */
  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      String action = intent.getAction();
      if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_BIND_WECHAT")) {
        Bundle bundle = intent.getExtras();
        // With no extras the broadcast is dropped, and the stored unionid and name keep their
        // earlier values.
        if (bundle == null) {
          return;
        }
        unionid = bundle.getString("unionid");
        String profile_image_url = bundle.getString("profile_image_url");
        String accessToken = bundle.getString("accessToken");
        String access_token = bundle.getString("access_token");
        String uid = bundle.getString("uid");
        name = bundle.getString("name");
        String iconurl = bundle.getString("iconurl");

        // The answer comes back through showResult(BindWxResult).
        mWxBindPresenter.isBindAccount(unionid, name);
      }
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Each presenter attached in initData is detached here, after the views have been unbound.
    mAccountInfoPresenter.detachView();
    mUnBindPresenter.detachView();
    mUnBindNationalCerPresenter.detachView();
    if (null != mStPresenter) {
      mStPresenter.detachView();
      mStPresenter = null;
    }
    if (null != mBindThirdLoginPresenter) {
      mBindThirdLoginPresenter.detachView();
      mBindThirdLoginPresenter = null;
    }
    mWxBindPresenter.detachView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initView(View view) {
    // All five rows route to onClick; the aliplayback row has no case there and only gets click
    // tracking.
    mWechatRl.setOnClickListener(this);
    mQQRl.setOnClickListener(this);
    mSinaRl.setOnClickListener(this);
    mNationalCerRl.setOnClickListener(this);
    mAliplaybackRl.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // Each presenter is attached to this fragment, which implements its View contract, before the
    // first request is made.
    mStPresenter = new StPresenterImpl();
    mStPresenter.attachView(this);
    mAccountInfoPresenter = new ThirdAccountInfoPresenterImpl();
    mAccountInfoPresenter.attachView(this);
    mUnBindPresenter = new ThirdUnBindAccountPresenterImpl();
    mUnBindPresenter.attachView(this);
    mUnBindNationalCerPresenter = new UnBindThirdNationalCerPresenterImpl();
    mUnBindNationalCerPresenter.attachView(this);
    mBindThirdLoginPresenter = new BindThirdLoginPresenterImpl();
    mBindThirdLoginPresenter.attachView(this);
    mWxBindPresenter = new WxBindPresenterImpl();
    mWxBindPresenter.attachView(this);
    // The wait dialog stays up until a presenter calls hideWaitDailog.
    showWaitDialog();
    getBindThirdList();
  }

  @Override
  public void onClick(View view) {
    // Each account row reads its flag from mThirdAccountInfo. A flag of "1" means bound and opens
    // an unbind confirmation; anything else starts binding where a bind flow exists. Every path
    // ends with trackViewOnClick, including the early return below, which calls it itself.
    switch (view.getId()) {
      case R.id.wechat_page_rl:
        if (null != mThirdAccountInfo && "1".equals(mThirdAccountInfo.getWc())) {
          showWechatBindDialog();
        } else {
          // When the stored login account is an email address, wechat binding is refused with a
          // toast; otherwise ThirdLoginUrlHelper.doWX starts the wechat flow.
          String userMail = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
          if (StringUtils.isEmail(userMail)) {
            AppContext.showToast(getString(R.string.tv_no_support_bind_wechat), Gravity.CENTER);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
          }
          ThirdLoginUrlHelper.doWX(getActivity());
        }
        break;
      case R.id.qq_page_rl:
        if (null != mThirdAccountInfo && "1".equals(mThirdAccountInfo.getQq())) {
          showQQBindDialog();
        } else {
          // Binding QQ first asks for the account password, then opens ThirdLoginWebView with the
          // qqsns login URL. The web view's result returns to onActivityResult under request code
          // 5.
          BindThirdPasswordDialog bindThirdPasswordDialog = new BindThirdPasswordDialog(getActivity());
          bindThirdPasswordDialog.setCanceledOnTouchOutside(false);
          bindThirdPasswordDialog.setOnListener(new BindThirdPasswordDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v, String password) {
              mPassword = password;
              String qq = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(), "qqsns");
              Intent qqintent = new Intent(getActivity(), ThirdLoginWebView.class);
              qqintent.putExtra("url", qq);
              qqintent.putExtra("login", true);
              startActivityForResult(qqintent, 5);
            }
          });
          bindThirdPasswordDialog.show();
        }
        break;
      case R.id.sina_page_rl:
        // Sina and national_cer rows can only be unbound from here; when they are not bound, a
        // click does nothing but track.
        if (null != mThirdAccountInfo && "1".equals(mThirdAccountInfo.getWb())) {
          showSinaBindDialog();
        }
        break;
      case R.id.national_cer_page_rl:
        if (null != mThirdAccountInfo && "1".equals(mThirdAccountInfo.getGridSecurity())){
          showNationalCerBindDialog();
        }
        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Shows the verification-code dialog for the wechat account given by unionid and name and has it
   * send a code right away. Confirming passes the code to mStPresenter, whose reply arrives in
   * showResult(StResult).
   */
  private void bindWechatDialog(String unionid,String name){
    Bundle data = new Bundle();
    data.putString("key_union_id", unionid);
    data.putString("key_name", name);
    BindThirdVerCodeDialog bindThirdVerCodeDialog = new BindThirdVerCodeDialog(getActivity(),data);
    bindThirdVerCodeDialog.setCanceledOnTouchOutside(false);
    bindThirdVerCodeDialog.setOnListener(new BindThirdVerCodeDialog.OnListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v, String vercode) {
        showWaitDialog(R.string.progress_bind_account);
        mStPresenter.getSt(vercode);
      }
    });
    bindThirdVerCodeDialog.show();
    bindThirdVerCodeDialog.sendVerCode();
  }

  @Override
  public void showResult(BindWxResult result) {
    // A ret of "0" means the check succeeded. An empty getLenovoId then means the wechat account
    // is free to bind; a non-empty one is shown as the account it already belongs to. Any other
    // ret shows the server message.
    if ("0".equals(result.getRet())) {
      if (StringUtils.isEmpty(result.getLenovoId())) {
        bindWechatDialog(unionid, name);
      } else {
        DialogHelp.getMessageDialog(getActivity(), "该微信已经绑定过lenovoid："+result.getLenovoId()+" 的账号").show();
      }
    } else {
      AppContext.showToast(result.getMsg(), Gravity.CENTER);
    }
  }

  /**
   * A null result, a code other than "000000", or success with empty data each ends in a toast.
   * Only success with non-empty data reports the bind and reloads the list.
   */
  @Override
  public void showResult(StResult result) {
    if (result == null) {
      AppContext.showToast("信息获取失败，请刷新！",Gravity.CENTER);
    } else if ("000000".equals(result.getCode())) {
      if (!TextUtils.isEmpty(result.getData())) {
        AppContext.showToast("绑定成功",Gravity.CENTER);
        getBindThirdList();
      } else {
        AppContext.showToast(result.getMsg(),Gravity.CENTER);
      }
    } else {
      AppContext.showToast(result.getMsg(), Gravity.CENTER);
    }
  }

  /**
   * The four show*BindDialog methods differ only in the unbind call made by the right button; the
   * left button's handler is empty.
   */
  private void showWechatBindDialog() {
    NormalDialog normalDialog = new NormalDialog(getActivity());
    normalDialog.setCanceledOnTouchOutside(true);
    normalDialog.setTitle(R.string.tv_to_unbind_account_title);
    normalDialog.setMessage(R.string.tv_to_unbind_account_msg);
    normalDialog.setOnListener(new NormalDialog.OnListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v) {
        unBindWechat();
      }
    });
    normalDialog.show();
  }

  private void showQQBindDialog() {
    NormalDialog normalDialog = new NormalDialog(getActivity());
    normalDialog.setCanceledOnTouchOutside(true);
    normalDialog.setTitle(R.string.tv_to_unbind_account_title);
    normalDialog.setMessage(R.string.tv_to_unbind_account_msg);
    normalDialog.setOnListener(new NormalDialog.OnListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v) {
        unBindQQ();
      }
    });
    normalDialog.show();
  }

  private void showSinaBindDialog() {
    NormalDialog normalDialog = new NormalDialog(getActivity());
    normalDialog.setCanceledOnTouchOutside(true);
    normalDialog.setTitle(R.string.tv_to_unbind_account_title);
    normalDialog.setMessage(R.string.tv_to_unbind_account_msg);
    normalDialog.setOnListener(new NormalDialog.OnListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v) {
        unBindSina();
      }
    });
    normalDialog.show();
  }

  private void showNationalCerBindDialog() {
    NormalDialog normalDialog = new NormalDialog(getActivity());
    normalDialog.setCanceledOnTouchOutside(true);
    normalDialog.setTitle(R.string.tv_to_unbind_account_title);
    normalDialog.setMessage(R.string.tv_to_unbind_account_msg);
    normalDialog.setOnListener(new NormalDialog.OnListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v) {
        unBindNationalCer();
      }
    });
    normalDialog.show();
  }

  /**
   * Unlike the wechat and qq rows, the sina and national_cer rows are hidden when not bound, and
   * onClick has no bind flow for them.
   */
  private void updateNationalCerAccount(boolean isBind){
    if (isBind){
      mNationalCerRl.setVisibility(View.VISIBLE);
      mNationalCerStatus.setText(R.string.tv_bind_account);
      mNationalCerStatus.setTextColor(getResources().getColor(R.color.text_default_color));
    }else {
      mNationalCerRl.setVisibility(View.GONE);
      mNationalCerStatus.setText(R.string.tv_unbind_account);
      mNationalCerStatus.setTextColor(getResources().getColor(R.color.tv_red_select_image));
    }
  }

  private void updateSinaAccount(boolean isBind) {
    if (isBind) {
      mSinaRl.setVisibility(View.VISIBLE);
      mSinaStatus.setText(R.string.tv_bind_account);
      mSinaStatus.setTextColor(getResources().getColor(R.color.text_default_color));
    } else {
      mSinaRl.setVisibility(View.GONE);
      mSinaStatus.setText(R.string.tv_unbind_account);
      mSinaStatus.setTextColor(getResources().getColor(R.color.tv_red_select_image));
    }
  }

  private void updateQQAccount(boolean isBind) {
    // The wechat and qq rows stay visible in both states, so an unbound account can still be
    // tapped to bind.
    mQQRl.setVisibility(View.VISIBLE);
    if (isBind) {
      mQQStatus.setText(R.string.tv_bind_account);
      mQQStatus.setTextColor(getResources().getColor(R.color.text_default_color));
    } else {
      mQQStatus.setText(R.string.tv_unbind_account);
      mQQStatus.setTextColor(getResources().getColor(R.color.tv_red_select_image));
    }

  }

  private void updateWechatAccount(boolean isBind) {
    mWechatRl.setVisibility(View.VISIBLE);
    if (isBind) {
      mWechatStatus.setText(R.string.tv_bind_account);
      mWechatStatus.setTextColor(getResources().getColor(R.color.text_default_color));
    } else {
      mWechatStatus.setText(R.string.tv_unbind_account);
      mWechatStatus.setTextColor(getResources().getColor(R.color.tv_red_select_image));
    }
  }

  /**
   * Queries bind state for the account stored under KEY_LENOVO_LOGIN_ACCOUNT, or for an empty
   * string if none is stored; the reply lands in showThirdAccountInfo.
   */
  private void getBindThirdList() {
    mAccountInfoPresenter.bindInfo(AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""));
  }

  private void unBindWechat() {
    ClubMonitor.getMonitorInstance().eventAction("doUnBindWechatAccount", EventType.Click, true);
    showWaitDialog();
    unbind(mWechatType, mWechatInfo);
  }

  private void unBindQQ() {
    ClubMonitor.getMonitorInstance().eventAction("doUnBindQQAccount", EventType.Click, true);
    showWaitDialog();
    unbind(mQQType, mQQInfo);
  }

  private void unBindSina() {
    ClubMonitor.getMonitorInstance().eventAction("doUnBindSinaAccount", EventType.Click, true);
    showWaitDialog();
    unbind(mSinaType, mSinaInfo);
  }

  /**
   * Sends the logged-in account, the type code and the stored info together; a successful reply
   * lands in showUnBindAccount.
   */
  private void unbind(String type, String thirdName) {
    mUnBindPresenter.unBindAccount(AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""), type, thirdName);
  }

  /**
   * national_cer unbinding takes no type or info; a successful reply lands in
   * showUnBindNationalCer.
   */
  private void unBindNationalCer(){
    showWaitDialog();
    mUnBindNationalCerPresenter.unBindNationalCer();
  }

  /**
   * Each flag is compared with "1". For example, wc "1" with wcinfo "abc" stores "abc" in
   * mWechatInfo and marks the wechat row bound; wc "0" or null marks it unbound and leaves
   * mWechatInfo as it was.
   */
  @Override
  public void showThirdAccountInfo(ThirdAccountInfo thirdAccountInfo) {
    this.mThirdAccountInfo = thirdAccountInfo;
    if ("1".equals(thirdAccountInfo.getWc())) {
      mWechatInfo = thirdAccountInfo.getWcinfo();
      updateWechatAccount(true);
    } else {
      updateWechatAccount(false);
    }
    if ("1".equals(thirdAccountInfo.getQq())) {
      mQQInfo = thirdAccountInfo.getQqinfo();
      updateQQAccount(true);
    } else {
      updateQQAccount(false);
    }

    if ("1".equals(thirdAccountInfo.getWb())) {
      mSinaInfo = thirdAccountInfo.getWbinfo();
      updateSinaAccount(true);
    } else {
      updateSinaAccount(false);
    }

    // national_cer has no info field, since its unbind call takes no arguments.
    if ("1".equals(thirdAccountInfo.getGridSecurity())) {
      updateNationalCerAccount(true);
    } else {
      updateNationalCerAccount(false);
    }
  }

  @Override
  public void showUnBindAccount(ThirdUnBindAccount thirdUnBindAccount) {
    AppContext.showToast("解除成功", Gravity.CENTER);
    // The wait dialog is shown again while the list reloads and the rows are redrawn from the new
    // state.
    showWaitDialog();
    getBindThirdList();
  }

  @Override
  public void showUnBindNationalCer(ThirdUnBindNationalCer thirdUnBindNationalCer) {
    AppContext.showToast("解除成功", Gravity.CENTER);
    showWaitDialog();
    getBindThirdList();
    // Lets other local listeners for this action refresh their national_cer state; the package is
    // set on the intent as well.
    Intent intent = new Intent("com.lenovo.club.action.REFRESH_NATIONAL_CER");
    intent.setPackage("com.lenovo.club.app");
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }

  @Override
  public void hideWaitDailog() {
    // Presenters call this spelling of the method, and it forwards to hideWaitDialog.
    hideWaitDialog();
  }

  @Override
  public void showWaitDailog() {
  }

  @Override
  public void showError(ClubError clubError, int flag) {
    // Failures reported by any of the presenters end here as a toast with the error message.
    AppContext.showToast(clubError.getErrorMessage(), Gravity.CENTER);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the QQ web view started from onClick uses request code 5. Result 10555 carries
    // third-party login data to bind. Result 10556 carries under "un" an account name, which is
    // shown in a message dialog.
    if (requestCode == 5) {
      if (resultCode == 10555) {
        Bundle bundle = data.getExtras();
        showWaitDialog();
        String tid = bundle.getString("rid");
        String packageName = bundle.getString("appPackageName");
        String sign = bundle.getString("appSign");
        String existed = bundle.getString("existed");
        String appkey = bundle.getString("appkey");
        String accesstoken = bundle.getString("accesstoken");
        String refreshtoken = bundle.getString("refreshtoken");
        String oauthversion = bundle.getString("oauthversion");
        String name = bundle.getString("name");
        String thirddesc = bundle.getString("thirddesc");
        String profileImageUrl = bundle.getString("profileimageurl");

        // An existed value of "0" gives needregister 1; null or any other value leaves it at 0. It
        // is sent as the string "1" or "0".
        int needregister = 0;
        if (existed != null && existed.equals("0")) {
          needregister = 1;
        }
        // Device details are collected here and sent along with the login tokens.
        String localcode = DeviceInfoUtil.getLanguage(getActivity());
        String app = DeviceInfoUtil.getSource(getActivity());
        String udType = DeviceInfoUtil.getDeviceidType(getActivity());
        String udid = UniqueKeyUtils.getUniqueKey();
        String dtt = DeviceInfoUtil.getDeviceCategory(getActivity());
        String manufacturer = DeviceInfoUtil.getDeviceVendor(getActivity());
        String deviceSystem = DeviceInfoUtil.getDeviceFamily(getActivity());
        String deviceName = DeviceInfoUtil.getDeviceModel(getActivity());
        String nettype = DeviceInfoUtil.getSubscriberId(getActivity());
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        // mPassword from the earlier dialog goes out with the tokens, and the reply lands in
        // showLoginResult. The local name above shadows the field set by mReceiver, so the wechat
        // data is left untouched.
        mBindThirdLoginPresenter.bindThirdLogin(userName, localcode, app, udType, udid, dtt, manufacturer, deviceSystem,
          deviceName, nettype, mPassword, name, appkey, accesstoken, refreshtoken, oauthversion,
          String.valueOf(needregister), thirddesc);

      } else if (resultCode == 10556) {
        String uname = data.getExtras().getString("un");
        Logger.debug(TAG, "onActivityResult--->" + "name: " + uname);
        DialogHelp.getMessageDialog(getActivity(), "该QQ已经绑定过账号：" + uname).show();
      }
    }
  }

  @Override
  public void showLoginResult(ThirdLoginResult thirdLoginResult) {
    if (thirdLoginResult == null) {
      hideWaitDialog();
      AppContext.showToast(getString(R.string.bind_account_error), Gravity.CENTER);
      return;
    }
    // A ret other than "0" closes the wait dialog and shows the server message.
    if ("0".equals(thirdLoginResult.getRet())) {
      // With ret "0", an empty tgt means the bind failed, while a non-empty tgt counts as success
      // and reloads the list.
      if (StringUtils.isEmpty(thirdLoginResult.getTgt())) {
        hideWaitDialog();
        if (thirdLoginResult.getError() == null) {
          AppContext.showToast(getString(R.string.bind_account_error), Gravity.CENTER);
          return;
        }
        // The first three characters pick the error family. For example, "USS-0111" gives cate
        // "USS" and its own toast, while an unlisted USS code gets the generic bind error. A code
        // shorter than three characters, or from another family, matches nothing, so no toast is
        // shown.
        String code = thirdLoginResult.getError().getCode();
        String cate = null;
        if (code != null && code.length() >= 3) {
          cate = code.substring(0, 3);
        }
        if (cate != null && cate.equalsIgnoreCase("USS")) {
          if (code.equalsIgnoreCase("USS-0111")) {
            AppContext.showToast("被禁止的账户",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0105")) {
            AppContext.showToast("请先激活您的账户",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0135")) {
            AppContext.showToast("无效的请求参数",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0210")) {
            AppContext.showToast("appkey无效",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0220")) {
            AppContext.showToast("accesstoken无效",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0230")) {
            AppContext.showToast("无效的三方name",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0215")) {
            AppContext.showToast("三方账号已绑定",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0222")) {
            AppContext.showToast("tid无效",Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0151")) {
            AppContext.showToast(getString(R.string.lenovo_internal_login_user_lock_error),Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0101")) {
            AppContext.showToast(getString(R.string.lenovo_internal_login_password_wrong_error),Gravity.CENTER);
          } else if (code.equalsIgnoreCase("USS-0194")) {
            AppContext.showToast(getString(R.string.lenovo_internal_binded_wrong_error),Gravity.CENTER);
          } else {
            AppContext.showToast(getString(R.string.bind_account_error),Gravity.CENTER);
          }
        }
      } else {
        AppContext.showToast("绑定成功", Gravity.CENTER);
        getBindThirdList();
      }
    } else {
      hideWaitDialog();
      AppContext.showToast(thirdLoginResult.getMsg(), Gravity.CENTER);
    }
  }
}
