/*
 * Reads the reply to a picture upload. formatTOObject checks the status of the JSON text, then
 * copies customPicCode, fileUrl and attachmentId from the "res" object into a new
 * PersonalUploadPic. All three values stay strings, as the JSON gives them.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * Carries no status fields of its own; a failed reply reaches the caller only as the
 * MatrixException thrown by formatTOObject.
 */
public class PersonalUploadPic {
    private String customPicCode;
    private String fileUrl;
    private String attachmentId;

    public String getCustomPicCode() {
        return customPicCode;
    }

    public void setCustomPicCode(String customPicCode) {
        this.customPicCode = customPicCode;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public static PersonalUploadPic formatTOObject(String jsonStatusResultData)throws MatrixException {

        if (jsonStatusResultData == null) {
            throw (MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(jsonStatusResultData)));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStatusResultData);

        // With -1 as the default, a reply lacking "status" is rejected as well; the exception
        // comes from the whole reply text.
        if (jsonWrapper.getInt("status", -1) != 0) {
            throw (MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(jsonStatusResultData)));
        }
        JsonNode jsonNode1 = jsonWrapper.getJsonNode("res");
        PersonalUploadPic pic = new PersonalUploadPic();

        // When "res" is absent no exception is raised, and the returned object has all three
        // fields null.
        if (jsonNode1 != null) {
            JsonWrapper jsonWrapper1 = new JsonWrapper(jsonNode1);
            pic.setCustomPicCode(jsonWrapper1.getString("customPicCode"));
            pic.setFileUrl(jsonWrapper1.getString("fileUrl"));
            pic.setAttachmentId(jsonWrapper1.getString("attachmentId"));

        }



        return pic;
    }


    @Override
    public String toString() {
        return "PersonalUploadPic{" +
                "customPicCode='" + customPicCode + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", attachmentId='" + attachmentId + '\'' +
                '}';
    }
}
