/*
 * Immutable description of the calling device: imei, an optional client id and extra string
 * properties, all gathered through the nested Builder. toJson and toJsonBuilder both pass a
 * JsonBuilder through appendCoreInfo and then flip it. getBase64Code Base64-encodes the toJson
 * output.
 */
package com.lenovo.club.commons.model;

import com.lenovo.club.commons.util.JsonBuilder;
import com.lenovo.club.commons.util.Utils;

import java.io.Serializable;
import java.util.Properties;

/**
 *
 * @description  合并接口用户设备信息实体类
 *
 */
public class BasicInfo implements Serializable {

    private static final long serialVersionUID = -571554736637872814L;
    private final String imei;
    private final String clientId;
    private final Properties properties;

    private BasicInfo(Builder builder){
        this.imei = builder.imei;
        this.clientId = builder.clientId;
        // The builder's Properties object is shared, not copied, so calling addProperties on the
        // same Builder after build() also changes this instance.
        this.properties = builder.properties;
    }

    public String toJson(){
        JsonBuilder builder = appendCoreInfo(new JsonBuilder());
        builder.flip();
        return builder.toString();
    }

    public JsonBuilder toJsonBuilder(){
        JsonBuilder builder = new JsonBuilder(64);
        builder = appendCoreInfo(builder);
        builder.flip();
        return builder;
    }

    private JsonBuilder appendCoreInfo(JsonBuilder builder){
        // String.valueOf turns a null imei into the text "null", so the imei key is always
        // written.
        builder.append("imei", String.valueOf(imei));
        // The clientid key is left out entirely when the client id is null or empty.
        if (clientId != null && !clientId.equals("")) {
            builder.append("clientid", this.clientId);
        }
        // Properties iterates in hash order, not insertion order, so the order of the extra keys
        // in the JSON can differ from the order they were added. A property named "imei" would add
        // a second imei key.
        for (Object key:properties.keySet()){
            String proKey = key.toString();
            builder.append(proKey,properties.getProperty(proKey));
        }
        return builder;
    }

    public String getBase64Code(){
        return Utils.encodeBase64(this.toJson());
    }

    public static void main(String[] args){
        String json = "{\"imei\":\"qwertyuiqwere\"}";
        String base64 = Utils.encodeBase64(json);
        System.out.println(base64);
    }

    public static class Builder{
        private Properties properties = new Properties();
        private final String imei;
        private final String clientId;

        public Builder(String imei,String clientId){
            this.imei = imei;
            this.clientId = clientId;
        }

        /**
         * setProperty on Properties replaces the value when the key is added again, so only the
         * last value for a key is kept.
         */
        public Builder addProperties(String key,String value){
            this.properties.setProperty(key, value);
            return this;
        }

        public BasicInfo build(){
            return new BasicInfo(this);
        }
    }

}
