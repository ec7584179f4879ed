/*
 * Shows a bottom-sliding dialog offering password recovery by phone or email and reports the
 * chosen ItemType to the RetrieveListener given at construction. The SlideDialog is built lazily
 * on the first show() and reused afterwards, so dismiss() needs show() to have run first, or the
 * dialog field is still null. Taps on the background view, the cancel item and the back key close
 * it with the slide-out animation.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.views.base.SlideDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ForgetPasswordDialog implements View.OnClickListener, SlideDialog.DialogCallback {

    public enum ItemType {
        Email,
        Phone,
    }

    private RetrieveListener listener;

    public interface RetrieveListener {
        public void onItemSelected(ItemType type);
    }

    private Context mContext;

    private SlideDialog dialog;

    public ForgetPasswordDialog(Context context,RetrieveListener listener){

        this.mContext = context;
        this.listener = listener;
    }

    public boolean isOpen(){
        return dialog != null && dialog.isShowing();
    }

    public void show(){

        if(dialog == null){
            dialog = new SlideDialog(mContext,R.style.LoginSDK_Theme_Dialog_Generic);

            Animation slide_in_bottom = AnimationUtils.loadAnimation(mContext,R.anim.loginsdk_slide_in_bottom);
            Animation slide_out_bottom = AnimationUtils.loadAnimation(mContext,R.anim.loginsdk_slide_out_bottom);

            dialog.setAnimations(slide_in_bottom, slide_out_bottom);

            dialog.setDialogCallback(this);

            dialog.setContentView(R.layout.loginsdk_forget_password_view);


            dialog.findViewById(R.id.TransitionDialogBackground).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    dialog.dismissWithAnimation();
                }
            });

            dialog.findViewById(R.id.retrieve_by_phone).setOnClickListener(this);

            dialog.findViewById(R.id.retrieve_by_email).setOnClickListener(this);

            dialog.findViewById(R.id.retrieve_cancel).setOnClickListener(this);

            // Giving the content its own click listener makes taps inside it stop there, so they
            // do not reach the background handler and close the dialog.
            dialog.findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                }
            });

        }

        dialog.show();

    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        return onBack();
    }

    /**
     * Always returns true after starting the animated dismiss.
     */
    private boolean onBack() {

        dialog.dismissWithAnimation();


        return true;
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onClick(View v) {

        WmdaAgent.onViewClick(v);

        // Phone only notifies the listener and leaves the dialog open, whereas email notifies and
        // then dismisses; cancel dismisses without notifying.
        if(v.getId() == R.id.retrieve_by_phone){
            listener.onItemSelected(ItemType.Phone);
        }else if(v.getId() == R.id.retrieve_by_email){
            listener.onItemSelected(ItemType.Email);
            dialog.dismissWithAnimation();
        }else if(v.getId() == R.id.retrieve_cancel){
            dialog.dismissWithAnimation();
        }
    }
}
