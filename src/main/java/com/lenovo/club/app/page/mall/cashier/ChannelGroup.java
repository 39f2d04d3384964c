/*
 * Contract for a container that adds, clears and flag-syncs PayChannelView items.
 */
package com.lenovo.club.app.page.mall.cashier;

public interface  ChannelGroup {
      void addChannel(PayChannelView channelView);
      void synchronizedState(int flag);
      void clearChannel();
}
