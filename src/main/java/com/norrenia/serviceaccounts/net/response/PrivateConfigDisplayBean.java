/*
 * An immutable pair of title and value strings that PrivateConfigAdapter writes into one cell.
 * Both are set once in the constructor.
 */
package com.norrenia.serviceaccounts.net.response;

/**
 * A stats cell: its title and value.
 */
public class PrivateConfigDisplayBean {
    private final String title;
    private final String value;

    public PrivateConfigDisplayBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
