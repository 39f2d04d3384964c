/*
 * Parses a reply whose "res" is an array of home modules into a list of HomeModule objects, in
 * array order. format throws a MatrixException for a null reply as well as for a nonzero status,
 * so it never returns null.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.home.HomeModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PosterData {

	private List<HomeModule> homeModules;

	public List<HomeModule> getHomeModules() {
		return homeModules;
	}

	public void setHomeModules(List<HomeModule> homeModules) {
		this.homeModules = homeModules;
	}

	@Override
	public String toString() {
		return "PosterData{" +
				"homeModules=" + homeModules +
				'}';
	}

	public static PosterData format(String json) throws MatrixException {
        if (null != json) {
            JsonWrapper jsonw = new JsonWrapper(json);
            int statusCode = jsonw.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // getPath gives a missing node instead of null when "res" is absent. Its element
            // iterator is then empty, and homeModules ends up as an empty list.
            JsonNode resNode = jsonw.getRootNode().getPath("res");
            PosterData posterData = new PosterData();
			if (resNode != null) {
				Iterator<JsonNode> nodeI = resNode.getElements();
				posterData.homeModules = new ArrayList<HomeModule>();
				while (nodeI.hasNext()) {
					JsonNode jsonNode = nodeI.next();
					posterData.homeModules.add(HomeModule.formatTOObject(jsonNode));
				}
			}
            return posterData;
        }
        // Reached only when json is null, and it throws E_JSON_NULL instead of returning null.
        throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
	}
}
