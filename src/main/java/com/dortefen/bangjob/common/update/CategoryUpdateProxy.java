/*
 * Category-template updater whose categoryver.xml and categorys.xml live either in an external
 * cache directory or in the app's assets under categorys/. getLocalVersion reconciles the cached
 * and bundled versions, and shouldUpdate passes a download URL to the base class's startUpdate for
 * the cache directory. getTemplatePath picks which copy to read. loadCategorys parses
 * categorys.xml from that copy off the main thread and publishes the parsed lists into JobCache.
 */
package com.dortefen.bangjob.common.update;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobNameFilterVO;
import com.dortefen.client.framework.protoconfig.constant.config.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CategoryUpdateProxy extends BaseCategoryUpdataProxy {

    /**
     * Name of the element whose text holds the version in categoryver.xml.
     */
    private final String ItemName = "ver";

    public CategoryUpdateProxy() {
        super();
    }

    @Override
    protected void shouldUpdate(String downLoadURL) {
        // Downloads into Config.CATEGORYS_CACHE_DIR, the same directory that getLocalVersion and
        // getTemplatePath read.
        startUpdate(downLoadURL, Config.CATEGORYS_CACHE_DIR);
    }

    @Override
    public String getTemplatePath() {
        // The cached copy counts as present only when its categoryver.xml exists; otherwise the
        // bundled assets are used.
        File cateverFile =
                new File(Environment.getExternalStorageDirectory() + File.separator + Config.CATEGORYS_CACHE_DIR + File.separator + "categoryver.xml");
        if (cateverFile.exists()) {
            // The returned base ends with a separator, so callers append a file name directly, as
            // loadCategorys does with categorys.xml.
            return "file://" + Environment.getExternalStorageDirectory() + File.separator + Config.CATEGORYS_CACHE_DIR + File.separator + "/";
        }

        return "file:///android_asset/categorys/";
    }

    @Override
    protected String getLocalVersion() {
        String string = null;
        String aString = null;
        // The cached version is read only if its file exists, while the bundled version is read
        // every time.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + Config.CATEGORYS_CACHE_DIR + File.separator + "categoryver.xml");
        if (file.exists()) {
            string = getVersionStrFromFile(file, ItemName);
        }

        try {
            InputStream is = App.getApp().getApplicationContext().getAssets().open("categorys/categoryver.xml");
            aString = getVersionStrFromXML(is, ItemName);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // When the bundled version is newer, the cache is deleted so that getTemplatePath falls
        // back to assets. For example, cached 1.5 and bundled 2.0 remove the cache and return 2.0,
        // while cached 3.0 and bundled 2.0 return 3.0. With no cached file, the bundled version is
        // returned.
        if (string != null) {
            if (Double.parseDouble(aString) > Double.parseDouble(string)) {
                File file1 = new File(Environment.getExternalStorageDirectory() + File.separator + Config.CATEGORYS_CACHE_DIR + "/");
                FileUtil.deleteFileDir(file1);
                string = aString;
            }
        } else {
            string = aString;
        }

        return string;
    }

    @Override
    public void loadCategorys() {
        // Parsing runs in doInBackground, and onPostExecute writes the results into JobCache on
        // the main thread.
        AsyncTask<Void, Void, Map<String, List<JobNameFilterVO>>> asyncTask = new AsyncTask<Void, Void, Map<String, List<JobNameFilterVO>>>() {
            @Override
            protected Map<String, List<JobNameFilterVO>> doInBackground(Void... voids) {
                Logger.td(mTag, "开始时间" + System.currentTimeMillis());
                List<JobNameFilterVO> categoryList = null;
                List<JobNameFilterVO> hotJobList = null;
                InputStream is = null;

                try {
                    // A fresh proxy resolves the path, so the choice reflects the files present
                    // when the task runs.
                    CategoryUpdateProxy updaterProxy = new CategoryUpdateProxy();
                    is = getFileInPutStream(updaterProxy.getTemplatePath() + "categorys.xml");
                    // With no stream, null is returned, and onPostExecute then leaves JobCache
                    // unchanged.
                    if (is == null) {
                        return null;
                    }

                    categoryList = new ArrayList<JobNameFilterVO>();
                    hotJobList = new ArrayList<JobNameFilterVO>();
                    XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
                    parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式

                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                JobNameFilterVO filterVO = null;
                                // Only item and hot elements with at least one attribute produce
                                // an entry: t fills jobName, id fills cateID, p fills pinyin, and
                                // c fills the two category names.
                                if ("item".equals(parser.getName()) || "hot".equals(parser.getName())) {
                                    if (parser.getAttributeCount() > 0) {
                                        filterVO = new JobNameFilterVO();
                                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                                            if ("t".equals(parser.getAttributeName(i))) {
                                                filterVO.jobName = parser.getAttributeValue(i);
                                            } else if ("id".equals(parser.getAttributeName(i))) {
                                                filterVO.cateID = parser.getAttributeValue(i);
                                            } else if ("c".equals(parser.getAttributeName(i))) {
                                                String value = parser.getAttributeValue(i);
                                                // For example, c="A,B" gives A and B, and c="A"
                                                // gives A for both; c="A," gives A and an empty
                                                // string, because split with limit -1 keeps trailing
                                                // empty parts.
                                                if (!StringUtils.isNullOrEmpty(value) && value.contains(",")) {
                                                    String[] catename = value.split(",", -1);
                                                    filterVO.sCategoryName = catename[0];
                                                    filterVO.tCategoryName = catename[1];
                                                } else {
                                                    filterVO.sCategoryName = value;
                                                    filterVO.tCategoryName = value;
                                                }
                                            } else if ("p".equals(parser.getAttributeName(i))){
                                                filterVO.pinyin = parser.getAttributeValue(i);
                                            }
                                        }
                                    }
                                }
                                if (filterVO != null) {
                                    // Entries from item tags get type 1 and go to the category
                                    // list; entries from hot tags get type 4 and go to the hot-job
                                    // list.
                                    if ("item".equals(parser.getName())) {
                                        filterVO.type = 1;
                                        categoryList.add(filterVO);
                                    } else if ("hot".equals(parser.getName())) {
                                        filterVO.type = 4;
                                        hotJobList.add(filterVO);
                                    }
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }

                Map<String, List<JobNameFilterVO>> filterVOMap = new HashMap<String, List<JobNameFilterVO>>();
                filterVOMap.put("categorys", categoryList);
                filterVOMap.put("hotJob", hotJobList);
                return filterVOMap;
            }

            @Override
            protected void onPostExecute(Map<String, List<JobNameFilterVO>> filterVOMap) {
                super.onPostExecute(filterVOMap);
                Logger.td(mTag, "结束时间" + System.currentTimeMillis());
                if (filterVOMap != null) {
                    // A list replaces the cached one only when it is non-empty, so an empty or
                    // failed parse keeps the earlier JobCache contents.
                    if (filterVOMap.get("categorys") != null && filterVOMap.get("categorys").size() > 0) {
                        JobCache.getInstance().categorysList = filterVOMap.get("categorys");
                    }
                    if (filterVOMap.get("hotJob") != null && filterVOMap.get("hotJob").size() > 0) {
                        JobCache.getInstance().hotJobList = filterVOMap.get("hotJob");
                    }
                }
            }
        };
        asyncTask.execute();
    }
}
