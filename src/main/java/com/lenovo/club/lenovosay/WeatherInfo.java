/*
 * Carries a weather report for one city as five text fields: city, temperature, weather, wind
 * direction and wind power. The static format method builds an instance from a JSON node that has
 * already been parsed, reading each field from the key of the same name. Every value stays a
 * String, so temperature and wind power are not turned into numbers here.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WeatherInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String city;
    private String temperature;
    private String weather;
    private String winddirection;
    private String windpower;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWinddirection() {
        return winddirection;
    }

    public void setWinddirection(String winddirection) {
        this.winddirection = winddirection;
    }

    public String getWindpower() {
        return windpower;
    }

    public void setWindpower(String windpower) {
        this.windpower = windpower;
    }

    /**
     * Throws a MatrixException with E_JSON_NULL rather than returning null when the node is
     * absent, so callers must either pass a node they have checked or be ready for the exception.
     */
    public static WeatherInfo format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        WeatherInfo bean = new WeatherInfo();
        // Each key is read on its own and none depends on another; what an absent key yields is
        // decided by JsonWrapper.getString.
        bean.setCity(jw.getString("city"));
        bean.setTemperature(jw.getString("temperature"));
        bean.setWeather(jw.getString("weather"));
        bean.setWinddirection(jw.getString("winddirection"));
        bean.setWindpower(jw.getString("windpower"));
        return bean;
    }

    @Override
    public String toString() {
        return "WeatherInfo{"
                + "city=" + city
                + ", temperature=" + temperature
                + ", weather=" + weather
                + ", winddirection=" + winddirection
                + ", windpower=" + windpower
                + '}';
    }
}
