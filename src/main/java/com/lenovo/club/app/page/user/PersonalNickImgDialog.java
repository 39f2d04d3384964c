/*
 * Shows a dialog where the user picks either the club or the mall avatar and nickname, edits the
 * nickname, and submits it as a PersonalNickMsgEvent on EventBus. All state is held in static
 * fields that every call shares, so only one dialog exists at a time. showView builds the dialog.
 * showLoading and dissmissLoading toggle its loading overlay only while it is showing. dismiss
 * closes it. Submitting does not close the dialog, and it cannot be cancelled, so the caller is
 * responsible for calling dismiss.
 */
package com.lenovo.club.app.page.user;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.RoundImageView;
import com.lenovo.club.user.NickName;
import com.lenovo.club.user.ObtainNickName;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PersonalNickImgDialog {

    /**
     * These static fields hold the context, dialog and loading overlay from the latest showView
     * until the next one replaces them.
     */
    private static Context mContext;
    private static Dialog dialog;
    private static RelativeLayout loading;

    /**
     * Does nothing before the first showView.
     */
    public static void dismiss(){
        if(mContext ==null)
            return;
        if(dialog!=null&&
            dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * The overlay belongs to the most recent dialog, and it is only shown while that dialog is on
     * screen.
     */
    public static void showLoading(){
        if(mContext!=null&&
            dialog!=null&&
            dialog.isShowing()){
            if(loading!=null)
                loading.setVisibility(View.VISIBLE);
        }
    }

    public static void dissmissLoading(){
        if(mContext!=null&&
                dialog!=null&&
                dialog.isShowing()){
            if(loading!=null)
                loading.setVisibility(View.GONE);
        }
    }

    public static void showView(Context context, ObtainNickName bean){
        if(context ==null)
            return;
        dismiss();
        mContext= context;
        // Each call builds a new dialog and overwrites the static reference. An earlier dialog
        // still on screen is dismissed first.
        dialog = new Dialog(mContext, R.style.PersonalNickImgDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.personal_nickimg_dailog_layout, null);
        dialog.setContentView(view);
        // The back key and taps outside do not close it, so it stays up until dismiss is called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showData(bean, view);
        dialog.show();
    }

    private static void showData(ObtainNickName bean, View view){
        // The bean itself must be non-null. When either side's NickName is null, that side keeps
        // its empty strings and its image is not set here.
        NickName club = bean.getClubNickimg();
        NickName mall = bean.getLenovoNickimg();
        RelativeLayout clubLayout = (RelativeLayout) view.findViewById(R.id.personal_club_img_layout);
        RelativeLayout mallLayout = (RelativeLayout) view.findViewById(R.id.personal_mall_img_layout);
        RoundImageView club_img = (RoundImageView) view.findViewById(R.id.personal_club_img);
        RoundImageView mall_img = (RoundImageView) view.findViewById(R.id.personal_mall_img);
        CheckBox club_check = (CheckBox) view.findViewById(R.id.personal_club_img_check);
        CheckBox mall_check = (CheckBox) view.findViewById(R.id.personal_mall_img_check);
        EditText nickNameEdit = (EditText) view.findViewById(R.id.personal_nickname_edit);
        TextView commit = (TextView) view.findViewById(R.id.personal_nickname_commit);
        loading = (RelativeLayout) view.findViewById(R.id.shopcart_loading);
        String clubImgUrl = "";
        String lenovoImgUrl = "";
        String nickname = "";
        String lenovoName = "";
        if(club!=null){
            clubImgUrl = club.getImgurl();
            nickname = club.getNickName();
            setPhoto(club_img, clubImgUrl);
        }
        if(mall!=null){
            lenovoImgUrl = mall.getImgurl();
            lenovoName = mall.getNickName();
            setPhoto(mall_img, lenovoImgUrl);
        }
        club_check.setClickable(false);
        mall_check.setClickable(false);
        // The club nickname is prefilled only when it is non-empty, with the cursor placed at its
        // end.
        if(!TextUtils.isEmpty(nickname)){
            nickNameEdit.setText(nickname);
            nickNameEdit.setSelection(nickname.length());
        }

        // The dialog opens with the club side selected; the mall side is shown at half opacity and
        // its check box is hidden.
        club_img.setAlpha(1f);
        club_check.setChecked(true);
        mall_img.setAlpha(0.5f);
        mall_check.setVisibility(View.GONE);

        // Copies captured by the click listeners; clicking a side restores that side's original
        // nickname and drops any edits.
        String finalNickname = nickname;
        clubLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        club_check.setVisibility(View.VISIBLE);
                        club_img.setAlpha(1f);
                        club_check.setChecked(true);
                        mall_check.setChecked(false);
                        mall_img.setAlpha(0.5f);
                        mall_check.setVisibility(View.GONE);
                        nickNameEdit.setText(finalNickname);
                        nickNameEdit.setSelection(finalNickname.length());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        // The mall side mirrors the club listener, selecting the mall side and dimming the club
        // side.
        String finalLenovoName = lenovoName;
        mallLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mall_check.setVisibility(View.VISIBLE);
                        mall_img.setAlpha(1f);
                        mall_check.setChecked(true);
                        club_check.setChecked(false);
                        club_img.setAlpha(0.5f);
                        club_check.setVisibility(View.GONE);
                        nickNameEdit.setText(finalLenovoName);
                        nickNameEdit.setSelection(finalLenovoName.length());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        String finalClubImgUrl = clubImgUrl;
        String finalLenovoImgUrl = lenovoImgUrl;
        commit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The club check box alone decides the source. Checked sends the trimmed
                        // text with the club image URL and type 2; otherwise it sends the mall URL
                        // and type 1. For example, after tapping the mall side and typing " Bob ",
                        // the event carries "Bob", the mall URL and 1.
                        String nick = nickNameEdit.getText().toString().trim();
                        if(club_check.isChecked()){
                            EventBus.getDefault().post(new PersonalNickMsgEvent(nick, finalClubImgUrl,2));
                        }else{
                            EventBus.getDefault().post(new PersonalNickMsgEvent(nick, finalLenovoImgUrl,1));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    /**
     * An empty URL gets the placeholder drawable; any other URL is loaded with the same
     * placeholder as its fallback.
     */
    private static void setPhoto(RoundImageView imageView, String imageUrl){
        if(StringUtils.isEmpty(imageUrl)){
            imageView.setImageResource(R.drawable.personal_unlogin);
        }else{
            ImageLoaderUtils.displayLocalImage(imageUrl, imageView, R.drawable.personal_unlogin);
        }
    }
}
