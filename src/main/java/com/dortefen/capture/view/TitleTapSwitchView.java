/*
 * Title bar for the capture screen, inflated from title_tab_switch_view. onFinishInflate looks up
 * the back button, the centre title and the left text and icon, and registers this view as the
 * back button's click handler. A click is recorded by WmdaAgent, filtered for fast repeats, and
 * then passed to the SwitchTitleListener set by the host. setViewConfig applies optional styling,
 * where -1 or an empty string means the value from the layout is kept.
 */
package com.dortefen.capture.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.capture.BarcodeViewConfig;
import com.dortefen.capture.utils.CommonMethod;
import com.dortefen.capture.utils.ViewUtils;
import com.dortefen.capture.zcm_capture.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class TitleTapSwitchView extends RelativeLayout implements View.OnClickListener{


    private SwitchTitleListener mListener ;

    private LinearLayout mBackBtn ;

    private TextView mCenterTitle, mLeftText ;

    private ImageView mLeftIcon ;

    /**
     * None of the constructors find the child views; that happens only in onFinishInflate, so
     * instances must come from XML inflation.
     */
    public TitleTapSwitchView(Context context) {
        super(context);
    }

    public TitleTapSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTapSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static TitleTapSwitchView newInstance(ViewGroup group){
       // The cast requires the layout's root element to be this class.
       return (TitleTapSwitchView) ViewUtils.newInstance(group, R.layout.title_tab_switch_view);
    }

    public static TitleTapSwitchView newInstance(Context context){
        return (TitleTapSwitchView) ViewUtils.newInstance(context, R.layout.title_tab_switch_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBackBtn = findViewById(R.id.ll_back_btn) ;
        mCenterTitle = findViewById(R.id.tv_center_title);
        mLeftText = findViewById(R.id.tv_left_btn_text);
        mLeftIcon = findViewById(R.id.iv_left_icon) ;
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        WmdaAgent.onViewClick(view);
        // WmdaAgent sees every click, including the ones then dropped as fast repeats.
        if ( CommonMethod.isFastDoubleClick() ){
            return ;
        }
        if (view.getId() == R.id.ll_back_btn){
            if (mListener != null){
                mListener.onBack();
            }
        }
    }

    /**
     * 设置Tab切换接口
     */
    public void setSwitchListener(SwitchTitleListener listener){
        mListener = listener ;
    }

    public void setCenterTitle(String title){
        // An empty title is ignored, so this cannot clear text that is already shown.
        if (!TextUtils.isEmpty(title)){
            mCenterTitle.setText(title);
        }
    }

    public void setViewConfig(BarcodeViewConfig config){
        if (config != null){
            //左侧的图标
            if (config.getBackupIconId() != -1){
                mLeftIcon.setImageResource(config.getBackupIconId());
            }
            //左侧的文字
            if (!TextUtils.isEmpty(config.getBackupTextString())){
                mLeftText.setText(config.getBackupTextString());
            }
            //左侧文字的颜色
            if (!TextUtils.isEmpty(config.getBackupTextColor())){
                // Color.parseColor expects forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything else.
                mLeftText.setTextColor(Color.parseColor(config.getBackupTextColor()));
            }
            //左侧文字的大小
            if (config.getBackupTextSizeWithDp() != -1){
                // The size is in dp, so a value of 14 becomes 14 dp, about 28 pixels at density 2.
                mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getBackupTextSizeWithDp());
            }
            //标题栏背景
            if (!TextUtils.isEmpty(config.getHeadBackground())){
                setBackgroundColor(Color.parseColor(config.getHeadBackground()));
            }
            //标题栏的文字颜色
            if (!TextUtils.isEmpty(config.getHeadTextColor())){
                mCenterTitle.setTextColor(Color.parseColor(config.getHeadTextColor()));
            }
            //标题栏的高度
            if (config.getHeadHeight() != -1){
                // The cast assumes the parent is a LinearLayout and that layout params already
                // exist; the height is used as raw pixels, unlike the dp text sizes.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) getLayoutParams();
                param.height = config.getHeadHeight();
                setLayoutParams(param);
            }
            //标题栏的文字大小
            if (config.getHeadTextSizeWithDp() != -1){
                mCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,config.getHeadTextSizeWithDp());
            }
        }
    }

    public interface SwitchTitleListener{

        /**
         * 退出扫描界面时调用
         */
        void onBack() ;
    }
}
