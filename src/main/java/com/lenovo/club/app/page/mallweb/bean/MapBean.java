/*
 * Adds a typed MapParams payload to the fields inherited from FuncBean, kept in a single field
 * with a getter and setter.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class MapBean extends FuncBean {
    private MapParams params;
    public MapParams getParams() {
        return params;
    }
    public void setParams(MapParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Prints only the params payload, through MapParams's own toString, and leaves out the
        // inherited FuncBean fields.
        return "MapBean{" +
                "params=" + params +
                '}';
    }
}
