/*
 * Builds and carries one trace record: a key, optional ex1–ex7 strings, a page name, content, and
 * time and network stamps, filled through the nested Builder and turned into JSON by JsonBuilder.
 * Builder wraps a single TraceMsg. Its build methods stamp the time from the shared TIME_FORMAT
 * and the network state, derive a page name when none was set, and fix the type to comm (0) or
 * fire (1). JsonBuilder writes the non-null instance fields except those starting with an
 * underscore, so the type stays in memory only. SecureTools turns a string into Base64 of its
 * AES-encrypted bytes, and cloneFrom copies a record's reported fields into a new instance.
 */
package com.dortefen.client.framework.zlog.trace;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.utils.encrypt.AESUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.zlog.entity.IMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TraceMsg implements IMessage {
    /**
     * These are the values written to _type: build() and buildFire() use the literals 0 and 1, and
     * build(boolean) picks between them.
     */
    public static final int TYPE_COMM_TRACE = 0;
    public static final int TYPE_FIRE_TRACE = 1;
    /**
     * A key starting with this prefix makes the builder choose DEV_PAGE_NAME ahead of any
     * PageInfo; for example, key "dev_a" always gets "dev-android".
     */
    public static final String DEV_LOG_PREFIX = "dev_";
    public static final String DEV_PAGE_NAME = "dev-android";
    /**
     * Page name used when the key lacks the dev prefix and no PageInfo with a non-empty name was
     * set.
     */
    public static final String OTHER_PAGE_NAME = "unknow-android";
    /**
     * 17 digits with no separators, always ASCII digits (Locale.US). One instance is shared by every
     * builder.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);

    /**
     * These three inputs are read only by Builder.build(boolean), which packs the non-empty ones
     * into c; JsonBuilder also writes them when they are non-null.
     */
    private String json;
    private String page_info_name;
    private String pagetype;

    /**
     * The leading underscore keeps this field out of JsonBuilder output; it stays TYPE_COMM_TRACE
     * until a build method sets it.
     */
    private int _type = TYPE_COMM_TRACE;
    private String t = null;
    private String net = null;
    private String k = null;
    private String ex1 = null;
    private String ex2 = null;
    private String ex3 = null;
    private String ex4 = null;
    private String ex5 = null;
    private String ex6 = null;
    private String ex7 = null;
    /**
     * Read only by the builder to derive ex8 when no page name was given; Gson also writes it when
     * it is non-null.
     */
    private PageInfo pageInfo = null;
    private String ex8 = null;
    private String c = null;

    public TraceMsg(String key) {
        this.k = key;
    }

    public int getType() {
        return _type;
    }

    /**
     * Package-private, so only classes in this package can change the type or key after
     * construction.
     */
    void _set_type(int type) {
        this._type = type;
    }

    void _set_key(String key) {
        this.k = key;
    }

    public String getT() {
        return t;
    }

    public String getNet() {
        return net;
    }

    public String getK() {
        return k;
    }

    public String getEx1() {
        return ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public String getEx3() {
        return ex3;
    }

    public String getEx4() {
        return ex4;
    }

    public String getEx5() {
        return ex5;
    }

    public String getEx6() {
        return ex6;
    }

    public String getEx7() {
        return ex7;
    }

    public String getEx8() {
        return ex8;
    }

    /**
     * Returns ex8, the same field that setPageName stores and the builder fills in when it is
     * empty.
     */
    public String getPageName() {
        return ex8;
    }

    public String getC() {
        return c;
    }

    @Override
    public String toString() {
        return "TraceMsg{" +
                "_type=" + _type +
                ", t='" + t + '\'' +
                ", pageInfo='" + pageInfo + '\'' +
                ", net='" + net + '\'' +
                ", k='" + k + '\'' +
                ", ex1='" + ex1 + '\'' +
                ", ex2='" + ex2 + '\'' +
                ", ex3='" + ex3 + '\'' +
                ", ex4='" + ex4 + '\'' +
                ", ex5='" + ex5 + '\'' +
                ", ex6='" + ex6 + '\'' +
                ", ex7='" + ex7 + '\'' +
                ", ex8='" + ex8 + '\'' +
                ", c='" + c + '\'' +
                '}';
    }

    /**
     * Reuses toString, so the logged text shows _type, which JSON output leaves out, but not
     * pagetype, json or page_info_name.
     */
    @Override
    public String toStringMsg() {
        return toString();
    }

    @Override
    public int logShowType() {
        return 3;
    }

    public static Builder builder(String key) {
        return new Builder(key);
    }

    /**
     * Each Builder owns exactly one TraceMsg, and every build method returns that same instance,
     * so building twice from one Builder re-stamps and returns the earlier object.
     */
    public static class Builder {
        private final TraceMsg msg;

        public Builder(String key) {
            msg = new TraceMsg(key);
        }

        /**
         * Stamps the time and the network state, each in its own try so that a failure in one
         * still leaves the other set, then fills ex8 only when no page name was given.
         */
        private void autoComplete() {
            try {
                // SimpleDateFormat keeps mutable state, so the shared instance is locked while it
                // formats the current local time.
                synchronized (TIME_FORMAT) {
                    msg.t = TIME_FORMAT.format(new Date(System.currentTimeMillis()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Concatenating with "" turns the detector's result into a string, using the
                // global context from Docker.
                msg.net = "" + NetworkDetection.getNetworkState(Docker.getGlobalContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A name from setPageName wins; a name is derived only when ex8 is null or empty.
            if (!StringUtils.isEmpty(msg.ex8)) {
                return;
            }

            try {
                msg.ex8 = getPageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Priority is the dev key first, then a non-empty PageInfo name, then OTHER_PAGE_NAME, and
         * a null key skips the dev check. Example: key "click" with a PageInfo named "home" gives
         * "home"; with no PageInfo it gives "unknow-android".
         */
        private String getPageName() {
            return msg.k != null && msg.k.startsWith(DEV_LOG_PREFIX) ?
                    DEV_PAGE_NAME :
                    (msg.pageInfo != null && StringUtils.isNotEmpty(msg.pageInfo.getPageName()) ? msg.pageInfo.getPageName() : OTHER_PAGE_NAME);
        }

        /**
         * Keeps any content given through setContent, unlike build(boolean).
         */
        public TraceMsg build() {
            autoComplete();
            msg._type = 0;
            return msg;
        }

        public TraceMsg buildFire() {
            autoComplete();
            msg._type = 1;
            return msg;
        }

        /**
         * Does the same stamping as autoComplete but logs failures through Logger. It always
         * replaces c with ZCMTrace.contentMapStr of the non-empty pagetype, page_info_name and
         * json, so a value from setContent is dropped. With none of the three set, an empty map is
         * passed.
         */
        public TraceMsg build(boolean isFire) {
            msg._type = isFire ? 1 : 0;

            try {
                synchronized (TIME_FORMAT) {
                    msg.t = TIME_FORMAT.format(new Date(System.currentTimeMillis()));
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }

            try {
                msg.net = String.valueOf(NetworkDetection.getNetworkState(Docker.getGlobalContext()));
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }

            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(msg.pagetype)) {
                map.put("pagetype", msg.pagetype);
            }
            if (!TextUtils.isEmpty(msg.page_info_name)) {
                map.put("page_info_name", msg.page_info_name);
            }
            if (!TextUtils.isEmpty(msg.json)) {
                map.put("json", msg.json);
            }
            msg.c = ZCMTrace.contentMapStr(map);

            // Unlike autoComplete, this step runs outside a try block.
            if (StringUtils.isEmpty(msg.ex8)) {
                msg.ex8 = getPageName();
            }

            return msg;
        }

        public Builder setEx1(String ex1) {
            msg.ex1 = ex1;
            return this;
        }

        public Builder setEx2(String ex2) {
            msg.ex2 = ex2;
            return this;
        }

        public Builder setEx3(String ex3) {
            msg.ex3 = ex3;
            return this;
        }

        public Builder setEx4(String ex4) {
            msg.ex4 = ex4;
            return this;
        }

        public Builder setEx5(String ex5) {
            msg.ex5 = ex5;
            return this;
        }

        public Builder setEx6(String ex6) {
            msg.ex6 = ex6;
            return this;
        }

        public Builder setEx7(String ex7) {
            msg.ex7 = ex7;
            return this;
        }

        public Builder setPageName(String ex8) {
            msg.ex8 = ex8;
            return this;
        }

        public Builder setPageInfo(PageInfo pageInfo) {
            msg.pageInfo = pageInfo;
            return this;
        }

        /**
         * Survives only build() and buildFire(); build(boolean) overwrites c.
         */
        public Builder setContent(String content) {
            msg.c = content;
            return this;
        }

        public Builder setPageType(String pagetype) {
            msg.pagetype = pagetype;
            return this;
        }

        public Builder setJson(String json) {
            msg.json = json;
            return this;
        }

        public Builder setPageInfoName(String page_info_name) {
            msg.page_info_name = page_info_name;
            return this;
        }
    }

    public static class JsonBuilder {

        /**
         * Gson by default skips static fields and null values, so the output holds only the
         * instance fields that were set, minus the underscore-prefixed ones.
         */
        private static final Gson gson = new GsonBuilder()
                // 排除以 _ 开头的字段
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getName().startsWith("_");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        /**
         * A null message yields an empty string rather than Gson's "null".
         */
        public static String build(TraceMsg msg) {
            if (msg == null) {
                return "";
            }
            return gson.toJson(msg);
        }

        /**
         * The TypeToken keeps the element type, so every item passes through the same exclusion
         * rule.
         */
        public static String buildArray(List<TraceMsg> list) {
            return gson.toJson(list, new TypeToken<List<TraceMsg>>() {
            }.getType());
        }
    }

    public static class SecureTools {
        /**
         * Null or empty input returns "" with no encryption. Otherwise the string's bytes in the
         * platform default charset are AES-encrypted with the key from BusinessKeyUtils and
         * Base64-encoded without line breaks. Any exception is printed and also yields "".
         */
        public static String encrypt(String dst) {
            if (TextUtils.isEmpty(dst)) {
                return "";
            }
            AESUtils aes = new AESUtils();
            String aesKey = BusinessKeyUtils.getIMAESKeyFromJava();
            String result = "";
            try {
                aes.encryptKey(aesKey);
                byte[] encryptData = aes.encrypt(dst.getBytes());
                result = Base64.encodeToString(encryptData, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Copies the key, ex1–ex8, c, t, type and net into a new instance. pageInfo, pagetype, json
     * and page_info_name are not carried over.
     */
    public static TraceMsg cloneFrom(TraceMsg msg) {
        TraceMsg ret = new TraceMsg(msg.getK());
        ret.ex1 = msg.getEx1();
        ret.ex2 = msg.getEx2();
        ret.ex3 = msg.getEx3();
        ret.ex4 = msg.getEx4();
        ret.ex5 = msg.getEx5();
        ret.ex6 = msg.getEx6();
        ret.ex7 = msg.getEx7();
        ret.ex8 = msg.getEx8();
        ret.c = msg.getC();
        ret.t = msg.getT();
        ret._type = msg._type;
        ret.net = msg.getNet();
        return ret;
    }
}
