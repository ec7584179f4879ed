package com.dortefen.bangjob.common.update;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.utils.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public abstract class BaseCategoryUpdataProxy {
    /**
     * Set in the constructor to the runtime subclass's simple name, so CategoryUpdateProxy logs
     * under "CategoryUpdateProxy".
     */
    protected String mTag = "";

    public BaseCategoryUpdataProxy(){
        mTag = this.getClass().getSimpleName();
    }

    /**
     * Both versions compare as doubles: local "1.5" against remote 2.0 triggers shouldUpdate,
     * while an equal or lower remote value does nothing. A local string that is not numeric makes
     * parseDouble throw to the caller.
     */
    public void checkVersion(Double versionCode, String downLoadURL){
        String localCode = getLocalVersion();

        Logger.td("CategoryUpdateProxy", "发布模板本地版本号:", localCode);
        Logger.td("CategoryUpdateProxy", "发布模板远程版本号:", versionCode);
        Logger.td("CategoryUpdateProxy", "发布模板远程地址:", downLoadURL);

        if(Double.parseDouble(localCode) < versionCode){
            shouldUpdate(downLoadURL);
        }
    }

    /**
     * 模板更新
     */
    protected void startUpdate(final String downloadUrl, final String localDir){
        // The download and extraction run entirely in doInBackground; the task returns null and
        // has no onPostExecute, so callers get no completion signal.
        AsyncTask<Object, Object, Object> asyncTask = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                // The existing directory is removed first, so the old templates are gone even if
                // the download below fails.
                File file1 = new File(Environment.getExternalStorageDirectory()+ File.separator+localDir);

                if(file1.exists()){
                    FileUtil.deleteFileDir(file1);
                }

                FileOutputStream fos = null;
                InputStream is = null;
                File file = null;
                try {
                    // The archive is written as temp.zip inside the same directory it is extracted
                    // into, and is deleted afterwards.
                    file = new File(Environment.getExternalStorageDirectory()+ File.separator+localDir+File.separator+"temp.zip");

                    Logger.td("CategoryUpdateProxy", "模板本地位置:", file.getPath());
                    FileUtil.createNewFileAndParentDir(file);

                    fos = new FileOutputStream(file);
                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int apkTotleLen = conn.getContentLength();

                    is = conn.getInputStream();
                    int readedLen = 0;
                    int readedTotleLen = 0;
                    int progress = 0;
                    byte[] buf = new byte[1024];
                    Logger.td("CategoryUpdateProxy", "发布模板更新中...");
                    while ((readedLen = is.read(buf)) > 0) {
                        readedTotleLen += readedLen;
                        int p = (int) (((float) readedTotleLen / apkTotleLen) * 100);
                        if (p - progress > 0) {
                            progress = p;
                        }
                        fos.write(buf, 0, readedLen);
                    }
                    // Both streams are closed before extraction so the zip is fully written before
                    // ZipFile opens it.
                    fos.close();
                    is.close();

                    Logger.td("CategoryUpdateProxy", "模板包下载完成", file.getPath());
                    Logger.td("CategoryUpdateProxy", "正在解压模板...");
                    String unZipDir = Environment.getExternalStorageDirectory() + File.separator + localDir + File.separator;
                    // Every entry is checked before any file is extracted; one that resolves
                    // outside the directory deletes the zip and throws, and the catch below logs
                    // it.
                    if (!zipEntriesInside(file, unZipDir)) {
                        FileUtil.deleteFile(file);
                        throw new IOException("zip entry outside of " + unZipDir);
                    }
                    ZipUtil.unZipFiles(file, unZipDir);
                    Logger.td("CategoryUpdateProxy", "模板解压完毕!");
                    Logger.td("CategoryUpdateProxy", "清理临时文件...");
                    FileUtil.deleteFile(file);
                    Logger.td("CategoryUpdateProxy", "模板更新完成!");
                } catch (Exception e) {
                    // Any network, file or zip failure is logged and swallowed, and the task still
                    // returns null.
                    Logger.te("CategoryUpdateProxy", "下载安装包异常", e);
                } finally {
                    try { if (fos != null) fos.close(); } catch (IOException ignored) { }
                    try { if (is != null) is.close(); } catch (IOException ignored) { }
                }
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * Resolves each entry name against destDir and canonicalizes it, which removes .. segments;
     * the result must equal the base or start with base plus a separator. With base /s/cat, the
     * entry a/b.xml gives /s/cat/a/b.xml and passes, while ../x.xml gives /s/x.xml and fails. The
     * separator also rejects a sibling such as /s/catx.
     */
    private static boolean zipEntriesInside(File zip, String destDir) throws IOException {
        String base = new File(destDir).getCanonicalPath();
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String path = new File(destDir, entries.nextElement().getName()).getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    return false;
                }
            }
        } finally {
            zipFile.close();
        }
        return true;
    }

    protected InputStream getFileInPutStream(String filePath) {
        InputStream mInputStream = null;
        if(!StringUtils.isNullOrEmpty(filePath)){
            try {
                if(filePath.startsWith("file:///android_asset/")){
                    mInputStream = App.getApp().getApplicationContext().getAssets().open(filePath.substring("file:///android_asset/".length()));
                }else{
                    File file = null;
                    if(StringUtils.isHttpOrHttpsUrl(filePath)){
                        URL url = new URL(filePath);
                        return url.openStream();
                    }else if("file://".equals(filePath.substring(0,"file://".length()))){
                        file = new File(filePath.substring("file://".length()));
                    }
                    if(file == null || !file.exists()){
                        Logger.te(mTag,"view.xml not found!"+filePath);
                        return mInputStream;
                    }

                    mInputStream = new FileInputStream(file);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return mInputStream;
    }

    /**
     * Returns null when the file cannot be opened, and otherwise whatever getVersionStrFromXML
     * yields.
     */
    protected String getVersionStrFromFile(File file,String itemName){
        InputStream is = null;
        String versString = null;
        try {
            is = new FileInputStream(file);
            versString = getVersionStrFromXML(is,itemName);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try { if (is != null) is.close(); } catch (IOException ignored) { }
        }
        return versString;
    }

    /**
     * A null or empty itemName falls back to "ver". Each matching start tag overwrites the result,
     * so the last one wins; no match or a parse error gives null. The stream is not closed here.
     */
    protected String getVersionStrFromXML(InputStream is,String itemName){
        String versString = null;
        if(StringUtils.isNullOrEmpty(itemName)){
            itemName = "ver";
        }
        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals(itemName)) {
                            versString = parser.nextText();
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Logger.td("CategoryUpdateProxy",e.getMessage());
            ThrowableExtension.printStackTrace(e);
        }
        return versString;
    }

    protected String getTag() {
        return mTag;
    }


    //触发更新
    protected abstract void shouldUpdate(String downLoadURL);

    //获取本地版本号
    protected abstract String getLocalVersion();

    //获取模板地址
    public abstract String getTemplatePath();

    //加载职位名称
    public abstract void loadCategorys();
}
