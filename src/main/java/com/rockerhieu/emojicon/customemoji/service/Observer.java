/*
 * Callback run on the main thread when emoji data changes.
 */
package com.rockerhieu.emojicon.customemoji.service;

public interface Observer {
    void notifyDataSetChanged();
}
