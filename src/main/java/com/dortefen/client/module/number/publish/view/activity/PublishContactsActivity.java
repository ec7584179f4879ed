/*
 * Shows a picker for the contact number of a publish flow: the account's bound mobile, an optional
 * landline, or a contact chosen from a separate list page. request() stores a static callback and
 * starts the screen with a serialized PublishModuleContactsVo; onCreate reads it, initData seeds
 * the current phone, contact and show-number flag, and getListData fetches ContactData, which
 * setData renders into the rows. Picking a row writes the choice into the same vo, hands it to the
 * callback and finishes, while toggling the checkbox reports back without closing. Leaving for the
 * binding or invite flows sets needRefreshData so onResume fetches the list again.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.NRPublish.view.activity.NRContactListActivity;
import com.dortefen.client.module.number.NRPublish.view.fragment.ContactPageArg;
import com.dortefen.client.module.number.NRPublish.view.fragment.PublishType;
import com.dortefen.client.module.number.common.bean.ContactData;
import com.dortefen.client.module.number.common.bean.ContactItem;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactsVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpJobContactListTask;
import com.dortefen.client.module.number.publish.net.task.ZpTelephoneDelTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.ContactsTelephoneDialog;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

/**
 * 发布选择联系人
 */
public class PublishContactsActivity extends BaseActivity implements ITracePage {

    /**
     * Kept static because an Intent cannot carry the callback; request() sets it before each
     * start, a later request replaces it, and nothing in this class resets it.
     */
    private static PublishModuleCallback moduleCallback;

    private PublishHeadBar headBar;
    private ImageView noContactsPhoneTips, noContactsPhoneCheckbox;
    /**
     * Mirrors the checkbox image: seeded from contactTypeVo in initData, flipped on each checkbox
     * click, then pushed back through setContactType.
     */
    private boolean isShowContact = false;

    private LinearLayout toInviteLayout;
    private LinearLayout noBingPhoneLayout;
    private LinearLayout noLandlineLayout;
    private RelativeLayout hasBingPhoneLayout;
    private RelativeLayout hasLandlineLayout;
    private View bingPhoneSelected;
    private View bingLandlineSelected;
    private View landlineDelete;
    private TextView bingPhoneTxt;
    private TextView landlineTxt;
    private TextView phoneChangeContactTv;

    private View selectContactLayout;
    private View contactSelected;
    private TextView contactNameTv, contactPhoneTv, changeContactTv;

    private PublishModuleContactsVo moduleContactsVo;
    private ZpJobContactListTask listTask;
    private ContactData currentData;
    private ContactItem selectedContact;

    /**
     * Set before leaving for the binding or invite pages and consumed once in onResume, so the
     * list is refetched only after those external flows.
     */
    private boolean needRefreshData;

    private PopupWindow popupWindow;

    /**
     * The number the caller currently uses; setData compares it with the bound mobile, the
     * landline and the contact phone to decide which row shows as selected.
     */
    private String currentPhone;

    /**
     * Only this page is ever requested; the screen does no paging.
     */
    private final int FIRST_PAGE_INDEX = 1; // 默认起始页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_contacts_activity);
        // Same key that request() writes; the vo is null if the screen is started any other way,
        // which initData and onSelected guard against.
        moduleContactsVo = (PublishModuleContactsVo) getIntent().getSerializableExtra("extra_contacts");
        setupStatusBar();
        // initView must run before initData, because initData's setShowContact already touches the
        // checkbox view.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //选择联系人页展示-埋点
        ZpTrace.build(this, "zp_b_contacts_select_page_show", "zp_b_contacts").trace();
        headBar = findViewById(R.id.publish_contacts_head_bar);
        noContactsPhoneTips = findViewById(R.id.no_contacts_phone_tips_img);
        noContactsPhoneCheckbox = findViewById(R.id.no_contacts_phone_checkbox_img);

        noBingPhoneLayout = findViewById(R.id.no_bing_phpne_ly);
        noLandlineLayout = findViewById(R.id.to_add_landline_ly);
        hasBingPhoneLayout = findViewById(R.id.has_bing_phpne_ly);
        hasLandlineLayout = findViewById(R.id.has_bing_landline_ly);
        bingPhoneSelected = findViewById(R.id.bing_phone_selected);
        bingLandlineSelected = findViewById(R.id.bing_landline_selected);
        landlineDelete = findViewById(R.id.bing_landline_delete_txt);

        bingPhoneTxt = findViewById(R.id.bing_phone_txt);
        landlineTxt = findViewById(R.id.bing_landline_txt);
        toInviteLayout = findViewById(R.id.to_invite_ly);

        selectContactLayout = findViewById(R.id.selected_contact_layout);
        contactSelected = findViewById(R.id.contact_selected);
        contactNameTv = findViewById(R.id.contact_name_txt);
        contactPhoneTv = findViewById(R.id.contact_phone_txt);
        changeContactTv = findViewById(R.id.change_contact_phone);

        phoneChangeContactTv = findViewById(R.id.bind_phone_change_contact_phone);
    }

    private void initData() {
        // Without an actionInputVo, currentPhone and selectedContact stay null, so no row is
        // marked selected and no contact is backfilled.
        if (moduleContactsVo != null && moduleContactsVo.actionInputVo != null) {
            currentPhone = moduleContactsVo.actionInputVo.currValue;
            selectedContact = moduleContactsVo.actionInputVo.selectedContact;
        }
        if (moduleContactsVo != null && moduleContactsVo.contactTypeVo != null) {
            isShowContact = moduleContactsVo.contactTypeVo.isCurrValue();
        }
        setShowContact(isShowContact);
        getListData();
    }

    private void initListener() {
        headBar.setOnBackClickListener(view -> finish());

        // Binding happens outside this screen, so the flag makes onResume reload the list and show
        // the newly bound number.
        noBingPhoneLayout.setOnClickListener(view -> {
            needRefreshData = true;
            //绑定新号码Item点击- 埋点
            ZpTrace.build(this, "zp_b_contacts_select_page_binding", "zp_b_contacts").trace();
            ZpNumberPublish.getmProxy().doBingPhone(this);
        });

        hasBingPhoneLayout.setOnClickListener(view -> {
            // Uses the text setData placed in the row, with no contact item, so any earlier
            // contact selection is cleared in the vo.
            onSelected(bingPhoneTxt.getText().toString());
        });
        //去邀请
        toInviteLayout.setOnClickListener(view -> {
            //邀请Item点击- 埋点
            ZpTrace.build(this, "zp_b_contacts_select_page_invite", "zp_b_contacts").trace();
            // Without an invite URL the click is only traced and nothing opens.
            if (currentData != null && !TextUtils.isEmpty(currentData.getInviteUrl())) {
                needRefreshData = true;
                ZpNumberPublish.getmProxy().openRouter(this, currentData.getInviteUrl());
            }
        });

        //添加固定电话
        noLandlineLayout.setOnClickListener(view -> {
            //添加固定电话点击- 埋点
            ZpTrace.build(this, "zp_b_contacts_fixed_phone_add_click", "zp_b_contacts").trace();
            showTelephoneDialog();
        });
        //弹出联系电话tips
        noContactsPhoneTips.setOnClickListener(view -> {
            //对外展示联系电话-问号点击-埋点
            ZpTrace.build(this, "zp_b_contacts_public_contact_type_tip_click", "zp_b_contacts").trace();
            showTipsPopupView();
        });
        //是否展示手机号到对外联系电话
        noContactsPhoneCheckbox.setOnClickListener(view -> {
            //对外展示联系电话-单选点击-埋点
            ZpTrace.build(this, "zp_b_contacts_public_contact_type_switch_click", "zp_b_contacts").trace();
            // Unlike the number rows, this reports the new flag to the caller immediately and
            // keeps the screen open.
            isShowContact = !isShowContact;
            setShowContact(isShowContact);
            setContactType();
        });
        //删除固定电话
        landlineDelete.setOnClickListener(view -> {
            //删除固定电话点击- 埋点
            ZpTrace.build(this, "zp_b_contacts_fixed_phone_delete_click", "zp_b_contacts").trace();
            setLandlineDelete();
        });
        //选择使用固话
        hasLandlineLayout.setOnClickListener(view -> {
            onSelected(landlineTxt.getText().toString());
        });

        //更换联系人
        changeContactTv.setOnClickListener(view -> {
            ZpTrace.build(this, "zp_b_publish_contact_change_click", "zp_b_contacts").trace();//交易_发布页_换一换_点击
            gotoSelectContact();
        });
        phoneChangeContactTv.setOnClickListener(it -> {
            ZpTrace.build(this, "zp_b_publish_contact_change_click", "zp_b_contacts").trace();//交易_发布页_换一换_点击
            gotoSelectContact();
        });
        //选择联系人
        selectContactLayout.setOnClickListener(view -> {
            // The contact row is visible only when selectedContact is non-null, but a null contact
            // would still report an empty phone.
            String phone = selectedContact == null ? "" : selectedContact.getPhone();
            onSelected(phone, selectedContact);
        });
    }

    private void showTipsPopupView() {
        // Nothing is shown until the list data has arrived with a tip text.
        if (currentData == null || StringUtils.isEmpty(currentData.getTip())) return;
        // Created lazily once and reused on later clicks; the last constructor argument makes the
        // popup focusable, so an outside touch dismisses it.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.cm_number_publish_contacts_poplayout, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        View contentView = popupWindow.getContentView();
        contentView.<TextView>findViewById(R.id.cm_number_publish_phone_tips).setText(currentData.getTip());
        // Measuring before showing provides the size the offsets need; the popup's WRAP_CONTENT
        // dimensions become UNSPECIFIED specs.
        contentView.measure(makeDropDownMeasureSpec(popupWindow.getWidth()), makeDropDownMeasureSpec(popupWindow.getHeight()));
        // Centers a wider popup over the icon: popup 200 wide and icon 40 gives -(160 / 2) = -80,
        // so the popup spans -80..120 around the icon's 0..40 and both centers sit at 20.
        int xoffSet = -(Math.abs(popupWindow.getContentView().getMeasuredWidth() - noContactsPhoneTips.getWidth()) / 2);
        // showAsDropDown anchors below the icon, so moving up by popup height plus icon height
        // puts the popup above it: popup 100 and icon 40 give -140, so the popup's top lands 100
        // above the icon's top.
        int yoffSet = -(popupWindow.getContentView().getMeasuredHeight() + noContactsPhoneTips.getHeight());
        popupWindow.showAsDropDown(noContactsPhoneTips, xoffSet, yoffSet, Gravity.START | Gravity.TOP);
    }

    /**
     * Turns a layout dimension into a measure spec: WRAP_CONTENT becomes UNSPECIFIED, where the
     * size is ignored, and any other value is treated as an exact size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    //固定电话
    private void showTelephoneDialog() {
        String txt = bingPhoneTxt.getText().toString();
        // The dialog needs the bound mobile text; without a bound mobile, setData hides the
        // add-landline row anyway.
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        ContactsTelephoneDialog dialog = new ContactsTelephoneDialog(this, txt, new ContactsTelephoneDialog.TelephoneDialogCallback() {
            @Override
            public void moduleCallback() {//添加固定电话成功后的回调
                // Reloads so the new landline replaces the add row.
                getListData();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //固定电话删除二次弹窗
    private void setLandlineDelete() {
        DataLRVo lrVo = new DataLRVo("温馨提示", "是否解绑当前固定电话？", "取消", "确认");
        // Any button closes the dialog, and only the right-hand confirm button starts the
        // deletion; the callback's signature requires a return value, so null is returned.
        PublishCommonDialogNew.show(this, lrVo, (type, view, pcdn) -> {
            pcdn.dismiss();
            if (type == ButtonType.RIGHT) {
                //固定电话删除确认- 埋点
                ZpTrace.build(this, "zp_b_contacts_fixed_phone_delete_confirm_click", "zp_b_contacts").trace();
                landLineDelTask();
            }
            return null;
        });
    }

    private void landLineDelTask() {
        ReqCmd cmd = PublishUrlManager.getPublishUrl(65);
        String mTelephone = bingPhoneTxt.getText().toString();
        // With no command or no phone text the method returns silently, before any network check
        // or busy state.
        if (cmd == null || StringUtils.isEmpty(mTelephone)) return;

        ZpTelephoneDelTask task = new ZpTelephoneDelTask(cmd.reqUrl, cmd.reqParam);
        task.setTelephone(mTelephone);
        task.method(cmd.reqMethod);

        // Offline the task is built but never run, and no message is shown.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            return;
        }

        setOnBusy(true);
        // Observed on the main thread because both handlers touch views and the busy state;
        // addDisposable hands the subscription to the base activity.
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        setOnBusy(false);
                        ZPToast.showToast("解绑成功");
                        // Reloads so the landline row switches back to the add state.
                        getListData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the busy state first so a failure cannot leave the screen
                        // blocked, then lets NetUtils show the error.
                        setOnBusy(false);
                        //提示异常
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                }));
    }


    private void setShowContact(boolean showContact) {
        if (showContact) {
            noContactsPhoneCheckbox.setImageResource(R.drawable.zpb_publish_contacts_checkbox_selected);
        } else {
            noContactsPhoneCheckbox.setImageResource(R.drawable.zpb_publish_contacts_checkbox_no_selected);
        }
    }

    //请求网络数据
    private void getListData() {
        ReqCmd cmd = PublishUrlManager.getPublishUrl(51);
        // Without a command no request is made, and the layouts keep their initial inflated state.
        if (cmd == null) return;
        listTask = new ZpJobContactListTask(cmd.reqUrl);
        // Each call builds a fresh task for the first page, with currentPhone as a request
        // parameter.
        listTask.setCurrentPhone(currentPhone);
        listTask.setPageIndex(FIRST_PAGE_INDEX);
        listTask.method(cmd.reqMethod);
        if (!NetworkDetection.isNetworkAvailable(this)) {
            return;
        }
        setOnBusy(true);
        addDisposable(listTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ContactData>>() {
                    @Override
                    public void accept(IBaseResponse<ContactData> response) throws Exception {
                        setOnBusy(false);
                        // A response without data leaves the previously rendered state unchanged.
                        if (response != null && response.getData() != null) {
                            setData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the deletion, a failed load only clears the busy state and shows
                        // no message.
                        setOnBusy(false);
                    }
                }));
    }

    private void setupStatusBar() {
        View statusBar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        if (null != params) {
            // Sizes the placeholder view to the status bar height; when the view has no layout
            // params nothing changes.
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    //处理联系人回填、更换联系人回填
    private void setData(ContactData data) {
        if (data == null) {
            return;
        }
        // Kept for the tip popup, the invite link and the re-render in onActivityResult.
        currentData = data;
        // Backfill runs only when no contact is known yet and currentPhone matches neither the
        // bound mobile nor the landline, meaning the number came from a contact; e.g. with
        // currentPhone equal to a list item's phone, a new ContactItem gets that phone and the
        // item's name.
        if (selectedContact == null && !TextUtils.isEmpty(currentPhone) &&
                !TextUtils.equals(currentPhone, currentData.getRegisterPhone()) &&
                !TextUtils.equals(currentPhone, currentData.getTelePhone())) {//联系人回填 -- 号码未使用
            List<ContactItem> contactList = data.getList();
            if (contactList != null && !contactList.isEmpty()) {
                // The loop does not stop at a match, so if several items share the phone the last
                // one's name wins.
                for (ContactItem item : contactList) {
                    if (item == null) continue;
                    if (!TextUtils.isEmpty(currentPhone) && TextUtils.equals(item.getPhone(), currentPhone)) {
                        selectedContact = new ContactItem();
                        selectedContact.setPhone(currentPhone);
                        selectedContact.setName(item.getName());
                    }
                }
            }
        }
        // Without a bound mobile only the bind row remains visible; the landline and contact rows
        // are hidden.
        if (StringUtils.isEmpty(data.getRegisterPhone())) {
            hasBingPhoneLayout.setVisibility(View.GONE);
            noBingPhoneLayout.setVisibility(View.VISIBLE);
            hasLandlineLayout.setVisibility(View.GONE);
            noLandlineLayout.setVisibility(View.GONE);
            selectContactLayout.setVisibility(View.GONE);
        } else {
            hasBingPhoneLayout.setVisibility(View.VISIBLE);
            noBingPhoneLayout.setVisibility(View.GONE);
            bingPhoneTxt.setText(data.getRegisterPhone());
            // The marker view's enabled state means selected: it is on only when the bound mobile
            // equals currentPhone.
            bingPhoneSelected.setEnabled(data.getRegisterPhone().equals(currentPhone));
            bingLandlineSelected.setEnabled(!StringUtils.isEmpty(data.getTelePhone()) && data.getTelePhone().equals(currentPhone));

            if (!StringUtils.isEmpty(data.getTelePhone())) {
                hasLandlineLayout.setVisibility(View.VISIBLE);
                noLandlineLayout.setVisibility(View.GONE);
                landlineTxt.setText(data.getTelePhone());
            } else {
                hasLandlineLayout.setVisibility(View.GONE);
                noLandlineLayout.setVisibility(View.VISIBLE);
            }

            // With no contact, the switch link moves into the bound-phone row and the contact
            // marker is turned off, which gotoSelectContact later reads.
            if (selectedContact == null) {
                selectContactLayout.setVisibility(View.GONE);
                phoneChangeContactTv.setVisibility(View.VISIBLE);
                contactSelected.setEnabled(false);
            } else {
                selectContactLayout.setVisibility(View.VISIBLE);
                phoneChangeContactTv.setVisibility(View.GONE);
                contactNameTv.setText(selectedContact.getName());
                contactPhoneTv.setText(selectedContact.getPhone());
                // Marked only when the contact's phone is non-empty and equals currentPhone.
                contactSelected.setEnabled(!StringUtils.isEmpty(selectedContact.getPhone()) && selectedContact.getPhone().equals(currentPhone));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefreshData) {
            getListData();
            // Cleared right after the asynchronous load starts, so one external flow causes
            // exactly one reload.
            needRefreshData = false;
        }
    }

    /**
     * 进入联系人选择页
     */
    private void gotoSelectContact() {
        // The current contact is preselected on the list page only when it is the active choice,
        // as recorded by the marker's enabled state.
        ContactItem defaultContactItem = contactSelected.isEnabled() ? selectedContact : null;
        NRContactListActivity.Companion.start(this, SELECT_CONTACT_CODE, new ContactPageArg(defaultContactItem, PublishType.EDIT));
    }

    /**
     * An instance field that is initialized before onCreate runs, so it already holds 100 when
     * gotoSelectContact uses it.
     */
    private int SELECT_CONTACT_CODE = 100;

    private void onSelected(String item) {
        onSelected(item, null);
    }

    /**
     * Overwrites the shared vo's value and contact in place before calling back, and the screen
     * closes even when there is no callback or vo.
     */
    private void onSelected(String currValue, ContactItem contactItem) {
        //号码Item点击- 埋点
        ZpTrace.build(this, "zp_b_contacts_select_page_click", "zp_b_contacts").trace();
        if (moduleCallback != null && moduleContactsVo != null) {
            if (moduleContactsVo.actionInputVo != null) {
                moduleContactsVo.actionInputVo.currValue = currValue;
                moduleContactsVo.actionInputVo.selectedContact = contactItem;
            }
            // The caller gets the same vo object it passed in, now holding the new choice.
            moduleCallback.moduleCallback(moduleContactsVo);
        }
        finish();
    }

    private void setContactType() {
        if (moduleCallback != null && moduleContactsVo != null) {
            if (moduleContactsVo.contactTypeVo != null) {
                // The flag is written only when contactTypeVo exists, but the callback fires
                // either way.
                moduleContactsVo.contactTypeVo.setCurrValue(isShowContact);
            }
            moduleCallback.moduleCallback(moduleContactsVo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, whatever the request code.
        if (data == null) return;

        if (requestCode == SELECT_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Serializable item = data.getSerializableExtra("arg_contact_item");
            if (item instanceof ContactItem) {
                selectedContact = (ContactItem) item;
                // onSelected calls finish(), but this method still continues, so setData
                // re-renders from currentData; setData returns at once if the list has not loaded.
                onSelected(selectedContact.getPhone(), selectedContact);
                setData(currentData);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a visible tip popup so it does not outlive its window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public String getTracePageName() {
        // Page name that ZpTrace attaches to the events fired from this screen.
        return new PageInfo(this).toPageInfoName();
    }

    public static void request(Context context, PublishModuleContactsVo vo, PublishModuleCallback callback) {
        // With a null vo nothing starts and the earlier callback stays in place.
        if (vo == null) return;

        // Stored before startActivity so the new screen can reach the callback as soon as the user
        // picks something.
        PublishContactsActivity.moduleCallback = callback;
        Intent q = new Intent(context, PublishContactsActivity.class);
        q.putExtra("extra_contacts", vo);
        context.startActivity(q);
    }

}
