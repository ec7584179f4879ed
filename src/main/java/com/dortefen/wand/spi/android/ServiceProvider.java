/*
 * Service locator that maps an interface class to an implementation class and hands out lazily
 * created instances. When RootServiceIndexer.useIndex() is true, mappings come from ServiceIndexer
 * classes listed in the APK's META-INF/services entry, merged once on first use. Otherwise they
 * come from an @ImplementedBy annotation and from register calls. getService builds the
 * implementation through its no-argument constructor and caches it unless the class is @Multiton.
 * It then calls IServiceContext.onCreate with the Application given to attach. onCreate starts the
 * classes listed as automatic.
 */
package com.dortefen.wand.spi.android;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wand.spi.ServiceIndexer;
import com.dortefen.wand.spi.android.annotation.ForProgress;
import com.dortefen.wand.spi.annotation.ImplementedBy;
import com.dortefen.wand.spi.annotation.Multiton;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

public final class ServiceProvider {
	private static Application application;
	/**
	 * Maps an interface class to its implementation class; filled by register and by the index
	 * merge.
	 */
	static final Map<Class, Class> serviceMap = new HashMap<>();
	/**
	 * Holds singletons under both the interface and the implementation class, so two interfaces
	 * mapped to one class share an instance.
	 */
	static final Map<Class, Object> instanceCache = Collections.synchronizedMap(new HashMap<Class, Object>());
	/**
	 * Implementation classes whose onCreate is still running; the unlocked fast path in getService
	 * skips their instances.
	 */
	private static final Set<Class> creating = Collections.synchronizedSet(new HashSet<Class>());
	/**
	 * Classes to instantiate in onCreate, filled only by the index merge.
	 */
	static final Set<Class> automatics = new HashSet<>();

	public static Application getApplication() {
		return application;
	}

	/**
	 * Set once the APK index has been read and never reset, so the index is merged at most once.
	 */
	private static boolean indexMerged = false;

	public static void attach(Application application) {
		ServiceProvider.application = application;
	}

	private static <T> Class getImplClass(Class<T> api) {
		if (RootServiceIndexer.useIndex()) {
			mergeIndexByZipEntry();
			return serviceMap.get(api);
		} else {
			ImplementedBy impl = api.getAnnotation(ImplementedBy.class);
			return null == impl ? serviceMap.get(api) : impl.value();
		}
	}

	/**
	 * @see #getService(Class)
	 */
	public static <T> T getImplement(Class<T> api) {
		return getService(api);
	}

	public static <T> T getService(Class<T> api) {
		Object instance = instanceCache.get(api);
		// Unlocked fast path. An instance still inside its onCreate falls through to the lock, so
		// other threads block until it finishes. The creating thread re-enters the lock and gets
		// the cached, partly set-up instance instead of recursing.
		if (null != instance && !creating.contains(instance.getClass())) {
			return (T) instance;
		}
		synchronized (ServiceProvider.class) {
			instance = instanceCache.get(api);
			if (null != instance) {
				return (T) instance;
			}
			// Null when the interface has no mapping; createServiceInstance then returns null, and
			// so does this method.
			Class<?> realize = getImplClass(api);
			// Example: A and B both map to C. getService(A) caches C under C and A; getService(B)
			// then finds C's instance and files it under B too.
			instance = instanceCache.get(realize);
			if (null != instance) {
				instanceCache.put(api, instance);
				return (T) instance;
			}
			instance = createServiceInstance(realize);
			if (null == instance) {
				return null;
			}
			// A @Multiton class is never cached, so each call builds a new instance and runs its
			// onCreate.
			if (!isMultiton(realize)) {
				// Cached before onCreate so that calls made from inside onCreate get this
				// instance. The finally block clears the creating mark even when onCreate throws,
				// and the instance stays cached.
				creating.add(realize);
				instanceCache.put(realize, instance);
				instanceCache.put(api, instance);
			}
			try {
				if (instance instanceof IServiceContext) {
					IServiceContext serviceContext = (IServiceContext) instance;
					serviceContext.onCreate(getApplication());
				}
			} finally {
				creating.remove(realize);
			}
			return (T) instance;
		}
	}

	private static <T> boolean isMultiton(Class<T> realize) {
		Multiton multiton = realize.getAnnotation(Multiton.class);
		return null != multiton;
	}

	private static <T> T createServiceInstance(Class<T> realize) {
		if (null == realize) {
			return null;
		}
		try {
			// Needs a declared no-argument constructor of any visibility; any failure is printed
			// and yields null.
			Constructor<T> constructor = realize.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Stores a ready-made instance, and the first registration for an interface is kept. If a
	 * class mapping already exists, it must equal the instance's class or this throws. Registering
	 * the same object again only logs, and a different object for an already cached interface
	 * always throws.
	 */
	public static <T> void registerInstance(Class<T> api, T instance) {
		if (null == api || null == instance) {
			return;
		}
		if (null == instanceCache.get(api)) {
			if (null != getImplClass(api)) {
				if (getImplClass(api) != instance.getClass()) {
					throw new IllegalStateException(String.format("registerProvider:  %s has been registered in providers, but %s is not realized is %s", api.getName(), api.getName(), instance.getClass().getName()));
				} else {
					LogProxy.e("ServiceProvider", String.format("registerInstance: %s has been registered in providers, the realization of %s is %s", api.getName(), api.getName(), instance.getClass().getName()));
				}
			}
			instanceCache.put(api, instance);
		} else if (instanceCache.get(api) == instance) {
			LogProxy.e("ServiceProvider", String.format("registerInstance: %s has been registered in instanceCache, the realization of %s is %s", api.getName(), api.getName(), instance.getClass().getName()));
		} else if (instanceCache.get(api).getClass() == instance.getClass()) {
			throw new IllegalStateException(String.format("registerInstance: %s has been registered in providers, the realization of %s is %s. but they are not the same instance", api.getName(), api.getName(), instance.getClass().getName()));
		} else {
			throw new IllegalStateException(String.format("registerInstance: %s has been registered in providers, the realization is %s and %s", api.getName(), instanceCache.get(api).getClass().getName(), instance.getClass().getName()));
		}
	}

	public static <T> void register(Class<T> api, Class<? extends T> realize) {
		if (null == api || null == realize) {
			return;
		}
		if (null == getImplClass(api)) {
			serviceMap.put(api, realize);
			LogProxy.e("ServiceProvider", "添加成功");
		} else if (getImplClass(api) != realize) {
			throw new IllegalStateException(String.format("registerProvider:  %s has been registered in providers, but %s is not realized is %s", api.getName(), api.getName(), realize.getName()));
		} else {
			LogProxy.e("ServiceProvider", String.format("registerProvider: %s has been registered in providers, the realization of %s is %s", api.getName(), api.getName(), realize.getName()));
		}
	}

	@SuppressWarnings("all")
	private static <T> boolean checkProgress(Class<T> api, String progress) {
		if (TextUtils.isEmpty(progress)) {
			return true;
		}
		String[] names = getForProgressName(api);
		if (null == names || names.length == 0) {
			return true;
		}
		for (int i = 0; i < names.length; i++) {
			if (TextUtils.equals(names[i], progress)) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("all")
	private static <T> String[] getForProgressName(Class<T> instanceClass) {
		ForProgress progress = instanceClass.getAnnotation(ForProgress.class);
		if (null == progress) {
			return null;
		}
		return progress.value();
	}

	public static final String TAG = "ServiceProvider";

	/**
	 * With the index, this merges it and instantiates every automatic class; otherwise the work
	 * goes to RootServiceIndexer.
	 */
	public static void onCreate() {
		if (RootServiceIndexer.useIndex()) {
			mergeIndexByZipEntry();
			startAutomaticServiceByIndex();
		} else {
			RootServiceIndexer.startAutomaticService();
		}
	}

	private static void startAutomaticServiceByIndex() {
		if (automatics.isEmpty()) {
			return;
		}
		for (Class implement : automatics) {
			getImplement(implement);
		}
	}

	private static void mergeIndexByZipEntry() {
		if (indexMerged) {
			return;
		}
		// The expected count is the starting size plus what each indexer reports adding. Example:
		// an empty map and two indexers that each report 2 but share one interface leave 3 entries
		// against a count of 4, which throws.
		int size = serviceMap.size();
		List<String> kindNames = Utils.readMetaInfService(getApplication(), ServiceIndexer.class);
		for (String kindName : kindNames) {
			try {
				// An indexer that cannot be loaded or instantiated is printed and skipped.
				Class<?> serviceIndexClass = Class.forName(kindName);
				ServiceIndexer serviceIndexer = (ServiceIndexer) serviceIndexClass.newInstance();
				size += serviceIndexer.appendProviders(serviceMap);
				serviceIndexer.appendAutomatics(automatics);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Set before the check, so a duplicate throws only on the first merge.
		indexMerged = true;
		if (size != serviceMap.size()) {
			throwDuplicationImplementException();
		}
	}

	private static void throwDuplicationImplementException() throws IllegalStateException {
		Map<Class, Class> tmp = new HashMap<>();
		// Reloads the indexers through ServiceLoader to name the first interface claimed twice. If
		// none is found, the generic message is thrown, so this method never returns normally.
		ServiceLoader<ServiceIndexer> serviceIndexers = ServiceLoader.load(ServiceIndexer.class);
		for (ServiceIndexer indexer : serviceIndexers) {
			Map<Class, Class> serviceMap = new HashMap<>();
			indexer.appendProviders(serviceMap);
			for (Map.Entry<Class, Class> entry : serviceMap.entrySet()) {
				Class interfaces = entry.getKey();
				Class implements_ = entry.getValue();
				if (tmp.containsKey(interfaces)) {
					throw new IllegalStateException(String.format("Duplication Implement: %s implemented by %s and %s", interfaces.getName(), tmp.get(interfaces).getName(), implements_.getName()));
				}
				tmp.put(interfaces, implements_);
			}
		}
		throw new IllegalStateException("Duplication Implement");
	}
}
