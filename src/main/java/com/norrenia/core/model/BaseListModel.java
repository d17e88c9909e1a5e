/*
 * A generic holder for a response whose payload is a list in its data field.
 */
package com.norrenia.core.model;

import java.util.List;

public class BaseListModel<T> {
    public List<T> data;
}
