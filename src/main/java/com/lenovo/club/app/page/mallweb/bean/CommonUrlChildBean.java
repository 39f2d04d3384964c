/*
 * Holds one url entry with getters and setters: its type, its platform, and a release and a test
 * address. Nothing here chooses between the two addresses.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * A common url by type: the release and the test address, platform "1" picks release.
 */
public class CommonUrlChildBean {
    private String type;
    /**
     * Kept as text, so a check for the release platform has to compare strings, not numbers.
     */
    private String platform;
    private String releaseUrl;
    private String uatUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
    }

    public String getUatUrl() {
        return uatUrl;
    }

    public void setUatUrl(String uatUrl) {
        this.uatUrl = uatUrl;
    }
}
