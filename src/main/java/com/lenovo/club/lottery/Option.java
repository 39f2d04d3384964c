/*
 * Models a lottery activity: draw start and end times, a prize exchange window and a list of
 * prizes. format checks the status envelope of the raw response and parses its res node;
 * formatTOObject reads the four time strings and builds one OptionPrize per element of the prizes
 * array through OptionPrize.formatTOObject. Times are kept as the strings the JSON gives, so no
 * order between start, end and exchange times is checked.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 抽奖活动：起止时间、兑奖时间与奖品
 */
public class Option implements Serializable {

    private static final long serialVersionUID = 1L;

    private String start_time;
    private String end_time;
    private String exchange_start_time;
    private String exchange_end_time;
    /**
     * Left null when the JSON has no usable prizes array, and an empty list when the array has no
     * elements, so readers must handle both cases.
     */
    private List<OptionPrize> prizes;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExchange_start_time() {
        return exchange_start_time;
    }

    public void setExchange_start_time(String exchange_start_time) {
        this.exchange_start_time = exchange_start_time;
    }

    public String getExchange_end_time() {
        return exchange_end_time;
    }

    public void setExchange_end_time(String exchange_end_time) {
        this.exchange_end_time = exchange_end_time;
    }

    public List<OptionPrize> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<OptionPrize> prizes) {
        this.prizes = prizes;
    }

    /**
     * A null string yields null; a status other than 0 raises a service exception built from the
     * whole response string before res is read.
     */
    public static Option format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static Option formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Option bean = new Option();
        bean.setStart_time(jw.getString("start_time"));
        bean.setEnd_time(jw.getString("end_time"));
        bean.setExchange_start_time(jw.getString("exchange_start_time"));
        bean.setExchange_end_time(jw.getString("exchange_end_time"));
        JsonNode prizesNode = jw.getJsonNode("prizes");
        // The isArray test means a prizes value of any other JSON type, such as an object or a
        // string, is skipped and prizes stays null.
        if (prizesNode != null && prizesNode.isArray()) {
            List<OptionPrize> prizes = new ArrayList<OptionPrize>();
            // Prizes keep the array order; an exception from any element's parse propagates out of
            // this method, so no partial Option is returned.
            for (Iterator<JsonNode> it = prizesNode.getElements(); it.hasNext(); ) {
                prizes.add(OptionPrize.formatTOObject(it.next()));
            }
            bean.setPrizes(prizes);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "Option{"
                + "start_time=" + start_time
                + ", end_time=" + end_time
                + ", exchange_start_time=" + exchange_start_time
                + ", exchange_end_time=" + exchange_end_time
                + ", prizes=" + prizes
                + '}';
    }
}
