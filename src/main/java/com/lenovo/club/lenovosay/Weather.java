/*
 * Holds a weather lookup result and parses it from a service response. format rejects a response
 * whose top-level integer status is not 0. It then reads four string fields from the "res" object
 * and turns each element of its "lives" array into a WeatherInfo through WeatherInfo.format,
 * keeping array order. The res object is read inline here rather than through a separate
 * formatTOObject method.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Weather {
    private List<WeatherInfo> lives;

    private String count;

    private String infocode;

    /**
     * String status taken from inside "res"; format checks a different status, the top-level
     * integer one.
     */
    private String status;

    private String info;

    public List<WeatherInfo> getLives() {
        return lives;
    }

    public void setLives(List<WeatherInfo> lives) {
        this.lives = lives;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns null for a null string; a nonzero status, or the -1 fallback, throws the service
     * error built from the whole JSON text.
     */
    public static Weather format(String json) throws MatrixException {
        if (null != json) {
            JsonWrapper resultWrapper = new JsonWrapper(json);
            if (resultWrapper.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(json));
            }
            JsonNode node = resultWrapper.getJsonNode("res");
            JsonWrapper jw = new JsonWrapper(node);
            Weather weather = new Weather();
            weather.setCount(jw.getString("count"));
            weather.setInfocode(jw.getString("infocode"));
            weather.setStatus(jw.getString("status"));
            weather.setInfo(jw.getString("info"));
            // In Jackson, getPath yields a missing node rather than null for an absent key, and
            // that node's element iterator is empty, so a response without "lives" gives an empty
            // list.
            Iterator<JsonNode> it = jw.getRootNode()
                                      .getPath("lives").getElements();
            // A new list is set on every call, and elements are added in the order of the JSON
            // array.
            weather.lives = new ArrayList<WeatherInfo>();
            while (it.hasNext()){
                JsonNode dayNode = it.next();
                WeatherInfo d = WeatherInfo.format(dayNode);
                weather.lives.add(d);
            }
            return weather;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Weather{" +
                "lives=" + lives +
                ", count='" + count + '\'' +
                ", infocode='" + infocode + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
