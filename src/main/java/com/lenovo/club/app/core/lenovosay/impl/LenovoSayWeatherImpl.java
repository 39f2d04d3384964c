/*
 * Fetches weather for a latitude and longitude passed as strings, showing a wait dialog until the
 * request returns. Both callbacks hide the dialog first. Then they either hand the Weather result
 * to the view or report the error with the inherited tag.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayWeatherContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayWeatherApi;
import com.lenovo.club.lenovosay.Weather;

public class LenovoSayWeatherImpl extends BasePresenterImpl<LenovoSayWeatherContract.View>
                                  implements LenovoSayWeatherContract.Presenter, ActionCallbackListner<Weather> {

    @Override
    public void onSuccess(Weather weatherInfo, int totalCount) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showWeaherInfo(weatherInfo);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getWeatherInfo(String latitude, String longitude) {
        // With no view there is nothing to show, so the dialog and the request are both skipped.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        LenovoSayWeatherApi weatherApi = new LenovoSayWeatherApi();
        // Passing this registers the presenter as the listener for the result.
        weatherApi.buildRequestParams(latitude, longitude).executRequest(this);

    }
}
