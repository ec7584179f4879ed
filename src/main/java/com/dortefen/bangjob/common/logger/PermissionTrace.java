/*
 * Reports which permissions the app's manifest requests and whether each is actually granted,
 * gated by JobSwitchUtil's one-day flag. An Rx chain on the IO scheduler fills a map with each
 * short permission name set to "1" or "0". It then adds the event key, formats the map with
 * ClientServerFormater and appends the result to the report address passed to
 * FreedomApi.getJsonObject. The subscriber overrides only onNext, which logs success.
 */
package com.dortefen.bangjob.common.logger;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.logger.formaters.ClientServerFormater;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PermissionTrace {


    public static final String CHECK_PERMISSION_DATA_KEY = "check_permission_data_key";
    public static void uploadPermissionInfo() {

        if (JobSwitchUtil.getFlagOneDay(CHECK_PERMISSION_DATA_KEY)) {
            // The flag is set before the request starts, so a failed upload is not repeated until
            // getFlagOneDay returns true again.
            JobSwitchUtil.setFlagOneDay(CHECK_PERMISSION_DATA_KEY);
            final FreedomApi api = RetrofitApiFactory.createApi(FreedomApi.class);
            // The empty map is the single item the chain fills and then sends.
            Observable.just(new HashMap<String,String>())
                    .doOnNext(new Action1<Map<String, String>>() {
                        @Override
                        public void call(Map<String, String> s) {
                            PackageInfo info = null;
                            String[] permissionStrings = null;
                            try {
                                // Permissions declared in the app's own manifest; if the package
                                // is not found the map stays empty and only the key is sent.
                                info = App.getApp().getPackageManager().getPackageInfo("com.dortefen.bangjob", PackageManager.GET_PERMISSIONS);
                                permissionStrings = info.requestedPermissions;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            if (permissionStrings !=null) {
                                for (String pstr : permissionStrings) {
                                    // Keys are shortened to the part after the last dot, so two
                                    // permissions sharing a short name collapse into one entry,
                                    // the later one winning.
                                    s.put(simpleKey(pstr), AndroidUtil.hasRealPermission(pstr)?"1":"0");
                                }
                            }
                        }
                    })
                    .flatMap(new Func1<Map<String, String>, Observable<JSONObject>>() {
                        @Override
                        public Observable<JSONObject> call(Map<String, String> m) {
                            ClientServerFormater formater = new ClientServerFormater();
                            // Added after the permissions, so it overwrites a permission whose
                            // short name is "k".
                            m.put("k", CHECK_PERMISSION_DATA_KEY);
                            return api.getJsonObject("https://report.example/logreport/up?s=1" + formater.format(m));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<JSONObject>(){
                        @Override
                        public void onNext(JSONObject o) {
                            super.onNext(o);
                            android.util.Log.d("PermissionTrace", "onNext: upload success");
                        }
                    });
        }
    }


    /**
     * E.g. "android.permission.CAMERA" gives "CAMERA"; a name without a dot is returned unchanged
     * and one ending in a dot gives an empty string.
     */
    private static String simpleKey(String orgin){
        int index = orgin.lastIndexOf(".");
        if (index != -1 && index + 1<= orgin.length()) {
            return orgin.substring(index+1, orgin.length());
        }
        return orgin;
    }
}
