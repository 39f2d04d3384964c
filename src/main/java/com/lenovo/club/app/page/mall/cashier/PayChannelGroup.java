/*
 * Keeps a set of PayChannelView rows and gives each one a key, which the row's click handler later
 * passes back here. Selecting a key checks that row and unchecks all others. Whenever a row is
 * added already checked, or becomes the selected one, its params bundle is sent as a local
 * broadcast with action INTENT_ACTION_PAY_CHANNEL_CHANGE under the extra "params".
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;

/**
 * desc   : 同一组所有的支付渠道，只能同时有一个被选中，通过键值对对应到PayChannelView的Parent Layout
 */

public class PayChannelGroup implements  ChannelGroup{

    /**
     * Holds the last key handed out. It starts at -1 so the first channel gets 0, and clearChannel
     * resets it so keys restart from 0.
     */
    private int mChannelKey = -1;
    private SparseArray<PayChannelView> mChannels = new SparseArray<>();

    @Override
    public void addChannel(PayChannelView channel) {
        mChannelKey++;
        mChannels.put(mChannelKey, channel);
        channel.setChannelKey(mChannelKey);
        channel.setGroup(this);

        if (channel.isCheck()) { // 如果默认选择，发送数据
            sendParams(channel.getParamsBundle());
        }
    }

    @Override
    public void clearChannel() {
        mChannelKey = -1;
        mChannels.clear();
    }

    @Override
    public void synchronizedState(int selectedKey) {
        for (int i = 0; i < mChannels.size(); i++) {
            int channelKey = mChannels.keyAt(i);
            PayChannelView payChannelView = mChannels.get(channelKey);
            if (payChannelView == null) {
                continue;
            }
            // A key with no matching row unchecks every row and sends nothing.
            if (selectedKey == channelKey) {
                payChannelView.setCheck(true);
                sendParams(payChannelView.getParamsBundle());
            } else {
                payChannelView.setCheck(false);
            }
        }
    }

    private void sendParams(Bundle params) {
        Intent intent = new Intent("INTENT_ACTION_PAY_CHANNEL_CHANGE");
        intent.putExtra("params", params);
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }
}
