// Stand-in for the video SDK's list of encryption types: names the two schemes the stand-ins have.
package com.zenvelor.encryptscheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EncryptType {

    public static final String MP4 = "mp4";
    public static final String LIVE = "live";

    public static List<String> getSupportEncryptionTypeList() {
        return new ArrayList<>(Arrays.asList(MP4, LIVE));
    }

    public static String getSupportEncryptionVersion() {
        return "1.0";
    }
}
