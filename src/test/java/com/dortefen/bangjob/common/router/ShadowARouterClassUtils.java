package com.dortefen.bangjob.common.router;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by reading the app's dex files, which the JVM has none of: under
 * test it reads the class path instead: the folders and jars that list the package, and ARouter's
 * own jar (which holds its service routes but no folder entries).
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        URL own = ShadowARouterClassUtils.class.getClassLoader().getResource(ClassUtils.class.getName().replace('.', '/') + ".class");
        if (own != null && "jar".equals(own.getProtocol())) {
            addJar(names, own, dir);
        }
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                addJar(names, url, dir);
            } else {
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    add(names, dir + "/" + f, dir);
                }
            }
        }
        return names;
    }

    private static void addJar(Set<String> names, URL url, String dir) throws Exception {
        JarURLConnection connection = (JarURLConnection) url.openConnection();
        connection.setUseCaches(false);
        try (JarFile j = connection.getJarFile()) {
            for (Enumeration<JarEntry> e = j.entries(); e.hasMoreElements(); ) {
                add(names, e.nextElement().getName(), dir);
            }
        }
    }

    private static void add(Set<String> names, String entry, String dir) {
        if (entry.startsWith(dir + "/") && entry.endsWith(".class") && entry.indexOf('/', dir.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
