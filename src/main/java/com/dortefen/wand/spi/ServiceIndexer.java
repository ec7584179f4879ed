/*
 * Contract for index classes that add interface mappings and automatically started classes.
 */
package com.dortefen.wand.spi;

import java.util.Map;
import java.util.Set;

public interface ServiceIndexer {
    int appendProviders(Map<Class, Class> map);

    @Deprecated
    int appendAutomatics(Set<Class> set);
}
