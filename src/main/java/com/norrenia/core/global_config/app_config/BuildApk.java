package com.norrenia.core.global_config.app_config;

/**
 * The builds of the app; App sets PINGSHAN.
 */
public enum BuildApk {
    PINGSHAN, YAAN, LUZHOU, LUXIAN, QIANNAN, LINYI, JIAJIANG, PENGSHAN, HANYUAN, DAZHOU
}
