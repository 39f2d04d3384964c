/*
 * Pairs a presenter that requests weather for a latitude and longitude, passed as strings, with a
 * view receiving the Weather result.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.Weather;

public interface LenovoSayWeatherContract {

	interface View extends BaseContract.BaseView {
		void showWeaherInfo(Weather weatherInfo);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getWeatherInfo(String latitude, String longitude);
	}

}
