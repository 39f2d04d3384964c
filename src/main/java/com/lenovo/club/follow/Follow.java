/*
 * Parses a service reply describing one follow relation, which pairs a User with a Forum. format
 * checks the reply status and passes the res node to formatTOObject. That method hands the
 * sub-nodes to User.formatTOObject and Forum.formatTOObject. Both sub-nodes must be present; if
 * either is absent the result is null rather than a half-filled object.
 */
package com.lenovo.club.follow;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Follow implements Serializable{
	
	private static final long serialVersionUID = 5377533225179650163L;
	private User user;
	private Forum forum;
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public Forum getForum() {
		return forum;
	}
	public void setForum(Forum forum) {
		this.forum = forum;
	}
	
    public static Follow format(String json) throws MatrixException {

    	if(json != null){
			JsonWrapper Jwapper = new JsonWrapper(json);
			// The status must be exactly 0; a missing status reads as -1 and is treated as an
			// error.
			if (Jwapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			JsonWrapper jsonWrapper= new JsonWrapper(Jwapper.getJsonNode("res"));
			return formatTOObject(jsonWrapper.getRootNode());
    	}
		return null;
		
	}
    

    public static Follow formatTOObject(JsonNode node)throws MatrixException {

    	// A null node throws E_JSON_NULL instead of returning null.
    	if(node == null)
    		throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    	
    	JsonWrapper jwrapper = new JsonWrapper(node);
    	Follow model = new Follow();

    	JsonNode userNode = jwrapper.getJsonNode("user");
    	JsonNode forumNode = jwrapper.getJsonNode("forum");
    	
    	// Both parts are required: a node with only user, for example, gives null, so callers must
    	// handle a null Follow even when the reply status is 0.
    	if(userNode != null && forumNode != null){
    		model.setUser(User.formatTOObject(userNode));
    		model.setForum(Forum.formatTOObject(forumNode));
    	}else{
    		return null;
    	}
    	
    	return model;
	}

}
