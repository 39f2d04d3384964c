/*
 * Parses a response body into a SigninTasks whose taskList holds one SigninTask per element of the
 * "tasks" array under "res", in array order. format returns null for null input and throws the
 * service exception built from the body when the status is not 0.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class SigninTasks {
    private ArrayList<SigninTask> taskList;

    public ArrayList<SigninTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(ArrayList<SigninTask> taskList) {
        this.taskList = taskList;
    }

    public static SigninTasks format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper response = new JsonWrapper(json);
            int rs = response.getInt("status", -1);
            if (rs != 0) {
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(json));
            }

            SigninTasks tasks = new SigninTasks();
            // The list is created before the loop, so a successful result always has a non-null
            // taskList.
            tasks.taskList = new ArrayList<SigninTask>();
            // The chained getPath calls give missing nodes rather than null when "res" or "tasks"
            // is absent, so the loop then runs zero times and taskList stays empty.
            JsonNode taskNodes = response.getRootNode().getPath("res").getPath("tasks");
            Iterator<JsonNode> iterator = taskNodes.getElements();
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                tasks.taskList.add(SigninTask.formatToObject(node));
            }
            return tasks;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "SigninTasks [taskList=" + taskList + "]";
    }
}
