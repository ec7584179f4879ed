package com.dortefen.zpb.platform.api.storage;

/**
 * Key-value storage; setters return this so writes can be chained.
 */
public interface IZPStorage {
    IZPStorage setString(String key, String value);

    String getString(String key, String defaultValue);

    IZPStorage setInt(String key, int value);

    int getInt(String key, int defaultValue);

    IZPStorage setLong(String key, long value);

    long getLong(String key, long defaultValue);

    IZPStorage setFloat(String key, float value);

    float getFloat(String key, float defaultValue);

    IZPStorage setBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);
}
