/*
 * Parses a paged coin-history response into a CoinsDetail that carries the top-level status and
 * time and a CoinsListPage. format requires a non-null string and a status of 0, then attaches an
 * empty page. It fills the page's paging fields and one CoinsItem per entry only when res.code
 * reads as 100000. The entries sit in an object keyed by timestamp strings rather than in an
 * array, so they are walked by field name in the order the parser returns them. The static json
 * sample and main exercise this path, with main adding the outer envelope.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class CoinsDetail extends BaseInfo {
    
    /**
     * Sample res body with paging fields at data level and thirteen entries under data.data, with
     * from 1, to 10, per_page 10 and total 46. Some entries carry lenovoId and tid where others
     * carry lenovoid and extra, so CoinsItem.formatTOObject receives both shapes. The sample has
     * no prev_page_url key.
     */
    public static String json = " {\n" +
            " \"code\": \"100000\",\n" +
            " \"data\": {\n" +
            " \"current_page\": 1,\n" +
            " \"data\": {\n" +
            " \"2016-03-01 19:07:38\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:07:38\",\n" +
            " \"extra\": \"\",\n" +
            " \"id\": 130,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 16,\n" +
            " \"increase_coins\": 5,\n" +
            " \"increase_text\": \"每日签到\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:07:38\"\n" +
            " },\n" +
            " \"2016-03-01 19:08:06\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:08:06\",\n" +
            " \"extra\": \"\",\n" +
            " \"id\": 131,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 18,\n" +
            " \"increase_coins\": -50,\n" +
            " \"increase_text\": \"首次签到\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:08:06\"\n" +
            " },\n" +
            " \"2016-03-01 19:08:26\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:08:26\",\n" +
            " \"extra\": \"\",\n" +
            " \"id\": 132,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 16,\n" +
            " \"increase_coins\": -5,\n" +
            " \"increase_text\": \"每日签到\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:08:26\"\n" +
            " },\n" +
            " \"2016-03-01 19:08:50\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:08:50\",\n" +
            " \"extra\": \"\",\n" +
            " \"id\": 133,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 16,\n" +
            " \"increase_coins\": -5,\n" +
            " \"increase_text\": \"每日签到\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:08:50\"\n" +
            " },\n" +
            " \"2016-03-01 19:08:57\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:08:57\",\n" +
            " \"extra\": \"\",\n" +
            " \"id\": 134,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 16,\n" +
            " \"increase_coins\": -5,\n" +
            " \"increase_text\": \"每日签到\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:08:57\"\n" +
            " },\n" +
            " \"2016-03-01 19:10:34\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:10:34\",\n" +
            " \"id\": 61,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 14,\n" +
            " \"increase_coins\": -200,\n" +
            " \"increase_text\": \"精华帖\",\n" +
            " \"lenovoId\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"tid\": 1779463,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:21:41\"\n" +
            " },\n" +
            " \"2016-03-01 19:18:27\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:18:27\",\n" +
            " \"id\": 62,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 14,\n" +
            " \"increase_coins\": 200,\n" +
            " \"increase_text\": \"精华帖\",\n" +
            " \"lenovoId\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"tid\": 4677386,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:19:40\"\n" +
            " },\n" +
            " \"2016-03-01 19:18:48\": {\n" +
            " \"create_date\": \"2016-03-01\",\n" +
            " \"create_time\": \"2016-03-01 19:18:48\",\n" +
            " \"id\": 63,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 14,\n" +
            " \"increase_coins\": 0,\n" +
            " \"increase_text\": \"精华帖\",\n" +
            " \"lenovoId\": \"10000000000\",\n" +
            " \"status\": 3,\n" +
            " \"tid\": 4677386,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-01 19:21:32\"\n" +
            " },\n" +
            " \"2016-03-03 10:29:10\": {\n" +
            " \"create_date\": \"2016-03-03\",\n" +
            " \"create_time\": \"2016-03-03 10:29:10\",\n" +
            " \"extra\": \"1779463\",\n" +
            " \"id\": 135,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 13,\n" +
            " \"increase_coins\": 3,\n" +
            " \"increase_text\": \"每日发帖\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-03 10:29:10\"\n" +
            " },\n" +
            " \"2016-03-03 10:29:51\": {\n" +
            " \"create_date\": \"2016-03-03\",\n" +
            " \"create_time\": \"2016-03-03 10:29:51\",\n" +
            " \"extra\": \"1779463\",\n" +
            " \"id\": 136,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 13,\n" +
            " \"increase_coins\": 3,\n" +
            " \"increase_text\": \"每日发帖\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-03 10:29:51\"\n" +
            " },\n" +
            " \"2016-03-03 10:29:54\": {\n" +
            " \"create_date\": \"2016-03-03\",\n" +
            " \"create_time\": \"2016-03-03 10:29:54\",\n" +
            " \"extra\": \"1779463\",\n" +
            " \"id\": 137,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 13,\n" +
            " \"increase_coins\": 3,\n" +
            " \"increase_text\": \"每日发帖\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-03 10:29:54\"\n" +
            " },\n" +
            " \"2016-03-03 10:35:10\": {\n" +
            " \"create_date\": \"2016-03-03\",\n" +
            " \"create_time\": \"2016-03-03 10:35:10\",\n" +
            " \"extra\": \"1779909\",\n" +
            " \"id\": 138,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 13,\n" +
            " \"increase_coins\": 3,\n" +
            " \"increase_text\": \"每日发帖\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 1,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-03 10:35:10\"\n" +
            " },\n" +
            " \"2016-03-03 10:36:49\": {\n" +
            " \"create_date\": \"2016-03-03\",\n" +
            " \"create_time\": \"2016-03-03 10:36:49\",\n" +
            " \"extra\": \"1779911\",\n" +
            " \"id\": 139,\n" +
            " \"increase_by\": \"0\",\n" +
            " \"increase_code\": 13,\n" +
            " \"increase_coins\": 0,\n" +
            " \"increase_text\": \"每日发帖\",\n" +
            " \"lenovoid\": \"10000000000\",\n" +
            " \"status\": 2,\n" +
            " \"uid\": 1000000,\n" +
            " \"update_time\": \"2016-03-03 10:36:49\"\n" +
            " }\n" +
            " },\n" +
            " \"from\": 1,\n" +
            " \"last_page\": 5,\n" +
            " \"next_page_url\": \"/app/coinsdetail?page=2\",\n" +
            " \"per_page\": 10,\n" +
            " \"to\": 10,\n" +
            " \"total\": 46\n" +
            " },\n" +
            " \"msg\": \"get coins detail success\"\n" +
            " }";
	private static final long serialVersionUID = 1497940221724770340L;
	
	/**
	 * Public, so main reads it directly; format sets it to a fresh page whenever the status check
	 * passes.
	 */
	public CoinsListPage data;
    
    /**
     * Unlike Areas.format, a null input throws here instead of returning null.
     */
    public static CoinsDetail format(String jsonStr) throws MatrixException {
        // The service error for a null input is built from that null string itself.
        if (jsonStr == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                    .getServiceExcepByJson(jsonStr));
        }
        CoinsDetail coinsDetail = new CoinsDetail();
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
        // -1 when status is missing, which fails the check below.
        int status = jsonWrapper.getInt("status", -1);
        coinsDetail.setStatus(status);
        // Status and time are recorded before the check, but a non-zero status still throws, so
        // callers never receive them on failure.
        coinsDetail.setTime(jsonWrapper.getLong("time"));

        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                    .getServiceExcepByJson(jsonStr));
        }
        // 返回对象
        CoinsListPage coinsListPage = new CoinsListPage();
        // Attached before the code check, so a code other than 100000 returns an unfilled page
        // whose coin list has not been created.
        coinsDetail.setData(coinsListPage);
        //获取data
        JsonWrapper dataJsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
        // The code is compared as an integer, whereas Areas compares it as the string "100000";
        // any other value returns the unfilled page.
        if(100000 != dataJsonWrapper.getInt("code")) {
        	return coinsDetail;
        }
        
        // From here on the wrapper points at res.data, the page object that holds the paging
        // fields.
        dataJsonWrapper = new JsonWrapper(dataJsonWrapper.getJsonNode("data"));
        coinsListPage.setCurrent_page(dataJsonWrapper.getInt("current_page"));
        coinsListPage.setLast_page(dataJsonWrapper.getInt("last_page"));
        // per_page is stored through setPre_page.
        coinsListPage.setPre_page(dataJsonWrapper.getInt("per_page"));
        // from, to and total are read as longs, while the page numbers and per_page are read as
        // ints.
        coinsListPage.setFrom(dataJsonWrapper.getLong("from"));
        coinsListPage.setTo(dataJsonWrapper.getLong("to"));
        coinsListPage.setNext_page_url(dataJsonWrapper.getString("next_page_url"));
        // The sample omits prev_page_url, so on the first page this gets whatever getString
        // returns for a missing key.
        coinsListPage.setPrev_page_url(dataJsonWrapper.getString("prev_page_url"));
        coinsListPage.setTotal(dataJsonWrapper.getLong("total"));
        // The entry object is the inner data, nested inside res.data and sharing its parent's key
        // name.
        JsonWrapper jsonList = dataJsonWrapper.getNode("data");
        // Created before the key check, so even when no field names come back the page holds an
        // empty, non-null list.
        coinsListPage.setCoinsList(new ArrayList<CoinsItem>());
        Iterator<String> keys = jsonList.getRootNode().getFieldNames();
        if (keys == null) {
            return coinsDetail;
        }
        // The timestamp key is used only to fetch the entry and is not stored with the item; items
        // are added in key iteration order.
        while (keys.hasNext()) {
            String key = keys.next();
            JsonWrapper jsonItem = jsonList.getNode(key);
            coinsListPage.coinsList.add(CoinsItem.formatTOObject(jsonItem.getRootNode()));
        }
        // Writes a success line with the object's toString to standard output on each complete
        // parse.
        System.out.println("=========json解析成功==========="+coinsDetail.toString());
        return coinsDetail;
    }
    
    
    
    public CoinsListPage getData() {
        return data;
    }

    public void setData(CoinsListPage data) {
        this.data = data;
    }



    /**
     * Runs format on the sample and prints the page's to value and the number of parsed entries.
     */
    public static void main(String[] args) throws MatrixException {
        // Wraps the sample in an envelope with status 0 and no time, because format expects res
        // and status at the top level.
        CoinsDetail coinsDetail = format("{\"status\": 0, \"res\": " + json + "}");
        // Prints the page's to field, 10 for the sample.
        System.out.println(coinsDetail.data.to);
        // Prints 13 for the sample, because each of the thirteen fields under data.data becomes
        // one item, regardless of to being 10.
        System.out.println(coinsDetail.data.getCoinsList().size());
    }
    
        
    
}
