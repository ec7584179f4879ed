/*
 * Contract exposing a class-to-class map and a set of classes.
 */
package com.dortefen.wand.spi.annotation;

import java.util.Map;
import java.util.Set;

public interface ServiceIndexer {

    Map<Class, Class> getProviders();

    Set<Class> getAutomatics();
}
