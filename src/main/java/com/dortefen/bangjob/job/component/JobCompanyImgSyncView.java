/*
 * A status row for syncing company images: an animated loading icon, a completion icon and a tip
 * text. Every constructor puts the view into the syncing state and shows the current text.
 * `showComplete` and `hideSyncAndComplete` stop the animation and change which icons are visible.
 * `Builder` creates a view with the one-argument constructor and can replace the text before
 * returning it.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public class JobCompanyImgSyncView extends LinearLayout {

    private IMImageView syncCompnyImgPB;
    private IMImageView sycCompnyImgCompleteIV;
    private TextView syncTipTV;
    /**
     * Field initializers run before the constructor body, so `initializeView` shows this default
     * unless `setText` replaces it.
     */
    private String mText ="\u516c\u53f8\u56fe\u7247\u6b63\u5728\u540c\u6b65\u4e2d...";
    private AnimationDrawable syncAnimDrawable;
    public JobCompanyImgSyncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);

    }

    public JobCompanyImgSyncView(Context context) {
        super(context);
        initializeView(context);
    }

    public JobCompanyImgSyncView(Context context,AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        initializeView(context);

    }

	private void initializeView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.sync_company_img,this);
        syncCompnyImgPB = (IMImageView) view.findViewById(R.id.syncCompnyImgPB);
        sycCompnyImgCompleteIV = (IMImageView) view.findViewById(R.id.sycCompnyImgCompleteIV);
		syncTipTV = (TextView) view.findViewById(R.id.syncTipTV);
		showSync();
		changeText();
	}

    private void changeText(){
		if (syncTipTV != null) {
			syncTipTV.setText(mText);
		}
	}

    /**
     * The loading resource must be an AnimationDrawable for this cast. Each call restarts the
     * animation and replaces the stored reference.
     */
    public void showSync() {
        syncCompnyImgPB.setVisibility(VISIBLE);
        sycCompnyImgCompleteIV.setVisibility(GONE);
        syncCompnyImgPB.setImageResource(R.drawable.job_compny_loading);
        syncAnimDrawable = (AnimationDrawable)syncCompnyImgPB.getDrawable();
        syncAnimDrawable.start();
        
    }

    public void showComplete() {
        stopSyncAim();
        syncCompnyImgPB.setVisibility(GONE);
        sycCompnyImgCompleteIV.setVisibility(VISIBLE);
    }

    /**
     * The drawable is assigned during construction by `showSync`, so it exists before either stop
     * path can run.
     */
    private void stopSyncAim(){
        if(syncAnimDrawable.isRunning()){
            syncAnimDrawable.stop();
        }
    }

    public void hideSyncAndComplete() {
        stopSyncAim();
        sycCompnyImgCompleteIV.setVisibility(GONE);
        syncCompnyImgPB.setVisibility(GONE);
    }
    public static class Builder {

        private Context mContext;
        private String mText;
        private JobCompanyImgSyncView mSyncView;

        public Builder(Context c) {
            this.mContext = c;
		}

        /**
         * Resolves the resource id through the builder's context.
         */
        public Builder setText(int ID) {
            mText = (String) mContext.getText(ID);
			return this;
		}


        public Builder setText(String txt) {
			mText = txt;
			return this;
		}

        /**
         * Builds a new view on every call. A null text keeps the view's built-in default.
         */
        public JobCompanyImgSyncView create() {
            mSyncView = new JobCompanyImgSyncView(mContext);

            if (mText != null) {
                mSyncView.setText(mText);
			}
            return mSyncView;
		}
	}


    /**
     * Stores the text and pushes it to the tip view at once.
     */
    public void setText(String mText) {
        this.mText = mText;
        changeText();
    }




}
