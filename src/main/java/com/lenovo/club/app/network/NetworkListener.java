/*
 * Broadcasts network status messages to registered observers through one shared process-wide
 * instance. Each static call first stores the message in that instance, then calls every observer
 * in registration order on the calling thread. processMsg uses the observers' notifyDataSetChanged
 * callback, and asyncProcessMsg uses their asyncNotifyDataSetChanged callback. The observer list
 * is copy-on-write, so registering or removing an observer during a broadcast does not disturb the
 * loop.
 */
package com.lenovo.club.app.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkListener {

    public interface Observer {
        void asyncNotifyDataSetChanged(String msg);

        void notifyDataSetChanged(String msg);
    }

    /**
     * registerListener ignores duplicates through its equals-based check, so each observer is
     * called at most once per message.
     */
    private List<Observer> observers = new CopyOnWriteArrayList<>();


    private static NetworkListener mNetworkListener = null;

    /**
     * Holds the latest message passed to either static method; the instance notify methods resend
     * this value.
     */
    private String msg;

    private NetworkListener() {
    }

    public synchronized static NetworkListener getInstance() {
        if (mNetworkListener == null) {
            mNetworkListener = new NetworkListener();
        }
        return mNetworkListener;
    }

    public static void asyncProcessMsg(String msg) {
        NetworkListener listener = NetworkListener.getInstance().setMsg(msg);
        for (NetworkListener.Observer o : listener.observers) {
            o.asyncNotifyDataSetChanged(msg);
        }
    }

    public static  void processMsg(String msg){
        NetworkListener.getInstance().setMsg(msg).notifyDataSetChanged();
    }

    public String getMsg() {
        return msg;
    }

    public NetworkListener setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public void registerListener(Observer observer) {
        if (observers.contains(observer)) return;
        observers.add(observer);
    }

    public void unRegisterListener(Observer observer) {
        if (observers.contains(observer))
            observers.remove(observer);
    }

    public void asyncNotifyDataSetChanged() {
        // Observers registered or unregistered during a callback take effect from the next
        // notification, because iteration uses a snapshot of the list.
        for (NetworkListener.Observer o : observers) {
            o.asyncNotifyDataSetChanged(msg);
        }
    }

    public void notifyDataSetChanged() {
        for (NetworkListener.Observer o : observers) {
            o.notifyDataSetChanged(msg);
        }
    }

}
