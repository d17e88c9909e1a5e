package com.norrenia.core.exception;

/**
 * Data from a server or page that the app cannot read.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
