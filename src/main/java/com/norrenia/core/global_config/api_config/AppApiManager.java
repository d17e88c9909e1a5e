package com.norrenia.core.global_config.api_config;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

/**
 * The backend's addresses: the server from the settings resource (api_server), each API service
 * name under it, and the mobile web pages under "m".
 */
public class AppApiManager {
    private static final AppApiManager INSTANCE = new AppApiManager();
    private String server;

    public static AppApiManager getInstance() {
        return INSTANCE;
    }

    public String getServer() {
        return server != null ? server : CoreApp.getAppInstance().getString(R.string.api_server);
    }

    /**
     * Points the app at another server, such as the stub server's port.
     */
    public void setServer(String server) {
        this.server = server;
    }

    public String getApiUrl(String serviceName) {
        return getServer() + serviceName + "/";
    }

    public String getMobileWebUrl() {
        return getServer() + "m";
    }
}
