/*
 * Debug screen listing crash log files found under a fixed directory on external storage and
 * opening text logs in another app. onCreate binds the views first, then getLogFile walks the
 * directory tree, collects paths relative to it, sorts them in reverse name order and shows them;
 * a tap rebuilds the full path from the same list and opens it when it is a txt file whose name
 * ends with an allowed ending.
 */
package com.dortefen.client.framework.qa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DebugLogInfoActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Ends in "/", so stripping its length from an absolute path leaves a relative name with no
     * leading slash.
     */
    private static final String LOG_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/bangjobcrash/log/";

    private IMHeadBar mHeader;
    private ListView fileList;
    private TextView mNoLogInfoTip;

    private void loginfoinit() {
        mHeader = findViewById(R.id.qatest_debug_loginfo_header);
        mHeader.setOnBackClickListener(this);
        fileList = findViewById(R.id.qatest_file_list);
        mNoLogInfoTip = findViewById(R.id.qatest_nolist);
    }

    /**
     * Holds file names relative to LOG_DIR. The click handler rebuilds each path by prefixing LOG_DIR.
     */
    private ArrayList<String> filenamelist = new ArrayList<>();

    AdapterView.OnItemClickListener itemListenerfile = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            WmdaAgent.onItemClick(adapterView, view, i, l);
            // Index i matches filenamelist because the adapter was built on that same list after
            // sorting.
            String fileName = filenamelist.get(i);// 获得该项的文件名
            Logger.td(DebugLogInfoActivity.this.getTag(), "-----------------文件名-------：" + fileName);
            String filePath = LOG_DIR + fileName;// 获得该项的文件绝对路径
            Logger.td(DebugLogInfoActivity.this.getTag(), "-----------------文件路径-------：" + filePath);
            // Takes the text after the last dot and lowercases it; a name without a dot gives
            // lastIndexOf -1, so the whole name is used, e.g. "log" stays "log" and is ignored.
            String fileEnds =
                    fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase(); // 获得文件后缀名
            // Only txt files react to a tap; any other ending does nothing, without a toast.
            if ("txt".equals(fileEnds)) {
                File file = new File(filePath);//传递文件就行了
                // This second check uses endsWith on the original name, so it is case-sensitive,
                // unlike the lowercased test above.
                boolean isfileopen = checkEndsWithInStringArray(fileName,
                        getResources().getStringArray(R.array.client_framework_fileEndingText));//看是否存在类型
                if (isfileopen) {
                    Intent intent = OpenFiles.getTextFileIntent(DebugLogInfoActivity.this, file);
                    startActivity(intent);
                } else {
                    Toast.makeText(DebugLogInfoActivity.this, "文件打不开", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * 遍历目录，得到文件名，存到arraylist中
     */
    private void getFileList(File dir, ArrayList<String> search_result) {
        // Recurses into every subdirectory; listFiles returns null when the directory cannot be
        // read, and then that branch is skipped.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();//每一个都是一个File,可以是文件也可以是文件夹
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    getFileList(files[i], search_result);
                }
            }
        } else {
            String filename_withpath = dir.getAbsolutePath();
            // Keeps the part after LOG_DIR, so "/x/log/sub/a.txt" becomes "sub/a.txt".
            String filename = filename_withpath.substring(LOG_DIR.length());
            Logger.td(getTag(), "文件名--：" + filename);
            search_result.add(filename);
        }
    }

    /**
     * 文件列表
     */
    private void getLogFile() {
        File directory = new File(LOG_DIR);
        // Without the directory only the tip is made visible; the list's visibility is left
        // unchanged.
        if (!directory.exists()) {
            mNoLogInfoTip.setVisibility(View.VISIBLE);
        } else {
            Logger.td(getTag(), "查询文件列表：");
            // Appends to the field list, which starts empty with the activity; this runs once per
            // onCreate.
            getFileList(directory, filenamelist);
            if (filenamelist.size() == 0) {
                mNoLogInfoTip.setVisibility(View.VISIBLE);
                fileList.setVisibility(View.GONE);
            } else {
                //按照文件名倒序排序
                Collections.sort(filenamelist, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        // Arguments swapped for descending order, e.g. "b.txt" sorts before
                        // "a.txt".
                        return rhs.compareTo(lhs);
                    }
                });
                fileList.setVisibility(View.VISIBLE);
                fileList.setAdapter(
                        new ArrayAdapter<>(DebugLogInfoActivity.this, R.layout.client_framework_qa_debug_loglist_item,
                                R.id.logitem, filenamelist));
                mNoLogInfoTip.setVisibility(View.GONE);
                fileList.setOnItemClickListener(itemListenerfile);
            }
        }
    }

    /**
     * Returns true at the first ending that the name ends with; an empty array gives false.
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        boolean checkResult = false;
        for (String aEnd : fileEndings) {
            if (checkItsEnd.endsWith(aEnd)) {
                checkResult = true;
                break;
            }
        }

        return checkResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_qa_activity_debug_loginfo);
        loginfoinit();
        getLogFile();
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }
}
