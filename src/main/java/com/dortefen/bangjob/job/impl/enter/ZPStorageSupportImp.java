/*
 * Serves key-value storage to the platform through two IZPStorage views backed by MMKV. The
 * per-user view goes through MMKVHelper.getUserKV() and the common view through
 * MMKVHelper.getKV(). Both views cover the same string, int, long, float and boolean getters and
 * setters. getZPStorage picks one by scope. Setters return the same view, so writes can be
 * chained.
 */
package com.dortefen.bangjob.job.impl.enter;

import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.zpb.platform.api.storage.IZPStorage;
import com.dortefen.zpb.platform.api.storage.IZPStorageSupport;

public class ZPStorageSupportImp implements IZPStorageSupport {

    /**
     * Each method fetches getUserKV() at call time instead of caching it. If that call later
     * returns a different store, reads and writes follow it.
     */
    private final IZPStorage userStorage = new IZPStorage() {
        @Override
        public IZPStorage setString(String key, String value) {
            MMKVHelper.getUserKV().putString(key, value);
            // Returning this allows chained calls such as storage.setString("a", s).setInt("b",
            // 1).
            return this;
        }

        @Override
        public String getString(String key, String defaultValue) {
           // Following MMKV's contract, defaultValue is returned when the key is absent.
           return MMKVHelper.getUserKV().getString(key, defaultValue);
        }

        @Override
        public IZPStorage setInt(String key, int value) {
            MMKVHelper.getUserKV().putInt(key, value);
            return this;
        }

        @Override
        public int getInt(String key, int defaultValue) {
            // Each getter must be read with the type it was written with, since each typed method
            // is passed straight to the matching MMKV call.
            return MMKVHelper.getUserKV().getInt(key, defaultValue);
        }

        @Override
        public IZPStorage setLong(String key, long value) {
            MMKVHelper.getUserKV().putLong(key, value);
            return this;
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return MMKVHelper.getUserKV().getLong(key, defaultValue);
        }

        @Override
        public IZPStorage setFloat(String key, float value) {
            MMKVHelper.getUserKV().putFloat(key, value);
            return this;
        }

        @Override
        public float getFloat(String key, float defaultValue) {
            return MMKVHelper.getUserKV().getFloat(key, defaultValue);
        }

        @Override
        public IZPStorage setBoolean(String key, boolean value) {
            MMKVHelper.getUserKV().putBoolean(key, value);
            return this;
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return MMKVHelper.getUserKV().getBoolean(key, defaultValue);
        }
    };

    /**
     * Mirrors userStorage on the store from getKV(), which is fetched the same way, at each call.
     */
    private final IZPStorage commonStorage = new IZPStorage() {
        @Override
        public IZPStorage setString(String key, String value) {
            MMKVHelper.getKV().putString(key,value);
            return this;
        }

        @Override
        public String getString(String key, String defaultValue) {
            return MMKVHelper.getKV().getString(key,defaultValue);
        }

        @Override
        public IZPStorage setInt(String key, int value) {
            MMKVHelper.getKV().putInt(key,value);
            return this;
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return MMKVHelper.getKV().getInt(key,defaultValue);
        }

        @Override
        public IZPStorage setLong(String key, long value) {
            MMKVHelper.getKV().putLong(key,value);
            return this;
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return MMKVHelper.getKV().getLong(key,defaultValue);
        }

        @Override
        public IZPStorage setFloat(String key, float value) {
            MMKVHelper.getKV().putFloat(key,value);
            return this;
        }

        @Override
        public float getFloat(String key, float defaultValue) {
            return MMKVHelper.getKV().getFloat(key,defaultValue);
        }

        @Override
        public IZPStorage setBoolean(String key, boolean value) {
            MMKVHelper.getKV().putBoolean(key,value);
            return this;
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return MMKVHelper.getKV().getBoolean(key,defaultValue);
        }
    };

    @Override
    public IZPStorage getZPStorage(boolean userScope) {
        // true selects the per-user view and false the common one. Both are final fields created
        // with this object, so every call returns one of the same two instances.
        return userScope ? userStorage : commonStorage;
    }
}
