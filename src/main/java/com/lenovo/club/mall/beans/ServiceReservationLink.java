/*
 * Parses a service-reservation response from raw JSON text. format checks the envelope's status,
 * takes the res object and passes it to the private formatTOObject, which copies four fields into
 * a new bean. Any status other than 0 becomes a MatrixException built from the response text. The
 * getters and setters are plain field access.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ServiceReservationLink implements Serializable{
    private int externalServiceReservationType;
    private String serviceReservationContent;
    private String serviceReservationUrl;
    private String tradeInUrl;

    public String getTradeInUrl() {
        return tradeInUrl;
    }

    public void setTradeInUrl(String tradeInUrl) {
        this.tradeInUrl = tradeInUrl;
    }
    public int getExternalServiceReservationType() {
        return externalServiceReservationType;
    }

    public void setExternalServiceReservationType(int externalServiceReservationType) {
        this.externalServiceReservationType = externalServiceReservationType;
    }
    public String getServiceReservationContent() {
        return serviceReservationContent;
    }

    public void setServiceReservationContent(String serviceReservationContent) {
        this.serviceReservationContent = serviceReservationContent;
    }

    public String getServiceReservationUrl() {
        return serviceReservationUrl;
    }

    public void setServiceReservationUrl(String serviceReservationUrl) {
        this.serviceReservationUrl = serviceReservationUrl;
    }

    /**
     * Public entry point: callers pass the whole response string, not the res node. A null string
     * is rejected before any parsing is attempted.
     */
    public static ServiceReservationLink format(String responContent) throws MatrixException {
        if(responContent == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responContent));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(responContent);
        // Parsing continues only when status equals exactly 0. Any other value throws an exception
        // derived from the full response text.
        int status = jsonWrapper.getInt("status",-1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responContent));
        }
        // The bean's fields are nested under res. formatTOObject is private, so this method is the
        // only way this class builds an instance from JSON.
        JsonWrapper json = new JsonWrapper(jsonWrapper.getJsonNode("res"));
        return ServiceReservationLink.formatTOObject(json.getRootNode());
    }

    /**
     * Rejects a null node with E_JSON_NULL. It then reads externalServiceReservationType as an int
     * and the three string fields under their exact key names.
     */
    private final static ServiceReservationLink formatTOObject(JsonNode data) throws MatrixException {
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(data);
        ServiceReservationLink serviceReservationLink = new ServiceReservationLink();
        serviceReservationLink.setExternalServiceReservationType(wrapper.getInt("externalServiceReservationType"));
        serviceReservationLink.setServiceReservationContent(wrapper.getString("serviceReservationContent"));
        serviceReservationLink.setServiceReservationUrl(wrapper.getString("serviceReservationUrl"));
        serviceReservationLink.setTradeInUrl(wrapper.getString("tradeInUrl"));
        return serviceReservationLink;
    }

    @Override
    public String toString() {
        return "ServiceReservationLink{" +
                "externalServiceReservationType=" + externalServiceReservationType +
                ", serviceReservationContent='" + serviceReservationContent + '\'' +
                ", serviceReservationUrl='" + serviceReservationUrl + '\'' +
                '}';
    }
}
