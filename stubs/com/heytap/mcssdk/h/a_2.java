// Stand-in for the HeyTap (Oppo) push SDK's app message (com.heytap.mcssdk.h.a_2): its content.
package com.heytap.mcssdk.h;

public class a_2 {
    private String content;

    public a_2(String content) {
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
