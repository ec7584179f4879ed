/*
 * Runs the offline question and answer bot. init loads four XML collections (welcome, question and
 * answer, action, no-match) through parse tasks into one shared SmartServiceDatas map. Files come
 * from the external cache when data.xml is present there, and from assets otherwise. smartTalk
 * then matches user input against the keywords in the non-welcome, non-no-match collections. When
 * nothing matches, it falls back to one random no-match entry. Version checks against the bundled
 * ver.xml drive cache replacement through the base update proxy.
 */
package com.dortefen.bangjob.common.smartservice.manager;

import android.os.Environment;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.smartservice.conf.SmartServiceConfig;
import com.dortefen.bangjob.common.smartservice.task.ActionXmlParseTask;
import com.dortefen.bangjob.common.smartservice.task.ISmartXMLParseTask;
import com.dortefen.bangjob.common.smartservice.task.NoMatchXmlParseTask;
import com.dortefen.bangjob.common.smartservice.task.QAXmlParseTask;
import com.dortefen.bangjob.common.smartservice.task.WelcomeXmlParseTask;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.ISmartRemoteData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteQuestionData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartServiceDatas;
import com.dortefen.bangjob.common.update.BaseCategoryUpdataProxy;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Versioning comes from the base proxy through getLocalVersion and shouldUpdate; loading goes
 * through loadCategorys.
 */
public class QuestionAnswerManager extends BaseCategoryUpdataProxy implements IQuestionAnswerManager {



    /**
     * The on/off flag is stored in shared preferences and defaults to off.
     */
    public static boolean getStatus() {
        return SharedPreferencesUtil.getInstance().getBoolean(SMART_SERVICE_ON, false);
    }

    /**
     * Only the exact string "1" turns the service on; anything else, null included, turns it off.
     */
    public void setSmartServiceOn(String status) {
        SharedPreferencesUtil.getInstance().setBoolean(SMART_SERVICE_ON, "1".equals(status));
    }

    /**
     * 标识字段
     */
    private final String ItemName = "ver";

    /**
     * Compared with the stored shown version in getWelcomeList to decide whether the welcome list
     * is shown again.
     */
    public static String CURRENT_WELCOME_VER = "";

    public static final String SMART_SERVICE_ON = "smart_service_on";

    public static final String WELCOME_COLL = "welcome";

    public static final String NOMATCH_COLL = "nomatch";

    /**
     * Collections that are never keyword-matched, because they hold greetings and fallbacks rather
     * than answers.
     */
    public static final String[] exceptMatch = new String[]{WELCOME_COLL, NOMATCH_COLL};

    /**
     * Fallback greeting used when no welcome collection was loaded.
     */
    public static String welcomeMsg = "主人，我是招才猫，您可以输入你想问的问题或是关键词，我会尽我所能去解答~喵";
    /**
     * Fallback reply used when no no-match collection was loaded.
     */
    public static String noMatchMsg = "抱歉，您的问题暂时没有收录呢，请联系示例平台客服，电话：400-000-0000。";

    /**
     * Shared store keyed by collection name: "welcome", "1", "2" and "nomatch", filled
     * asynchronously by loadXML.
     */
    SmartServiceDatas ssDatas = new SmartServiceDatas();
    /**
     * Holds every parse subscription so clear() can cancel them all.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Loads are asynchronous, so smartTalk can fall back to the no-match answer until the parse
     * tasks deliver data.
     */
    public void init() {
        loadCategorys();
    }

    @Override
    public SmartServiceDatas getSmartDatas() {
        if (ssDatas == null) {
            ssDatas = new SmartServiceDatas();
        }
        return ssDatas;
    }

    @Override
    public List<ISmartRemoteData> smartTalk(String key) {
        if (StringUtils.isNullOrEmpty(key) || getSmartDatas() == null) {
            return getNoMatchData();
        }

        List<ISmartRemoteData> smartRemoteDatas = null;
        Map<String, Integer> tempMap = new HashMap<>();
        List<ISmartRemoteData> result = new ArrayList<>();
        Set<Map.Entry<String, List<ISmartRemoteData>>> entrySet = getSmartDatas().getDatas().entrySet();
        for (Map.Entry<String, List<ISmartRemoteData>> entry : entrySet) {
            if (isException(entry.getKey(), exceptMatch)) {
                continue;
            }
            smartRemoteDatas = getSmartDatas().getDatas().get(entry.getKey());
            for (int i = 0; i < smartRemoteDatas.size(); i++) {
                ISmartRemoteData sq = smartRemoteDatas.get(i);
                if (key.contains(sq.getKey()) && !StringUtils.isNullOrEmpty(sq.getMsg())) {
                    // The dedup key is msg concatenated with type. For example, "Hi" with type 2
                    // gives "Hi2", so the same text under another type is still kept.
                    if (!tempMap.containsKey(sq.getMsg() + sq.getType())) {
                        result.add(sq);
                        tempMap.put(sq.getMsg() + sq.getType(), 1);
                        NewLogger.traceById("zcmPartLog", "smart_service_match", sq.getMsg());
                    }
                }
            }
        }


        if (result.size() > 0) {
            // Descending order puts entries with higher type values first; for example, types 1,
            // 2, 1 end up as 2, 1, 1.
            Collections.sort(result, new Comparator<ISmartRemoteData>() {
                @Override
                public int compare(ISmartRemoteData lhs, ISmartRemoteData rhs) {
                    return rhs.getType() - lhs.getType();
                }
            });
        } else {
            result = getNoMatchData();
        }

        return result;
    }

    /**
     * Shown once per welcome version. It returns null when a non-empty stored version equals
     * CURRENT_WELCOME_VER; otherwise it stores that version and returns the loaded welcome list or
     * the default greeting. With both values empty, the check is skipped, so every call returns
     * the list.
     */
    public List<ISmartRemoteData> getWelcomeList() {

        String local_ver = SharedPreferencesUtil.getInstance().getString("smart_service_inited_ver", "");
        if(!StringUtils.isNullOrEmpty(local_ver)){
            if(local_ver.equals(CURRENT_WELCOME_VER)){
                return null;
            }
        }

        SharedPreferencesUtil.getInstance().setString("smart_service_inited_ver", CURRENT_WELCOME_VER);

        if (getSmartDatas() == null || getSmartDatas().getDatas().get(WELCOME_COLL) == null || getSmartDatas().getDatas().get(WELCOME_COLL).size() == 0) {
            return getDefaultWelcomeData();
        }
        return getSmartDatas().getDatas().get(WELCOME_COLL);
    }

    private List<ISmartRemoteData> getDefaultWelcomeData() {
        List<ISmartRemoteData> defaultList = new ArrayList<>();
        SmartRemoteQuestionData defaultData = new SmartRemoteQuestionData();
        defaultData.setMsg(welcomeMsg);
        defaultList.add(defaultData);
        return defaultList;
    }

    /**
     * Picks one no-match entry uniformly at random. For example, with 3 entries, index is 0, 1 or
     * 2.
     */
    private List<ISmartRemoteData> getNoMatchData() {
        if (getSmartDatas() == null || getSmartDatas().getDatas().get(NOMATCH_COLL) == null || getSmartDatas().getDatas().get(NOMATCH_COLL).size() == 0) {
            return getDefaultNoMatchData();
        }
        List<ISmartRemoteData> noMatchList = getSmartDatas().getDatas().get(NOMATCH_COLL);

        Random r = new Random();
        int index = r.nextInt(noMatchList.size());
        List<ISmartRemoteData> resultList = new ArrayList<>();
        resultList.add(noMatchList.get(index));
        return resultList;
    }

    private List<ISmartRemoteData> getDefaultNoMatchData() {
        List<ISmartRemoteData> defaultList = new ArrayList<>();
        SmartRemoteQuestionData defaultData = new SmartRemoteQuestionData();
        defaultData.setMsg(noMatchMsg);
        defaultList.add(defaultData);
        return defaultList;
    }

    /**
     * A null key or null list counts as excluded, so smartTalk skips such entries.
     */
    public boolean isException(String key, String[] e) {
        if (key == null || e == null) {
            return true;
        }
        return Arrays.asList(e).contains(key);
    }


    @Override
    public void clear() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    protected String getLocalVersion() {

        //外部目录的版本号
        String ver = null;
        String inner_ver = null;

        File file = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator
                + SmartServiceConfig.SMARTSERVICE_CACHE_DIR
                + File.separator + SmartServiceConfig.SMARTSERVICE_VER_RELATIVE_FILE);
        if (file.exists()) {
            ver = getVersionStrFromFile(file, ItemName);
        }

        try {
            InputStream open = App.getApp().getApplicationContext().getAssets().open(SmartServiceConfig.SMARTSERVICE_CONFIG_RELATIVE_DIR + File.separator + SmartServiceConfig.SMARTSERVICE_VER_RELATIVE_FILE);
            inner_ver = getVersionStrFromXML(open, ItemName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (ver != null) {
            // The comparison is numeric, so "1.10" parses as 1.1 and counts as lower than "1.2".
            if (Double.parseDouble(inner_ver) > Double.parseDouble(ver)) {
                File f = new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator
                        + SmartServiceConfig.SMARTSERVICE_CACHE_DIR
                        + File.separator);
                FileUtil.deleteFileDir(f);
                return inner_ver;
            }
        } else {
            return inner_ver;
        }
        return ver;
    }

    @Override
    public String getTemplatePath() {
        File file = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator
                + SmartServiceConfig.SMARTSERVICE_CACHE_DIR
                + File.separator + SmartServiceConfig.SMARTSERVICE_RELATIVE_FILE);
        String configPath = "";
        if (file.exists()) {
            configPath = "file://"
                    + Environment.getExternalStorageDirectory().toString()
                    + File.separator
                    + SmartServiceConfig.SMARTSERVICE_CACHE_DIR
                    + File.separator;
        } else {
            configPath = "file:///android_asset/" + SmartServiceConfig.SMARTSERVICE_CONFIG_RELATIVE_DIR + File.separator;
        }

        return configPath;
    }

    @Override
    public void loadCategorys() {
        loadXML(WELCOME_COLL, SmartServiceConfig.SMARTSERVICE_WEICLOME_FILE, WelcomeXmlParseTask.class);
        loadXML("1", SmartServiceConfig.SMARTSERVICE_RELATIVE_FILE, QAXmlParseTask.class);
        loadXML("2", SmartServiceConfig.SMARTSERVICE_ACTIONS_FILE, ActionXmlParseTask.class);
        loadXML(NOMATCH_COLL, SmartServiceConfig.SMARTSERVICE_NO_MATCH_FILE, NoMatchXmlParseTask.class);
    }

    /**
     * The parse task class must have a public constructor taking one String, the full file URL.
     * Reflection failures are printed and that collection stays unloaded.
     */
    private void loadXML(final String type, String fileName, Class<? extends ISmartXMLParseTask> task) {
        //如果元数据中有，这里就不解析了
        if (getSmartDatas().getDatas().get(type) != null && getSmartDatas().getDatas().get(type).size() != 0) {
            return;
        }

        try {
            Constructor<? extends ISmartXMLParseTask> c = task.getConstructor(String.class);
            ISmartXMLParseTask t = c.newInstance(getTemplatePath() + fileName);
            Subscription s = t.exeForObservable().subscribe(new SimpleSubscriber<List>() {
                @Override
                public void onNext(List list) {
                    // Each emitted list replaces the collection under its key, so a later emission
                    // overwrites the earlier one.
                    getSmartDatas().getDatas().put(type, (List<ISmartRemoteData>) list);
                    if (type.equals(WELCOME_COLL)) {
                        // Only the welcome collection raises the loaded event; subscribers should
                        // not take it to mean that the other collections are ready.
                        RxBus.getInstance().postEmptyEvent("q_and_a_loaded");
                    }
                }
            });
            addSubscription(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void shouldUpdate(String newVer) {
        startUpdate(newVer, SmartServiceConfig.SMARTSERVICE_CACHE_DIR);
    }

}
