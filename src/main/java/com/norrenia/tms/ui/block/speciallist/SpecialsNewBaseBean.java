/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.norrenia.tms.ui.block.speciallist;

public class SpecialsNewBaseBean {
}
