/*
 * Shows the result of putting a job on shelf, choosing one of three layouts from guideVo.showType:
 * a plain result with one OK button, a guide with an image and a routed action button, or a list
 * of packages where the user picks one to buy or use. Instances come only from the static show,
 * which stores the GuideVo, a log type and a listener before onCreate inflates the layout. Most
 * buttons dismiss, send a trace event and then report through setResultBack, which picks positive
 * or cancel from the shelf flags. Package rows share selectedIndex; tapping a row sets it and
 * repaints every row's highlight.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobpublish.listener.SimpleDialogCallback;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobBusinessSuperCardService;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 精简版新稳流程上架结果弹窗
 */

public class SingleUpShelveGuideDialog extends RxDialog {
    /**
     * Compared with guideVo.showType in onCreate; 1 picks the top/refresh guide, 2 and 3 pick the
     * package list, and any other value, 0 included, falls through to the default layout.
     */
    public static final int LAYOUT_TYPE_DEFAULT = 0;
    public static final int LAYOUT_TYPE_TOP_REFRESH = 1;
    public static final int LAYOUT_TYPE_BUY_PACKAGE = 2;
    public static final int LAYOUT_TYPE_USE_PACKAGE = 3;
    /**
     * Values for logType, which is sent as one of the trace parameters.
     */
    public static final int TYPE_SUPER_CARD = 1;
    public static final int TYPE_UP_DOWN_SHELF = 2;


    /**
     * Set by the constructor and read unchecked from onCreate onward, so it must be non-null when
     * the dialog is shown.
     */
    private GuideVo guideVo;
    private OnButtonClickListener positiveClickListener;
    /**
     * Assigned only when headTitle is non-empty; otherwise it stays null and setStatusImage leaves
     * the title colour alone.
     */
    private TextView titleView;
    private int logType = TYPE_SUPER_CARD;
    /**
     * One holder per package row, in packageList order, so a row's position equals its index in
     * packageList and in selectedIndex.
     */
    private List<PkgBaseItemHolder> itemHolders = new ArrayList<>();
    /**
     * Starts at 0, so the first package is highlighted and is the one bought or used unless the
     * user taps another row.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each init method calls setContentView itself, so exactly one layout is inflated per
        // dialog.
        if (LAYOUT_TYPE_TOP_REFRESH == guideVo.showType) {
            initTopAndRefresh();
        }else if(LAYOUT_TYPE_USE_PACKAGE == guideVo.showType || LAYOUT_TYPE_BUY_PACKAGE == guideVo.showType){
            initPackage();
        }else{
            initDefault();
        }
        // Traced after the layout is built; the trace only reads guideVo, so the order matters
        // only for consistency with click events.
        traceBusiness("zcm_job_new_shelf_dialog_show");
    }


    /**
     * Needs the content view already set, since it looks up views by id; an empty headTitle keeps
     * the layout's own title text, and an empty headContent hides the subtitle row.
     */
    private void setTitle() {
        if (!TextUtils.isEmpty(guideVo.headTitle)) {
            titleView = findViewById(R.id.tv_title);
            titleView.setText(guideVo.headTitle);
        }
        TextView subTitleTxt = findViewById(R.id.tv_sub_title);
        if (!TextUtils.isEmpty(guideVo.headContent)) {
            subTitleTxt.setText(guideVo.headContent);
        } else {
            subTitleTxt.setVisibility(View.GONE);
        }
    }

    private void initDefault() {
        setContentView(R.layout.dialog_job_up_shelves_fail_guide);
        setTitle();
        ImageView imgView = (ImageView) findViewById(R.id.img);
        // Only isGjShelf picks the image here; isShelf alone does not show the success icon.
        if (guideVo.isGjShelf) {
            imgView.setImageResource(R.drawable.ic_up_shelf_success);
        } else {
            imgView.setImageResource(R.drawable.ic_up_shelf_failed);
        }
        TextView btnOk = (TextView) findViewById(R.id.btn_ok);
        // An empty btnMsg keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(guideVo.btnMsg)) {
            btnOk.setText(guideVo.btnMsg);
        }
        btnOk.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_detail_new_shelf_dialog_ok_click");
            setResultBack();
        });
    }

    /**
     * Must run after setTitle so titleView is already assigned; contentView and titleView are
     * null-checked because the view_content id or the title may be absent. The colour strings use
     * the eight-digit ARGB form, so their first pair is the alpha.
     */
    private void setStatusImage(){
        ImageView img = (ImageView) findViewById(R.id.img);
        View contentView = findViewById(R.id.view_content);
        if (guideVo.isGjShelf) {
            img.setImageResource(R.drawable.ic_up_shelf_success);
            if (contentView!=null){
                contentView.setBackgroundColor(Color.parseColor("#1F6CD383"));
            }
            if (titleView!=null){
                titleView.setTextColor(Color.parseColor("#FF1A9335"));
            }
        } else {
            img.setImageResource(R.drawable.ic_up_shelf_failed);
            if (contentView!=null){
                contentView.setBackgroundColor(Color.parseColor("#1FF2980B"));
            }
            if (titleView!=null){
                titleView.setTextColor(Color.parseColor("#F2980B"));
            }
        }
    }

    private void initTopAndRefresh(){
        setContentView(R.layout.dialog_job_up_shelves_normal_guide);
        setTitle();

        setStatusImage();

        SimpleDraweeView contentImg = (SimpleDraweeView) findViewById(R.id.content_img);
        TextView opt = (TextView) findViewById(R.id.tv_opt);
        TextView content = (TextView) findViewById(R.id.tv_content);
        TextView btn = (TextView) findViewById(R.id.btn_opt);
        View btnClose = findViewById(R.id.btn_close);
        opt.setText(guideVo.msgTitle);
        content.setText(guideVo.msgContent);
        // The guide image is loaded only for a non-empty URL; otherwise the view keeps whatever
        // the layout gives it.
        if (!StringUtils.isEmpty(guideVo.guideImg)){
            contentImg.setImageURI(Uri.parse(guideVo.guideImg));
        }
        btn.setText(guideVo.btnMsg);

        btn.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_new_shelf_dialog_bottom_business_btn_click");
            ZPRouter.jump(getContext(), guideVo.targetUrl);
            setResultBack();
        });

        // Unlike the other buttons, this close button always reports cancel, whatever the shelf
        // flags say.
        btnClose.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_new_shelf_dialog_close_click");
            if (positiveClickListener != null) {
                positiveClickListener.onClickCancel();
            }
        });
    }

    /**
     * Reports positive when either shelf flag is true, e.g. isShelf false and isGjShelf true still
     * calls onClickPositive; with both false it calls onClickCancel, and with no listener it does
     * nothing.
     */
    private void setResultBack() {
        if (positiveClickListener != null) {
            if (guideVo.isShelf || guideVo.isGjShelf){
                positiveClickListener.onClickPositive();
            }else{
                positiveClickListener.onClickCancel();
            }
        }
    }

    /**
     * The base call closes the dialog; the result is then reported the same way as the OK button,
     * but no trace event is sent for a back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultBack();
    }

    /**
     *打点
     * @param traceAction
     */
    private void traceBusiness(String traceAction) {
        // Empty for the non-package layouts, "1" for the buy layout and "2" for the use layout.
        String buyType = "";
        if (LAYOUT_TYPE_BUY_PACKAGE == guideVo.showType || LAYOUT_TYPE_USE_PACKAGE == guideVo.showType){
            buyType = LAYOUT_TYPE_BUY_PACKAGE == guideVo.showType?"1":"2";
        }
        // Parameter order is fixed: action, guideVo.type, isShelf and isGjShelf as "1"/"0", the
        // log type, then buyType.
        ZCMTrace.trace(pageInfo(),
                traceAction,
                String.valueOf(guideVo.type),
                guideVo.isShelf?"1":"0",
                guideVo.isGjShelf?"1":"0",
                String.valueOf(logType),
                buyType);
    }

    /**
     * Private, so show is the only way to build the dialog; action becomes logType for tracing.
     */
    private SingleUpShelveGuideDialog(Activity context, GuideVo guideVo, int action, OnButtonClickListener positiveClickListener) {
        super(context, R.style.cm_jobdetail_dialog_goku);
        this.guideVo = guideVo;
        this.logType = action;
        this.positiveClickListener = positiveClickListener;
    }

    /**
     * 购买超级卡的端内实现
     */
    private void initPackage(){
        // linkOne and linkTwo are read without null checks below, so both must be set whenever
        // showType is 2 or 3.
        setContentView(R.layout.dialog_job_shelf_super_job_guide);
        setTitle();
        setStatusImage();

        TextView txt_card_title = findViewById(R.id.txt_card_title);
        // cardTitle is parsed as HTML, so markup tags in it render as text styling.
        txt_card_title.setText(Html.fromHtml(guideVo.cardTitle));
        View btnClose = findViewById(R.id.btn_close);
        TextView btnTop =  findViewById(R.id.btn_top);
        TextView btnMore = findViewById(R.id.btn_more);
        TextView pkg_label = findViewById(R.id.pkg_label);
        LinearLayout layout_content = findViewById(R.id.layout_content);

        // Here closing goes through setResultBack, so it can report positive, unlike the close
        // button of the top/refresh layout.
        btnClose.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_new_shelf_dialog_close_click");
            setResultBack();
        });

        btnTop.setText(guideVo.linkOne.buttonName);
        btnTop.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_new_shelf_dialog_left_click");
            ZPRouter.jump(getContext(), guideVo.linkOne.buttonLink);
            setResultBack();
        });

        btnMore.setText(guideVo.linkTwo.buttonName);
        btnMore.setOnClickListener(v -> {
            dismiss();
            traceBusiness("zcm_job_new_shelf_dialog_right_click");
            ZPRouter.jump(getContext(), guideVo.linkTwo.buttonLink);
            setResultBack();
        });

        TextView btn = findViewById(R.id.btn_pkg);
        btn.setText(guideVo.btnMsg);
        // Buy mode lets a tap on the label show a note that the discount is estimated; use mode
        // strips the label's drawables and retitles it, since that note does not apply.
        if (LAYOUT_TYPE_BUY_PACKAGE == guideVo.showType) {
            pkg_label.setOnClickListener(v -> IMCustomToast.show(getContext(), "折扣为估算值，如有疑问可咨询客服"));
            addBuyPkgItem(layout_content);
            btn.setOnClickListener(v -> buyPkg());
        }else{
            pkg_label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            pkg_label.setText("使用期限");
            addUsePkgItem(layout_content);
            btn.setOnClickListener(v -> usePkg());
        }

    }

    /**
     * When the selection is valid the dialog stays open while the purchase flow runs and closes
     * only when the service calls back, then reports positive whatever the shelf flags are; with
     * no packages or an out-of-range index it just reports the result and leaves the dialog open.
     */
    private void buyPkg(){
        traceBusiness("zcm_job_new_shelf_dialog_bottom_business_btn_click");
        // Guards the get below: an empty list or a selectedIndex past the end would otherwise
        // throw.
        if (null != guideVo && null != guideVo.packageList && guideVo.packageList.size() != 0 && selectedIndex < guideVo.packageList.size()) {
            JobShelfUpTask.JobShelfUpResult.JobPackage jobPackage = guideVo.packageList.get(selectedIndex);
            JobBusinessSuperCardService service = ServiceProvider.getService(JobBusinessSuperCardService.class);
            service.superCardBuy((Activity)context,
                    jobPackage.productType,
                    jobPackage.id,
                    guideVo.infoId,
                    guideVo.source,
                    () -> {
                        dismiss();
                        if (positiveClickListener!=null){
                            positiveClickListener.onClickPositive();
                        }
                    });
        }else{
            setResultBack();
        }
    }

    /**
     * Mirrors buyPkg, but starts the use flow with the job's infoId and the chosen package id;
     * only the callback's onShow closes this dialog and reports positive.
     */
    private void usePkg(){
        traceBusiness("zcm_job_new_shelf_dialog_bottom_business_btn_click");
        if (null != guideVo && null != guideVo.packageList && guideVo.packageList.size() != 0 && selectedIndex < guideVo.packageList.size()) {
            JobShelfUpTask.JobShelfUpResult.JobPackage jobPackage = guideVo.packageList.get(selectedIndex);
            JobBusinessSuperCardService service = ServiceProvider.getService(JobBusinessSuperCardService.class);
            service.superCardUse((Activity) context,
                    guideVo.infoId,
                    jobPackage.id,
                    new SimpleDialogCallback() {
                        @Override
                        public void onShow() {
                            dismiss();
                    if (positiveClickListener != null) {
                        positiveClickListener.onClickPositive();
                    }
                }

                        @Override
                        public void onPositiveClk() {

                        }

                        @Override
                        public void onNegativeClk() {

                        }
                    });
        } else {
            setResultBack();
        }
    }

    /**
     * Inflates each row without attaching it, so it gets the parent's layout params, then adds it
     * by hand followed by an 8dp gap; the gap also follows the last row. With two packages the
     * container holds row, gap, row, gap.
     */
    private void addBuyPkgItem(LinearLayout layout_content) {
        if (null != guideVo && null != guideVo.packageList && guideVo.packageList.size() != 0) {
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < guideVo.packageList.size(); i++) {
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.dialog_job_shelf_buy_pkg_item, layout_content, false);
                PkgBaseItemHolder holder = new BuyItemHolder(view);
                itemHolders.add(holder);
                holder.onBind(guideVo.packageList.get(i), i);
                layout_content.addView(view);
                addSeperator(layout_content);
            }
        }
    }

    /**
     * Same build as addBuyPkgItem but with the use-package row layout and holder.
     */
    private void addUsePkgItem(LinearLayout layout_content) {
        if (null != guideVo && null != guideVo.packageList && guideVo.packageList.size() != 0) {
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < guideVo.packageList.size(); i++) {
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.dialog_job_shelf_use_pkg_item, layout_content, false);
                PkgBaseItemHolder holder = new UseItemHolder(view);
                itemHolders.add(holder);
                holder.onBind(guideVo.packageList.get(i), i);
                layout_content.addView(view);
                addSeperator(layout_content);
            }
        }
    }

    /**
     * Converts 8dp to pixels for the current screen density before setting the height.
     */
    private void addSeperator(LinearLayout layout_content){
        Space space = new Space(getContext());
        space.setMinimumHeight(DensityUtil.dip2px(getContext(), 8));
        layout_content.addView(space);
    }

    /**
     * Repaints every row so only the one matching selectedIndex keeps the selected background.
     */
    private void notifyDataChanged(){
        for (PkgBaseItemHolder holder : itemHolders) {
            holder.update();
        }
    }

    /**
     * Row binder shared by both package lists; the row's position is kept in the item view's tag
     * so update can compare it with selectedIndex later.
     */
    private class PkgBaseItemHolder extends BaseViewHolder<JobShelfUpTask.JobShelfUpResult.JobPackage> {
        View layout_item;
        TextView txt_card_type;
        TextView txt_time;
        TextView txt_time_unit;
        TextView txt_free_price;
        TextView txt_free_price_unit;

        public PkgBaseItemHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            txt_card_type = itemView.findViewById(R.id.txt_card_type);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_time_unit = itemView.findViewById(R.id.txt_time_unit);
            txt_free_price = itemView.findViewById(R.id.txt_free_price);
            txt_free_price_unit = itemView.findViewById(R.id.txt_free_price_unit);
        }

        @Override
        public void onBind(JobShelfUpTask.JobShelfUpResult.JobPackage data, int position) {
            // The tag must be set before update, which reads it back as an Integer.
            itemView.setTag(position);
            update();
            itemView.setOnClickListener(v -> {
                // Changes the shared selection, which buyPkg and usePkg read, then refreshes all
                // rows.
                selectedIndex = position;
                notifyDataChanged();
            });

            txt_card_type.setText(data.name);
            txt_time.setText(data.showTime);
            txt_time_unit.setText(data.showTimeDw);
            txt_free_price.setText(data.connect);
            txt_free_price_unit.setText(data.connectDw);
        }

        /**
         * E.g. with selectedIndex 1, the row tagged 1 gets the orange background and rows 0 and 2
         * get the black one.
         */
        public void update(){
            int p = (Integer) itemView.getTag();
            if (p == selectedIndex) {
                layout_item.setBackgroundResource(R.drawable.orange_4dp_radius_background);
            } else {
                layout_item.setBackgroundResource(R.drawable.black_4dp_radius_background);
            }
        }
    }

    private class BuyItemHolder extends PkgBaseItemHolder {
        TextView txt_discount;
        TextView txt_old_price;
        TextView txt_price;
        public BuyItemHolder(View itemView) {
            super(itemView);

            txt_discount = itemView.findViewById(R.id.txt_discount);
            txt_old_price = itemView.findViewById(R.id.txt_old_price);
            txt_price = itemView.findViewById(R.id.txt_price);

            // Adds the strike-through flag to the existing paint flags so the original price shows
            // crossed out.
            txt_old_price.getPaint().setFlags(txt_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void onBind(JobShelfUpTask.JobShelfUpResult.JobPackage data, int position) {
            super.onBind(data, position);

            // Joins amount and unit with no space, so price "30" and unit "Y" show as "30Y".
            txt_old_price.setText(String.format("%s%s", data.price, data.priceDw));
            txt_price.setText(data.discountPrice);
            // A blank or unparsable discount stays 0 and hides the badge; e.g. "8.5" parses above
            // 0 and shows the badge with that text, while "0" or "abc" hides it.
            double discount = 0;
            try {
                if (!StringUtils.isEmpty(data.discount)) {
                    discount = Double.parseDouble(data.discount);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (discount > 0) {
                txt_discount.setText(String.format("限时%s折", data.discount));
                txt_discount.setVisibility(View.VISIBLE);
            } else {
                txt_discount.setVisibility(View.GONE);
            }
        }
    }

    private class UseItemHolder extends PkgBaseItemHolder {
        TextView txt_use_time;
        public UseItemHolder(View itemView) {
            super(itemView);
            txt_use_time = itemView.findViewById(R.id.txt_use_time);
        }

        @Override
        public void onBind(JobShelfUpTask.JobShelfUpResult.JobPackage data, int position) {
            super.onBind(data, position);
            // Use rows also show the package's time field, which the buy rows do not.
            txt_use_time.setText(data.time);
        }
    }


    /**
     * Touching outside does not close the dialog, but the back key still does, through
     * onBackPressed.
     */
    public static void show(Activity context, GuideVo guideVo,int action, OnButtonClickListener positiveClickListener) {
        SingleUpShelveGuideDialog dialog = new SingleUpShelveGuideDialog(context, guideVo,action, positiveClickListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Flat data for the dialog, filled from a shelf-up result by shelfUpResultToGuideVo.
     */
    public static class GuideVo {
        public String headTitle;
        public String headContent;
        public String cardTitle;
        public String targetUrl;
        public String btnMsg;
        public String guideImg;
        public String msgTitle;//引导弹窗-引导信息标题
        public String msgContent;

        public String infoId;
        public String source;
        public int type;
        public int guidType;
        public int showType;

        public JobShelfUpTask.JobShelfUpResult.BtnLink linkOne;
        public JobShelfUpTask.JobShelfUpResult.BtnLink linkTwo;
        public boolean isShelf;
        public boolean isGjShelf;

        public List<JobShelfUpTask.JobShelfUpResult.JobPackage> packageList;

        /**
         * Returns null for a null result. Some fields are renamed on the way: firstPoint becomes
         * headTitle, secondPoint becomes headContent and the result's headTitle becomes cardTitle.
         * isGjShelf is never set here, so it stays false, and btnMsg and targetUrl stay null when
         * the result has no button.
         */
        public static GuideVo shelfUpResultToGuideVo(JobShelfUpTask.JobShelfUpResult result) {
            if (result == null) {
                return null;
            }
            GuideVo guideVo = new GuideVo();
            guideVo.headTitle = result.firstPoint;
            guideVo.headContent = result.secondPoint;
            guideVo.guideImg = result.guideImg;
            guideVo.cardTitle = result.headTitle;
            guideVo.guidType = result.guidType;
            guideVo.type = result.type;
            guideVo.isShelf = result.isShelf;
            guideVo.showType = result.showType;
            guideVo.infoId = result.infoId;
            guideVo.msgTitle = result.msgTitle;
            guideVo.msgContent = result.msgContent;
            guideVo.source = result.source;
            guideVo.linkOne = result.linkOne;
            guideVo.linkTwo = result.linkTwo;
            guideVo.packageList = result.packageList;

            JobShelfUpTask.JobShelfUpResult.BtnInfo button = result.button;
            if (button != null) {
                guideVo.btnMsg = button.buttonName;
                guideVo.targetUrl = button.targetUrl;
            }
            return guideVo;
        }
    }
}
