package com.zenvelor.videocache.sourcestorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvelor.videocache.SourceInfo;

import java.util.Map;

public class SourceInfoStorageFactory {

    private static final String PREFS_NAME = "zenvelor_video_source_info";

    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new PreferencesSourceInfoStorage(context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    /**
     * One entry per url, its value "length|mime".
     */
    private static final class PreferencesSourceInfoStorage implements SourceInfoStorage {
        private final SharedPreferences prefs;

        PreferencesSourceInfoStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public SourceInfo get(String url) {
            String value = prefs.getString(url, null);
            if (value == null) {
                return null;
            }
            int split = value.indexOf('|');
            try {
                return new SourceInfo(url, Long.parseLong(value.substring(0, split)), value.substring(split + 1));
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public void put(String url, SourceInfo sourceInfo) {
            prefs.edit().putString(url, sourceInfo.length + "|" + (sourceInfo.mime == null ? "" : sourceInfo.mime)).apply();
        }

        @Override
        public void release() {
        }

        @Override
        public int deleteAllVaule() {
            Map<String, ?> all = prefs.getAll();
            prefs.edit().clear().apply();
            return all.size();
        }
    }
}
