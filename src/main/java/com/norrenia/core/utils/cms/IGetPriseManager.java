/*
 * Records which content ids have been read, with one string set per PraistmpType. Each set is kept
 * in the private "read_contents" SharedPreferences file of CoreApp's application. A ProseToken is
 * keyed by the type's enum name, so tokens for the same type share one set.
 */
package com.norrenia.core.utils.cms;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;
import com.norrenia.modulecommon.cms.model.PraistmpType;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the contents read, per kind, kept on the device.
 */
public class IGetPriseManager {
    private static final IGetPriseManager INSTANCE = new IGetPriseManager();

    public static IGetPriseManager getInstance() {
        return INSTANCE;
    }

    public ProseToken getProseToken(PraistmpType type) {
        return new ProseToken(type.name());
    }

    public static class ProseToken {
        private final String key;

        /**
         * key is the enum constant's name and serves as the preference key of this type's set.
         */
        ProseToken(String key) {
            this.key = key;
        }

        private SharedPreferences preferences() {
            return CoreApp.getAppInstance().getSharedPreferences("read_contents", Context.MODE_PRIVATE);
        }

        public boolean isRead(int id) {
            // A missing key reads as an empty set, so an id never marked returns false. Ids are
            // compared as decimal strings.
            return preferences().getStringSet(key, new HashSet<>()).contains(String.valueOf(id));
        }

        public void setRead(int id) {
            // Copies the stored set before changing it, because the set returned by getStringSet
            // must not be modified in place.
            Set<String> ids = new HashSet<>(preferences().getStringSet(key, new HashSet<>()));
            ids.add(String.valueOf(id));
            // apply writes asynchronously. Marking an id twice leaves one entry, since it is a
            // set.
            preferences().edit().putStringSet(key, ids).apply();
        }
    }
}
