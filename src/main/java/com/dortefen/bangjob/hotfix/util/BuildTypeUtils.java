/*
 * Maps the device CPU architecture to integer build codes, 11 for arm64-v8a and 10 for
 * armeabi-v7a. getCurrentBuildType returns -1 for any other ABI, and judgeBuildTypeMatching treats
 * every other code, including -1, as not matching.
 */
package com.dortefen.bangjob.hotfix.util;

import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.Objects;

public class BuildTypeUtils {
    public static boolean judgeBuildTypeMatching(int buildType){
        String abi = AndroidUtil.getCPUArch(ServiceProvider.getApplication());
        if (buildType == 11 && "arm64-v8a".equals(abi))
            return true;
        else if (buildType == 10 && "armeabi-v7a".equals(abi))
            return true;

        return false;
    }
    public static int getCurrentBuildType() {
        String currentAbi = AndroidUtil.getCPUArch(ServiceProvider.getApplication());
        if (Objects.equals(currentAbi, "arm64-v8a"))
            return 11;
        else if (Objects.equals(currentAbi, "armeabi-v7a"))
            return 10;
        else
            return -1;
    }
}
