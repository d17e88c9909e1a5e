/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.norrenia.tms.widgets.tvRadio;

public class ComponentsLiveBean {
}
