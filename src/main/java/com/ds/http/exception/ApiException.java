/*
 * Turns any failure from a request chain into one exception type whose code tells HTTP status
 * apart from the negative local failure kinds.
 */
package com.ds.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: the HTTP status, or a negative code for no connection, bad data or another
 * failure.
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -1;
    public static final int PARSE_ERROR = -2;
    public static final int UNKNOWN = -3;

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * MalformedJsonException is an IOException, so the parse branch must come before the
     * IOException branch or bad data would read as a network failure. Example: HTTP 404 gives code
     * 404 and "服务器错误(404)".
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), "服务器错误(" + ((HttpException) e).code() + ")", e);
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        } else if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        // String.valueOf turns a null message into the text "null" rather than leaving the message
        // null.
        return new ApiException(UNKNOWN, String.valueOf(e.getMessage()), e);
    }
}
