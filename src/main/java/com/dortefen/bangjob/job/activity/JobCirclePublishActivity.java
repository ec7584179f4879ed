/*
 * Lets the user compose a circle post from up to nine local pictures, text counted against
 * MAX_COUNT and a set of chosen topics, then publishes it through JobCircleProxy. Pictures come
 * from a picker activity or from the camera; a camera shot is compressed on a worker thread and
 * handed to mhandler, which appends it to dataList on the main thread. On publish the current
 * location is read, and each selected picture not yet uploaded goes to compressAndUploadImg.
 * onResponse counts the upload replies in requetForUploadPicNum and, once every picture is
 * accounted for, either publishes or asks whether to continue. A successful publish returns the
 * new state id as the result and finishes after a delay.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.CompressUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.SelectPictureActivity;
import com.dortefen.bangjob.common.view.component.JobCompanyLocalImagePager;
import com.dortefen.bangjob.common.view.component.JobCompanyLocalImageView;
import com.dortefen.bangjob.common.view.component.JobCompanySelectView2;
import com.dortefen.bangjob.job.component.CountEditText;
import com.dortefen.bangjob.job.component.JobCircleTopicContainer;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JobCirclePublishActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener, JobCompanyLocalImagePager.IImageRefresh {

    /**
     * Extra key under which the published state id is put into the result intent.
     */
    public static final String KEY_STATE_ID ="state_id";

    /**
     * Request codes for startActivityForResult; TAKE_PICTURE and FINISH_ACTIVITY also serve as
     * mhandler message codes.
     */
    private final static int SELECTED_PICTURE = 20;
    private final static int TAKE_PICTURE = 21;
    private final static int FINISH_ACTIVITY = 22;
    private final static int SELECTED_TOPICS = 23;

    /**
     * Camera output file, set before the camera starts and reassigned to the compressed copy on
     * the worker thread before mhandler reads it.
     */
    protected File picFile;

    /**
     * Held weakly; image delete and reorder callbacks are forwarded to the preview only while it
     * is still alive.
     */
    private WeakReference<JobCompanyLocalImageView> mJobComapnyImageViewReference;
    private final int mMaxPictureCount = 9;

    private IMButton btnPublish;
    private JobCompanySelectView2 mJobSelectView;
    private CountEditText countEditText;
    private IMTextView countView;

    /**
     * Stay "0" until a publish click reads them from IMLocaltionService.
     */
    private String longitude = "0";
    private String latitude = "0";

    /**
     * Local paths of the selected pictures; null until a first selection, and replaced as a whole
     * on picker result, delete and reorder.
     */
    private ArrayList<String> dataList;
    /**
     * Second element of each successful upload reply; doCompressAndUploadPicAction matches
     * dataList paths against it to skip pictures already uploaded.
     */
    private ArrayList<String> uploadPathList = new ArrayList<String>();
    /**
     * First element of each successful upload reply; getUploadPictureUrls joins these for
     * publishing.
     */
    private ArrayList<String> uploadList = new ArrayList<String>();
    private JobCircleProxy jobCircleProxy;
    /**
     * Pictures accounted for in the current upload round: those skipped as already uploaded plus
     * every upload reply, failed or not.
     */
    private int requetForUploadPicNum;
    private final int MAX_COUNT = 200;

    private JobCircleTopicContainer addTopicContainer;

    private IMAlert dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_circle_publish);

        initData();
        initView();
    }

    @Override
    public void onBackClick(View v) {
        onBack();
    }

    /**
     * Confirmation before leaving: exit finishes, cancel only dismisses, and the dialog is not
     * shown once the activity is finishing.
     */
    private void onBack() {
        dialog = new IMAlert.Builder(JobCirclePublishActivity.this)
                .setEditable(false)
                .setTitle(R.string.job_circle_publish_exist)
                .setPositiveButton(R.string.exit, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        finishActivity();
                    }
                })
                .setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                }).create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: compression runs off the main thread, and busy is cleared later in
        // mhandler's TAKE_PICTURE case.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            setOnBusy(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (picFile != null && !StringUtils.isNullOrEmpty(picFile.getPath())) {
                        picFile = CompressUtils.getCompressedBitmapFileSyc(picFile.getPath(), 512f, 512f);
                        Message msg = new Message();
                        msg.what = TAKE_PICTURE;
                        mhandler.sendMessage(msg);
                    }
                }
            }).start();
            return;
        }

        // The picker reports success with 51201 instead of RESULT_OK; its list replaces dataList,
        // and if the list is null dataList is kept but the view is still refreshed.
        if (requestCode == SELECTED_PICTURE && resultCode == 51201) {
            if (data != null && data.hasExtra("dataList")) {
                List<String> temp = (ArrayList<String>) data.getExtras().getSerializable("dataList");
                if (temp != null) {
                    dataList = new ArrayList<String>();
                    dataList.addAll(temp);
                }
                refreshJobSelectView();
            }
            return;
        }
        // No result code is checked here; any topic result carrying data replaces every topic card
        // with the returned list.
        if(SELECTED_TOPICS == requestCode && data != null){
            addTopicContainer.removeAll();
            addTopicContainer.addCards((List<JobTopicVo>) data.getSerializableExtra("param_selected_list"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // 上传图片
        String action = "JobCircleProxy.action_upload_pic";
        // The counter grows on every upload reply, success or failure, so a round can end even
        // when uploads fail.
        if (action.equals(entity.getAction())) {
            requetForUploadPicNum++;
            if (entity.getErrorCode() == 0) {
                // The reply data is a String array whose first item goes to uploadList and second
                // to uploadPathList.
                String[] urls = (String[]) entity.getData();
                uploadList.add(urls[0]);
                uploadPathList.add(urls[1]);
            }
            // Round complete. Example with three pictures and two successes: counter 3, uploadList
            // 2, so busy is cleared; no text gives the partial-failure dialog, no successes and no
            // text gives the fail crouton, and any text gives the text-only dialog.
            if (requetForUploadPicNum == dataList.size()) {
                if (dataList.size() == uploadList.size()) {
                    publishStates();
                } else {
                  setOnBusy(false);
                  if (uploadList.size() == 0 && !hasContentUpload()) {
                    Crouton.makeText(JobCirclePublishActivity.this, getString(R.string.circle_publish_fail), Style.ALERT).show();
                  } else if(uploadList.size() > 0 && !hasContentUpload()) {
                    showUploadFailDlg("部分图片上传失败，是否继续发布状态");
                  } else {
                    showUploadFailDlg("图片上传失败，是否继续发布纯文字状态");
                  }
                }
            }
        }
        action = "JobCircleProxy.action_publish_states";
        // Publish reply: busy is cleared whatever the outcome.
        if (action.equals(entity.getAction())) {
            setOnBusy(false);
            if(entity.getErrorCode() == 0){
                Crouton.makeText(JobCirclePublishActivity.this, getString(R.string.circle_publish_success), Style.CONFIRM).show();
                Intent intent = new Intent();
                intent.putExtra(KEY_STATE_ID, (String) entity.getData());
                setResult(RESULT_OK, intent);
                // Finishing is posted 3000 ms later through mhandler rather than done at once,
                // leaving the success crouton on screen meanwhile.
                mhandler.sendEmptyMessageDelayed(FINISH_ACTIVITY, 3000);
                // 刷新我的圈子入口界面数据
                jobCircleProxy.sendRefreshCircleEntryData();
                // 将话题写入本地数据
                List<JobTopicVo> vos = addTopicContainer.getList();
                // Each chosen topic name is written to the local database through the proxy.
                for (JobTopicVo vo : vos) {
                    jobCircleProxy.replaceTopicToDb(vo.getTopicname());
                }
                TaskManager.commitTask("1032");
            }else if(-5 != entity.getErrorCode()){
                Crouton.makeText(JobCirclePublishActivity.this, getString(R.string.circle_publish_fail), Style.ALERT).show();
            }
        }
    }

    private String getContent() {
        // Returns "" when the edit view is not yet set.
        return null == countEditText ? "" : countEditText.getText().toString();
    }

    private void initData() {
        // Replies to requests made through this proxy arrive in onResponse.
        jobCircleProxy = new JobCircleProxy(getProxyCallbackHandler(), this);
    }

    private void initView() {
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.my_circle_headbar);
        headBar.enableDefaultBackEvent(this);
        // The back arrow is routed through the same exit dialog as the back key.
        headBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                onBack();
            }
        });

        mJobSelectView = (JobCompanySelectView2) findViewById(R.id.job_selectView);
        mJobSelectView.setLeftText(getString(R.string.circle_publish_left_text_new));
        mJobSelectView.setTipVisibility(View.GONE);
        initImageGridView(mJobSelectView);
        
        countEditText = (CountEditText) findViewById(R.id.count_edit_text);
        countView = (IMTextView) findViewById(R.id.count_view);
        // Binds the counter view to the 200 limit.
        countEditText.setCountView(countView, MAX_COUNT);
        countEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Publish button state is recomputed after every edit.
                refreshBtnPublishStatus();
            }
        });

        btnPublish = (IMButton) findViewById(R.id.btn_publish);
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                doBtnPublishOnlickAction();
            }
        });
        
        addTopicContainer = (JobCircleTopicContainer) findViewById(R.id.add_topic_container);
        View addTopic = findViewById(R.id.add_topic);
        addTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Logger.trace("bjob_quanz_fdt_ht_click");
                Intent intent = new Intent(JobCirclePublishActivity.this, JobCircleTopicSelectActivity.class);
                // The current topics are passed so the selection screen starts from them; its
                // result returns in the SELECTED_TOPICS branch.
                intent.putExtra("param_selected_list", (Serializable) addTopicContainer.getList());
                startActivityForResult(intent, SELECTED_TOPICS);
            }
        });
    }

    private void doBtnPublishOnlickAction() {
        // Busy is cleared later by onResponse or the failure dialogs; location is read at click
        // time, not when the screen opens.
        setOnBusy(true);
        latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
        longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());
        doPublishAction();
    }
    
    private void publishStates(){
        jobCircleProxy.publishStates(longitude, latitude, getUploadPictureUrls(), getContent(), getTopic());
    }

    private void doPublishAction() {
        // With pictures, publishing waits for the uploads; without, it is sent at once.
        if (hasImageUpload()) {
            doCompressAndUploadPicAction();
        } else {
            publishStates();
        }
    }

    private boolean hasImageUpload() {
        return dataList != null && dataList.size() > 0;
    }

    private boolean hasContentUpload() {
        // True only when the text holds something besides spaces, as judged by
        // StringUtils.isOnlyContainSpace.
        return countEditText != null && countEditText.getText() != null && !StringUtils.isOnlyContainSpace(countEditText.getText().toString());
    }

    private void doCompressAndUploadPicAction() {
        if (dataList == null || dataList.size() == 0) {
            return;
        } else if (dataList.size() == uploadPathList.size()){
            publishStates();
        } else {
            // Only pictures not yet in uploadPathList are sent, and the response counter starts
            // from the number of pictures already uploaded.
            requetForUploadPicNum = 0;
            // Example: four pictures with one already in uploadPathList start the counter at 1 and
            // send three uploads; the round ends when the counter reaches 4.
            for (String filePath : dataList) {
              if (!uploadPathList.contains(filePath)) {
                jobCircleProxy.compressAndUploadImg(filePath);
              } else {
                requetForUploadPicNum++;
              }
            }
        }
    }

    public void initImageGridView(JobCompanySelectView2 gridView) {
        // Caps the grid at nine pictures.
        gridView.setMaxPicture(mMaxPictureCount);
        gridView.setFragmentManager(getSupportFragmentManager());
        gridView.setListener(new JobCompanySelectView2.ISelectPictureListener() {

            @Override
            public void onSelectPicture() {
                Intent intent = new Intent(JobCirclePublishActivity.this, SelectPictureActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed so the picker starts from it, and SIZE caps it
                // at nine.
                bundle.putStringArrayList("SELECTED_PICTURE", dataList);
                bundle.putInt("SIZE", mMaxPictureCount);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECTED_PICTURE);
            }

            @Override
            public void onClickTakePicture() {
                // The shot is written by the camera app to a file named from the current time in
                // milliseconds under external storage, through EXTRA_OUTPUT.
                String dir = Environment.getExternalStorageDirectory() + "/58bangjob/images";
                File file = new File(dir);
                String filedir = String.valueOf(System.currentTimeMillis()) + ".jpg";
                picFile = new File(file, filedir);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
                startActivityForResult(intent, TAKE_PICTURE);
            }

            @Override
            public void onClickPicture(List<String> pictures, String url) {
                JobCompanyLocalImageView imageView = new JobCompanyLocalImageView();
                mJobComapnyImageViewReference = new WeakReference<JobCompanyLocalImageView>(imageView);
                imageView.setImages(pictures);
                // The preview opens at the picture whose file name matches the clicked url.
                final int position = getPosition(url, pictures);
                imageView.setInitPosition(position);
                imageView.show(getSupportFragmentManager());
            }

            @Override
            public void onAddPicBtnClick() {
                Logger.trace(ReportLogData.BJOB_FB_TIANJTP_CLICK);
            }

            @Override
            public void onFinishImageLoaderAllPictureSuccess() {
            }

            @Override
            public void onFinishImageLoaderAllPictureFail() {
            }
        });
    }

    /**
     * Matches by last path segment and returns the last matching index, or 0 if none. Example: url
     * "a/x.jpg" with pictures ["p/x.jpg","q/y.jpg","r/x.jpg"] gives 2; a url without "/" is
     * compared whole.
     */
    public int getPosition(String url, List<String> pictures) {
        int result = 0;
        String[] arr = url.split("/");
        String source = arr[arr.length - 1];
        for (int i = 0; i < pictures.size(); i++) {
            String[] temp = pictures.get(i).split("/");
            if (TextUtils.equals(source, temp[temp.length - 1])) {
                result = i;
            }
        }
        return result;
    }

    @Override
    public void onImageDelete(List<String> pictures, int position) {
        // The given list is adopted as dataList without copying; null becomes an empty list.
        dataList = (ArrayList<String>) pictures;
        if (dataList == null) {
            dataList = new ArrayList<String>();
        }
        refreshJobSelectView();
        if (mJobComapnyImageViewReference != null && mJobComapnyImageViewReference.get() != null) {
            // Removing the last picture closes the preview; otherwise the preview is told which
            // one was deleted.
            if (dataList.size() <= 0) {
                mJobComapnyImageViewReference.get().dismiss();
            } else {
                mJobComapnyImageViewReference.get().onImageDelete(pictures, position);
            }
        }
    }

    @Override
    public void onImagePositionChanged(List<String> pictures, int index) {
        // Unlike onImageDelete, the reordered list is copied before becoming dataList.
        List<String> tempList = new ArrayList<>();
        if (pictures != null) {
            tempList.addAll(pictures);
        }
        dataList = (ArrayList<String>) tempList;
        refreshJobSelectView();
        if (mJobComapnyImageViewReference != null && mJobComapnyImageViewReference.get() != null) {
            mJobComapnyImageViewReference.get().onImagePositionChanged(dataList, index);
        }
    }

    /**
     * Joins uploadList with commas, e.g. ["u1","u2"] gives "u1,u2"; an empty list gives "".
     */
    public String getUploadPictureUrls() {
        String urlString = "";
        if (uploadList == null || uploadList.size() == 0) {
            return urlString;
        }
        StringBuilder result = new StringBuilder();
        for (String path : uploadList) {
            result.append(path);
            result.append(',');
        }
        result.deleteCharAt(result.length() - 1);
        urlString = result.toString();
        return urlString;
    }

    /**
     * Created with no looper argument while the activity is constructed on the main thread, so
     * messages from the compression thread are handled on the main thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Appends the compressed camera file, refreshes the grid and button, then clears
                // the busy flag set in onActivityResult.
                case TAKE_PICTURE:
                    if (dataList == null) {
                        dataList = new ArrayList<String>();
                    }
                    if (picFile != null) {

                        dataList.add(picFile.getPath());
                    }
                    refreshJobSelectView();
                    setOnBusy(false);
                    break;

                case FINISH_ACTIVITY:
                    finishActivity();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Joins non-empty topic names with commas, e.g. "a", "", "b" gives "a,b"; no topics gives "".
     */
    public String getTopic(){
        StringBuffer buffer = new StringBuffer();
        List<JobTopicVo> vos = addTopicContainer.getList();
        for (JobTopicVo vo : vos) {
            if(!TextUtils.isEmpty(vo.getTopicname())){
                buffer.append(vo.getTopicname());
                buffer.append(",");
            }
        }
        if(buffer.length() != 0){
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Continue publishes with whatever uploads succeeded; cancel has no listener and leaves the
     * dialog to close itself.
     */
    private void showUploadFailDlg(String tips) {
      IMAlert.Builder builder = new IMAlert.Builder(this);
      builder.setEditable(false);
      builder.setTitle(tips);
      builder.setPositiveButton("继续", new IMAlert.IOnClickListener() {
        @Override
        public void onClick(View v, int which) {
          setOnBusy(true);
          publishStates();
        }
      });
      builder.setNegativeButton("取消", null);
      builder.create().show();
    }

    /**
     * The soft keyboard is hidden before finishing.
     */
    private void finishActivity() {
        hideIMSoftKeyboard();
        finish();
    }
    
    /**
     * 刷新发布按钮的状态
     */
    private void refreshBtnPublishStatus() {
        // Enabled when any picture is selected or the text is non-empty after trimming and
        // removing newlines; "  \n " alone with no pictures leaves it disabled.
        if (btnPublish != null) {
            boolean enable = false;
            if (dataList != null && dataList.size() > 0) {
                enable = true;
            }

            String text = countEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                text = text.trim().replace("\n", "");
            }

            if (text.length() > 0) {
                enable = true;
            }
            btnPublish.setEnabled(enable);
        }
    }

    /**
     * Pushes dataList into the grid, then recomputes the publish button because picture count
     * affects it.
     */
    private void refreshJobSelectView() {
        if (mJobSelectView != null) {
            mJobSelectView.addPictureData(dataList, true);
        }
        refreshBtnPublishStatus();
    }

}
