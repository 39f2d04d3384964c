/*
 * Wraps a list of ForumCildrenTree paths so the whole set can be passed or serialized as one
 * object. It has no parsing logic, and the list stays null until it is set.
 */
package com.lenovo.club.forums;

import java.io.Serializable;
import java.util.List;

/**
 * 定制化三级树列表
 *
 */
public class ForumCildrenTrees implements Serializable{


	private static final long serialVersionUID = -6312595445812166343L;
	private List<ForumCildrenTree> ForumCildrenTrees;
	
	public List<ForumCildrenTree> getForumCildrenTrees() {
		return ForumCildrenTrees;
	}
	
	public void setForumCildrenTrees(List<ForumCildrenTree> forumCildrenTrees){
		this.ForumCildrenTrees = forumCildrenTrees;
	}
}
