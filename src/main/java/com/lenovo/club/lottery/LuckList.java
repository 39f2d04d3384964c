/*
 * Holds a page of prize winners and builds it from a server reply. format checks the reply's
 * status and hands its "res" node to formatTOObject. That method reads max_id and total_number and
 * converts each element of the "list" array through LuckInfo.formatTOObject.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/*
 * <p>Description:幸运用户列表</p>
 */
public class LuckList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Filled only by formatTOObject or setPrizes; it stays null if no "list" path was found.
     */
    private ArrayList<LuckInfo> list;//<p>获奖用户信息</p>
    private long max_id;//<p>获奖id</p>
    private int total_number;//<p>获奖总人数</p>

    public ArrayList<LuckInfo> getList() {
        return list;
    }

    public void setPrizes(ArrayList<LuckInfo> list) {
        this.list = list;
    }

	public long getMax_id() {
		return max_id;
	}

	public void setMax_id(long max_id) {
		this.max_id = max_id;
	}

	public int getTotal_number() {
		return total_number;
	}

	public void setTotal_number(int total_number) {
		this.total_number = total_number;
	}
	/**
	 * <p>导入后台json数据</p>
	 * @param json json字符串
	 * @return 幸运用户列表，json为null时返回null
	 * @throws MatrixException 后台异常信息
	 */
	public static LuckList format(String json) throws MatrixException{

		// A null reply yields null rather than an empty list, so callers must check for it.
		if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // 如果操作失败
            int status = jsonWrapper.getInt("status", -1);
            // Any status other than zero, including a missing one read as -1, is raised as the
            // service error described by the reply.
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            JsonWrapper wrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            return formatTOObject(wrapper.getRootNode());
        }
		return null;
	}
	/**
	 * <p>格式化json数据为对象</p>
	 * @param node json信息
	 * @return 幸运用户列表
	 * @throws MatrixException node为null时
	 */
	public static LuckList formatTOObject(JsonNode node) throws MatrixException{
		
		// A null node is an error here, unlike a null reply in format, which returns null.
		if (node == null) {
            throw MatrixExceptionHelper.localMatrixException( ExcepFactor.E_JSON_NULL);
        }
		JsonWrapper wrapper = new JsonWrapper(node);
		LuckList bean = new LuckList();
        bean.setMax_id(wrapper.getLong("max_id"));
        bean.setTotal_number(wrapper.getInt("total_number"));
		if (wrapper.getRootNode().getPath("list")!=null) {
			Iterator<JsonNode> it = wrapper.getRootNode().getPath("list").getElements();
			// The list is created before iteration, so an empty array gives an empty list, not
			// null.
			bean.list=new ArrayList<LuckInfo>();
			if (it!=null) {
				 while (it.hasNext()) {
					 JsonNode arynodes = it.next();
					 // Elements are added in array order.
					 bean.list.add(LuckInfo.formatTOObject(arynodes));
				}
              
			}
		}
		return bean;
		
		
	}
}
