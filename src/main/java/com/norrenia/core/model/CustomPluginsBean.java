package com.norrenia.core.model;

/**
 * A plugin a page shows as a banner: its image and its redirect config (JSON text).
 */
public class CustomPluginsBean {
    private String image;
    private String redirect_config;

    public String getImage() {
        return image;
    }

    public String getRedirectConfig() {
        return redirect_config;
    }
}
