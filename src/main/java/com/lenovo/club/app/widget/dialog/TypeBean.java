/*
 * A wheel item whose toString returns only its name, so that text is what shows.
 */
package com.lenovo.club.app.widget.dialog;

/**
 * 滚轮的一项：序号和显示文字
 */
public class TypeBean {

    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
