/*
 * Maps the launch-screen ad reply onto a serializable bean. format checks the outer status, then
 * copies seven keys from the "res" object onto the fields of the same names. toString prints those
 * fields.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class SplashAd implements Serializable {

    private static final long serialVersionUID = 5714355464785479832L;

    private String pic;//广告图片

    private String url;

    private long id;

    /**
     * The field name, underscore included, matches the JSON key "residence_Time" that format reads
     * it from.
     */
    private int residence_Time;
    
    private String flag;
    
    private String flags;

    private String buttonPic;
    
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    public int getResidence_Time() {
        return residence_Time;
    }

    public void setResidence_Time(int residence_Time) {
        this.residence_Time = residence_Time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public String getButtonPic() {
		return buttonPic;
	}

	public void setButtonPic(String buttonPic) {
		this.buttonPic = buttonPic;
	}

	/**
	 * Returns null for null input. For any outer status other than 0, including the -1 fallback,
	 * it throws a MatrixException built from the full JSON text. Otherwise it returns a new
	 * SplashAd.
	 */
	public static SplashAd format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // All reads below are relative to "res", and each key is read exactly once, with no
            // checks for missing keys in this method.
            jsonWrapper = new JsonWrapper(
                    jsonWrapper.getJsonNode("res"));

            SplashAd splashAd = new SplashAd();

            splashAd.setPic(jsonWrapper.getString("pic"));
            splashAd.setResidence_Time(jsonWrapper.getInt("residence_Time"));
            splashAd.setUrl(jsonWrapper.getString("url"));
            splashAd.setFlag(jsonWrapper.getString("flag"));
            splashAd.setFlags(jsonWrapper.getString("flags"));
            // id is read as a long, so values beyond the int range keep their full width.
            splashAd.setId(jsonWrapper.getLong("id"));
            splashAd.setButtonPic(jsonWrapper.getString("buttonPic"));
            return splashAd;

        }
        return null;
    }
    
	@Override
	public String toString() {
		return "SplashAd{" +
				"pic='" + pic + '\'' +
				", url='" + url + '\'' +
				", id=" + id +
				", residence_Time=" + residence_Time +
				", flag='" + flag + '\'' +
				", flags='" + flags + '\'' +
				", buttonPic='" + buttonPic + '\'' +
				'}';
	}


}
