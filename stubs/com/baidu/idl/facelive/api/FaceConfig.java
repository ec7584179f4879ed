/*
 * Stand-in for the Baidu face liveness SDK's config (outside SDK, not served): model and
 * native library paths.
 */
package com.baidu.idl.facelive.api;

import java.util.Map;

public class FaceConfig {
    private Map<String, String> resPaths;
    private String[] libPaths;

    public void setResPaths(Map<String, String> resPaths) {
        this.resPaths = resPaths;
    }

    public void setLibPaths(String[] libPaths) {
        this.libPaths = libPaths;
    }
}
