/*
 * Looks up the registered IResumeSupport implementation through the service provider on every call
 * and keeps no instance itself.
 */
package com.dortefen.zpb.resume.support;

import com.dortefen.wand.spi.android.ServiceProvider;

public class ResumeApiFactory {

    public ResumeApiFactory() {
    }

    public static IResumeSupport getResumeApi() {
        return ServiceProvider.getService(IResumeSupport.class);
    }
}
