/*
 * Holds one process-wide map from string ids to on/off flags, reached through getInstance. Ids
 * that were never set read as false.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import com.lenovo.club.app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopCartAdapterStateHelper {
    private Map<String,Boolean> mStateMap = new HashMap<>();
    private static ShopCartAdapterStateHelper mInstance;

    private ShopCartAdapterStateHelper(){}

    /**
     * Only creating the instance is synchronized; the map itself is a plain HashMap.
     */
    public static synchronized ShopCartAdapterStateHelper getInstance() {
        if(mInstance==null) {
            mInstance = new ShopCartAdapterStateHelper();
        }
        return mInstance;
    }

    public void clear() {
        mStateMap.clear();
    }

    public void setState(String id,boolean state) {
        mStateMap.put(id,state);
    }

    /**
     * split is a regular expression, as with String.split: "a,b" with "," sets both a and b. An
     * empty ids string changes nothing.
     */
    public void setMultiState(String ids,boolean state,String split) {
        if(StringUtils.isEmpty(ids)) return;
        String[] idArr = ids.split(split);
        for(String id:idArr) {
            setState(id,state);
        }
    }

    public boolean getState(String id) {
        Boolean state = mStateMap.get(id);
        if(state==null) return false;
        return state;
    }
}
