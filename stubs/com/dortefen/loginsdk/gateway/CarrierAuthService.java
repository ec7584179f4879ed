// Stand-in for the mobile carriers' one-tap sign-in SDK (number prefetch and login token).
// There is no SIM or carrier network here: every call answers "not available".
package com.dortefen.loginsdk.gateway;

public final class CarrierAuthService {
    public static final int CODE_UNAVAILABLE = -104;

    public static class Result {
        public int code = CODE_UNAVAILABLE;
        public String msg = "carrier sign-in not available";
        public String maskedPhone;
        public int operator;
        public String token;
    }

    private CarrierAuthService() {
    }

    public static Result prefetchPhone(String appId) {
        return new Result();
    }

    public static Result fetchToken(String appId, String maskedPhone) {
        return new Result();
    }
}
