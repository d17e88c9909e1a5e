package com.norrenia.multimedia.model;

/**
 * An application for a multimedia account: the account's name and the application's status.
 */
public class MultiMediaApplyBean {
    private String name;
    private String status_text;

    public String getName() {
        return name;
    }

    public String getStatusText() {
        return status_text;
    }
}
