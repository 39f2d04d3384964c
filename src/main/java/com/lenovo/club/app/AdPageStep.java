/*
 * One step of the start-up flow: it logs an app-start click event, then replaces the calling
 * activity with the ad screen using a fade, closing the caller.
 */
package com.lenovo.club.app;

import android.app.Activity;
import android.content.Intent;

import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.start.handle.Scene;

class AdPageStep implements Scene {

    @Override
    public void execute(Activity mContext) {
        EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
        Intent intent = new Intent(mContext,  AdActivity.class);
        mContext.startActivity(intent);
        // Must come right after startActivity so the fade pair replaces the default transition.
        mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);//渐变效果
        mContext.finish();
    }
}
