/*
 * Calls the task endpoints over HTTP: tasks fetches the listing and parses it with Tasks.format,
 * and updateTaskState posts task ids and parses the boolean reply with Task.format. Both URLs are
 * built from the host system property when a TaskService is constructed, so that property must be
 * set before the instance is created. Each call turns an HttpclientException into a
 * MatrixException code in the same way.
 */
package com.lenovo.club.task.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.task.Task;
import com.lenovo.club.task.Tasks;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 任务管理业务类<／p>
 */
public class TaskService{
	/** 乐币首页Url */
	private final String RECOMMEND_TASKS_URL =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/articles/tasks";
	/** 更新任务状态（完成）*/
	private final String RECOMMEND_UPDATE_TASK_STATE_URL =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/articles/updateUserTask";
   /**
    * <p>Description:获取乐币任务</p>
    * @param params
    * @throws MatrixException
    * @return 经过解析的 <code>Tasks</code> 对象列表
    */
   public Tasks  tasks(SDKHeaderParams params)throws MatrixException{
	   
	    String response;
		try {
			response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(RECOMMEND_TASKS_URL)
					.query(RECOMMEND_TASKS_URL, params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			// A cause of InvalidKeyException becomes the private-key error. Any other HTTP
			// failure, with or without a cause, is reported as a network connect timeout.
			Throwable throwable = e.getCause();
			if (throwable != null && throwable instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Tasks.format(response);
   }
   
   /**
    * <p>Description:以逗号拼接任务id并提交任务状态</p>
    * @param params
    * @param taskIds
    * @throws MatrixException
    */
   public boolean updateTaskState(SDKHeaderParams params,int ...taskIds)throws MatrixException{
	   // The empty check has to come before the join, because deleteCharAt(-1) on an empty builder
	   // would throw StringIndexOutOfBoundsException.
	   if(taskIds.length <= 0){
		   // a call without ids is rejected
		   throw new IllegalArgumentException("The ids is null");
		   
	   }
	   StringBuilder ids= new StringBuilder();
	   for(int id : taskIds){
		   ids.append(String.valueOf(id));
		   ids.append(",");
	   }
	   // Each id is followed by a comma, so the last character is a trailing comma; removing it
	   // turns ids 3 and 7 into "3,7".
	   ids.deleteCharAt(ids.length()-1);
	   return updateTaskState(params,ids.toString());
   }
   /**
    * <p>Description:提交任务状态</p>
    * @param params
    * @param taskId
    * @throws MatrixException
    */
   public boolean updateTaskState(SDKHeaderParams params,String taskId)throws MatrixException{
	   
	  Map<String,String> body = new HashMap<String,String>(1);
	  // A blank id string is rejected before any request is sent. The ids travel in the body map
	  // passed to post, not in the URL.
	  if(!StringUtils.isBlank(taskId)){
		  body.put("ids", taskId);
	  }else{
		  // a call without ids is rejected
		  throw new IllegalArgumentException("The ids is null");
	  }
	  
	  String response;
	  try {
		response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(RECOMMEND_UPDATE_TASK_STATE_URL)
				.post(RECOMMEND_UPDATE_TASK_STATE_URL, params.getHederaMap() , body).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if (throwable != null && throwable instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Task.format(response);
   }
	

}
