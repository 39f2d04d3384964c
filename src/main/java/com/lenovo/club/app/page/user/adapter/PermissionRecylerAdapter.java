/*
 * Binds each Permission in the list to a row whose controls depend on the permission's log tag: a
 * notification status label, a sign-in gated recommendation toggle, an entry into account
 * cancellation, a clipboard toggle kept in app settings, or a runtime permission status label. All
 * binding happens in doSwitchData, which onBindViewData calls for every position. The
 * adapter-level mAISwitch flag is set from outside through setAISwitch or changeAISwitch, and each
 * of these rebinds every row. When the user flips the recommendation toggle, the new state is
 * reported back through SwitchCallback. For runtime permission rows, matchingPermission maps the
 * tag to the manifest permission whose grant state isGranted reads, and matchingPermissionCode
 * supplies the request code passed to the hosting PermissionManagerFragment.
 */
package com.lenovo.club.app.page.user.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.PermissionManagerFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.SwitchWarningDialog;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.club.permission.Permission;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @描述 : 权限管理适配器
 */
public class PermissionRecylerAdapter extends BaseRecyclerAdapter<Permission> {
    /**
     * State drawn by the personalized recommendation toggle; the toggle shows as on only when this
     * is true and a user is signed in.
     */
    private boolean mAISwitch;
    /**
     * Receives the toggle state after the user turns recommendation on, or confirms turning it off
     * in the warning dialog; while it is null, flips still happen but are not reported.
     */
    private SwitchCallback mSwitchCallback;

    /**
     * Replaces the recommendation state and rebinds every row so the toggle picks it up; the new
     * value is not passed to mSwitchCallback.
     */
    public void setAISwitch(boolean isChecked){
        this.mAISwitch = isChecked;
        notifyDataSetChanged();
    }

    /**
     * Inverts the recommendation state and rebinds all rows; two calls in a row return to the
     * starting value.
     */
    public void changeAISwitch(){
        this.mAISwitch = !mAISwitch;
        notifyDataSetChanged();
    }

    public void setSwitchCallback(SwitchCallback callback){
        this.mSwitchCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_manager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Casts to the inner ViewHolder built by getViewHolder and hands the row's own context
        // down, so every listener set below uses that context.
        doSwitchData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    /**
     * Picks one of five layouts by the log tag, and each branch sets the visibility of all three
     * of the detail link, the settings label and the toggle, because a recycled row may still show
     * another branch's views. The first three branches call equals on getLog(), so the tag must be
     * non-null there; the clipboard check puts the constant first.
     */
    private void doSwitchData(Context mContext, ViewHolder holder,int position) {
        final Permission permission = mDatas.get(position);
        holder.mTvTitle.setText(permission.getTitle());
        holder.mTvDesc.setText(permission.getSynopsis());
        // Long press is turned off on the detail text, which carries a clickable span instead.
        holder.mTvDetailDesc.setLongClickable(false);

        if (permission.getLog().equals("equipmentStatus")){
            holder.mTvDetailDesc.setVisibility(View.VISIBLE);
            String strDetail = mContext.getResources().getString(R.string.tv_permission_detail);
            // The whole detail string, from index 0 to its length, becomes one link in the
            // lenovo_color_007AD4 colour that opens the permission's URL through
            // UIHelper.openMallWeb.
            SpannableString spannableString = SpanHelper.getSpannableStringClickable(strDetail,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mContext,permission.getUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, mContext.getResources().getColor(R.color.lenovo_color_007AD4), 0, strDetail.length());
            holder.mTvDetailDesc.setText(spannableString);
            // LinkMovementMethod is what passes taps on the TextView to the clickable span;
            // without it the link would not respond.
            holder.mTvDetailDesc.setMovementMethod(LinkMovementMethod.getInstance());

            // This row reflects the system notification setting rather than a runtime permission:
            // when enabled the label shows tv_permission_close in activity_txt_red, otherwise
            // tv_permission_open in the grey description colour.
            boolean permissionEnabled = NotificationsUtils.isNotificationEnabled(mContext);
            int resId = permissionEnabled ? R.string.tv_permission_close : R.string.tv_permission_open;
            int colorLen = permissionEnabled ?
                    mContext.getResources().getColor(R.color.activity_txt_red) :
                    mContext.getResources().getColor(R.color.my_other_device_item_decs_color);
            holder.mBtnSwitch.setVisibility(View.GONE);
            holder.mTvSettings.setVisibility(View.VISIBLE);
            holder.mTvSettings.setText(resId);
            holder.mTvSettings.setTextColor(colorLen);
            holder.mTvSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // openPush needs an Activity; if the row's context is not one, the tap only
                    // records the click.
                    if (mContext instanceof Activity) {
                        NotificationsUtils.openPush((Activity) mContext, 1234);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }else if (permission.getLog().equals("personalizedRecommendation")){
            // Personalized recommendation row: the same detail link as above, but the right side
            // is the toggle instead of a text label.
            holder.mTvDetailDesc.setVisibility(View.VISIBLE);
            String strDetail = mContext.getResources().getString(R.string.tv_permission_detail);
            SpannableString spannableString = SpanHelper.getSpannableStringClickable(strDetail,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mContext,permission.getUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, mContext.getResources().getColor(R.color.lenovo_color_007AD4), 0, strDetail.length());
            holder.mTvDetailDesc.setText(spannableString);
            holder.mTvDetailDesc.setMovementMethod(LinkMovementMethod.getInstance());

            boolean permissionEnabled = NotificationsUtils.isNotificationEnabled(mContext);
            int colorLen = permissionEnabled ?
                    mContext.getResources().getColor(R.color.activity_txt_red) :
                    mContext.getResources().getColor(R.color.my_other_device_item_decs_color);

            holder.mTvSettings.setVisibility(View.GONE);
            holder.mBtnSwitch.setVisibility(View.VISIBLE);
            // A signed-out user always sees the toggle off, whatever mAISwitch holds.
            if (mAISwitch && LoginUtils.isLogined(mContext)){
                holder.mBtnSwitch.setToggleOn();
            }else {
                holder.mBtnSwitch.setToggleOff();
            }
            holder.mBtnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while signed out does not flip the toggle. It sends a local login
                    // broadcast limited to this app's package, tagged with the page type and
                    // source page names, records the click and stops.
                    if (!LoginUtils.isLogined(view.getContext())) {
                        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                        intent.setPackage("com.lenovo.club.app");
                        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.权限管理.name());
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Turning the toggle off needs confirmation: the dialog's left button flips it
                    // and reports the new state, while the right button changes nothing. Turning
                    // it on flips and reports at once.
                    if (holder.mBtnSwitch.isToggle()){
                        SwitchWarningDialog mDialog =new SwitchWarningDialog(view.getContext());
                        mDialog.setOnListener(new SwitchWarningDialog.OnListener() {
                            @Override
                            public void onLeftClick(View view) {
                                holder.mBtnSwitch.toggle();
                                if (null != mSwitchCallback){
                                    mSwitchCallback.changeSwitch(holder.mBtnSwitch.isToggle());
                                }
                            }

                            @Override
                            public void onRightClick(View view) {

                            }
                        });
                        mDialog.show();
                    }else {
                        holder.mBtnSwitch.toggle();
                        if (null != mSwitchCallback){
                            mSwitchCallback.changeSwitch(holder.mBtnSwitch.isToggle());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }else if (permission.getLog().equals("logoffService")){
            // Account cancellation row: no detail link or toggle, only a ">" marker. A tap
            // anywhere on the row opens the NULLIFY_ACCOUNT_REMIND_FRAGMENT page and logs a
            // doCancellation click event.
            holder.mTvDetailDesc.setVisibility(View.GONE);
            holder.mBtnSwitch.setVisibility(View.GONE);
            holder.mTvSettings.setVisibility(View.VISIBLE);
            holder.mTvSettings.setText(">");
            holder.mTvSettings.setTextColor(mContext.getResources().getColor(R.color.my_other_device_item_decs_color));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showSimpleBack(mContext,SimpleBackPage.NULLIFY_ACCOUNT_REMIND_FRAGMENT);
                    ClubMonitor.getMonitorInstance().eventAction("doCancellation", EventType.Click, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else if ("checkClipBoard".equals(permission.getLog())){
            holder.mTvDetailDesc.setVisibility(View.GONE);
            holder.mTvSettings.setVisibility(View.GONE);
            holder.mBtnSwitch.setVisibility(View.VISIBLE);
            // The stored KEY_CLIPBOARD_SWITCH value defaults to true, so the clipboard toggle
            // shows as on until the user turns it off.
            boolean checkBoard = AppContext.get("KEY_CLIPBOARD_SWITCH",true);
            if (checkBoard){
                holder.mBtnSwitch.setToggleOn();
            }else {
                holder.mBtnSwitch.setToggleOff();
            }
            holder.mBtnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning off writes false to Switch.checkClipBoard and stores that same
                    // value; turning on stores true. In both cases the toggle is flipped to match.
                    if (holder.mBtnSwitch.isToggle()){
                        Switch.checkClipBoard=false;
                        AppContext.set("KEY_CLIPBOARD_SWITCH",Switch.checkClipBoard);
                        holder.mBtnSwitch.toggle();
                        Logger.debug(TAG,"开启状态变更为关闭状态");
                    }else {
                        holder.mBtnSwitch.toggle();
                        AppContext.set("KEY_CLIPBOARD_SWITCH",true);
                        Logger.debug(TAG,"关闭状态变更为开启状态");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            // Any other tag is treated as a runtime permission row, and its label shows whether
            // the mapped permission is granted.
            holder.mTvDetailDesc.setVisibility(View.VISIBLE);
            String strDetail = mContext.getResources().getString(R.string.tv_permission_detail);
            SpannableString spannableString = SpanHelper.getSpannableStringClickable(strDetail,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mContext,permission.getUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, mContext.getResources().getColor(R.color.lenovo_color_007AD4), 0, strDetail.length());
            holder.mTvDetailDesc.setText(spannableString);
            holder.mTvDetailDesc.setMovementMethod(LinkMovementMethod.getInstance());

            // Grant state is read once at bind time and captured by the click handler, so the
            // label and the action change only after the list is bound again.
            boolean permissionEnabled = isGranted(mContext,matchingPermission(permission.getLog()));
            int resId = permissionEnabled ? R.string.tv_permission_close : R.string.tv_permission_open;
            Resources resources = mContext.getResources();
            int colorLen = permissionEnabled ?
                    resources.getColor(R.color.activity_txt_red) :
                    resources.getColor(R.color.my_other_device_item_decs_color);
            holder.mBtnSwitch.setVisibility(View.GONE);
            holder.mTvSettings.setVisibility(View.VISIBLE);
            holder.mTvSettings.setText(resId);
            holder.mTvSettings.setTextColor(colorLen);

            holder.mTvSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the permission is granted, the tap opens this app's system application
                    // details settings. Otherwise it asks the current PermissionManagerFragment to
                    // request the permission with the matching code. Nothing is requested if the
                    // context is not a SimpleBackActivity showing that fragment.
                    if (permissionEnabled){
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        mContext.startActivity(intent);
                    }else {
                        if (mContext instanceof SimpleBackActivity) {
                            Fragment fragment = ((SimpleBackActivity) mContext).getCurFragment();
                            if (fragment != null && fragment instanceof PermissionManagerFragment) {
                                ((PermissionManagerFragment) fragment).requestPermission(matchingPermissionCode(permission.getLog()));
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Maps a row tag to the manifest permission checked for it. For album the permission depends
     * on the SDK level: READ_MEDIA_IMAGES from TIRAMISU on, WRITE_EXTERNAL_STORAGE before it. Tags
     * outside the four cases fall to the default.
     */
    private String matchingPermission(String log) {
        String permission;
        switch (log) {
            case "camera":
                permission = Manifest.permission.CAMERA;
                break;
            case "album":
                permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? Manifest.permission.READ_MEDIA_IMAGES :Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case "microphone":
                permission = Manifest.permission.RECORD_AUDIO;
                break;
            case "location":
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            default:
                permission = "";
                break;
        }
        return permission;
    }
    /**
     * Mirrors matchingPermission with request codes from PermissionUtils, including the same SDK
     * split for album, and gives -1 for unknown tags. Both switches must list the same tags so the
     * permission checked for a row and the one requested for it agree.
     */
    private int matchingPermissionCode(String log) {
        int code;
        switch (log) {
            case "camera":
                code = PermissionUtils.CODE_CAMERA;
                break;
            case "microphone":
                code = PermissionUtils.CODE_RECORD_AUDIO;
                break;
            case "location":
                code = PermissionUtils.CODE_ACCESS_FINE_LOCATION;
                break;
            case "album":
                code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU?PermissionUtils.CODE_READ_MEDIA_IMAGES:PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE;
                break;
            default:
                code = -1;
                break;
        }
        return code;
    }
    /**
     * Returns true only when checkSelfPermission reports PERMISSION_GRANTED. A RuntimeException
     * thrown by the check is swallowed and read as not granted.
     */
    private boolean isGranted(Context context,String permission) {
        boolean isGranted = false;
        try {
            int result = ActivityCompat.checkSelfPermission(context,permission);
            isGranted = (result == PackageManager.PERMISSION_GRANTED);
        } catch (RuntimeException e) {

        }
        return isGranted;
    }


    /**
     * Caches the five row views, looked up once per inflated row, so binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvDesc;
        public TextView mTvDetailDesc;
        public TextView mTvSettings;
        public ToggleButton mBtnSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvDetailDesc = itemView.findViewById(R.id.tv_detail_desc);
            mTvSettings = itemView.findViewById(R.id.tv_settings);
            mBtnSwitch = itemView.findViewById(R.id.btn_switch);
        }
    }

    /**
     * Implemented by the host to learn the recommendation toggle state after a user flip; isOpen
     * is the state after that flip.
     */
    public interface SwitchCallback{
        void changeSwitch(boolean isOpen);
    }

}
