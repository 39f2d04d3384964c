/*
 * Parses a service reply carrying a list of exchange records into an ordered list of
 * YanBaoExchangeItem. formatToObject checks the top-level status, unwraps "res" and walks its
 * "exchanges" array. It parses each element through YanBaoExchangeItem.formatToObject and appends
 * the results in array order. main runs the parser on a built-in sample reply and prints each
 * record.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class YanbaoExchanges {
    /**
     * Public and also exposed through a getter and setter. On success formatToObject sets it to a
     * new list, never null.
     */
    public ArrayList<YanBaoExchangeItem> list;
    public ArrayList<YanBaoExchangeItem> getList() {
        return list;
    }

    public void setList(ArrayList<YanBaoExchangeItem> list) {
        this.list = list;
    }



    public static YanbaoExchanges formatToObject(String data)
            throws MatrixException {
        // A null reply yields null rather than an empty holder, so callers must check before
        // reading list.
        if (null == data) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(data);
        // Any status other than 0, including the -1 used when the key is absent, goes to the else
        // branch and throws a service exception built from the raw reply.
        int status = json.getInt("status", -1);
        if (status == 0) {
            json = new JsonWrapper(json.getJsonNode("res"));
            YanbaoExchanges exchanges = new YanbaoExchanges();
            // Unlike a plain get, getPath returns Jackson's missing node instead of null when
            // "exchanges" is absent, and that node yields no elements. A reply without the key
            // therefore produces an empty list rather than a NullPointerException.
            JsonNode currentNode = json.getRootNode().getPath("exchanges");
            Iterator<JsonNode> waters = currentNode.getElements();
            exchanges.list = new ArrayList<YanBaoExchangeItem>();
            while (waters.hasNext()) {
                JsonNode obj = waters.next();
                // Any MatrixException from one element propagates out of the whole call, so the
                // caller never gets a partial list.
                YanBaoExchangeItem item = YanBaoExchangeItem.formatToObject(obj);
                exchanges.list.add(item);
            }
            return exchanges;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                    .getServiceExcepByJson(data));
        }
    }

    /**
     * Runs formatToObject on a fixed sample and prints one line per record; it needs no arguments
     * and no network.
     */
    public static void main(String[] args) throws MatrixException {
        // Sample reply: status 0 and a res object with three exchanges, each with a nested device.
        // The third exchange has status 1 and the other two have 0, and every fail_reason is
        // empty.
        String sa = "{\n"
                + "    \"res\": {\n"
                + "        \"exchanges\": [\n"
                + "            {\n"
                + "                \"create_time\": 1462440599333,\n"
                + "                \"device\": {\n"
                + "                    \"create_time\": 1456217267906,\n"
                + "                    \"display_name\": \"ZUK z1\",\n"
                + "                    \"id\": \"aaa\",\n"
                + "                    \"status\": 0,\n"
                + "                    \"type\": 1,\n"
                + "                    \"uid\": \"12001\",\n"
                + "                    \"update_time\": 1456217267906\n"
                + "                },\n"
                + "                \"device_id\": \"aaa\",\n"
                + "                \"device_type\": 0,\n"
                + "                \"exchange_service\": 60,\n"
                + "                \"fail_reason\": \"\",\n"
                + "                \"id\": \"1\",\n"
                + "                \"status\": 0,\n"
                + "                \"uid\": 12001\n"
                + "            },\n"
                + "            {\n"
                + "                \"create_time\": 1462440908703,\n"
                + "                \"device\": {\n"
                + "                    \"create_time\": 1456217267906,\n"
                + "                    \"display_name\": \"MOTO x\",\n"
                + "                    \"id\": \"bbb\",\n"
                + "                    \"status\": 0,\n"
                + "                    \"type\": 1,\n"
                + "                    \"uid\": \"12001\",\n"
                + "                    \"update_time\": 1456217267906\n"
                + "                },\n"
                + "                \"device_id\": \"bbb\",\n"
                + "                \"device_type\": 0,\n"
                + "                \"exchange_service\": 60,\n"
                + "                \"fail_reason\": \"\",\n"
                + "                \"id\": \"2\",\n"
                + "                \"status\": 0,\n"
                + "                \"uid\": 12001\n"
                + "            },\n"
                + "            {\n"
                + "                \"create_time\": 1462440933203,\n"
                + "                \"device\": {\n"
                + "                    \"create_time\": 1456217267906,\n"
                + "                    \"display_name\": \"小新笔记本\",\n"
                + "                    \"id\": \"ccc\",\n"
                + "                    \"status\": 0,\n"
                + "                    \"type\": 1,\n"
                + "                    \"uid\": \"12001\",\n"
                + "                    \"update_time\": 1456217267906\n"
                + "                },\n"
                + "                \"device_id\": \"ccc\",\n"
                + "                \"device_type\": 0,\n"
                + "                \"exchange_service\": 60,\n"
                + "                \"fail_reason\": \"\",\n"
                + "                \"id\": \"3\",\n"
                + "                \"status\": 1,\n"
                + "                \"uid\": 12001\n"
                + "            }\n"
                + "        ]\n"
                + "    },\n"
                + "    \"status\": 0,\n"
                + "    \"time\": 1456215522360\n" + "}";
        // Traced through the parser, this yields a list of three items with ids "1", "2" and "3"
        // in that order, each with its device parsed from the nested object.
        YanbaoExchanges waters = YanbaoExchanges.formatToObject(sa);
        // Reads the public field directly; it is non-null here because the sample's status is 0.
        ArrayList<YanBaoExchangeItem> list = waters.list;
        for (YanBaoExchangeItem yanbaoOrderItem : list) {
            System.out.println(yanbaoOrderItem.toString());
        }
    }
}
