/*
 * XStream maps the version-check XML onto this tree. The root lenovoclub holds update, update
 * holds android, and android's child elements fill AndroidInfo's five fields. Those fields have
 * getters only and are set by XStream through reflection. Every class implements Serializable, so
 * the parsed tree can be serialized as one object.
 */
package com.lenovo.club.app.update.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * The answer of the version check (XML): the newest Android version, the lowest version that may
 * still run without updating, where to download it and what changed.
 */
@XStreamAlias("lenovoclub")
public class Update implements Serializable {

    @XStreamAlias("update")
    private UpdateInfo update;

    public UpdateInfo getUpdate() {
        return update;
    }

    public void setUpdate(UpdateInfo update) {
        this.update = update;
    }

    /**
     * The nested classes are static, so XStream can build them without an enclosing Update
     * instance.
     */
    public static class UpdateInfo implements Serializable {

        @XStreamAlias("android")
        private AndroidInfo android;

        public AndroidInfo getAndroid() {
            return android;
        }

        public void setAndroid(AndroidInfo android) {
            this.android = android;
        }
    }

    public static class AndroidInfo implements Serializable {

        /**
         * An element missing from the XML leaves this int at 0.
         */
        @XStreamAlias("versionCode")
        private int versionCode;

        @XStreamAlias("minVersionCode")
        private int minVersionCode;

        @XStreamAlias("versionName")
        private String versionName;

        @XStreamAlias("downloadUrl")
        private String downloadUrl;

        @XStreamAlias("updateLog")
        private String updateLog;

        public int getVersionCode() {
            return versionCode;
        }

        public int getMinVersionCode() {
            return minVersionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateLog() {
            return updateLog;
        }
    }
}
