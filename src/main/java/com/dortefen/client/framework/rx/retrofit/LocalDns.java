/*
 * An OkHttp Dns that answers lookups from a static host-to-IPv4 table and falls back to the system
 * resolver for any host not in it. The two IParseStrategy implementations read such a table from
 * the external storage root, one from dns.properties and one from dns.json, and create an empty
 * file when none exists. Each turns its entries into four-byte addresses through
 * parseIPasByteArray and skips entries it can't use. A separate static helper reports whether a
 * package is installed.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import okhttp3.Dns;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalDns implements Dns {


    /**
     * Keyed by exact host name; lookup uses a value only if it is a non-empty byte array.
     */
    private static final Map<String,byte[]> hosts = new HashMap<>();

    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    private static final LocalDns instance = new LocalDns();

    public static boolean checkApkExist(Context context, String packageName) {

        try {
            // Returns true only when the package manager finds the package; NameNotFoundException
            // yields false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return false;
    }


    private LocalDns(){
    }

    /**
     * 获取单例对象
     */
    public static LocalDns getInstance(){
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // getByAddress builds the address from the bytes without a network query, so a mapped host
        // resolves to exactly that one address. An unmapped host or an empty array goes to
        // Dns.SYSTEM, which may throw UnknownHostException.
        byte[] ip = hosts.get(hostname);
        if (ip != null && ip.length != 0){
            return Arrays.asList(InetAddress.getByAddress(hostname,ip));
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    interface IParseStrategy{

        public Map<String,byte[]> parse();

    }


    /**
     * 将ip字符串转换为4位byte数组，格式不对时返回null
     */
    public static byte[] parseIPasByteArray(String value){

        String[] subvalues = value.split("\\.");

        Logger.i("LocalDns",String.format("subvalues:%s lenght:%s",Arrays.toString(subvalues),subvalues.length));

        if (subvalues.length != 4){
            return null;
        }
        try {
            // Each part is narrowed to a byte, so 203 is stored as -53, and InetAddress reads it
            // back as unsigned 203. A non-numeric part such as "a" makes parseInt throw, and the
            // method returns null.
            return new byte[]{
                    (byte)Integer.parseInt(subvalues[0]),
                    (byte)Integer.parseInt(subvalues[1]),
                    (byte)Integer.parseInt(subvalues[2]),
                    (byte)Integer.parseInt(subvalues[3]) };
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     *
     *key=value
     *host.example=203.0.113.64
     */
    public static class PropertiesParser implements IParseStrategy {

        @Override
        public Map<String, byte[]> parse() {

            // Any I/O failure below is caught, and this map is returned as built so far, possibly
            // empty.
            HashMap<String,byte[]> map = new HashMap<>();

            try {
                Properties properties = new Properties();

                File file = new File(Environment.getExternalStorageDirectory(),"dns.properties");
                // A missing file is created empty, so a first run yields an empty map rather than
                // an error.
                if (!file.exists()){
                    file.createNewFile();
                }

                try (FileReader reader = new FileReader(file)) {
                    properties.load(reader);
                }

                Set<Map.Entry<Object,Object>> entries = properties.entrySet();
                for (Map.Entry<Object,Object> entry:entries) {
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();

                    Logger.i("PropertiesParser",String.format("host:%s ip:%s",key,value));

                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
                        byte[] ip = parseIPasByteArray(value);

                        if (ip != null){
                            map.put(key,ip);
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            return map;
        }
    }


    public static class JsonParser implements IParseStrategy {

        @Override
        public Map<String,byte[]> parse() {
            HashMap<String,byte[]> map = new HashMap<>();
            try {

                File file = new File(Environment.getExternalStorageDirectory(),"dns.json");

                if (!file.exists()){
                    file.createNewFile();
                }

                String dataStr = loadData(file);

                JSONArray dnsArray = new JSONArray(dataStr);

                for (int i = 0; i < dnsArray.length();i++){

                    JSONObject dnsItem = dnsArray.optJSONObject(i);

                    // An item without enable, or with enable false, is skipped, so each entry must
                    // opt in.
                    boolean enable = dnsItem.optBoolean("enable",false);

                    if (enable){
                        String host = dnsItem.optString("host");
                        String ip = dnsItem.optString("ip");

                        byte[] value = parseIPasByteArray(ip);

                        // The item is kept only when the IP parses and the host is non-empty.
                        if (value != null && !TextUtils.isEmpty(host)){
                            map.put(host,value);
                        }
                    }
                }

            }catch (Exception e){
                // A read or parse error ends the loop; entries added before it are still returned.
                e.printStackTrace();
            }

            return map;
        }

        /**
         * Returns the file's lines, each followed by a newline, or null when nothing was read, as
         * for an empty file or a failed open.
         */
        public static String loadData(File file){
            StringBuilder builder = new StringBuilder();

            try {

                FileReader reader = new FileReader(file);

                BufferedReader br = new BufferedReader(reader);

                String len = br.readLine();

                while (len != null){
                    builder.append(len);
                    builder.append("\n");

                    len = br.readLine();
                }

                br.close();
                reader.close();
            }catch (Exception e){
                e.printStackTrace();
            }

            return builder.length() > 0?builder.toString():null;
        }

    }

}
