/*
 * Holds one task entry read from a service response, and parses both a single task node and the
 * boolean reply of a task update. formatTOObject copies eleven named keys of a JSON node into a
 * new Task through its setters. format unwraps the status/res envelope of a raw response string.
 * Tasks builds its list through formatTOObject, and the update calls in TaskService pass their
 * response to format.
 */
package com.lenovo.club.task;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * <p>Description: 乐豆任务实体<／p>
 */
public class Task implements Serializable {
	

	private static final long serialVersionUID = 1L;
	private String button;
	private String content;
	private String pic;
	private String refId;
	private String refType;
	private int id;
	private int sort;
	private int taskType;
	private String title;
	private int moduleType;
	private int completeType;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getButton() {
		return button;
	}
	public void setButton(String button) {
		this.button = button;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getRefId() {
		return refId;
	}
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public String getRefType() {
		return refType;
	}
	public void setRefType(String refType) {
		this.refType = refType;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getTaskType() {
		return taskType;
	}
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getModuleType() {
		return moduleType;
	}
	public void setModuleType(int moduleType) {
		this.moduleType = moduleType;
	}
	public int getCompleteType() {
		return completeType;
	}
	public void setCompleteType(int completeType) {
		this.completeType = completeType;
	}
	/**
	 * Rejects a null node up front with the JSON-null error, so callers get a MatrixException
	 * instead of a failure inside the wrapper. Each key is read on its own by name, and the field
	 * values come only from the node passed in.
	 */
	public static Task formatTOObject(JsonNode root)throws MatrixException{
		if(root == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(root);
		Task task = new  Task ();
		task.setModuleType(jw.getInt("moduleType"));
		task.setButton(jw.getString("button"));
		task.setContent(jw.getString("content"));
		task.setPic(jw.getString("pic"));
		task.setRefId(jw.getString("refId"));
		task.setRefType(jw.getString("refType"));
		task.setId(jw.getInt("id"));
		task.setSort(jw.getInt("sort"));
		task.setTaskType(jw.getInt("taskType"));
		task.setTitle(jw.getString("title"));
		task.setCompleteType(jw.getInt("completeType"));
		return task; 
	}
	/**
	 * <p>Description:JSON对象解析<code>boolean</code>结果 </p>
	 * @param json
	 * @return <code>boolean</code>对象
	 * @throws MatrixException
	 */
	public static boolean format(String json)throws MatrixException{
		// A null response yields false without an error. Otherwise status 0 means success and the
		// answer is res.result, so {"status":0,"res":{"result":true}} returns true. Any other
		// status throws an exception built from the whole response text. The -1 supplied with the
		// status read is not 0, so a response where that value is used also goes to the error
		// branch.
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			int status = jw.getInt("status",-1);
			if(status == 0){
				JsonWrapper jwp = new JsonWrapper(jw.getJsonNode("res"));
				return jwp.getBoolean("result");
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return false;
	}
	@Override
	public String toString() {
		return "Task [button=" + button + ", content=" + content + ", pic=" + pic + ", refId=" + refId + ", refType=" + refType + ", id=" + id
				+ ", sort=" + sort + ", taskType=" + taskType + ", title=" + title +  ", moduleType=" + moduleType +", completeType=" + completeType + "]";
	}
	
}
