package com.norrenia.videoijkplayer.util;

import android.content.BroadcastReceiver;

/**
 * Only App's unused field names it; nothing registers it.
 */
public abstract class NetworkChangeReceiver extends BroadcastReceiver {
}
