/*
 * Shows a company's certification badges in a horizontal RecyclerView, together with the company
 * name and a warning text. setAuthenData maps each JobCompanyAuthVo to a DetailCertificationData:
 * the active state comes from authstate, and the icon comes from the enabled or disabled icon
 * array supplied by CFCmnResService, indexed by authtype. It then installs a new adapter.
 * certificationWarningShow replaces the list with the warning, and nothing in this class switches
 * it back.
 */
package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.resource.CFCmnResService;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.adapter.JobDetailCertifyItemAdapter;
import com.dortefen.client.module.job.detail.vo.JobCompanyAuthVo;

import java.util.ArrayList;
import java.util.List;

public class JobDetailCertificationView extends LinearLayout {


    /**
     * These authtype values map to icon array positions in getItemDataByAuthVo. Licence is 0,
     * legal 1, mail 2, face 3 and zhima 4, which is not the order they are declared in.
     */
    public static final String TYPE_LISCEN = "licesen";
    public static final String TYPE_FACE = "renface";
    public static final String TYPE_LEGAL = "leagleface";
    public static final String TYPE_CM = "zhima";
    public static final String TYPE_MAIL = "email";
    private RecyclerView mRecycle;
    private List<DetailCertificationData> mData;
    private TextView mCertifyWarning;
    private TextView mCompanyName;
    /**
     * Compared against authstate; any other value, including empty, counts as not active.
     */
    private final String STATUS_ACIVE="1";//企业认证激活
    /**
     * Both icon arrays are kept between calls and replaced only when the resource service is
     * available.
     */
    private int[] enableImgIDs;
    private int[] disableImgIDs;

    public JobDetailCertificationView(Context context) {
        this(context,null);
    }

    public JobDetailCertificationView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public JobDetailCertificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_certification_view,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecycle = (RecyclerView)findViewById(R.id.cm_jobdetail_certification);
        mCertifyWarning = (TextView)findViewById(R.id.cm_jobdetail_certification_warning);
        mCompanyName = (TextView)findViewById(R.id.cm_jobdetail_certification_company_name);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        mRecycle.setLayoutManager(linearLayout);
    }

    private void initView() {
        JobDetailCertifyItemAdapter adapter = new JobDetailCertifyItemAdapter(mData);
        mRecycle.setAdapter(adapter);
    }

    public void setAuthenData(List<JobCompanyAuthVo> list){

        // A null or empty list returns before anything is touched, so the previous badges stay on
        // screen.
        if(list == null || list.isEmpty()){
            return;
        }

        // The same list is reused and cleared, so it always holds exactly one entry per item of
        // the latest list.
        if(mData == null){
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        CFCmnResService resService = Docker.getService(CFCmnResService.class);

        if(resService != null){
            enableImgIDs = resService.getEnableCertifyIcons();
            disableImgIDs = resService.getDisableCertifyIcons();
        }

        // Returns when both icon arrays are missing; mData has already been cleared at this point,
        // but no adapter is set.
        if(enableImgIDs == null && disableImgIDs == null){
            return;
        }

        for(JobCompanyAuthVo itemVo : list){

            mData.add(getItemDataByAuthVo(itemVo));
        }

        // A fresh adapter is created on each successful call rather than notifying the existing
        // one.
        initView();
    }

    /**
     * Every item gets the same description color. Example: authtype "email" with authstate "1"
     * becomes active with enableImgIDs[2]. An authtype that matches none of the constants keeps
     * imgID at the int default 0.
     */
    private DetailCertificationData getItemDataByAuthVo(JobCompanyAuthVo vo) {
        DetailCertificationData data = new DetailCertificationData();
        boolean isActive= vo.getAuthstate().equals(STATUS_ACIVE);
        data.setActive(isActive);
        data.setDesValue(vo.getAuthname());
        data.setDesColorID(R.color.jobb_font_d1_color);
        if(vo.getAuthtype().equals(TYPE_LISCEN)){
            if(isActive){
                data.setImgID(enableImgIDs[0]);
            } else {
                data.setImgID(disableImgIDs[0]);
            }
        } else if(vo.getAuthtype().equals(TYPE_LEGAL)){
            if(isActive){
                data.setImgID(enableImgIDs[1]);
            } else {
                data.setImgID(disableImgIDs[1]);
            }
        } else if(vo.getAuthtype().equals(TYPE_MAIL)){
            if(isActive){
                data.setImgID(enableImgIDs[2]);
            } else {
                data.setImgID(disableImgIDs[2]);
            }
        } else if(vo.getAuthtype().equals(TYPE_FACE)){
            if(isActive){
                data.setImgID(enableImgIDs[3]);
            } else {
                data.setImgID(disableImgIDs[3]);
            }
        } else if(vo.getAuthtype().equals(TYPE_CM)){
            if(isActive){
                data.setImgID(enableImgIDs[4]);
            } else {
                data.setImgID(disableImgIDs[4]);
            }
        }

        return data;

    }

    /**
     * 展示认证警告，隐藏认证信息列表
     */
    public void certificationWarningShow(){

        // The swap happens only once; after the warning is visible, later calls change nothing.
        if(mCertifyWarning.getVisibility()!=VISIBLE){
            mCertifyWarning.setVisibility(VISIBLE);
            mRecycle.setVisibility(GONE);
        }
    }

    /**
     * An empty name is ignored, leaving whatever text the layout or an earlier call put there.
     */
    public void setCompanyName(String companyName){
        if(!TextUtils.isEmpty(companyName) && mCompanyName !=null){
            mCompanyName.setText(companyName);
        }
    }

    /**
     * An inner, non-static holder that the adapter reads. Its setters return the same instance so
     * calls can be chained, as getItemDataByAuthVo does.
     */
    public class DetailCertificationData{

        private int imgID;
        private String desValue;
        private boolean isActive;
        private int desColorID;

        public int getImgID() {
            return imgID;
        }

        public DetailCertificationData setImgID(int imgID) {
            this.imgID = imgID;
            return DetailCertificationData.this;
        }

        public String getDesValue() {
            return desValue;
        }

        public DetailCertificationData setDesValue(String desValue) {
            this.desValue = desValue;
            return DetailCertificationData.this;
        }

        public boolean isActive() {
            return isActive;
        }

        public DetailCertificationData setActive(boolean active) {
            isActive = active;
            return DetailCertificationData.this;
        }

        public int getDesColorID() {
            return desColorID;
        }

        public DetailCertificationData setDesColorID(int desColorID) {
            this.desColorID = desColorID;
            return DetailCertificationData.this;
        }
    }
}
