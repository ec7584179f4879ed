// Stand-in for the HeyTap (Oppo) push SDK's command message (com.heytap.mcssdk.h.b): its content.
package com.heytap.mcssdk.h;

public class b {
    private String content;

    public b(String content) {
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
