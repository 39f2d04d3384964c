/*
 * Parses the service reply that lists followed forums into a Follows holding a list of Forum.
 * After the status check, each element of the forums array under res is parsed by
 * Forum.formatTOObject and added in array order.
 */
package com.lenovo.club.follow;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.forums.Forum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 关注板块实体列表
 *
 */
public class Follows implements Serializable{
	
	private static final long serialVersionUID = -3777136725123127385L;
	private List<Forum> forum;
	
	public List<Forum> getForum() {
		return forum;
	}
	public void setForum(List<Forum> forum) {
		this.forum = forum;
	}
	
	/**
	 * json格式化
	 * @param json
	 * @return
	 * @throws MatrixException
	 */
	public static Follows format(String json) throws MatrixException {
    	if(json != null){
			JsonWrapper Jwapper = new JsonWrapper(json);
			// The status must be 0; a missing status reads as -1 and raises a service exception
			// built from the reply.
			if (Jwapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			JsonWrapper jsonWrapper= new JsonWrapper(Jwapper.getJsonNode("res"));
			
			Follows model = new Follows();
			// getPath gives a missing node rather than null when forums is absent, so the loop
			// then runs zero times.
			Iterator<JsonNode> elements= jsonWrapper.getRootNode().getPath("forums").getElements();
			
			// The list is created before the loop, so a parsed Follows never has a null forum
			// list, only an empty one.
			model.forum = new ArrayList<Forum>();
			while (elements.hasNext()){
				JsonNode node = elements.next();
				model.forum.add(Forum.formatTOObject(node));
			}
			return model;
    	}
		return null;
		
	}
}
