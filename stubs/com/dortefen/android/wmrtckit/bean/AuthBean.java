// Stand-in for the multi-person video room kit's sign-in answer (the RTC kit is an outside SDK):
// what the backend's room auth answers, as the kit would take it.
package com.dortefen.android.wmrtckit.bean;

import java.io.Serializable;

public class AuthBean implements Serializable {
    public String roomId;
    public String userId;
    public String token;
}
