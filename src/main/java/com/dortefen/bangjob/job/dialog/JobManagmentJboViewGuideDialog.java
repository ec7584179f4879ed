/*
 * A two-step guide dialog: its single image view starts with the picture set in its layout, the
 * first tap swaps in a second guide drawable, and the next tap closes the dialog.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public class JobManagmentJboViewGuideDialog extends BaseDialog implements View.OnClickListener{

    private IMImageView newListFirstOverViewOne;

    /**
     * Taps already handled; 0 means the first guide image is still showing.
     */
    private int num = 0;

    public JobManagmentJboViewGuideDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Reset after setup so the tap sequence starts at step one whenever the dialog is created.
        num = 0;
    }

    private void initView() {
        setContentView(R.layout.job_management_job_view_guide);
        newListFirstOverViewOne = (IMImageView) findViewById(R.id.new_list_first_over_view_one);
        newListFirstOverViewOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_list_first_over_view_one:
                // The first tap moves num to 1 and changes the image; any later tap dismisses.
                if(num==0){
                    num++;
                    newListFirstOverViewOne.setImageResource(R.drawable.job_newguide_two);
                }else {
                    dismiss();
                }
                break;
        }
    }
}
