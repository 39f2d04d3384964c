/*
 * Callbacks for taps on a say item's images, given the picture list and tapped index, and on its
 * share view.
 */
package com.lenovo.club.app.page.lenovosay;

import com.lenovo.club.lenovosay.SayDetail;

public interface LenovoSayClickListener {

    public void onClickImageViewListener(String[] pics, int position);

    public void onClickShareViewListener(SayDetail sayDetail);
}
