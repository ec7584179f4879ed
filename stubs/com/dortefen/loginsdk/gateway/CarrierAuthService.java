// Stand-in for the mobile carriers' one-tap sign-in SDK (number prefetch and login token).
// There is no SIM or carrier network here: every call answers "not available" unless a SIM is
// put in with setSim (a test's own call, or a plain run). The login token it then hands out is the
// number in Base64, which the passport stand-in reads back in place of the carrier's exchange.
// Each answer comes later on the main thread, as the carriers' SDK answers.
package com.dortefen.loginsdk.gateway;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Consumer;

public final class CarrierAuthService {
    public static final int CODE_UNAVAILABLE = -104;

    private static volatile String simPhone;
    private static volatile int simOperator;

    public static class Result {
        public int code = CODE_UNAVAILABLE;
        public String msg = "carrier sign-in not available";
        public String maskedPhone;
        public int operator;
        public String token;
    }

    private CarrierAuthService() {
    }

    /** puts in a SIM of this number and carrier (1 mobile, 2 unicom, 3 telecom); null takes it out */
    public static void setSim(String phone, int operator) {
        simPhone = phone;
        simOperator = operator;
    }

    /** whether a SIM is in, answered at once */
    public static boolean hasSim() {
        String phone = simPhone;
        return phone != null && phone.length() == 11;
    }

    public static void prefetchPhone(String appId, Consumer<Result> answer) {
        Result r = new Result();
        String phone = simPhone;
        if (phone != null && phone.length() == 11) {
            r.code = 0;
            r.msg = "";
            r.maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
            r.operator = simOperator;
        }
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(r));
    }

    public static void fetchToken(String appId, String maskedPhone, Consumer<Result> answer) {
        String phone = simPhone;
        prefetchPhone(appId, r -> {
            if (r.code == 0) {
                r.token = Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8));
            }
            answer.accept(r);
        });
    }
}
