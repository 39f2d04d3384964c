/*
 * Shows a PhoneDialog listing the numbers taken from the phonenum query parameter. getPhones
 * splits that parameter into an array, which is stored under DATA_KEY.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.widget.dialog.PhoneDialog;

public class CallPhone extends AbsEvent {
    private static final String PHONE_NUM = "phonenum";


    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        return doCallPhone(context, uri.getQueryParameter(PHONE_NUM), "");
    }


    /**
     * Returns true as soon as show() returns. Touching outside the dialog dismisses it.
     */
    private boolean doCallPhone(Context context, String phoneNumber, String phonename) {
        boolean ret = true;
        PhoneDialog mPhoneDialog = new PhoneDialog(context, getPhoneBundle(phoneNumber));
        mPhoneDialog.setCanceledOnTouchOutside(true);
        mPhoneDialog.show();
        return ret;
    }

    private Bundle getPhoneBundle(String jdPhoneNumber) {
        Bundle phones = new Bundle();
        phones.putStringArray("DATA_KEY", getPhones(jdPhoneNumber));
        return phones;
    }

    private String[] getPhones(String jdPhoneNumber) {

        // A null parameter still gives the dialog one empty entry rather than an empty array.
        if (jdPhoneNumber == null) {
            return new String[]{""};
        }


        // Comma-separated input is split as it is, with no prefix completion: "111,222" gives
        // ["111", "222"].
        if (jdPhoneNumber.contains(",")) {
            return jdPhoneNumber.split(",");
        }


        String[] phones = jdPhoneNumber.split("/");

        // A one-character segment is completed with the prefix of the first number
        for (int i = 0; i < phones.length; i++) {
            // For example, "12345/6" gives ["12345", "12346"]: the first number minus its last
            // digit, "1234", is put in front of "6". Empty segments are left unchanged.
            if (phones[i].length() <= 1 && phones[i].length() > 0) {
                phones[i] = phones[0].substring(0, phones[0].length() - 1) + phones[i];
            }
        }
        return phones;
    }
}
