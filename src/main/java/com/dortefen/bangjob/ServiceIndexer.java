/*
 * Declares which implementation class serves each interface, and which interfaces are marked
 * automatic, by returning new collections from two overrides of the
 * com.dortefen.wand.spi.ServiceIndexer contract.
 */
package com.dortefen.bangjob;

import com.dortefen.bangjob.common.qa.TestSpi;
import com.dortefen.bangjob.flutter.implement.FlutterViewImpl;
import com.dortefen.bangjob.job.user.MyUserInfoChangeListener;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.zcm.flutterkit.IFlutterView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceIndexer implements com.dortefen.wand.spi.ServiceIndexer {
    @Override
    public Map<Class, Class> getProviders() {
        // Keys are the requested types and values are the classes that provide them; TestSpi maps
        // to itself.
        Map<Class, Class> providers = new HashMap<>();
        providers.put(IFlutterView.class, FlutterViewImpl.class);
        providers.put(OnUserInfoChangeListener.class, MyUserInfoChangeListener.class);
        providers.put(TestSpi.class, TestSpi.class);
        return providers;
    }

    @Override
    public Set<Class> getAutomatics() {
        // Holds only IFlutterView, which also has a provider entry in getProviders.
        Set<Class> automatics = new HashSet<>();
        automatics.add(IFlutterView.class);
        return automatics;
    }
}
