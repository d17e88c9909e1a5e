/*
 * Parses text into a JSONObject, turning any parse failure into an ApiException.
 */
package com.norrenia.core.utils;

import com.norrenia.core.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCreater {

    /**
     * The JSON object the text holds.
     */
    public static JSONObject jsonParseString(String text) throws ApiException {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            // A JSONException or NullPointerException becomes an ApiException whose message
            // includes the offending text and whose cause is the original exception.
            throw new ApiException("not JSON: " + text, e);
        }
    }
}
