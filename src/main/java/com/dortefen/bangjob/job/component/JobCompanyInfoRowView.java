/*
 * A form row with a caption on the left. On the right it shows either a read-only label with an
 * arrow or an editable text field, plus a reminder icon that appears while the value is empty. The
 * mode is fixed during inflation from mHasEdit, which only the (Context, boolean) constructor
 * sets; the XML constructors leave it false. In edit mode a text watcher copies the text into the
 * company info object of the proxy given to setCompanyProxy. It picks the contact or phone field
 * by comparing the caption with string resources, so setLeftLabel and setCompanyProxy must come
 * before any text reaches the field.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.proxy.JobCompanyDetailProxy;

public class JobCompanyInfoRowView extends LinearLayout {

    private IMTextView mLeftLabel;
    private IMTextView mRightLabel;
    private IMEditText mRightLabelEdit;
    private IMImageView mRightArrow;
    private IMRelativeLayout rightEditRL;
    
    private JobCompanyDetailProxy mCompanyProxy;
    
    /**
     * Only initializeView reads this, and the boolean constructor assigns it before that call;
     * there is no setter, so the mode cannot change after construction.
     */
    private boolean mHasEdit = false;
    
    private IMImageView remind;
    
    /**
     * When false, setRemindShow and setRightLabel keep the reminder icon invisible, and the text
     * watcher stops toggling it.
     */
    private boolean remindShow = true;

    public boolean isRemindShow() {
        return remindShow;
    }

    /**
     * Turning the flag off hides the icon at once. Turning it back on does not show the icon until
     * the next setRightLabel call or text change checks whether the value is empty.
     */
    public void setRemindShow(boolean remindShow) {
        this.remindShow = remindShow;
        
        if (!this.remindShow && remind != null) {
            remind.setVisibility(View.INVISIBLE);
        }
    }

    public JobCompanyInfoRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    public JobCompanyInfoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }
    
    public JobCompanyInfoRowView(Context context,boolean hasEdit) {
        super(context);
        this.mHasEdit = hasEdit;
        initializeView(context);
    }
    
    

    private void initializeView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.job_company_info, this);
        mLeftLabel = (IMTextView) view.findViewById(R.id.common_list_left_title);
        mRightLabel = (IMTextView) view.findViewById(R.id.common_list_right_title);

        mRightLabelEdit = (IMEditText) view.findViewById(R.id.rightLabelET);
        mRightArrow = (IMImageView) view.findViewById(R.id.setting_right_arrow);
        rightEditRL = (IMRelativeLayout) view.findViewById(R.id.rightEditRL);
        remind = (IMImageView) view.findViewById(R.id.company_item_remind);
        
        // Edit mode shows the edit container and field and hides the static label and arrow; the
        // other mode does the reverse. setRightLabel and setRightLabelHint later use these
        // visibilities to choose their target view.
        if (mHasEdit) {
            rightEditRL.setVisibility(View.VISIBLE);
            mRightLabelEdit.setVisibility(View.VISIBLE);
            
            mRightLabel.setVisibility(View.GONE);
            mRightArrow.setVisibility(View.GONE);
        } else {
            rightEditRL.setVisibility(View.GONE);
            mRightLabelEdit.setVisibility(View.GONE);
            
            mRightLabel.setVisibility(View.VISIBLE);
            mRightArrow.setVisibility(View.VISIBLE);
        }
        setListener();
    }
    
    private void setListener(){
        mRightLabelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // The field is chosen by matching the caption on screen against resource strings.
                // A caption that matches neither string writes nothing to the proxy.
                if (mLeftLabel.getText().equals(getResources().getString(R.string.comm_linkman))) {
                    mCompanyProxy.getCompanyInfoVo().contact = s.toString();
                }
                if (mLeftLabel.getText().equals(getResources().getString(R.string.comm_linkphone))) {
                    mCompanyProxy.getCompanyInfoVo().phone = s.toString();
                }
                
                // The icon follows emptiness; for example, clearing the field to "" shows it, and
                // typing one character hides it.
                if (isRemindShow() && remind != null) {
                    if (!StringUtils.isNullOrEmpty(s.toString())) {
                        remind.setVisibility(View.INVISIBLE);
                    } else {
                        remind.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void setLeftLabel(String leftLabel) {
        mLeftLabel.setText(leftLabel);
    }
    
    public String getLinkMan() {
        return null;
    }

    
    
    
    /**
     * The text goes to whichever right-hand view is visible. In edit mode, setText on the field
     * also fires the watcher above, so a matching caption copies the value into the proxy.
     * Reminder example: with remindShow true, setRightLabel("") shows the icon and
     * setRightLabel("x") hides it.
     */
    public void setRightLabel(String rightLabel) {
        if(mRightLabel.getVisibility()==VISIBLE){
            mRightLabel.setText(rightLabel);
        }
        if(mRightLabelEdit.getVisibility()==VISIBLE){
            mRightLabelEdit.setText(rightLabel);
        }
        if (isRemindShow() && remind != null) {
            if (!StringUtils.isNullOrEmpty(rightLabel)) {
                remind.setVisibility(View.INVISIBLE);
            } else {
                remind.setVisibility(View.VISIBLE);
            }
        } else if (remind != null) {
            remind.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The hint is routed the same way as setRightLabel, by checking which right-hand view is
     * visible.
     */
    public void setRightLabelHint(String rightLhint) {
        if(mRightLabel.getVisibility()==VISIBLE){
            mRightLabel.setHint(rightLhint);
        }
        if(mRightLabelEdit.getVisibility()==VISIBLE){
            mRightLabelEdit.setHint(rightLhint);;
        }
    }

    public void setCompanyProxy(JobCompanyDetailProxy mCompanyProxy) {
        this.mCompanyProxy = mCompanyProxy;
    }
    
    
}
