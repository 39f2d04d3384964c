/*
 * Puts the phone verification and itcode binding steps behind UserRegistrationAction. Each call
 * goes to a new AsyncItcodeBinder or AsyncItcodeBinder2 together with the caller's listener. Three
 * operations share optVercode and differ only in the last number: 1 sends a code, 2 checks one and
 * 3 binds an itcode. A null listener makes each method return without sending anything.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.UserRegistrationAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.user.AsyncItcodeBinder;
import com.lenovo.club.app.service.user.AsyncItcodeBinder2;
import com.lenovo.club.user.ItcodeBinder;

public class UserRegistrationActionImpl extends BaseActionImpl implements UserRegistrationAction {

    public UserRegistrationActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void sendVercode(ActionCallbackListner<Boolean> listner, String mobile) {
        if (listner==null){
            return;
        }
        new AsyncItcodeBinder().optVercode(listner,mobile,null,1);
    }

    @Override
    public void authVercode(ActionCallbackListner<Boolean> listner, String mobile, String verCode) {
        if (listner==null){
            return;
        }
        new AsyncItcodeBinder().optVercode(listner,mobile,verCode,2);
    }

    @Override
    public void bindItcode(ActionCallbackListner<Boolean> listner, String itcode) {
        if (listner==null){
            return;
        }
        new AsyncItcodeBinder().optVercode(listner,itcode,null,3);
    }

    @Override
    public void isBindItcode(ActionCallbackListner<ItcodeBinder> listner) {
        if (listner==null){
            return;
        }
        new AsyncItcodeBinder2().isBindItcode(listner);
    }
}
