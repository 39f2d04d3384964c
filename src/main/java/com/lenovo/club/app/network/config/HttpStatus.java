package com.lenovo.club.app.network.config;

/**
 * HTTP状态码
 */
public enum HttpStatus {
    OK(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    NOT_ACCEPTABLE(406),
    REQUEST_TIMEOUT(408),
    INTERNAL_SERVER_ERROR(500),
    BAD_GATEWAY(502),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504);

    private final int statusCode;

    HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 按状态码查找，未知的状态码返回null
     */
    public static HttpStatus fromStatusCode(int statusCode) {
        for (HttpStatus status : values()) {
            if (status.statusCode == statusCode) {
                return status;
            }
        }
        return null;
    }
}
