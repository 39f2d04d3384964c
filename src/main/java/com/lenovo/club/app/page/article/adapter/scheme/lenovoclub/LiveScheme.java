/*
 * Routes a live-stream link. It first fetches the checkout switch, then opens the room named by
 * roomid when live is enabled and the id is present; otherwise it opens a web page. openLiveUrl
 * tries the wapurl from the query, then the server's live list URL, then shows a toast, and both
 * request failures also end up there. Both requests are asynchronous, so doEvent returns true
 * before any screen opens.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.allswitch.CheckOutSwitchApiService;
import com.lenovo.club.app.service.live.LiveInfoApiService;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.live.bean.LiveInfo;

public class LiveScheme extends AbsEvent{
    private static final String ROOM_ID = "roomid";
    private static final String WAP_URL_TAG = "wapurl=";
    @Override
    public boolean doEvent(final Context context, View clickView, Uri uri, Object o, String threadId) {
        try {
            final String roomid = uri.getQueryParameter(ROOM_ID);
            // The whole query is kept because getQueryParameter would cut a wapurl off at its
            // first '&'.
            String queryString=uri.getQuery();
            final String finalWapUrl =  getWapUrlInString(queryString);
            new CheckOutSwitchApiService().executRequest(new ActionCallbackListner<CheckOutSwitch>() {
                @Override
                public void onSuccess(final CheckOutSwitch checkOutSwitch, int currTaskId) {
                    if(checkOutSwitch.isLive_status() && !TextUtils.isEmpty(roomid)){
                        openLiveRoom(context, checkOutSwitch.getLive_list_url(),finalWapUrl,roomid);
                    }else{
                        openLiveUrl(context,checkOutSwitch.getLive_list_url(),finalWapUrl);
                    }
                }

                @Override
                public void onFailure(ClubError error) {
                        // A failed switch request passes an empty list URL, so only the wapurl or
                        // the error toast is left.
                        openLiveUrl(context,"",finalWapUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Only a synchronous throw returns false; callback failures are handled inside the
            // listeners and never reach this point.
            return false;
        }
        return true;
    }

    /**
     * Returns everything after the first "wapurl=", including any later parameters:
     * "roomid=7&wapurl=abc&k=v" gives "abc&k=v". It returns an empty string when the tag is absent
     * or nothing follows it.
     */
    private String getWapUrlInString(final String queryString) {
        String wapUrl="";
        if (!TextUtils.isEmpty(queryString) && queryString.contains(WAP_URL_TAG)) {
            String[] ary = queryString.split(WAP_URL_TAG);
            if (ary.length > 1) {
                wapUrl = ary[1];
            }
        }
        return wapUrl;
    }

    /**
     * The wapurl takes priority over the list URL. When both are empty, the user sees the
     * live_scheme_error_msg toast.
     */
    private void openLiveUrl(Context context, String listUrl, String wapUrl) {
        if (!TextUtils.isEmpty(wapUrl)) {
            UIHelper.openMallWeb(context, wapUrl);
        } else if (!TextUtils.isEmpty(listUrl)) {
            UIHelper.openMallWeb(context, listUrl);
        }else{
            AppContext.showToast(context.getResources().getString(R.string.live_scheme_error_msg));
        }
    }

    private void openLiveRoom(final Context context, final String liveListUrl, final String finalWapUrl,final String roomid) {

        // Room info is loaded before LiveActivity starts so that it can be passed as the liveInfo
        // extra next to roomId. If loading fails, the web fallback chain is used.
        new LiveInfoApiService().buildParams(roomid).executRequest(new ActionCallbackListner<LiveInfo>() {
            @Override
            public void onSuccess(LiveInfo liveInfo, int currTaskId) {
                Intent roomIntent = new Intent(context, LiveActivity.class);
                roomIntent.putExtra("roomId", roomid);
                roomIntent.putExtra("liveInfo", liveInfo);
                context.startActivity(roomIntent);
            }

            @Override
            public void onFailure(ClubError error) {
                openLiveUrl(context, liveListUrl, finalWapUrl);
            }
        });
    }

}
