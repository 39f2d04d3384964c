/*
 * Parses a reply into the status and time fields inherited from BaseInfo, plus a DataEntity that
 * holds one Goods and one Order. format throws on null input or on a non-zero status. It then
 * reads the "goods" and "order" objects under "res" through Goods.formatTOObject and
 * Order.formatTOObject.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class ExDetailBean extends BaseInfo {

    private static final long serialVersionUID = -7206644376849185224L;

    private DataEntity data;

    public static ExDetailBean format(String json) throws MatrixException {
        // Unlike the other format methods in these beans, which return null for null input, this
        // one throws E_JSON_NULL.
        if(json == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        ExDetailBean bean = new ExDetailBean();
        JsonWrapper wrapper = new JsonWrapper(json);
        bean.setStatus(wrapper.getInt("status" , -1));
        bean.setTime(wrapper.getLong("time"));

        int status= bean.getStatus();

        // Failure is decided after status and time are stored; a reply with status 2 throws a
        // service exception built from the JSON text, and the bean is never returned.
        if (status != 0) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(json));
        }

        DataEntity ent = new DataEntity();
        bean.setData(ent);

        // There is no null check before goods and order are converted, unlike GoodsInfo, which
        // skips absent parts.
        JsonWrapper	data = new JsonWrapper(wrapper.getJsonNode("res"));
        Goods goods = Goods.formatTOObject(data.getJsonNode("goods"));
        Order order = Order.formatTOObject(data.getJsonNode("order"));
        ent.setGoods(goods);
        ent.setOrder(order);
        return bean;
    }


    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }


    /**
     * Nested holder for the Goods and Order that format reads; format attaches it to the bean
     * before filling it.
     */
    public static class DataEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private Goods goods;
        private Order order;

        public void setGoods(Goods goods) {
            this.goods = goods;
        }
        public void setOrder(Order order) {
            this.order = order;
        }

        public Goods getGoods() {
            return goods;
        }
        public Order getOrder() {
            return order;
        }
    }


}
