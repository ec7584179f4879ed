package com.dortefen.client.core.utils;

import java.util.Random;
import java.util.UUID;

public class UUIDUtils {

    private static final Random RANDOM = new Random();

    /** 形如 xxxxxxxx-xxxx-... 的随机 UUID */
    public static String getSourceID() {
        return UUID.randomUUID().toString();
    }

    /** 0 到 bound-1 之间的随机数 */
    public static String getUUID(int bound) {
        return String.valueOf(RANDOM.nextInt(bound));
    }

    /** 12 位随机十六进制串 */
    public static String get12UUID() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
