/*
 * Entry point for the video listing response. After the top-level status check, each element of
 * "res.datas" becomes a Videos group, which in turn parses its own "datas" into VideoText items. A
 * null string yields null; a non-zero or missing status throws.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class VideoCenter implements Serializable{
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	private List<Videos> data;

	public List<Videos> getData() {
		return data;
	}

	public void setData(List<Videos> data) {
		this.data = data;
	}

	public static VideoCenter format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper jw = new JsonWrapper(json);
			//获取状态
			int status = jw.getInt("status", -1);
			if (status != 0) {
				//服务器返回异常
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			} else {
				JsonWrapper jw2 = new JsonWrapper(jw.getJsonNode("res"));
				VideoCenter videoTexts = new VideoCenter();
				// The key "datas" appears at this level and again inside each group; this one is
				// read from the "res" node.
				Iterator<JsonNode> it = jw2.getRootNode().getPath("datas").getElements();
				videoTexts.data = new ArrayList<Videos>();
				while (it.hasNext()) {
                    JsonNode node = it.next();
                    // A failure in any group or nested item propagates, so the caller gets either
                    // the full tree or an exception.
                    videoTexts.data.add(Videos.formatTOObject(node));
				}
			    
			    return videoTexts;				
			}
		}
		return null;
	}

    @Override
    public String toString() {
        return "VideoTexts [data=" + data + "]";
    }





	
	
	
}
