/*
 * Holds one flattened three-level path through the forum tree: a grandparent, a parent and a
 * child, each with a name and an id, plus the child's icon. It has no JSON parser; it is filled
 * through setters. toJson and toJsonBuilder write it out through the shared appendCoreInfo, and
 * toString returns the same JSON text.
 */
package com.lenovo.club.forums;

import com.lenovo.club.commons.util.JsonBuilder;

import java.io.Serializable;

/**
 * 定制化三级树
 *
 */
public class ForumCildrenTree implements Serializable{

	private static final long serialVersionUID = 1779894604910410208L;

	/**
	 * 爷爷级名称 如：APP论坛
	 */
	private String grandFatherName;

	
	/**
	 * 爷爷级id
	 */
	private int grandFatherId;
	
	/**
	 * 父级论坛名称 如：精品推荐
	 */
	private String parentName;
	
	/**
	 * 父级论坛id
	 */
	private int parentId;
	
	/**
	 * 子级论坛名称
	 */
	private String childrenName;
	
	/**
	 * 自己的id
	 */
	private long childrenId;

	/**
	 * 自己论坛的ICON
	 */
	private String childrenIcon;
	

	public String getGrandFatherName() {
		return grandFatherName;
	}


	public void setGrandFatherName(String grandFatherName) {
		this.grandFatherName = grandFatherName;
	}

	public int getGrandFatherId() {
		return grandFatherId;
	}


	public void setGrandFatherId(int grandFatherId) {
		this.grandFatherId = grandFatherId;
	}


	public String getParentName() {
		return parentName;
	}


	public void setParentName(String parentName) {
		this.parentName = parentName;
	}


	public int getParentId() {
		return parentId;
	}


	public void setParentId(int parentId) {
		this.parentId = parentId;
	}


	public String getChildrenName() {
		return childrenName;
	}


	public void setChildrenName(String childrenName) {
		this.childrenName = childrenName;
	}


	public long getChildrenId() {
		return childrenId;
	}


	public void setChildrenId(long childrenId) {
		this.childrenId = childrenId;
	}


	public String getChildrenIcon() {
		return childrenIcon;
	}


	public void setChildrenIcon(String childrenIcon) {
		this.childrenIcon = childrenIcon;
	}


	public String toJson(){
		// This takes the same steps as toJsonBuilder, appending then flipping, but uses the
		// no-argument builder and returns the text.
		return appendCoreInfo(new JsonBuilder()).flip().toString();
	}
	
	public JsonBuilder toJsonBuilder(){
		// The builder is created with 64 as its size argument and is returned after flip, already
		// holding every field.
		JsonBuilder jb = new JsonBuilder(64);
		appendCoreInfo(jb);
		jb.flip();
		
		return jb;
	}
	private JsonBuilder appendCoreInfo(JsonBuilder jb){
		jb.append("grandFatherName", grandFatherName);
		// grandFatherId is turned into a String before appending, while parentId and childrenId go
		// through the numeric append overloads.
		jb.append("grandFatherId", String.valueOf(grandFatherId));
		jb.append("parentName", parentName);
		jb.append("parentId", parentId);
		jb.append("childrenId", childrenId);
		jb.append("childrenName", childrenName);
		jb.append("childrenIcon", childrenIcon);
		return jb;
	}
	
	
	@Override
	public String toString() {
		// Returns the JSON form, so logging this object prints the same text that toJson gives.
		return toJson();
	}
	
}
