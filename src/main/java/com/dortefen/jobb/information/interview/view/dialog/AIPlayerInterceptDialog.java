/*
 * Shows a dimmed two-button dialog whose tip, title, top tip and button labels come from an exit
 * description. The layout's own text stays for any field that is null or empty. Each button
 * records its own click event, calls the matching listener method and closes the dialog, while the
 * back key calls onDialogClose instead. The views are filled in the constructor, so the window
 * dimming in onCreate is the only work left for showing.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.AiVideoExitDescVo;
import com.dortefen.jobb.information.interview.listener.SuitableNextListener;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 智能视频-拦截
 */
public class AIPlayerInterceptDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;

    private  TextView tipTxt;
    private  TextView suitTxt;
    private  TextView unsuitTxt;
    private  TextView topTipTxt;
    private  TextView titleTxt;
    private  SuitableNextListener listener;
    private AiVideoExitDescVo descVo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            if (wl != null) {
                // dimAmount runs from 0 (no dimming) to 1 (black). FLAG_DIM_BEHIND is what makes
                // the window apply it, so the screen behind is darkened by 85 percent.
                wl.dimAmount = 0.85f;
                window.setAttributes(wl);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    public AIPlayerInterceptDialog(Context context, AiVideoExitDescVo descVo, SuitableNextListener listener) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
        this.listener=listener;
        this.descVo=descVo;
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_ai_player_inai_player_intercept_dialog);
        tipTxt = findViewById(R.id.intercept_tip);
        suitTxt =findViewById(R.id.intercept_suit_btn);
        unsuitTxt = findViewById(R.id.intercept_unsuit_btn);

        topTipTxt = findViewById(R.id.top_tip_txt);
        titleTxt = findViewById(R.id.title_txt);
        if (descVo!=null){
            if (!TextUtils.isEmpty(descVo.content)){
                // Only the content is parsed as HTML; the title, top tip and button labels are set
                // as plain text.
                tipTxt.setText(fromHtml(descVo.content));
            }
            if (!TextUtils.isEmpty(descVo.title)){
                titleTxt.setText(descVo.title);
            }
            if (!TextUtils.isEmpty(descVo.topTip)){
                topTipTxt.setText(descVo.topTip);
            }
            if (!TextUtils.isEmpty(descVo.bottomBtnText)){
                unsuitTxt.setText(descVo.bottomBtnText);
            }
            if (!TextUtils.isEmpty(descVo.topBtnText)) {
                suitTxt.setText(descVo.topBtnText);
            }

        }

        // Traced once per constructed dialog, from the constructor, even if the dialog is never
        // shown.
        ZpTrace.build(getITracePage(),"zp_b_aiinterview_video_back_mark_alert_show","zp_b_aiinterview").trace();
        suitTxt.setOnClickListener(this);
        unsuitTxt.setOnClickListener(this);
    }

    /**
     * Uses the mode-taking overload from API 24 on and the older one below that. An empty source,
     * or any exception while parsing, gives an empty string rather than failing.
     */
    public static CharSequence fromHtml(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        CharSequence trimmedString = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                trimmedString = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                trimmedString = Html.fromHtml(source);
            }
        } catch (Exception e) {
        }
        return trimmedString;
    }

    /**
     * Builds a new page object on each call; all three trace events report the same fixed page
     * name.
     */
    private ITracePage getITracePage() {
        return new ITracePage() {
            @Override
            public String getTracePageName() {
                return "AIPlayerInterceptDialog";
            }
        };
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // The click is traced and forwarded only when a listener exists, but the dialog closes
        // either way.
        if (id == R.id.intercept_suit_btn){
            if (listener!=null){
                ZpTrace.build(getITracePage(),"zp_b_aiinterview_video_back_mark_alert_suit_click","zp_b_aiinterview").trace();
                listener.suitableCheckOnClick();
            }
            dismiss();
        }else if (id == R.id.intercept_unsuit_btn){
            if (listener!=null){
                ZpTrace.build(getITracePage(),"zp_b_aiinterview_video_back_mark_alert_unsuit_click","zp_b_aiinterview").trace();
                listener.noSuitableCheckOnClick();
            }
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the listener hears onDialogClose first and then the
        // dialog dismisses itself.
        if (listener!=null){
            listener.onDialogClose();
        }
        dismiss();
    }

    /**
     * Builds and shows in one call; the caller keeps no reference, so it cannot dismiss the dialog
     * from outside.
     */
    public static void show(Context context, AiVideoExitDescVo descVo,SuitableNextListener listener){
        AIPlayerInterceptDialog dialog = new AIPlayerInterceptDialog(context,descVo,listener);
        dialog.show();
    }

    private void initData() {

    }
}
