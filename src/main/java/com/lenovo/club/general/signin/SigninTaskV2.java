/*
 * Turns a sign-in task response body into a SigninTaskV2 that holds an optional cash reward
 * banner, a list of task entries and an exit tip. format checks the top-level status, then reads
 * everything from the "res" object. It hands the "cashReward" object to CashReward.formatTOObject
 * and each element of "signInTaskResponseList" to TaskData.formatTOObject, and copies "exitTips"
 * as a string. The two nested classes are plain holders, and each one's formatTOObject reads a
 * single JSON node and rejects a null node with E_JSON_NULL.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * Result holder for format; its fields are public as well as reachable through the setters, so
 * code building one by hand may use either.
 */
public class SigninTaskV2 {
    /**
     * Stays null when the "res" object carries no "cashReward" node, since format only sets it for
     * a present node.
     */
    public CashReward cashReward;
    /**
     * Filled in JSON array order by format; after a successful format it is a list, empty when the
     * array is absent from "res".
     */
    public List<TaskData> signInTaskResponseList;
    private String exitTips;

    public List<TaskData> getSignInTaskResponseList() {
        return signInTaskResponseList;
    }

    public void setSignInTaskResponseList(List<TaskData> signInTaskResponseList) {
        this.signInTaskResponseList = signInTaskResponseList;
    }

    public CashReward getCashReward() {
        return cashReward;
    }

    public void setCashReward(CashReward cashReward) {
        this.cashReward = cashReward;
    }

    public String getExitTips() {
        return exitTips;
    }

    public void setExitTips(String exitTips) {
        this.exitTips = exitTips;
    }

    /**
     * Returns null for null input, throws for a non-zero status, and otherwise builds the object
     * from the "res" node. The status is read with -1 as the fallback, so a body without a
     * readable status takes the failure branch too; the thrown exception is derived from the whole
     * body by ExcepFactor.getServiceExcepByJson.
     */
    public static SigninTaskV2 format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper response = new JsonWrapper(json);

            JsonNode rootNode;
            int rs = response.getInt("status", -1);
            if (rs != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // From here on every key is looked up inside "res", not at the top level where
            // "status" sits.
            JsonWrapper jsonResponse = new JsonWrapper(response.getJsonNode("res"));

            SigninTaskV2 signinTaskV2 = new SigninTaskV2();
            JsonNode cashRewardNode = jsonResponse.getJsonNode("cashReward");
            // The reward block is optional: without it cashReward keeps its null default, while a
            // present node is parsed in full.
            if (cashRewardNode != null) {
                CashReward cashReward = CashReward.formatTOObject(cashRewardNode);
                signinTaskV2.setCashReward(cashReward);
            }

            rootNode = jsonResponse.getRootNode();
            // getPath gives a missing node rather than null for an absent key, so an absent array
            // yields no elements and leaves an empty list.
            Iterator<JsonNode> data = rootNode.getPath("signInTaskResponseList").getElements();
            if (data != null) {
                signinTaskV2.signInTaskResponseList = new ArrayList<TaskData>();
                while (data.hasNext()) {
                    JsonNode preProductNode = data.next();
                    // Each element is parsed on its own; a MatrixException from any one of them
                    // leaves format without returning, so no partial result is handed back.
                    TaskData taskData = TaskData.formatTOObject(preProductNode);
                    signinTaskV2.signInTaskResponseList.add(taskData);
                }
            }
            signinTaskV2.setExitTips(jsonResponse.getString("exitTips"));

            return signinTaskV2;
        }
        return null;
    }

    @Override
    public String toString() {
        return "SigninTaskV2{" +
                "signInTaskResponseList=" + signInTaskResponseList +
                ", cashReward=" + cashReward +
                ", exitTips='" + exitTips + '\'' +
                '}';
    }

    /**
     * Reward banner data: the seven scalar keys of the "cashReward" object plus three sub-objects,
     * "desc1", "desc2" and "button", flattened into plain fields.
     */
    public static class CashReward {

        public String image1;
        public String image2;
        public String money;
        public String moneyDesc;
        public String smallTip;
        public String status;
        public String unit;

        /**
         * fontSize and text come from "desc1", buttonUrl and buttonText from "button", and text2
         * and fountSize2 from "desc2".
         */
        public String fontSize;
        public String text;
        public String buttonUrl;
        public String buttonText;
        public String text2;
        public String fountSize2;

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoneyDesc() {
            return moneyDesc;
        }

        public void setMoneyDesc(String moneyDesc) {
            this.moneyDesc = moneyDesc;
        }

        public String getSmallTip() {
            return smallTip;
        }

        public void setSmallTip(String smallTip) {
            this.smallTip = smallTip;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getFountSize2() {
            return fountSize2;
        }

        public void setFountSize2(String fountSize2) {
            this.fountSize2 = fountSize2;
        }

        /**
         * Reads the seven scalar keys straight from node, then wraps each of the three sub-objects
         * in its own JsonWrapper. The sub-objects reuse key names ("text" appears in all three),
         * so each value lands in a differently named field.
         */
        public static CashReward formatTOObject(JsonNode node) throws MatrixException {
            if (node == null) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper jw = new JsonWrapper(node);
            CashReward cashReward = new CashReward();
            cashReward.setImage1(jw.getString("image1"));
            cashReward.setImage2(jw.getString("image2"));
            cashReward.setMoney(jw.getString("money"));
            cashReward.setMoneyDesc(jw.getString("moneyDesc"));
            cashReward.setSmallTip(jw.getString("smallTip"));
            cashReward.setStatus(jw.getString("status"));
            cashReward.setUnit(jw.getString("unit"));
            // "desc1" supplies the first line: its "fontSize" and "text" go into fontSize and
            // text.
            JsonNode jsonNode1 = jw.getJsonNode("desc1");
            JsonWrapper jw1 = new JsonWrapper(jsonNode1);
            cashReward.setFontSize(jw1.getString("fontSize"));
            cashReward.setText(jw1.getString("text"));

            JsonNode jsonNode2 = jw.getJsonNode("desc2");
            JsonWrapper jw2 = new JsonWrapper(jsonNode2);
            // The "fontSize" key of "desc2" is stored in fountSize2, not fontSize, so the two
            // description lines keep separate sizes.
            cashReward.setFountSize2(jw2.getString("fontSize"));
            cashReward.setText2(jw2.getString("text"));

            JsonNode jsonNode3 = jw.getJsonNode("button");
            JsonWrapper jw3 = new JsonWrapper(jsonNode3);
            // The button's "text" goes into buttonText, because text already holds the "text" of
            // "desc1".
            cashReward.setButtonText(jw3.getString("text"));
            cashReward.setButtonUrl(jw3.getString("url"));

            return cashReward;
        }

        @Override
        public String toString() {
            return "CashReward{" +
                    "image1='" + image1 + '\'' +
                    ", image2='" + image2 + '\'' +
                    ", money='" + money + '\'' +
                    ", moneyDesc='" + moneyDesc + '\'' +
                    ", smallTip='" + smallTip + '\'' +
                    ", status='" + status + '\'' +
                    ", unit='" + unit + '\'' +
                    ", fontSize='" + fontSize + '\'' +
                    ", text='" + text + '\'' +
                    ", buttonUrl='" + buttonUrl + '\'' +
                    ", buttonText='" + buttonText + '\'' +
                    ", text2='" + text2 + '\'' +
                    ", fountSize2='" + fountSize2 + '\'' +
                    '}';
        }
    }

    /**
     * One entry of "signInTaskResponseList"; each field maps one-to-one to a key of the same name
     * in the element.
     */
    public static class TaskData {
        public String buttonName;
        public String taskType;
        public String icon;
        public String reward;
        public String title;
        public String url;
        /**
         * The only numeric field: it is an int and is read with getInt, while the other eight are
         * strings.
         */
        public int colorType;
        public String code;
        public String finishReward;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFinishReward() {
            return finishReward;
        }

        public void setFinishReward(String finishReward) {
            this.finishReward = finishReward;
        }

        /**
         * Rejects a null node with E_JSON_NULL; otherwise copies the nine keys into a fresh
         * TaskData with no further checks.
         */
        public static TaskData formatTOObject(JsonNode node) throws MatrixException {
            if (node == null) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper jw = new JsonWrapper(node);
            TaskData taskData = new TaskData();
            taskData.setButtonName(jw.getString("buttonName"));
            taskData.setTaskType(jw.getString("taskType"));
            taskData.setIcon(jw.getString("icon"));
            taskData.setReward(jw.getString("reward"));
            taskData.setTitle(jw.getString("title"));
            taskData.setUrl(jw.getString("url"));
            taskData.setColorType(jw.getInt("colorType"));
            taskData.setCode(jw.getString("code"));
            taskData.setFinishReward(jw.getString("finishReward"));

            return taskData;
        }

        @Override
        public String toString() {
            // colorType is printed inside quotes like the string fields even though it is an int.
            return "TaskData{" +
                    "buttonName='" + buttonName + '\'' +
                    ", taskType='" + taskType + '\'' +
                    ", icon='" + icon + '\'' +
                    ", reward='" + reward + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", colorType='" + colorType + '\'' +
                    ", code='" + code + '\'' +
                    ", finishReward='" + finishReward + '\'' +
                    '}';
        }
    }
}
