/*
 * Holds one shared PayChannelGroup behind a lazily created singleton and turns each data item into
 * the matching row view. An InstallmentInfo becomes an InstallmentPayView, a PlatPayChannel
 * becomes a PlatPayView, and anything else gives null. Every created view is registered in the
 * shared group, so resetGroup must be called before building a fresh list, or keys keep counting
 * from the previous one.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.view.View;

import com.lenovo.club.mall.beans.cashier.InstallmentInfo;
import com.lenovo.club.mall.beans.cashier.PlatPayChannel;

public class PayChannelManager {

    /**
     * The holder class defers creation until getInstance first runs, and JVM class initialization
     * makes that creation thread-safe.
     */
    private static class Holder {
        private static PayChannelManager mInstant = new PayChannelManager();
    }
    private ChannelGroup mChannelGroup;

    private PayChannelManager() {
        mChannelGroup = new PayChannelGroup();
    }

    public static PayChannelManager getInstance() {
        return PayChannelManager.Holder.mInstant;
    }

    public PayChannelView generateView(Context context, Object data, String code, boolean lastItem) {
        PayChannelView view = null;
        if (data instanceof InstallmentInfo) {
            view = new InstallmentPayView(context, (InstallmentInfo) data, code, lastItem);
        } else if (data instanceof PlatPayChannel) {
            view = new PlatPayView(context, (PlatPayChannel) data);
        }

        if (view != null) {
            if (lastItem) { // 每一组的最后一个去掉分隔线
                view.hideDivider();
            }
            mChannelGroup.addChannel(view);
        }

        return view;
    }

    public void resetGroup() {
        mChannelGroup.clearChannel();
    }
}
