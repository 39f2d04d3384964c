/*
 * Parses a home-page response JSON string into a HomeAll holding an optional grey model, an
 * optional second-floor block and an optional module list. format checks the top-level status,
 * reads the response time and the res object, then hands each sub-node to the format method of
 * HomeGreyModel, HomeSecondFloor or HomeModule. It stamps each result with that same time. Any
 * piece missing from res is left null on the result.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class HomeAll implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<HomeModule> modules;
    private HomeGreyModel greyModel;//灰色模版
    private HomeSecondFloor secondFloor;//二楼模版

    public List<HomeModule> getModules() {
        return modules;
    }

    public void setModules(List<HomeModule> modules) {
        this.modules = modules;
    }

    public HomeGreyModel getGreyModel() {
        return greyModel;
    }

    public void setGreyModel(HomeGreyModel greyModel) {
        this.greyModel = greyModel;
    }

    public HomeSecondFloor getSecondFloor() {
        return secondFloor;
    }

    public void setSecondFloor(HomeSecondFloor secondFloor) {
        this.secondFloor = secondFloor;
    }

    /**
     * Returns null when jsonStr is null or res is absent. Any status other than 0 throws a
     * MatrixException built from the whole body; a missing status is read as -1 and so also fails.
     */
    public static HomeAll format(String jsonStr) throws MatrixException {
        HomeAll homeAll = null;

        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);

            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // The time value is read once, before res is parsed, and every sub-object gets it, so
            // all of them carry the same server timestamp.
            long serviceTime = jw.getLong("time");
            JsonNode jn = jw.getJsonNode("res");
            if (jn == null) {
                return null;
            }

            homeAll = new HomeAll();

            JsonWrapper resJw = new JsonWrapper(jn);
            JsonNode greyModelNode=resJw.getJsonNode("greyModel");
            if(greyModelNode!=null){
                HomeGreyModel homeGreyModel= HomeGreyModel.format(greyModelNode);
                homeGreyModel.setServiceTime(serviceTime);
                homeAll.setGreyModel(homeGreyModel);
            }

            JsonNode secondFloorNode=resJw.getJsonNode("secondFloor");
            if(secondFloorNode!=null){
                HomeSecondFloor homeSecondFloor=HomeSecondFloor.format(secondFloorNode);
                homeSecondFloor.setServiceTime(serviceTime);
                homeAll.setSecondFloor(homeSecondFloor);
            }

            JsonNode modelsInfoNode=resJw.getJsonNode("modelsInfo");
            if(modelsInfoNode!=null){
                Iterator<JsonNode> modelsInfoItr=modelsInfoNode.getElements();
                // If modelsInfo gives no element iterator, the method returns null for the whole
                // response, even when the grey model or second floor was already set on homeAll.
                if (modelsInfoItr == null) {
                    return null;
                }
                // The list is created only when modelsInfo is present, so getModules stays null
                // otherwise; an empty array gives an empty list.
                homeAll.setModules(new ArrayList<HomeModule>());

                while (modelsInfoItr.hasNext()) {
                    JsonNode jsonNode = modelsInfoItr.next();
                    HomeModule modules = HomeModule.formatTOObject(jsonNode);
                    modules.setTime(serviceTime);
                    // Adds straight to the field, so modules keep the order of the JSON array.
                    homeAll.modules.add(modules);
                }
            }

        }
        return homeAll;
    }


    @Override
    public String toString() {
        return "HomeAll{" +
                "modules=" + modules +
                ", greyModel=" + greyModel +
                ", secondFloor=" + secondFloor +
                '}';
    }
}
