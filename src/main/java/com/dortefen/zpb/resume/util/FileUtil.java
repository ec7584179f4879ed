/*
 * Extracts zip archives into a directory, deletes files and folder trees, and writes JSON strings
 * to a cache folder on external storage. Both unzip methods read entries in order and skip folder
 * entries and names rejected by isPathVerify. They copy each file entry in 2048-byte chunks to the
 * path given by getRealFileName. getRealFileName keeps only the last segment of an entry name, so
 * the archive's folder layout is flattened and a later entry with the same last name replaces an
 * earlier one. CACHE_PATH is computed once when the class loads, so
 * StoragePathUtils.setApplicationContext has to run before FileUtil is first touched.
 */
package com.dortefen.zpb.resume.util;

import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Formed from the File returned by StoragePathUtils plus "/wuba/"; writeJsonToCacheFile
     * creates the folder on demand.
     */
    public static String CACHE_PATH = StoragePathUtils.getExternalCacheDir() + "/wuba/";

    public static void readZip(String oldFile, String newFile)
            throws Exception {
        Logger.d("FileUtil", "--------readZip oldFile=" + oldFile + "/newFile=" + newFile);
        // oldFile is the archive path and newFile the output folder. An empty output folder or one
        // containing "../" ends the call before the archive is opened.
        if (!isPathVerify(newFile)) {
            return;
        }
        FileInputStream fins = new FileInputStream(oldFile);
        ZipInputStream inZip = new ZipInputStream(new BufferedInputStream(fins));
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (!isPathVerify(szName)) {
                continue;
            }

            byte[] buffer = new byte[2048];

            if (!zipEntry.isDirectory()) {
                //get the real downloaded file name
                File realZFile = getRealFileName(newFile, zipEntry.getName());
                BufferedOutputStream bufferedOut = new BufferedOutputStream(
                        new FileOutputStream(realZFile));
                //write
                int readLen;
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each entry gets its own output file and the outer loop moves on with
                // getNextEntry.
                while ((readLen = inZip.read(buffer, 0, 2048)) != -1) {
                    bufferedOut.write(buffer, 0, readLen);
                }
                bufferedOut.flush();
                bufferedOut.close();
            }
        }
        inZip.close();
        fins.close();
    }

    /**
     * @param is inputStream
     * @param dirStr result home URI
     */
    public static void upZipFile(InputStream is, String dirStr)
            throws Exception {

        // Same extraction as readZip, but it reads an already open stream and does not check
        // dirStr. The close at the end also closes the caller's stream, since ZipInputStream
        // closes the stream it wraps.
        ZipInputStream inZip = new ZipInputStream(new BufferedInputStream(is));
        ZipEntry zipEntry;
        String zfName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            zfName = zipEntry.getName();

            if (!isPathVerify(zfName)) {
                continue;
            }
            byte[] buffer = new byte[2048];

            if (!zipEntry.isDirectory()) {
                //get the real downloaded file name
                File realFile = getRealFileName(dirStr, zipEntry.getName());
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(realFile));
                //write
                int readLen = 0;
                while ((readLen = inZip.read(buffer, 0, 2048)) != -1) {
                    bos.write(buffer, 0, readLen);
                }
                bos.flush();
                bos.close();

            }
        }
        inZip.close();
    }

    /**
     * Creates baseDir first if it is missing. Splitting "docs/a/b.txt" on "/" yields "b.txt" last,
     * so the file lands at baseDir/b.txt.
     */
    public static File getRealFileName(String baseDir, String absFileName) {
        File ret = null;
        File baseFile = new File(baseDir);
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        String[] dirs = absFileName.split("/");
        // A name made only of slashes, such as "/", splits into an empty array, so baseDir itself
        // is returned.
        if (dirs == null || dirs.length < 1) {
            return baseFile;
        }
        String fileName = dirs[dirs.length - 1];
        try {
            // The last segment is reinterpreted by taking its ISO-8859-1 bytes and decoding them
            // as GB2312; any failure leaves the name unchanged.
            fileName = new String(fileName.getBytes("8859_1"), "GB2312");
        } catch (Exception e) {

        }
        ret = new File(baseFile, fileName);
        return ret;
    }


    /**
     * For a folder, only its direct children are deleted and the folder itself stays. A child
     * folder goes only if it is already empty, because File.delete does not remove folders with
     * contents.
     */
    public static void deleteFile(String string) {
        Logger.d("FileUtil", "~~~~~~~~deleteFile path=" + string);
        File file = new File(string);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File file2 : files) {
                Logger.d("FileUtil", "~~~~~~~~deleteFile every filepath=" + file2.getAbsolutePath());
                file2.delete();
            }
        } else {
            file.delete();
        }
    }

    /**
     * Recursively collects files whose whole name matches pattern. It returns null for a null base
     * or a non-matching file, while a folder with entries yields a list that may be empty.
     */
    private static ArrayList<File> filePattern(File baseFile,
                                               Pattern pattern) {
        if (null == baseFile) {
            return null;
        }
        ArrayList<File> fileList = null;
        if (baseFile.isFile()) {
            if (pattern.matcher(baseFile.getName()).matches()) {
                fileList = new ArrayList<File>();
                fileList.add(baseFile);
            }
        } else if (baseFile.isDirectory()) {
            File[] files = baseFile.listFiles();
            if (files != null && files.length > 0) {
                fileList = new ArrayList<File>();
                for (int i = 0; i < files.length; i++) {
                    ArrayList<File> patternFiles = filePattern(files[i],
                            pattern);
                    if (patternFiles != null && patternFiles.size() > 0) {
                        fileList.addAll(patternFiles);
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * Children are removed depth first so each folder is empty by the time its own delete runs. If
     * listFiles returns null, as for a plain file, the method goes straight to deleting root.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isFile()) { // 判断是否为文件
                    f.delete();
                } else if (f.isDirectory()) { // 否则如果它是一个目录
                    deleteAllFiles(f);// 则递归（重新）调用删除f自身的方法
                }
            }
        root.delete();
    }

    /**
     * 缓存固定格式的json为文件
     *
     * @param json
     * @param fileName
     */
    public static void writeJsonToCacheFile(String json, String fileName) {
        // An existing file of the same name is deleted first, then the JSON is copied through in
        // 1024-char chunks. Any I/O error is logged and not rethrown.
        File upFileDir = new File(CACHE_PATH);
        if (!upFileDir.exists()) {
            upFileDir.mkdirs();
        }

        File upFile = new File(CACHE_PATH + fileName);
        if (upFile.exists()) {
            upFile.delete();
        }

        char[] buffer = new char[1024];
        try {
            BufferedReader reader = new BufferedReader(new StringReader(json));
            BufferedWriter writer = new BufferedWriter(new FileWriter(upFile));
            int count = 0;
            while ((count = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, count);
            }
            writer.flush();
            writer.close();
            reader.close();
        } catch (Exception e) {
            Logger.e("FileUtil", e.toString());
        }
    }

    /**
     * Accepts a path only when it is non-empty and contains no "../". It checks the output folder
     * in readZip and every entry name in both unzip methods.
     */
    private static boolean isPathVerify(String path){
        return TextUtils.isEmpty(path) ? false : !path.contains("../");
    }
}
