/*
 * An image-upload form row bound to an AuditFormItemVo: it shows a title, a tip, an error prompt,
 * and either a grid of images or one large preview. setData copies the item's contentList into
 * imageData, takes the image limit and album permission, and chooses edit mode unless the view is
 * a preview or isCanEdit is FALSE. In edit mode, tapping add may first show an example dialog and
 * then the picture dialog. Each picked path is uploaded, or passed through if it is already an
 * http URL. Each result is added to imageData, copied into mData.contentList by updateDataAndUI
 * and sent to the data-change listener. While uploads are pending, the item's contentTypeId stays
 * in the listener's shared picUploadingSet.
 */
package com.dortefen.jobb.audit.view.widgets.picture;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.base.listener.NoDoubleClickListener;
import com.dortefen.jobb.audit.constant.Config;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.audit.task.PicExampleShowReportTask;
import com.dortefen.jobb.audit.upload.CFUploadConfig;
import com.dortefen.jobb.audit.upload.CFUploadService;
import com.dortefen.jobb.audit.utils.ArrayUtils;
import com.dortefen.jobb.audit.utils.AuditTraceUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.jobb.audit.utils.StringUtils;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.jobb.information.view.activity.JobCompPicPreviewActivity;
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter;
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener;
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView;
import com.dortefen.jobb.audit.view.widgets.dialog.AuditDemoDialog;
import com.dortefen.jobb.audit.view.widgets.dialog.AuditPicturesObtainDialog;
import com.dortefen.jobb.audit.view.widgets.form.AuditFormErrorTipsView;
import com.dortefen.jobb.audit.vo.formbean.AuditFormContentItemVO;
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 上传图片View.
 */
public class AuditImageUploadView extends RelativeLayout {
    /**
     * Log tag used when an add-image click arrives with no bound item.
     */
    public static final String TAG = AuditImageUploadView.class.getSimpleName();

    public static final int DISPLAY = 0;
    public static final int EDIT = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
    }

    public TextView mTvTitle;

    private TextView mTvDesc;
    private AuditFormErrorTipsView errorPromptTxt;

    private AuditFormItemVo mData;
    /**
     * Working list changed by deletes and upload results; updateDataAndUI copies it over
     * mData.contentList.
     */
    private List<AuditFormContentItemVO> imageData = new ArrayList<>();
    private JobDraweeView mSingleImagePreview;
    private AuditImageGridLayout mIvContainer;

    public ShapeTextView mTvSample;//查看样例
    private AuditPicturesObtainDialog picturesObtainDialog = null;

    private int mViewMode;

    /**
     * Defaults to 3 and is replaced by the item's maxSize in initData. It sets the grid's limit
     * and, after subtracting the current count, how many more images the picker may return.
     */
    private int maxImage = 3;
    private Context mContext;
    /**
     * Last location reported by the picture dialog; it is attached to every image added after that
     * report.
     */
    private double picLng = 0;
    private double picLat = 0;

    /**
     * Chooses the preview layout, forces display mode in initData and is passed to the error
     * prompt.
     */
    private boolean isPreview = false;//是否是预览页面
    private AuditFormAdapter.Listener mListener;
    private FormDataChangeListener mDataChangeListener;
    /**
     * Copied from the item's isAllowAlbum and handed to the picture dialog on each show.
     */
    private int addImageType;
    /**
     * Picked images whose upload has not yet delivered a result; the uploading flag is cleared
     * when it drops to 0.
     */
    private int pendingUploadCount = 0;

    public AuditImageUploadView(Context context) {
        this(context, null);
    }

    public AuditImageUploadView(Context context, boolean isPreview) {
        this(context, null, 0, isPreview);
    }

    public AuditImageUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditImageUploadView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, false);
    }

    /**
     * The view mode read from the styled attribute (default 0, DISPLAY) is replaced on setData.
     * The context must be an RxActivity, because initView casts it when building the picture
     * dialog.
     */
    public AuditImageUploadView(Context context, AttributeSet attrs, int defStyle, boolean isPreview) {
        super(context, attrs, defStyle);
        this.isPreview = isPreview;
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.zpb_audit_AuditImageUploadView, defStyle, 0);
        mViewMode = ta.getInt(R.styleable.zpb_audit_AuditImageUploadView_zpb_audit_viewMode, 0);
        ta.recycle();

        mContext = context;
        int layoutId = isPreview ? R.layout.zpb_audit_layout_audit_image_upload_view_preview : R.layout.zpb_audit_layout_audit_image_upload_view;
        inflate(context, layoutId, this);
        initView();
    }

    /**
     * Both branches read mData, so this must be called only after an item is bound.
     */
    public void setViewMode(@ViewMode int mode) {
        mViewMode = mode;
        if (mode == DISPLAY) {
            onViewModePreview();
        } else {
            onViewModeEdit();
        }
    }

    /**
     * The grid setting is rebuilt with the current maxImage, so a limit changed by setData takes
     * effect here.
     */
    private void onViewModeEdit() {
        // 修改或者新增模式
        mIvContainer.setVisibility(View.VISIBLE);
        mSingleImagePreview.setVisibility(GONE);
        mIvContainer.updateSetting(new AuditImageGridSetting(maxImage, true, true));
        // 显示demo
        mTvSample.setVisibility((mData.isShowPicExample()) ? VISIBLE : GONE);
    }

    /**
     * Exactly one image shows as a large auto-scaled preview of its full URL. Zero or two or more
     * images keep the grid visible instead.
     */
    private void onViewModePreview() {
        mIvContainer.updateSetting(new AuditImageGridSetting(maxImage, false, false));
        // 预览模式
        mTvSample.setVisibility(GONE);
        if (!ArrayUtils.isEmpty(mData.contentList) && mData.contentList.size() == 1) {
            mIvContainer.setVisibility(GONE);
            mSingleImagePreview.setVisibility(VISIBLE);
            mSingleImagePreview.setupViewAutoScale(Config.getFullPicUrl(mData.contentList.get(0).content));
        } else {
            mIvContainer.setVisibility(VISIBLE);
            mSingleImagePreview.setVisibility(GONE);
        }
    }

    public void setData(AuditFormItemVo data, AuditFormAdapter.Listener listener, FormDataChangeListener dataChangeListener) {
        mData = data;
        mListener = listener;
        mDataChangeListener = dataChangeListener;
        initData();
    }

    private void initData() {
        if (mData == null) {
            return;
        }
        addImageType = mData.isAllowAlbum;
        // For example, a null maxSize gives 3 and a maxSize of 6 gives 6; this is set before
        // setViewMode, which builds the grid setting from it.
        maxImage = (mData.maxSize == null) ? 3 : mData.maxSize;
        mTvTitle.setText(mData.contentName);
        errorPromptTxt.updateUi(isPreview, mData.reason);
        // A fresh list on each bind, so images from an earlier setData do not carry over.
        imageData = new ArrayList<>();
        if (!ArrayUtils.isEmpty(mData.contentList)) {
            imageData.addAll(mData.contentList);
        }
        mIvContainer.setImageData(mData.contentList);
        updateTextViewVisibility(mTvDesc, mData.tip);
        // Editable unless this is a preview page or isCanEdit is explicitly FALSE; a null
        // isCanEdit counts as editable.
        final boolean canContentEdit = (isPreview == false && !Boolean.FALSE.equals(mData.isCanEdit)) ? true : false;
        setViewMode(canContentEdit ? AuditImageUploadView.EDIT : AuditImageUploadView.DISPLAY);
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvDesc = findViewById(R.id.tv_desc);


        mSingleImagePreview = findViewById(R.id.audit_preview_single_image);
        mSingleImagePreview.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The single-image condition is checked again at click time, because the content
                // may have changed since display mode was set.
                if (!ArrayUtils.isEmpty(mData.contentList) && mData.contentList.size() == 1) {
                    JobCompPicPreviewActivity.startActivity(mContext, Config.getFullPicUrl(mData.contentList.get(0).content), "查看图片");
                }
            }
        });
        mIvContainer = findViewById(R.id.layout_image_container);
        // Three columns with 5dp gaps in both directions.
        mIvContainer.setColumnCount(3);
        mIvContainer.setHorizontalSpacing(ScreenUtils.dp2px(5.0F));
        mIvContainer.setVerticalSpacing(ScreenUtils.dp2px(5.0F));

        mTvSample = findViewById(R.id.tv_pic_sample);
        mTvSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 WmdaAgent.onViewClick(v);
                 // The sample link opens the example dialog with no follow-up picker.
                 if(mData != null && mData.exampleInfo != null && mData.isShowPicExample()){
                     showExampleDialog(false);
                 }
            }
        });
        errorPromptTxt = findViewById(R.id.audit_error_prompt_tips);


        // Built once with the default maxImage; showAddImageDialog sets the remaining count again
        // before each show.
        picturesObtainDialog = new AuditPicturesObtainDialog((RxActivity) mContext, maxImage);
        picturesObtainDialog.setUploadListener(new AuditPicturesObtainDialog.UploadListener() {
            @Override
            public void getLocation(double lng, double lat) {
                picLng = lng;
                picLat = lat;
            }

            @Override
            public void setUploadStatus(boolean isUploading) {
                setPicUploadState(isUploading);
            }

            @Override
            public void clickEventTrace(String trace) {
                doEventTrace(trace);
            }
        });
        mIvContainer.setOnImageActionListener(new AuditImageGridLayout.OnImageActionListener() {
            @Override
            public void onImageDeleted(int position) {
                // A position outside the list is ignored, but the current list is still written
                // back and sent out.
                if (position >= 0 && position < imageData.size()) {
                    imageData.remove(position);
                }
                updateDataAndUI();
            }

            @Override
            public void onImageAdded() {
                onAddImageClick();
            }

            @Override
            public void onImagePreview(String content) {
                JobCompPicPreviewActivity.startActivity(mContext, content, "查看图片");
            }
        });
    }

    /**
     * Trace events are sent before the dialog decision, and only when the listener has a fragment.
     */
    private void onAddImageClick() {

        if (mListener != null && mListener.getBaseFragment() != null) {
            AuditTraceUtils.traceWithSensorData(mListener.getBaseFragment(), "zpb_self_audit_addpic_click", "zp_b_enterprise_audit",  "", "");
            mListener.doEventTrace("zpb_self_audit_use_camera", mData.contentTypeId, mData.contentName);
        }

        if (mData == null) {
            Logger.d(TAG, "mData is null !!!");
            return;
        }
        // The example dialog comes first only when the item allows it, has example info and
        // supports example pictures. It is then reported with a POST whose result and errors are
        // both dropped. In every other case the picker opens directly.
        if (mData.getCanShowExampleDialog()) {
            if (mData != null && mData.exampleInfo != null && mData.isShowPicExample()) { // 支持配图且展示demo才会弹窗
                showExampleDialog(true);

                // 展示后上报
                new PicExampleShowReportTask(StringUtils.toString(mData.contentTypeId))
                        .method("POST")
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {}, throwable -> {});
            } else {
                showAddImageDialog();
            }
        } else {
            showAddImageDialog();
        }
    }

    /**
     * With isAddPhoto true, confirming opens the picker and logs an extra camera event; every
     * confirm logs the plain ok event.
     */
    private void showExampleDialog(boolean isAddPhoto) {
        doEventTrace("zpb_self_audit_photo_demo_open");
        AuditDemoDialog.showDialog(mContext, mData.exampleInfo, new AuditDemoDialog.OnDemoDialogListener() {
            @Override
            public void onConfirmClick() {
                if (isAddPhoto) {
                    showAddImageDialog();
                    doEventTrace("zpb_self_audit_photo_demo_ok_camera");
                }
                doEventTrace("zpb_self_audit_photo_demo_ok");
            }

            @Override
            public void onCloseClick() {
                doEventTrace("zpb_self_audit_photo_demo_click_close");
            }

            @Override
            public void onOutsideClick() {
                doEventTrace("zpb_self_audit_photo_demo_page_close");
            }
        });
    }

    /**
     * Events carry the item's contentTypeId and name; with no listener nothing is sent.
     */
    private void doEventTrace(String trace) {
        if (mListener != null) {
            mListener.doEventTrace(trace, mData.contentTypeId, mData.contentName);
        }
    }

    /**
     * For example, with maxImage 3 and one image already held, the picker is asked for at most 2
     * more.
     */
    private void showAddImageDialog() {
        picturesObtainDialog.setMaxPictureCount(maxImage - imageData.size())
                .setAddImageType(addImageType)
                .showDialog(mData.contentTypeId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String imagePath) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            // The count rises for each non-empty path before its upload starts, so
                            // the uploading flag is set while any image is still in flight.
                            pendingUploadCount++;
                            setPicUploadState(true);
                            // Paths that are already http URLs skip the upload and are passed on
                            // unchanged.
                            if (StringUtils.isStrictHttp(imagePath)) {
                                // 如果是url则不需要上传
                                return Observable.just(imagePath);
                            } else {
                                // 走上传流程
                                return new CFUploadService().execute(CFUploadConfig.UploadClientType.WUBA, imagePath);
                            }
                        }
                        return Observable.error(null);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ServiceProvider.getService(ZpBAuditProxy.class)
                                .showFailedToast(mContext, "图片上传失败，请检查网络稍后再试");
                        // The upload flag is cleared on error here and in onNext once the last
                        // pending image is through, so this item's id leaves the uploading set
                        // either way.
                        pendingUploadCount = 0;
                        setPicUploadState(false);
                    }

                    @Override
                    public void onNext(String imagePath) {
                        super.onNext(imagePath);
                        // For example, with two paths picked the count reaches 2. The first result
                        // lowers it to 1 and the flag stays; the second lowers it to 0 and the
                        // flag is cleared.
                        if (!TextUtils.isEmpty(imagePath)) {
                            AuditFormContentItemVO vo = new AuditFormContentItemVO(imagePath, picLng, picLat);
                            imageData.add(vo);
                            mIvContainer.setImageData(imageData);
                            updateDataAndUI();
                        }
                        // The guard keeps the count from going negative once onError has reset it
                        // to 0.
                        if (pendingUploadCount > 0) {
                            pendingUploadCount--;
                        }
                        if (pendingUploadCount == 0) {
                            setPicUploadState(false);
                        }
                    }
                });
    }

    /**
     * The text is cleared as well as hidden, so an earlier tip does not linger in the view.
     */
    private void updateTextViewVisibility(TextView tv, String content) {
        if (StringUtils.isEmpty(content)) {
            tv.setText("");
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置当前图片预上传状态
     *
     * @param isUploading
     */
    private void setPicUploadState(boolean isUploading) {
        // The set is shared through the listener and keyed by contentTypeId, so all pending
        // uploads of this item share one entry. pendingUploadCount decides when that entry is
        // removed.
        if (mListener != null) {
            if (isUploading) {
                mListener.getAndModifyStatus().getPicUploadingSet().add(mData.contentTypeId);
            } else {
                mListener.getAndModifyStatus().getPicUploadingSet().remove(mData.contentTypeId);
            }
        }
    }

    /**
     * 更新数据的同时更新UI
     */
    private void updateDataAndUI() {
        // The item's content is replaced, not appended. Without a listener, nothing is written
        // back or sent out.
        if (mListener != null && mData != null) {
            if (mData.contentList == null) {
                mData.contentList = new ArrayList<>();
            }
            mData.contentList.clear();
            mData.contentList.addAll(imageData);

            if (mDataChangeListener != null) {
                mDataChangeListener.updateItemData(mData);
            }
        }
    }
}
