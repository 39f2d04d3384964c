/* Stand-in for cn.jpush.android.data.JPushConfig (push SDK, not served): the app keys handed to JPushInterface.init. */
package cn.jpush.android.data;

/**
 * Holds the app keys passed to its setters and has no getters; this stub's JPushInterface.init
 * ignores the config it is given.
 */
public class JPushConfig {
    private String jAppKey;
    private String mzAppId;
    private String mzAppKey;
    private String xmAppId;
    private String xmAppKey;
    private String oppoAppId;
    private String oppoAppKey;
    private String oppoAppSecret;

    public void setjAppKey(String jAppKey) {
        this.jAppKey = jAppKey;
    }

    public void setMzAppId(String mzAppId) {
        this.mzAppId = mzAppId;
    }

    public void setMzAppKey(String mzAppKey) {
        this.mzAppKey = mzAppKey;
    }

    public void setXmAppId(String xmAppId) {
        this.xmAppId = xmAppId;
    }

    public void setXmAppKey(String xmAppKey) {
        this.xmAppKey = xmAppKey;
    }

    public void setOppoAppId(String oppoAppId) {
        this.oppoAppId = oppoAppId;
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }
}
