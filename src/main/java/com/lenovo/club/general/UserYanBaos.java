/*
 * Parses a list of UserYanBao entries from a service response. format checks the status, then
 * converts each element under res.userYbs with UserYanBao.formatTOObject.
 */
package com.lenovo.club.general;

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
 * @Description 用户延保信息
 */
public class UserYanBaos implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<UserYanBao> userYanBaos;

	public List<UserYanBao> getUserYanBaos() {
		return userYanBaos;
	}

	public void setUserYanBaos(List<UserYanBao> userYanBaos) {
		this.userYanBaos = userYanBaos;
	}

	/**
	 * Returns null in three cases: a null body, a null "userYbs" lookup, or a null iterator. A
	 * failed status throws instead.
	 */
	public static UserYanBaos format(String readBody) throws MatrixException {
        if(null != readBody){
            JsonWrapper jw = new JsonWrapper(readBody);
            int status = jw.getInt("status", -1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(readBody));
            }
            jw = new JsonWrapper(jw.getJsonNode("res"));
            JsonNode jsonNode = jw.getRootNode().getPath("userYbs");
            if(null != jsonNode){
                Iterator<JsonNode> jsonNodeIterator = jw.getRootNode().getPath("userYbs").getElements();
                UserYanBaos y = new UserYanBaos();
                // The list is created before the iterator is checked, but the object is returned
                // only after the loop, so callers get either a filled, possibly empty, list or
                // null.
                y.userYanBaos = new ArrayList<UserYanBao>();
                if(null != jsonNodeIterator){
                    while (jsonNodeIterator.hasNext()){
                        JsonNode node = jsonNodeIterator.next();
                        y.userYanBaos.add(UserYanBao.formatTOObject(node));
                    }
                   return y;
                }
            }
        }
        return null;
	}

}
