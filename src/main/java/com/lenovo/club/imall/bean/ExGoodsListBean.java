/*
 * Parses one page of a user's exchanged goods. format checks the top-level status, then copies the
 * paging keys under "res" into a UserExGoodsPage. It converts each element of the "res.data" array
 * with UserExGoods.formatTOObject and appends the results to a fresh list. The page is attached to
 * the bean before it is filled, so filling the page also fills what the bean holds. main runs
 * format on a sample reply and prints the "to" value and the item count.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

//用户兑换的商品列表
public class ExGoodsListBean extends BaseInfo{

    private static final long serialVersionUID = -7369441286600701886L;

    private UserExGoodsPage data;

    public void setData(UserExGoodsPage data) {
        this.data = data;
    }

    public UserExGoodsPage getData() {
        return data;
    }

    public static ExGoodsListBean format(String json) throws MatrixException {
        // Null input returns null; a non-zero status, including the -1 fallback, throws a service
        // exception built from the JSON text.
        if (json == null)
            return null;

        ExGoodsListBean bean = new ExGoodsListBean();
        JsonWrapper wrapper = new JsonWrapper(json);

        // status and time come from the top level of the reply and go to the BaseInfo fields;
        // everything after this comes from "res".
        bean.setStatus(wrapper.getInt("status" , -1));
        bean.setTime(wrapper.getLong("time"));
        int status= bean.getStatus();
        if (status != 0) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(json));
        }

        JsonWrapper data = new JsonWrapper(wrapper.getJsonNode("res"));
        UserExGoodsPage goods = new UserExGoodsPage();
        bean.setData(goods);


        //current_page ,from ,last_page,next_page_url,per_page,prev_page_url ,to , tatol
        goods.setCurrent_page(data.getInt("current_page"));
        // With the sample reply in main, the page gets current_page 1, per_page 5, from 1, to 5
        // and total 16; last_page 4 matches 16 items at 5 per page, rounded up.
        goods.setLast_page(data.getInt("last_page"));
        // The per_page value is stored through setPre_page, the setter name as it stands.
        goods.setPre_page(data.getInt("per_page"));
        goods.setFrom(data.getLong("from"));
        goods.setTo(data.getLong("to"));
        goods.setNext_page_url(data.getString("next_page_url"));
        goods.setPrev_page_url(data.getString("prev_page_url"));
        goods.setTotal(data.getLong("total"));


        JsonNode rootNode = data.getRootNode();
        JsonNode tempNode = null;
        // The item array is taken from the root node of the "res" wrapper directly, not through a
        // wrapper getter.
        tempNode = rootNode.getPath("data");

        Iterator<JsonNode> elements = tempNode.getElements();

        // When the iterator is null, format returns null instead of the bean, even though the
        // paging fields are already set.
        if (elements == null) {
            return null;
        } else {
            // A new list is created on each call, and items are appended in array order; for the
            // sample reply it ends up holding one UserExGoods.
            goods.setData(new ArrayList<UserExGoods>());
            while (elements.hasNext()) {
                tempNode = elements.next();
                UserExGoods g = UserExGoods.formatTOObject(tempNode);
                goods.getData().add(g);
            }
        }
        System.out.println(bean.toString());
        return bean;
    }


    /**
     * Runs format on an inline sample reply; format itself prints the bean's toString, and then
     * this method prints 5 (the "to" value) and 1 (the list size).
     */
    public static void main(String[] args) throws MatrixException {

        String str ="{\n" +
                "    \"code\": 100000,\n" +
                "    \"status\": 0,\n" +
                "    \"res\": {\n" +
                "        \"current_page\": 1,\n" +
                "        \"data\": [\n" +
                "            {\n" +
                "                \"add_by\": \"\",\n" +
                "                \"address\": \"示例街道1号\",\n" +
                "                \"create_time\": \"2016.03.11\",\n" +
                "                \"express_company_code\": \"\",\n" +
                "                \"express_number\": \"\",\n" +
                "                \"id\": 255,\n" +
                "                \"item_count\": 1,\n" +
                "                \"item_id\": 76,\n" +
                "                \"item_name\": \"我是测试商品\",\n" +
                "                \"item_number\": \"\",\n" +
                "                \"item_pic\": \"http://images.example/pic/1601637373834/0\",\n" +
                "                \"item_price\": 2,\n" +
                "                \"item_type\": 1,\n" +
                "                \"lenovoid\": \"10000000001\",\n" +
                "                \"order_id\": 1457677354076,\n" +
                "                \"order_status\": \"未发货\",\n" +
                "                \"phone\": \"10000000000\",\n" +
                "                \"uid\": 1000001,\n" +
                "                \"update_time\": \"2016-03-11 14:22:34\",\n" +
                "                \"user_name\": \"tester\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"from\": 1,\n" +
                "        \"last_page\": 4,\n" +
                "        \"next_page_url\": \"http://shop.example/app/myexlist/?page=2\",\n" +
                "        \"per_page\": 5,\n" +
                "        \"prev_page_url\": \"\",\n" +
                "        \"to\": 5,\n" +
                "        \"total\": 16\n" +
                "    },\n" +
                "    \"msg\": \"success\"\n" +
                "}";


        ExGoodsListBean bean = ExGoodsListBean.format(str);
        System.out.println(bean.data.to);
        System.out.println(bean.data.getData().size());
    }

}
