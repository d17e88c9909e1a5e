/*
 * Holds the title, text, thumbnail and link of one share.
 */
package com.norrenia.thirdloginandshare.share;

public class ShareContent {
    public String title;
    public String disc;
    public String thumb;
    public String url;
}
