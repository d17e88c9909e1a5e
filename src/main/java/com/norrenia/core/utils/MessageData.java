package com.norrenia.core.utils;

/**
 * A bus message: an action and its data.
 */
public class MessageData<T> {
    private final String action;
    private final T data;

    public MessageData(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
