/*
 * An empty class: it holds no fields and declares no methods.
 */
package com.norrenia.modulecommon.cms.model;

public class ComponentsPostData {
}
