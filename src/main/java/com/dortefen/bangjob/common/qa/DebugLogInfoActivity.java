/*
 * Lists the files found under the crash log folder on external storage, newest name first, and
 * opens a tapped text file in an external viewer. onCreate binds the views, then getLogFile walks
 * the folder into filenamelist, sorts it and hands it to an ArrayAdapter. itemListenerfile reads
 * that same list by position, so the list order must not change after the adapter is set. When the
 * folder is missing or empty, a tip view is shown in place of the list.
 */
package com.dortefen.bangjob.common.qa;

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
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DebugLogInfoActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Resolved once, when the class is loaded; ends with a slash so a relative name can be
     * appended directly.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+"/bangjobcrash/log/";
    /**
     * Backs the adapter and is indexed by click position; filled only once, from onCreate.
     */
    private ArrayList<String> filenamelist = new ArrayList<String>();
    private IMHeadBar mHeader;
    private ListView fileList;
    private TextView mNoLogInfoTip;
    private void loginfoinit(){
        mHeader = (IMHeadBar) findViewById(R.id.qatest_debug_loginfo_header);
        mHeader.setOnBackClickListener(this);
        fileList = (ListView)findViewById(R.id.qatest_file_list);
        mNoLogInfoTip = (TextView)findViewById(R.id.qatest_nolist);
    }
    AdapterView.OnItemClickListener itemListenerfile = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WmdaAgent.onItemClick(parent, view, position, id);
            // The position matches this list because the adapter was built on the list after
            // sorting.
            String fileName = filenamelist.get(position);
            Logger.d(getTag(),"-----------------文件名-------："+fileName);
            String filePath = LOG_DIR+fileName;
            Logger.d(getTag(),"-----------------文件路径-------："+filePath);

            // Takes the text after the last dot, lowercased; "crash.log.TXT" gives "txt", and a
            // name with no dot yields the whole name. Taps on names whose extension is not txt do
            // nothing.
            String tmp = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            /* 若是文本文件 */
            if (tmp.equals("txt")) {
                File readFile = new File(filePath);
                // This second check uses endsWith on the original, unlowered name, so it is
                // case-sensitive, unlike the extension test above.
                if(checkEndsWithInStringArray(fileName,getResources().getStringArray(R.array.fileEndingText))){
                    Intent intent = OpenFiles.getTextFileIntent(readFile);
                    startActivity(intent);
                }else {
                    Toast.makeText(DebugLogInfoActivity.this, "文件打不开", Toast.LENGTH_LONG).show();
                }
            }//end input is .txt
        }
    };

    /**
     * Returns true on the first ending that matches; an empty array gives false.
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd,
                                               String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.endsWith(aEnd))
                return true;
        }
        return false;
    }


    /**
     * Depth-first walk that appends names relative to LOG_DIR, so nested files keep their subfolder.
     */
    private void getFileList(File file,ArrayList<String> arrayList){
        if(file.isDirectory()){
            File files[] = file.listFiles();
            if (files != null){
                for(int i=0;i<files.length;i++){
                    getFileList(files[i],arrayList);
                }
            }
        }else{
            String filepath = file.getAbsolutePath();
            // new File drops LOG_DIR's trailing slash, so one extra character is skipped for the
            // separator: with a root of "/x/log", "/x/log/a/b.txt" becomes "a/b.txt".
            String filename = filepath.substring(new File(LOG_DIR).getAbsolutePath().length()+1);
            Logger.d(getTag(),"文件名--："+filename);
            arrayList.add(filename);
        }
    }
    private void getLogFile(){
        File file = new File(LOG_DIR);
        // A missing folder only shows the tip; the list's visibility is left as the layout defines
        // it.
        if (!file.exists()){
            mNoLogInfoTip.setVisibility(View.VISIBLE);
        }else {
            Logger.d(getTag(),"查询文件列表：");
            getFileList(file,filenamelist);
            if(filenamelist.size()==0){
                mNoLogInfoTip.setVisibility(View.VISIBLE);
                fileList.setVisibility(View.GONE);
            }else {
                // Reverse lexicographic order, so "b.txt" is listed before "a.txt".
                Collections.sort(filenamelist, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o2.compareTo(o1);
                    }
                });
                fileList.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter =
                        new ArrayAdapter(DebugLogInfoActivity.this, R.layout.qa_debug_loglist_item,
                                R.id.logitem,filenamelist);
                fileList.setAdapter(arrayAdapter);
                mNoLogInfoTip.setVisibility(View.GONE);
                // The click listener is attached only when the list holds at least one entry.
                fileList.setOnItemClickListener(itemListenerfile);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_debug_loginfo);
        loginfoinit();
        // Must run after loginfoinit, because getLogFile uses the views that it binds.
        getLogFile();


    }
    @Override
    public void onBackClick(View v) {
        finish();
    }
}
