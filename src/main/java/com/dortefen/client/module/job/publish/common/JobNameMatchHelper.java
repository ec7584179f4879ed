/*
 * Matches typed text against the cached job categories in JobCache by a case-insensitive substring
 * search on name or pinyin. It ranks the matches, keeps the best ten and appends one extra type-2
 * entry carrying the raw input. getRecommendJob feeds an EditText's changes into this matching and
 * delivers each resulting list on the main thread. One shared instance is reached through
 * getInstance.
 */
package com.dortefen.client.module.job.publish.common;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobNameFilterVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 岗位搜索工具类
 */
public class JobNameMatchHelper {

    // 输入内容采样间隔（毫秒）
    private final int TIME_INTERVAL = 500;
    // 最多保留的匹配岗位数
    private final int MAX_NUM = 10;

    private JobNameMatchHelper() {
    }

    /**
     * Holder class: INSTANCE is built when getInstance first touches Singleton, and class
     * initialization makes that happen once even across threads.
     */
    private static class Singleton {
        private final static JobNameMatchHelper INSTANCE = new JobNameMatchHelper();
    }

    public final static JobNameMatchHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * The null check only guards the listener; textChanges still receives editText as given.
     * sample keeps just the latest text from each 500 ms window, so intermediate keystrokes are
     * dropped. Because sample with a time unit runs on RxJava's computation scheduler, the map
     * step does the matching off the main thread, and observeOn moves the result back to the main
     * thread.
     */
    public Observable<ArrayList<JobNameFilterVO>> getRecommendJob( EditText editText, TextView.OnEditorActionListener listener) {
        if(editText != null)
            editText.setOnEditorActionListener(listener);
        return RxTextView.textChanges(editText)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .map(charSequence -> transformFromCharSequenceToList(charSequence.toString()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ArrayList<JobNameFilterVO> transformFromCharSequenceToList(String key) {
        return transformFromCharSequenceToList(null, key);
    }

    /**
     * Empty key gives an empty list with no input entry. An empty or null cache gives a list
     * holding only the input entry. Otherwise the matches are sorted and capped, and the input
     * entry is always appended last, so the result has at most 11 elements.
     */
    public ArrayList<JobNameFilterVO> transformFromCharSequenceToList(String inputTitleStyleFormat, String key) {
        if (StringUtils.isNullOrEmpty(key)) {
            return new ArrayList<JobNameFilterVO>();
        }
        if (JobCache.getInstance().categorysList == null || JobCache.getInstance().categorysList.size() == 0) {
            ArrayList<JobNameFilterVO> jobNameFilterVOList = new ArrayList<>();
            JobNameFilterVO vo = getInputNameVO(inputTitleStyleFormat, key);
            jobNameFilterVOList.add(vo);
            return jobNameFilterVOList;
        } else {
            ArrayList<JobNameFilterVO> jobNameFilterVOList = new ArrayList<JobNameFilterVO>();
            for (JobNameFilterVO vo : JobCache.getInstance().categorysList) {
                if (vo.jobName.toUpperCase().indexOf(key.toUpperCase() ) != -1 || vo.pinyin.toUpperCase().indexOf(key.toUpperCase()) != -1) {
                    jobNameFilterVOList.add(vo);
                }
            }
            Collections.sort(jobNameFilterVOList, new SortComparator(key));
            // Removing from the end keeps the first MAX_NUM sorted matches. For example, with 13
            // matches, indices 12, 11 and 10 are removed, leaving 10.
            if (jobNameFilterVOList.size() > MAX_NUM) {
                for (int i = jobNameFilterVOList.size() - 1; i >= MAX_NUM; i--) {
                    jobNameFilterVOList.remove(i);
                }
            }
            JobNameFilterVO vo = getInputNameVO(inputTitleStyleFormat,key);
            jobNameFilterVOList.add(vo);
            return jobNameFilterVOList;
        }
    }

    /**
     * type 2 marks the entry built from the user's own input. A non-empty format gets the key as
     * its first argument, so a format of "Use %s" with key "cook" yields "Use cook".
     */
    private JobNameFilterVO getInputNameVO(String inputTitleStyleFormat, String key) {
        JobNameFilterVO vo = new JobNameFilterVO();
        vo.type = 2;
        if(!TextUtils.isEmpty(inputTitleStyleFormat)){
            vo.jobName = String.format(inputTitleStyleFormat, key);
        }else{
            vo.jobName = key;
        }
        return vo;
    }

    /**
     * Raw Comparator that casts both arguments to JobNameFilterVO. It is only constructed after
     * the empty-key check, so the empty-mKey branch is not reached from this class.
     */
    private class SortComparator implements Comparator {
        private String mKey;
        public SortComparator(String key) {
            this.mKey = key;
        }

        @Override
        public int compare(Object o1, Object o2) {
            JobNameFilterVO jobVo1 = (JobNameFilterVO) o1;
            JobNameFilterVO jobVo2 = (JobNameFilterVO) o2;
            if(StringUtils.isNullOrEmpty(mKey)){
                return jobVo1.jobName.compareToIgnoreCase(jobVo2.jobName);
            }
            String upperKey = mKey.toUpperCase();
            //拼音匹配时按关键字在拼音中的位置排序
            if(jobVo1.pinyin.toUpperCase().indexOf(upperKey) >=0 || jobVo2.pinyin.toUpperCase().indexOf(upperKey )>=0){
                // Equal pinyin positions fall back to case-insensitive name order. Otherwise the
                // smaller index ranks first, and a pinyin without the key ranks last.
                if (jobVo1.pinyin.toUpperCase().indexOf(upperKey)
                        == jobVo2.pinyin.toUpperCase().indexOf(upperKey)) {
                    return jobVo1.jobName.compareToIgnoreCase(jobVo2.jobName);
                } else {
                    // Example with key "GC": pinyin indices 3 and 0 return 1, putting the second
                    // item first. Indices -1 and 2 also return 1, so the item without the key in
                    // its pinyin moves after the other.
                    return jobVo2.pinyin.toUpperCase().indexOf(upperKey) >= 0
                            && (jobVo1.pinyin.toUpperCase().indexOf(upperKey) < 0
                            || jobVo1.pinyin.toUpperCase().indexOf(upperKey)
                            > jobVo2.pinyin.toUpperCase().indexOf(upperKey)) ? 1 : -1;
                }
            }else{
                // Reached only when neither pinyin contains the key, so both items passed the
                // filter on their names and both indices are at least 0. For example, index1 = 2
                // and index2 = 0 return 1, so the earlier name match ranks first.
                int index1 = jobVo1.jobName.toUpperCase().indexOf(
                        upperKey);
                int index2 = jobVo2.jobName.toUpperCase().indexOf(
                        upperKey);
                if (index1 == index2) { // 如果关键字在名字中出现的位置相同那么按字母顺序排序
                    return jobVo1.jobName.compareToIgnoreCase(jobVo2.jobName);
                } else {
                    return index1 > index2 ? 1 : -1;
                }
            }
        }
    }

}
