/*
 * Parses a task listing response into a Tasks object made of one button banner and a list of Task
 * entries. format checks the status/res envelope of the raw string and hands res to
 * formatTOObject. That method reads button through IdxBanner and each element of datas through
 * Task.formatTOObject.
 */
package com.lenovo.club.task;

import com.lenovo.club.banners.IdxBanner;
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
 * <p>Description: 任务管理对象<／p>
 */
public class Tasks implements Serializable {

	private static final long serialVersionUID = 7847246080407323800L;
	private List<Task>  tasks;
	private IdxBanner button;

	public List<Task> getTasks() {
		return tasks;
	}
	public void setTasks(List<Task> tasks) {
		this.tasks = tasks;
	}
	public IdxBanner getButton() {
		return button;
	}
	public void setButton(IdxBanner button) {
		this.button = button;
	}

	/**
	 * <p>Description:JSON对象解析<code>Tasks</code>对象 </p>
	 * @param json
	 * @return <code>Tasks</code>对象
	 * @throws MatrixException
	 */
	public static Tasks format(String json)throws MatrixException{
		
		// A null response returns null rather than an empty Tasks, and a status other than 0
		// throws a service exception built from the response text.
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			int status = jw.getInt("status",-1);
			if(status == 0){
				JsonWrapper jwp = new JsonWrapper(jw.getJsonNode("res"));
				return formatTOObject(jwp.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		
		
		return null;
	}
	
	/**
	 * <p>Description:JsonNode解析<code> Tasks</code>对象</p>
	 * @param root
	 * @return <code>tasks</code>对象
	 * @throws MatrixException
	 */
	public static Tasks formatTOObject(JsonNode root)throws MatrixException{
		
		if(root == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(root);
		Tasks ts = new Tasks();
		ts.setButton(IdxBanner.formatTOObject(jw.getJsonNode("button")));
		// The list keeps the order of the datas elements, and an exception from any one element
		// aborts the whole listing.
		Iterator<JsonNode> itrp = jw.getJsonNode("datas").getElements();
		List<Task> tks =new ArrayList<Task>();
		while (itrp.hasNext()) {
			JsonNode jn = itrp.next();
			Task task = Task.formatTOObject(jn);
			tks.add(task);
		}
		ts.setTasks(tks);
		return ts;
	}

	@Override
	public String toString() {
		return "tasks [tasks=" + tasks+"button="+button+ "]";
	}
}
