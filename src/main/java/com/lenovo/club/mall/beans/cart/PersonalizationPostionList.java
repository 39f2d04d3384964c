/*
 * Turns a JSON response string into a bean holding personalization price options, machine data,
 * uploaded pictures and display flags. formatTOObject is the only entry point. It checks the
 * top-level "status", then reads the "res" object. Lists come from the "A面" and "C面" keys via
 * PersonalizationPriceItem.formatTOObject and from "customUploadPic" via CustomUploadPic.format.
 * Nested objects are delegated to MachineInfo, MachinePics and PersonalPicLimit, and plain scalars
 * are copied at the end. Callers use the remaining getters and setters only after parsing.
 */
package com.lenovo.club.mall.beans.cart;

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
 * Every field is filled from the "res" object of one response; a field whose key never appears
 * keeps its Java default (null, 0 or false).
 */
public class PersonalizationPostionList implements Serializable {
   /**
    * Filled from the "A面" array in res, one PersonalizationPriceItem per element, in array order.
    */
   private List<PersonalizationPriceItem>pTypeA;
   /**
    * Filled from the "C面" array in res, built exactly like pTypeA.
    */
   private List<PersonalizationPriceItem>pTypeC;
   private MachineInfo machineInfo;
   private MachinePics machinePics;
   private List<CustomUploadPic> customUploadPics;
   /**
    * Each entry is the JSON text of one array element, so the stored form depends on whether the
    * response sends numbers or strings (see the parsing loop).
    */
   private List<String> currentTab;//没有0照片，1照片，2手动输入
    private PersonalPicLimit personalPicLimit;
    /**
     * source, picType, typeBrief, aiStatus, agreementUrl and aiBetaIconStatus are copied from keys
     * of the same name in res.
     */
    private int source;
    private int picType;
    private String typeBrief;
    private int aiStatus;
    private String agreementUrl;
    private int aiBetaIconStatus;
    /**
     * Read from the "isBaiduOpen" key; the bean accessors are isBaiduOpen and setBaiduOpen.
     */
    private boolean isBaiduOpen;


    public List<PersonalizationPriceItem> getpTypeA() {
        return pTypeA;
    }

    public void setpTypeA(List<PersonalizationPriceItem> pTypeA) {
        this.pTypeA = pTypeA;
    }

    public List<PersonalizationPriceItem> getpTypeC() {
        return pTypeC;
    }

    public void setpTypeC(List<PersonalizationPriceItem> pTypeC) {
        this.pTypeC = pTypeC;
    }

    public MachineInfo getMachineInfo() {
        return machineInfo;
    }

    public void setMachineInfo(MachineInfo machineInfo) {
        this.machineInfo = machineInfo;
    }

    public MachinePics getMachinePics() {
        return machinePics;
    }

    public void setMachinePics(MachinePics machinePics) {
        this.machinePics = machinePics;
    }

    public List<CustomUploadPic> getCustomUploadPics() {
        return customUploadPics;
    }

    public void setCustomUploadPics(List<CustomUploadPic> customUploadPics) {
        this.customUploadPics = customUploadPics;
    }

    public List<String> getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(List<String> currentTab) {
        this.currentTab = currentTab;
    }

    public PersonalPicLimit getPersonalPicLimit() {
        return personalPicLimit;
    }

    public void setPersonalPicLimit(PersonalPicLimit personalPicLimit) {
        this.personalPicLimit = personalPicLimit;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getTypeBrief() {
        return typeBrief;
    }

    public void setTypeBrief(String typeBrief) {
        this.typeBrief = typeBrief;
    }

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public int getAiBetaIconStatus() {
        return aiBetaIconStatus;
    }

    public void setAiBetaIconStatus(int aiBetaIconStatus) {
        this.aiBetaIconStatus = aiBetaIconStatus;
    }

    public boolean isBaiduOpen() {
        return isBaiduOpen;
    }

    /**
     * The setter name drops the "is" prefix; the parser calls this name, so renaming it must be
     * done in both places.
     */
    public void setBaiduOpen(boolean baiduOpen) {
        isBaiduOpen = baiduOpen;
    }

    /**
     * Returns null for a null string, throws for any non-zero status, and otherwise returns an
     * object even if res is absent.
     */
    public static PersonalizationPostionList formatTOObject(String strJson) throws MatrixException {
        // Stays null only when strJson is null, which is what the caller then gets back.
        PersonalizationPostionList obj = null;
        if (strJson != null) {
            JsonWrapper json =new JsonWrapper(strJson);

            // Any value other than 0 fails below, including the -1 passed here as the second
            // argument.
            int status = json.getInt("status", -1);

            // A non-zero status is reported with the E_JSON_NULL factor, so callers cannot tell it
            // apart from a null-node error by factor alone.
            if (status != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.E_JSON_NULL);
            }

            JsonNode res = json.getJsonNode("res");
            // Created before the res check, so a status of 0 with no res yields an object whose
            // lists and nested objects are null and whose numbers are zero.
            obj = new PersonalizationPostionList();
            if (res != null) {
                JsonWrapper jsonWrapper=new JsonWrapper(res);

                // With Jackson, a path lookup on an absent key gives a missing node rather than
                // null. Its element iterator is empty, so pTypeA then ends up as an empty list.
                JsonNode orderList = jsonWrapper.getRootNode().getPath("A面");
                if (orderList != null) {
                    Iterator<JsonNode> nodes = orderList.getElements();
                    // Private fields are assigned directly here; this is allowed because the
                    // parser is inside the class.
                    obj.pTypeA = new ArrayList<PersonalizationPriceItem>();
                    if (nodes != null) {
                        while (nodes.hasNext()) {
                            JsonNode listjson = nodes.next();
                            // Each element is handed to the item parser in order, so list index
                            // matches array index.
                            obj.pTypeA.add(com.lenovo.club.mall.beans.cart.PersonalizationPriceItem.formatTOObject(listjson));
                        }
                    }
                }



                 // The orderList variable is reused for each array key; every block below
                 // reassigns it before use.
                 orderList = jsonWrapper.getRootNode().getPath("C面");
                if (orderList != null) {
                    Iterator<JsonNode> nodes = orderList.getElements();
                    obj.pTypeC = new ArrayList<PersonalizationPriceItem>();
                    if (nodes != null) {
                        while (nodes.hasNext()) {
                            JsonNode listjson = nodes.next();
                            obj.pTypeC.add(com.lenovo.club.mall.beans.cart.PersonalizationPriceItem.formatTOObject(listjson));
                        }
                    }
                }

                // Single objects use getJsonNode and are parsed only when the node is non-null;
                // otherwise the field stays null.
                JsonNode machineInfo=jsonWrapper.getJsonNode("machineInfo");
                if(null!=machineInfo){
                    obj.setMachineInfo(MachineInfo.format(machineInfo));
                }
                JsonNode machinePics=jsonWrapper.getJsonNode("machinePics");
                if(null!=machinePics){
                    obj.machinePics= MachinePics.format(machinePics);
                }
                // The JSON key is singular "customUploadPic", while the field is the plural
                // customUploadPics.
                orderList = jsonWrapper.getRootNode().getPath("customUploadPic");
                if (orderList != null) {
                    Iterator<JsonNode> nodes = orderList.getElements();
                    obj.customUploadPics = new ArrayList<CustomUploadPic>();
                    if (nodes != null) {
                        while (nodes.hasNext()) {
                            JsonNode listjson = nodes.next();
                            obj.customUploadPics.add(CustomUploadPic.format(listjson));

                        }
                    }
                }

                // The tab list is built like the other lists but stores raw text instead of parsed
                // objects.
                orderList = jsonWrapper.getRootNode().getPath("currentTab");
                if (orderList != null) {
                    Iterator<JsonNode> nodes = orderList.getElements();
                    obj.currentTab = new ArrayList<String>();
                    if (nodes != null) {
                        while (nodes.hasNext()) {
                            JsonNode listjson = nodes.next();
                            // Jackson's toString gives JSON text. A numeric element 2 becomes "2",
                            // but a string element "2" keeps its quotes, so comparisons depend on
                            // the response format.
                            obj.currentTab.add(listjson.toString());

                        }
                    }
                }



                JsonNode personalPicLimit=jsonWrapper.getJsonNode("personalPicLimit");
                if(null!=personalPicLimit){
                    obj.setPersonalPicLimit(PersonalPicLimit.format(personalPicLimit));
                }
                // Scalars are read last and unconditionally; what a missing key yields is decided
                // by JsonWrapper's getters.
                obj.setSource(jsonWrapper.getInt("source"));
                obj.setPicType(jsonWrapper.getInt("picType"));
                obj.setTypeBrief(jsonWrapper.getString("typeBrief"));
                obj.setAiStatus(jsonWrapper.getInt("aiStatus"));
                obj.setAgreementUrl(jsonWrapper.getString("agreementUrl"));
                obj.setAiBetaIconStatus(jsonWrapper.getInt("aiBetaIconStatus"));
                obj.setBaiduOpen(jsonWrapper.getBoolean("isBaiduOpen"));

            }

        }
        // Returns null (for a null input) or the populated object; a non-zero status never reaches
        // this line.
        return obj;
    }

    @Override
    public String toString() {
        return "PersonalizationPostionList{" +
                "pTypeA=" + pTypeA +
                ", pTypeC=" + pTypeC +
                ", machineInfo=" + machineInfo +
                ", machinePics=" + machinePics +
                ", customUploadPics=" + customUploadPics +
                ", currentTab=" + currentTab +
                ", personalPicLimit=" + personalPicLimit +
                ", source=" + source +
                ", picType=" + picType +
                ", typeBrief='" + typeBrief + '\'' +
                ", aiStatus=" + aiStatus +
                ", agreementUrl='" + agreementUrl + '\'' +
                ", aiBetaIconStatus=" + aiBetaIconStatus +
                ", isBaiduOpen=" + isBaiduOpen +
                '}';
    }
}
