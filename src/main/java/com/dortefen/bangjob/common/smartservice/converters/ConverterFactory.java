/*
 * Maps a stored message type to the converter class that turns a database row into a display
 * message. Types are kept as string keys, and every lookup builds a fresh converter by reflection,
 * so converters hold no shared state.
 */
package com.dortefen.bangjob.common.smartservice.converters;

import java.util.HashMap;
import java.util.Map;

public class ConverterFactory {

    /**
     * Lazily created by getInstance; the constructor is public, so other instances can exist
     * alongside it.
     */
    public static ConverterFactory instance;

    public static ConverterFactory getInstance() {
        if (instance == null) {
            instance = new ConverterFactory();
        }
        return instance;
    }

    /**
     * converter map
     */
    public Map<String, Class<? extends IConverter>> converterMap;

    /**
     * Type 1 rows become text messages and type 2 rows become action messages.
     */
    public ConverterFactory() {
        register(1, SmartTextMessageConverter.class);
        register(2, SmartActionMessageConverter.class);
    }

    /**
     * The first registration for a tag wins; later ones for the same tag are ignored, and a null
     * class is dropped.
     */
    public void register(String tag, Class<? extends IConverter> converter) {
        if (converter == null) {
            return;
        }
        if (converterMap == null) {
            converterMap = new HashMap<String, Class<? extends IConverter>>();
        }
        if (converterMap.containsKey(tag)) {
            return;
        } else {
            converterMap.put(tag, converter);
        }
    }

    /**
     * Turns the int into its decimal string, so register(1, X) and register("1", X) share one key.
     */
    public void register(int type, Class<? extends IConverter> converter) {
        register("" + type, converter);
    }

    /**
     * Returns null when the type is unregistered or when the class cannot be instantiated, because
     * the reflection exception is swallowed.
     */
    public IConverter getConvert(int tag) {
        if (converterMap == null) {
            return null;
        }
        Class<? extends IConverter> converter = converterMap.get(tag + "");
        if (converter != null) {
            try {
                return converter.newInstance();
            } catch (Exception e) {
            }
        }
        return null;
    }

}
