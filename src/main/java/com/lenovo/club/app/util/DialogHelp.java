/*
 * Builds preconfigured dialogs without showing them, mostly as AlertDialog builders so callers can
 * add more before calling show. Most builders start from getDialog(Context), which applies the
 * app's alert style and makes the dialog cancelable; the message, allow, confirm, select and
 * single-choice variants add a message or list with fixed Chinese button labels, and two methods
 * create progress dialogs that ignore touches outside.
 */
package com.lenovo.club.app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyDialog;

public class DialogHelp {

    public static AlertDialog.Builder getDialog(Context ctx) {
        // Shared base for the message, allow, confirm, select and single-choice builders.
        return getDialog(ctx,R.style.alert_dialog_style);
    }

    public static AlertDialog.Builder getDialog(Context context,View customView) {
        // Uses the platform Material light dialog theme rather than the app alert style, and
        // leaves cancelability at the builder default.
        return getCustomDialog(context,customView,android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
    }

    public static AlertDialog.Builder getDialog(Context ctx, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx,style);
        // Lets the back key dismiss the dialog.
        builder.setCancelable(true);
        return builder;
    }

    public static AlertDialog.Builder getCustomDialog (Context context, View customView,int style){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,style);
        builder.setView(customView);
        return builder;
    }

    public static MyDialog getMyDialog(Context ctx,View customView,int style){
        // Returns a MyDialog instance rather than a builder.
        return new MyDialog(ctx,customView,style);
    }
    /**
     * 等待进度条
     *
     * @param context
     * @param msg
     * @return
     */
    public static ProgressDialog getWaitDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Outside touches do not close it; an empty or null message leaves the message unset.
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            dialog.setMessage(msg);
        }
        return dialog;
    }

    public static ProgressDialog getSmartWaitDialog(Context context, String msg,DialogInterface.OnDismissListener listener){
        ProgressDialog dialog = new ProgressDialog(context);
        // The listener runs whenever the dialog is dismissed, whether by code or by the user.
        dialog.setOnDismissListener(listener);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            dialog.setMessage(msg);
        }
        return dialog;
    }
    /**
     * 全局的消息对话框
     *
     * @param context
     * @param msg
     * @param listener
     * @return
     */
    public static AlertDialog.Builder getMessageDialog(Context context,
                                                       String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = DialogHelp.getDialog(context);
        builder.setMessage(msg);
        // A null listener still lets the button close the dialog, since AlertDialog buttons
        // dismiss after a click.
        builder.setPositiveButton("确定", listener);
        return builder;
    }

    /**
     * 全局的消息对话框 无监听器
     *
     * @param context
     * @param msg
     * @return
     */
    public static AlertDialog.Builder getMessageDialog(Context context,
                                                       String msg) {
        return getMessageDialog(context, msg, null);
    }

    /**
     * 获取授权对话框
     */
    public static AlertDialog.Builder getAllowDialog(Context context, String msg,
                                                     DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder dialog = DialogHelp.getDialog(context);
        dialog.setMessage(msg);
        // The positive label means agree and runs confirmListener; the negative means refuse and
        // runs cancelListener.
        dialog.setPositiveButton("同意", confirmListener);
        dialog.setNegativeButton("拒绝", cancelListener);
        return dialog;
    }

    /**
     * 全局的确认对话框
     *
     * @param context
     * @param msg
     * @param listener
     * @return
     */
    public static AlertDialog.Builder getConfirmDialog(Context context,
                                                       String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = DialogHelp.getDialog(context);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", cancelListener);
        return builder;
    }

    public static AlertDialog.Builder getConfirmDialog(Context context,
                                                       String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = DialogHelp.getDialog(context);
        // This overload parses msg as HTML, while the four-argument one shows it as plain text;
        // its cancel button has no listener and only closes the dialog.
        builder.setMessage(Html.fromHtml(msg));
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    /**
     * 全局的选择对话框
     *
     * @param context
     * @param title
     * @param items
     * @param listener
     * @return
     */
    public static AlertDialog.Builder getSelectDialog(Context context,
                                                      String title, String[] items,
                                                      DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = DialogHelp.getDialog(context);
        // Tapping a list item calls the listener with that item's index.
        dialog.setItems(items, listener);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // The cancel label sits on the positive button here, with no listener, so it only closes
        // the dialog.
        dialog.setPositiveButton("取消", null);
        return dialog;
    }

    /**
     * 全局的选择对话框 无标题
     */
    public static AlertDialog.Builder getSelectDialog(Context context,
                                                      String[] items, DialogInterface.OnClickListener listener) {
        // An empty title makes the full method skip setTitle.
        return getSelectDialog(context, "", items, listener);
    }

    /**
     * 全局的单选择对话框 左右无图标 中间会有单选标志
     *
     * @param context
     * @param items
     * @param checkedItem
     * @param listener
     * @return
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context,
                                                            String title, String[] items, int checkedItem,
                                                            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = DialogHelp.getDialog(context);
        // checkedItem is the index shown selected at start; -1 selects none.
        dialog.setSingleChoiceItems(items, checkedItem, listener);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setNegativeButton("取消", null);
        return dialog;
    }

    /**
     * 全局的单选择对话框 左右无图标 中间会有单选标志
     *
     * @param context
     * @param items
     * @param checkedItem
     * @param listener
     * @return
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context,
                                                            String[] items, int checkedItem,
                                                            DialogInterface.OnClickListener listener) {
        return getSingleChoiceDialog(context, "", items, checkedItem, listener);
    }

}
