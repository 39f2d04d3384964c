/*
 * Reads a properties file from the app's assets into a HashMap of key to value. An IOException,
 * such as a missing asset, is printed and whatever was loaded so far is returned, so callers get
 * an empty map rather than null.
 */
package com.lenovo.club.app.pageinfo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import play.club.clubtag.utils.IOUtil;

public class PropertiesUtils {
    public static HashMap<String, String> getPageInfosMapping(Context context, String assetsFileName) {
        Properties prop = new Properties();
        HashMap<String, String> pageInfoMap = new HashMap<>();
        InputStream is = null;
        try {
            //读取的配置文件
            is = context.getAssets().open(assetsFileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            // Loading through a Reader decodes the file in the reader's charset, the platform
            // default here, instead of ISO-8859-1.
            prop.load(br);
            //使用系统自带得迭代接口进行属性迭代
            Set<String> set = prop.stringPropertyNames();
            for (String key : set) {
                //使用key获取到属性的值
                pageInfoMap.put(key, prop.getProperty(key));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeStream(is);
        }
        return pageInfoMap;
    }
}
