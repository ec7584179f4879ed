/*
 * Registers service providers for the SPI index: getProviders maps TestSpi to itself as its
 * implementation, and getAutomatics returns an empty set, both built fresh on each call.
 */
package com.dortefen.bangjob;

import com.dortefen.bangjob.common.qa.TestSpi;
import com.dortefen.wand.spi.annotation.ServiceIndexer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceIndexer770e088ec6de4261987834a6b9e6e752 implements ServiceIndexer{

    @Override
    public Map<Class, Class> getProviders() {
        Map<Class, Class> map = new HashMap<>();
        map.put(TestSpi.class, TestSpi.class);
        return map;
    }

    @Override
    public Set<Class> getAutomatics() {
        Set<Class> set = new HashSet<>();
        return set;
    }

}
