/*
 * Starts MainActivity on the tab chosen by the tab query parameter, passing the tab index in a
 * nested Bundle under BUNDLE_KEY_REDIRECT_TYPE. It always returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;

public class MainBottom extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        // HOME is the default. A missing tab makes the switch on null throw, which is caught, and
        // an unknown value matches no case, so idx stays at HOME's index.
        int idx= MainTab.HOME.getIdx();
        try {
            String tab = uri.getQueryParameter("tab");
            switch (tab){
                case "0":
                    idx = MainTab.HOME.getIdx();
                    break;
                case "1":
                    idx = MainTab.CLASSIFY.getIdx();
                    break;
                case "2":
                    idx = MainTab.SMARTLIFE.getIdx();
                    break;
                case "3":
                    idx = MainTab.MALLCART.getIdx();
                    break;
                case "4":
                    idx = MainTab.ME.getIdx();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showMainTab(context,idx);
        return true;
    }

    private void showMainTab(Context context,int idx){
        Intent mainIntent=new Intent(context,MainActivity.class);
        Bundle args= new Bundle();
        args.putInt(MainActivity.BUNDLE_PARAMS_KEY,idx);
        mainIntent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", args);
        // Both flags are set when isStart finds no MainActivity or the context is not an Activity,
        // because starting an Activity from a non-Activity context requires NEW_TASK. Starting
        // from an Activity while MainActivity is running sets no flags.
        if (!isStart() || !(context instanceof Activity)) {
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(mainIntent);
    }

}
