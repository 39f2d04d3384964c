/*
 * Models a popup with a code, a title, content text and the buttons it offers. formatTOObject
 * reads these from a JSON node. It maps each element of buttons to a PopButton constant through
 * PopButton.formatTOObject, which matches on the numeric type. A null node gives null instead of
 * an exception.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PopModel implements Serializable {

    private int code;
    private String title;
    private String content;
    /**
     * Package-private. formatTOObject sets it to a list whenever the node is not null, even if
     * that list is empty.
     */
    List<PopButton> buttons;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PopButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<PopButton> buttons) {
        this.buttons = buttons;
    }

    public static PopModel formatTOObject(JsonNode node) throws MatrixException {
        if(null != node){
            JsonWrapper jsonWrapper = new JsonWrapper(node);
            PopModel popModel = new PopModel();
            popModel.setCode(jsonWrapper.getInt("code"));
            popModel.setTitle(jsonWrapper.getString("title"));
            popModel.setContent(jsonWrapper.getString("content"));
            JsonNode buttonsNodes = jsonWrapper.getJsonNode("buttons");
            // Set even when buttons is absent, so parsed models expose an empty list. An element
            // whose type matches no constant adds a null entry, because PopButton.formatTOObject
            // returns null for it.
            popModel.buttons = new ArrayList<PopButton>();
            if(null != buttonsNodes){
                Iterator<JsonNode> buttonsIter = buttonsNodes.getElements();
                while(buttonsIter.hasNext()){
                    popModel.buttons.add(PopButton.formatTOObject(buttonsIter.next()));
                }
            }
            return popModel;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PopModel{" +
                "code=" + code +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", buttons=" + buttons +
                '}';
    }

    /**
     * Button kinds keyed by a numeric type from 1 to 8. The label passed to each constant is its
     * starting desc until a parsed node replaces it.
     */
    public static enum PopButton implements Serializable{
        CANCEL(1, "取消"),
        CONFIRM(2, "确认领取"),
        BIND(3, "确认绑定"),
        KNOW(4, "知道了"),
        TO_LOOK(5, "去查看"),
        CLOSE(6, "关闭"),
        MULTI_CONFIRM(7, "确认领取"),
        MULTI_BIND(8, "确认领取");

        private int type;
        private String desc;

        PopButton(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "PopButton{" +
                    "type=" + type +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        /**
         * Scans values() for the constant whose type equals the node's type; for example, type 5
         * gives TO_LOOK. The desc read from the node is written onto that constant. Enum constants
         * are single instances, so every later use of that constant sees this desc. Returns null
         * for a null node or for a type that no constant has, such as 9.
         */
        public static PopButton formatTOObject(JsonNode node) throws MatrixException {
            if(null != node){
                JsonWrapper jsonWrapper = new JsonWrapper(node);
                int type = jsonWrapper.getInt("type");
                for(PopButton popButton : PopButton.values()){
                    if(type == popButton.type){
                        popButton.desc = jsonWrapper.getString("desc");
                        return popButton;
                    }
                }
            }
            return null;
        }
    }
}
