/*
 * Keeps a per-file record of which byte ranges of a cached video have been downloaded, stored as
 * rows of start and end offsets in a table named after the cache file. Writers read every stored
 * range, remove those rows, merge the new range in with insert, and write the merged list back, so
 * the table holds non-overlapping ranges. Readers scan the same rows to test an offset, find the
 * range around it, sum the cached bytes or check whether the whole source is covered. The insert
 * and query methods do their database work while holding the lock of the ConfigDataBase object, so
 * one read-delete-rewrite sequence is not interleaved with another on that object.
 */
package com.zenvelor.videocache.downloadJson;

import android.database.Cursor;
import android.util.Pair;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.ProxyCacheException;
import com.zenvelor.videocache.Source;
import com.zenvelor.videocache.file.FileCache;
import com.zenvelor.videocache.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static String DBNAME = null;

    private ConfigDataBase configDataBase;
    private Source source;
    private FileCache cache;
    private String tableName;

    public static final String LOG_TAG = "ConfigManager";

    /**
     * 100 * 1024 * 1024 bytes, that is 104,857,600.
     */
    public static final int MIN_CACHE = 100 * 1024 * 1024;//100

    public ConfigManager(FileCache cache, Source source) {
        this.source = source;
        this.cache = cache;
        // The table name is "bt" plus the cache file name, so two managers built for the same
        // cache file read and write the same rows.
        tableName = "bt" + cache.getNameNoMp4();
        // Dereferences the static HttpProxyCacheServer.mContext, so that field must be set before
        // any manager is constructed.
        configDataBase = ConfigDataBase.getInstance(HttpProxyCacheServer.mContext.getApplicationContext());
        LogUtil.d(LOG_TAG, "ConfigManager tableName:" + tableName + " this:"+this);
    }

    /**
     * The public write entry point; it routes every call to insertElement3, so changing this line
     * changes which write path all callers use.
     */
    public void insertElement(long start, long end) {
        insertElement3(start, end);
    }

    public void insertElement2(long start, long end) {

        // Empty or reversed ranges such as (500, 500) are ignored and leave the table untouched.
        if (start >= end) {
            return;
        }
        LogUtil.d(LOG_TAG, "insertElement2 begin start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);

        List<Interval> currentList = new ArrayList<>();

        Cursor cursor = null;
        // Holding the database object's lock keeps the read, delete and rewrite below from
        // interleaving with another writer or reader that locks the same object.
        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                while (cursor != null && cursor.moveToNext()) {
                    currentList.add(new Interval(configDataBase.getStart(cursor),
                            configDataBase.getEnd(cursor)));
                    // Each row is deleted as soon as it is read; the merged result written below
                    // replaces all of them.
                    configDataBase.del("_ID=?", String.valueOf(configDataBase.getID(cursor)), tableName);
                }
                LogUtil.d(LOG_TAG, "insertElement2 del currentList count :" + currentList.size() + " fileName:"+tableName+" this:"+this);
                List<Interval> resultList = insert(currentList, new Interval(start, end));
                LogUtil.d(LOG_TAG, "insertElement2 merge resultList count:"+resultList.size()+" fileName:"+tableName+" this:"+this);
                // Writes the merged ranges back one row per range.
                for (Interval interval : resultList) {
                    configDataBase.insert(interval.start, interval.end, tableName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(LOG_TAG, "insertElement2 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                LogUtil.d(LOG_TAG, "insertElement2 end start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);
            }
        }
    }

    public void insertElement3(long start, long end) {

        if (start >= end) {
            return;
        }
        LogUtil.d(LOG_TAG, "insertElement3 begin start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);
        List<Pair<Long,Long>> currentList = new ArrayList<>();
        Cursor cursor = null;
        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                int count = cursor.getCount();
                LogUtil.d(LOG_TAG, "insertElement3 getAll cursor.getCount :" + cursor.getCount() +" fileName:"+tableName+" this:"+this);
                List<String> idList = new ArrayList<>();
                // Row ids are collected while reading so that all old rows can be removed with a
                // single delete call afterwards instead of one per row.
                while (cursor != null && cursor.moveToNext()) {
                    currentList.add(new Pair<Long,Long>(configDataBase.getStart(cursor),
                            configDataBase.getEnd(cursor)));
                    idList.add(String.valueOf(configDataBase.getID(cursor)));
                }
                // Skips the delete when the table had no rows, as on the first write for a file.
                if(idList.size()>0)
                    configDataBase.delete("_ID=?", idList, tableName);
                LogUtil.d(LOG_TAG, "insertElement3 del currentList count :" + currentList.size() + " fileName:"+tableName+" this:"+this);
                List<Pair<Long,Long>> resultList = insert(currentList, new Pair<Long,Long>(start, end));
                LogUtil.d(LOG_TAG, "insertElement3 merge resultList count:"+resultList.size()+" fileName:"+tableName+" this:"+this);
                // Writes the whole merged list in one call.
                configDataBase.insert(resultList, tableName);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(LOG_TAG, "insertElement3 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                LogUtil.d(LOG_TAG, "insertElement3 end start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);
            }
        }
    }

    public void insertElement4(long start, long end) {

        if (start >= end) {
            return;
        }
        LogUtil.d(LOG_TAG, "insertElement4 begin start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);
        List<Pair<Long,Long>> currentList = new ArrayList<>();
        Cursor cursor = null;
        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                int count = cursor.getCount();
                LogUtil.d(LOG_TAG, "insertElement4 getAll cursor.getCount :" + cursor.getCount() +" fileName:"+tableName+" this:"+this);
                List<String> idList = new ArrayList<>();
                while (cursor != null && cursor.moveToNext()) {
                    currentList.add(new Pair<Long,Long>(configDataBase.getStart(cursor),
                            configDataBase.getEnd(cursor)));
                    idList.add(String.valueOf(configDataBase.getID(cursor)));
                }
                // Merging and rewriting are left to mergeElement, which receives the old row ids,
                // the stored ranges and the new range.
                configDataBase.mergeElement(idList, currentList, tableName, start, end);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(LOG_TAG, "insertElement4 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                LogUtil.d(LOG_TAG, "insertElement4 end start:" + start +" end:"+end+ " fileName:"+tableName+" this:"+this);
            }
        }
    }

    /**
     * Merges newInterval into a list that must be ordered by start and free of overlaps, returning
     * a list with the same properties. Example: stored [0,10], [20,30], [50,60] and new [25,55];
     * [0,10] is kept, [20,30] overlaps and grows the pending range to [20,55], [50,60] overlaps
     * and grows it to [20,60], giving [0,10], [20,60].
     */
    public List<Interval> insert(List<Interval> intervals, Interval newInterval) {
        List<Interval> resultList = new ArrayList<>();
        for (Interval currentInterval:intervals){
            if (currentInterval.end < newInterval.start){
                resultList.add(currentInterval);
            } else if (currentInterval.start > newInterval.end){
                resultList.add(newInterval);
                newInterval = currentInterval;
            } else if (currentInterval.end < newInterval.start && currentInterval.start > newInterval.end){
                //直接丢掉
            } else{
                // Reached when the ranges overlap or touch, since equal bounds pass both strict
                // comparisons above; [0,100] and [100,200] become [0,200], so adjacent downloads
                // coalesce into one row.
                long start = Math.min(currentInterval.start,newInterval.start);
                long end = Math.max(newInterval.end,currentInterval.end);
                newInterval = new Interval(start,end);
            }
        }
        // The pending range is always appended last; with an empty input list the result is just
        // the new range.
        resultList.add(newInterval);
        return resultList;
    }

    /**
     * Same merge as the Interval version, working on pairs of start and end; insertElement3 uses
     * this one.
     */
    public List<Pair<Long,Long>> insert(List<Pair<Long,Long>> intervals, Pair<Long,Long> newInterval) {
        List<Pair<Long,Long>> resultList = new ArrayList<>();
        for (Pair<Long,Long> currentInterval:intervals){
            if (currentInterval.second < newInterval.first){
                resultList.add(currentInterval);
            } else if (currentInterval.first > newInterval.second){
                resultList.add(newInterval);
                newInterval = currentInterval;
            } else if (currentInterval.second < newInterval.first && currentInterval.first > newInterval.second){
                //直接丢掉
            } else{
                long start = Math.min(currentInterval.first,newInterval.first);
                long end = Math.max(newInterval.second,currentInterval.second);
                newInterval = new Pair<Long,Long>(start,end);
            }
        }
        resultList.add(newInterval);
        return resultList;
    }

    /**
     * 判断是否全部下完
     *
     * @return true 结束
     */
    public boolean isDownloadComplete() throws ProxyCacheException {
        Cursor cursor = null;
        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                while (cursor != null && cursor.moveToNext()) {
                    // Completion means one row starts at 0 and reaches at least source.length();
                    // with merged rows full coverage shows up as a single row, e.g. [0,1000] for a
                    // length of 1000. With a null source the result is false.
                    if (configDataBase.getStart(cursor) == 0 && source != null
                            && configDataBase.getEnd(cursor) >= source.length()) {
                        return true;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return false;
        }
    }

    public void deleteTable() {
        configDataBase.clean(tableName);
    }

    /**
     * 判断是否包含某个偏移
     *
     * @return true 包含
     */
    public boolean isDownloadOffset(long offset) throws ProxyCacheException {
        Cursor cursor = null;
        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                StringBuilder bs = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    // Ranges are treated as half-open: for a row [0,100], offset 99 is downloaded
                    // but offset 100 is not.
                    if (offset >= configDataBase.getStart(cursor)
                            && offset < configDataBase.getEnd(cursor)) {
                        return true;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return false;
        }
    }

    /**
     * 获取指定偏移所在的缓存单元
     */
    public ConfigElement getCacheElement(long offset) throws ProxyCacheException {
        synchronized (configDataBase) {
            Cursor cursor = null;
            ConfigElement cacheCell = null;
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                cacheCell = new ConfigElement();
                StringBuilder bs = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    bs.append("{start:" + configDataBase.getStart(cursor) + ",end:" + configDataBase.getEnd(cursor) + "}");
                    // Uses the same half-open test as isDownloadOffset.
                    if (offset >= configDataBase.getStart(cursor)
                            && offset < configDataBase.getEnd(cursor)) {
                        LogUtil.d("ConfigManager", "getCacheElement, bs:"+bs);
                        cacheCell.start = configDataBase.getStart(cursor);
                        cacheCell.end = configDataBase.getEnd(cursor);
                        // Returns a new ConfigElement holding the bounds of the stored range that
                        // contains the offset.
                        return cacheCell;
                    }
                }
                LogUtil.d("ConfigManager", "getCacheElement, bs:"+bs);
                // Null means no stored range contains the offset; a database error also yields
                // null instead of an exception.
                return null;
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCacheElement exception:" + e.toString());
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }


    /**
     * 取得已经缓存的文件长度，该长度取决于Config表中记录的下载位置
     */
    public long getCachedLength() {
        synchronized (configDataBase) {
            Cursor cursor = null;
            long length = 0l;
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                StringBuilder bs = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    bs.append("{start:" + configDataBase.getStart(cursor) + ",end:" + configDataBase.getEnd(cursor) + "}");
                    // Adds up the range sizes, which is correct only because merging keeps rows
                    // from overlapping; rows [0,100] and [200,250] give 150.
                    length += configDataBase.getEnd(cursor) - configDataBase.getStart(cursor);
                }
                LogUtil.d(LOG_TAG, "getCachedLength, bs:"+bs);
                return length;
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCachedLength exception:" + e.toString());
                // On an error the sum of the rows read so far is returned.
                return length;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public List<ConfigElement> getCachedElementList() {
        List<ConfigElement> cachedElementList = new ArrayList<>();
        synchronized (configDataBase) {
            Cursor cursor = null;
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                StringBuilder bs = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    cachedElementList.add(new ConfigElement(configDataBase.getStart(cursor), configDataBase.getEnd(cursor)));
                }
                LogUtil.d(LOG_TAG, "getCachedLength, bs:"+bs);
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCachedLength exception:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // On an error the list holds only the rows read before it occurred.
            return cachedElementList;
        }
    }

    public void close() {
        configDataBase.close();
    }

    /**
     * Bounds of one range, used by insertElement2 and the Interval merge; as a non-static inner
     * class each instance needs an enclosing ConfigManager.
     */
    public class Interval {
        long start;
        long end;
        public Interval(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

}
