package com.lenovo.club.app.service;

/**
 * Thrown when a response came back but does not carry the OK code: holds the server's code and message.
 */
public class ClubParseException extends Exception {

    public ClubParseException(String errorCode, String errorMessage) {
        super("[" + errorCode + "] " + errorMessage);
    }
}
