/*
 * Holds patch metadata read from XML through XStream, with the root element and each field bound
 * to the element name in its annotation. The getters and setters do no checks, so missing elements
 * leave the defaults of 0, false or null.
 */
package com.lenovo.club.app.update.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("lenovoclub")
public class FixPatch implements Serializable {

    @XStreamAlias("patchVersion")
    private int patchVersion;

    @XStreamAlias("versionName")
    private String versionName;

    @XStreamAlias("debug")
    private boolean debug;

    /**
     * The white list is kept as one raw string and is not split or parsed here.
     */
    @XStreamAlias("whiteList")
    private String whiteList;


    public int getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(int patchVersion) {
        this.patchVersion = patchVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }
}
