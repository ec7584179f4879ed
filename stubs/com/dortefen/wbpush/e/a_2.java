// Stand-in for the push SDK's settings (com.dortefen.wbpush.e.a_2): a_3.a is the click-uri prefix
// that the vendor receivers fill in when it is empty.
package com.dortefen.wbpush.e;

public class a_2 {
    public static class a_3 {
        public static String a = "";
    }
}
