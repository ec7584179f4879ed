// Stand-in for the HeyTap (Oppo) push SDK's data message (com.heytap.mcssdk.h.e): its content.
package com.heytap.mcssdk.h;

public class e {
    private String content;

    public e(String content) {
        this.content = content;
    }

    public String e() {
        return content;
    }

    @Override
    public String toString() {
        return "content:" + content;
    }
}
