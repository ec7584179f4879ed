/*
 * Shows two dismissible promotional slots inside this LinearLayout: an image carousel filled from
 * a BeehiveResult, and a single text card filled from the first activity of a
 * BeehiveForTextResult. Callers pass the results through the two setters and then call
 * upBeehiveView, which draws the text slot and then the image slot, hiding any slot that has no
 * data. Clicks open the item's URL through ZPRouter and record a ZCMTrace event. Closing a slot
 * stores a close-time flag through BeehiveOperateHelper, clears that slot's result, redraws it as
 * hidden and, once both slots are empty, tells the IAllCloseListener.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.banner.Banner;
import com.dortefen.bangbang.uicomponents.banner.indicator.CircleIndicator;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.BeehiveForTextResult;
import com.dortefen.bangjob.job.helper.BeehiveOpData;
import com.dortefen.bangjob.job.helper.BeehiveOpDataForText;
import com.dortefen.bangjob.job.helper.BeehiveOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveResult;
import com.dortefen.bangjob.job.helper.OperateBannerImgAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.utils.log.Logger;

public class IntersetMeBeehiveView extends LinearLayout {
    public static final String TAG = IntersetMeBeehiveView.class.getSimpleName();

    /**
     * Used for inflating, routing and tracing, and cast to FragmentActivity in init, so the view
     * must be built with a FragmentActivity context or construction throws ClassCastException.
     */
    private Context mContext;

    private RelativeLayout picBannerLy;
    private View closeBtn;
    private Banner<BeehiveOpData, OperateBannerImgAdapter> banner;
    private RelativeLayout textBannerLy;
    private TextView textBannerBtn;
    private TextView textContent;
    private ImageView txtCloseBtn, iconView;
    private TextView textTitle;

    /**
     * Data for the image carousel; set to null when the user closes that slot, which later makes
     * checkAllClose treat the slot as empty.
     */
    private BeehiveResult beehiveResult;
    private BeehiveForTextResult beehiveForTextResult;
    /**
     * Called from checkAllClose only, so it fires after a user close, never from upBeehiveView
     * alone.
     */
    private IAllCloseListener iAllCloseListener;

    public IntersetMeBeehiveView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this (true) puts the layout's children under this view, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.layout_interest_me_beehive_banner, this, true);
        picBannerLy = findViewById(R.id.pic_banner_ly);
        textBannerLy = findViewById(R.id.text_banner_ly);
        banner = findViewById(R.id.banner);
        // The adapter starts with no data; the real list arrives through setDatas in
        // updatePicBeehiveView. The lifecycle observer binds the banner to the hosting activity.
        banner.setAdapter(new OperateBannerImgAdapter(null), true)
                .addBannerLifecycleObserver(((FragmentActivity) mContext))
                .setIndicator(new CircleIndicator(mContext));
        // The listener is typed to BeehiveOpData, so the instanceof check only filters out a null
        // item.
        banner.setOnBannerListener((data, position) -> {
            // 数据包括  h5的跳转链接  和 埋点数据
            if (data instanceof BeehiveOpData) {
                BeehiveOpData dataBean = data;
                ZPRouter.jump(mContext, dataBean.getUrl());
                ZCMTrace.trace(getPageInfo(), dataBean.getTraceKeyClick(), dataBean.getTraceAdPlace(), dataBean.getTraceActionId());
            }
        });

        closeBtn = findViewById(R.id.pic_banner_close);
        closeBtn.setOnClickListener(view -> picBannerClose());

        iconView = findViewById(R.id.text_banner_icon);
        textTitle = findViewById(R.id.text_banner_title);
        textContent = findViewById(R.id.text_banner_content);
        txtCloseBtn = findViewById(R.id.text_banner_close);
        textBannerBtn = findViewById(R.id.text_banner_btn);
        txtCloseBtn.setOnClickListener(view -> textBannerClose());
        // The whole text card is the click target; it navigates only when the first activity has a
        // non-empty URL, otherwise the click does nothing.
        textBannerLy.setOnClickListener(view -> {
            if (beehiveForTextResult != null && beehiveForTextResult.getFirstAct() != null
                    && !TextUtils.isEmpty(beehiveForTextResult.getFirstAct().getUrl())) {
                ZPRouter.navigation(RouterSourceHelper.of(mContext), beehiveForTextResult.getFirstAct().getUrl());
                ZCMTrace.trace(getPageInfo(), beehiveForTextResult.getFirstAct().getTraceKeyClick(),
                        beehiveForTextResult.getFirstAct().getTraceAdPlace(),
                        beehiveForTextResult.getFirstAct().getTraceActionId());
            }
        });
    }

    public void setBeehiveResult(BeehiveResult beehiveResult) {
        this.beehiveResult = beehiveResult;
    }

    public void setBeehiveForTextResult(BeehiveForTextResult beehiveForTextResult) {
        this.beehiveForTextResult = beehiveForTextResult;
    }

    /**
     * Text slot first, then image slot; the two are independent and each decides on its own
     * whether to show.
     */
    public void upBeehiveView() {
        updateTextBeehiveView();
        updatePicBeehiveView();
    }

    public void setiAllCloseListener(IAllCloseListener iAllCloseListener) {
        this.iAllCloseListener = iAllCloseListener;
    }

    /**
     * Shows the carousel only for a non-null, valid result; the close button follows the config's
     * showCloseBtn flag and is hidden when there is no config.
     */
    private void updatePicBeehiveView() {
        if (beehiveResult == null || beehiveResult.isInValid()) {
            picBannerLy.setVisibility(View.GONE);
            return;
        }

        if (picBannerLy == null) {
            picBannerLy.setVisibility(View.GONE);
            return;
        }

        picBannerLy.setVisibility(View.VISIBLE);
        if (closeBtn != null) {
            if (beehiveResult.getConfig() != null && beehiveResult.getConfig().getShowCloseBtn()) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }
        }
        if (banner != null) {
            banner.setDatas(this.beehiveResult.getActivities());
        }
    }

    /**
     * Only the first activity of the text result is ever shown; the others are ignored.
     */
    private void updateTextBeehiveView() {
        if (beehiveForTextResult == null || beehiveForTextResult.getFirstAct() == null) {
            textBannerLy.setVisibility(View.GONE);
            return;
        }

        if (textBannerLy == null) {
            textBannerLy.setVisibility(View.GONE);
            return;
        }

        textBannerLy.setVisibility(View.VISIBLE);
        // A show event is recorded on every redraw that reaches this point, so calling
        // upBeehiveView twice with the same data logs two shows.
        ZCMTrace.trace(getPageInfo(), beehiveForTextResult.getFirstAct().getTraceKeyShow(),
                beehiveForTextResult.getFirstAct().getTraceAdPlace(), beehiveForTextResult.getFirstAct().getTraceActionId());
        if (txtCloseBtn != null) {
            if (beehiveForTextResult.getConfig() != null && beehiveForTextResult.getConfig().getShowCloseBtn()) {
                txtCloseBtn.setVisibility(View.VISIBLE);
            } else {
                txtCloseBtn.setVisibility(View.GONE);
            }
        }

        final BeehiveOpDataForText dataBean = beehiveForTextResult.getFirstAct();

        // An empty icon URL hides the icon instead of leaving an old or blank image.
        if (iconView != null) {
            if (TextUtils.isEmpty(dataBean.getIcon())) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
                iconView.setImageURI(Uri.parse(dataBean.getIcon()));
            }
        }
        if (textBannerBtn != null) {
            if (TextUtils.isEmpty(dataBean.getBtnText())) {
                textBannerBtn.setVisibility(GONE);
            } else {
                textBannerBtn.setVisibility(VISIBLE);
                textBannerBtn.setText(dataBean.getBtnText());
            }
        }
        if (textTitle != null) {
            textTitle.setText(dataBean.getTitle());
        }
        // Content is parsed as HTML; on API 24+ the flags overload is used, older versions fall
        // back to the one-argument form. Empty content leaves the previous text in place.
        if (textContent != null && !TextUtils.isEmpty(dataBean.getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textContent.setText(Html.fromHtml(dataBean.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                textContent.setText(Html.fromHtml(dataBean.getContent()));
            }
        }
        // A colour string that fails to parse is ignored and the background keeps whatever it had;
        // no colour at all gives the fixed default.
        if (!TextUtils.isEmpty(dataBean.getBgColor())) {
            try {
                textBannerLy.setBackgroundColor(Color.parseColor(dataBean.getBgColor()));
            } catch (Exception ignored) {
            }
        } else {
            textBannerLy.setBackgroundColor(Color.parseColor("#3309D57E"));
        }
    }

    /**
     * Traces a close on the page currently visible in the carousel, records the close time under
     * this slot's key, then clears the data so the redraw hides the slot.
     */
    private void picBannerClose() {
        BeehiveOpData dataBean = null;
        if (banner != null) {
            dataBean = banner.getCurrentData();
        }
        if (dataBean != null) {
            ZCMTrace.trace(getPageInfo(), dataBean.getTraceKeyCloseClick(), dataBean.getTraceAdPlace(), dataBean.getTraceActionId());
        }
        BeehiveOperateHelper.setCloseTimeFlag("zcm_chat_tab_intention_banner", this.beehiveResult.getConfig());
        this.beehiveResult = null;
        updatePicBeehiveView();
        checkAllClose();
    }

    /**
     * Same close sequence as the image slot, but with its own key; when there is no result only a
     * debug log is written instead of a close-time flag.
     */
    private void textBannerClose() {
        if (beehiveForTextResult != null && beehiveForTextResult.getFirstAct() != null) {
            BeehiveOpDataForText dataBean = beehiveForTextResult.getFirstAct();
            ZCMTrace.trace(getPageInfo(), dataBean.getTraceKeyCloseClick(), dataBean.getTraceAdPlace(), dataBean.getTraceActionId());
        }
        if (beehiveForTextResult != null) {
            BeehiveOperateHelper.setCloseTimeFlag("zcm_visitor_list_dynamic_text_operation_position", beehiveForTextResult.getConfig());
        } else {
            Logger.d(TAG, "textBannerClose beehiveForTextResult is null !!!!");
        }
        this.beehiveForTextResult = null;
        updateTextBeehiveView();
        checkAllClose();
    }

    /**
     * Uses the same emptiness tests as the two update methods. Example: the image slot was closed
     * earlier (beehiveResult is null) and the text slot is closed now, so both tests pass and
     * allClosed runs.
     */
    private void checkAllClose() {
        if (iAllCloseListener != null && (beehiveResult == null || beehiveResult.isInValid())
                && (beehiveForTextResult == null || beehiveForTextResult.getFirstAct() == null)) {
            iAllCloseListener.allClosed();
        }
    }

    /**
     * Looks the page info up from this view on each trace call rather than caching it.
     */
    private PageInfo getPageInfo() {
        return PageInfo.get(this);
    }

    public interface IAllCloseListener {
        void allClosed();
    }
}
