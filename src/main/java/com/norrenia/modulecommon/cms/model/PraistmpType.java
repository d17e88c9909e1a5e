package com.norrenia.modulecommon.cms.model;

/**
 * The kinds of content whose read state the device keeps.
 */
public enum PraistmpType {
    PRISE_NEWS
}
