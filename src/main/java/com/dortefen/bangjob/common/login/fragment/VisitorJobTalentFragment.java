/*
 * Shows a three-tab talent screen (talent list, chat, search) whose action buttons only lead to a
 * login prompt. The radio group switches tabs, and each tab's view is inflated from its ViewStub
 * the first time it is chosen, then only shown or hidden after that. When the view is created, the
 * fragment requests the device location into static fields. If that fails, it either prompts the
 * user to open location settings or writes fixed default values. Unread counts for the talent and
 * chat tabs control their badges and are summed into a show/hide intent sent to the callback
 * listener.
 */
package com.dortefen.bangjob.common.login.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LoginActivity;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.model.vo.LocationInfo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.bangjob.job.component.VisitorJobDateTalentsView;
import com.dortefen.bangjob.job.component.VisitorJobFigureChatView;
import com.dortefen.bangjob.job.component.VisitorJobTalentSearchView;
import com.dortefen.bangjob.job.fragment.JobLifeCycleFragment;
import com.dortefen.bangjob.job.interfaces.OnViewListener;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;

@SuppressLint("ValidFragment")
public class VisitorJobTalentFragment extends JobLifeCycleFragment implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, VisitorJobDateTalentsView.OnHasDataChangeListener {
    /**
     * Actions for the intent that setMainActivityTabUnreadNumber passes to mListener; which one is
     * used depends on whether the combined unread count is positive.
     */
    public static final String ACTION_SE_TABT_TALENT_UNREAD_SHOW = "action_se_tabt_talent_unread_show";
    public static final String ACTION_SET_TABT_TALENT_UNREAD_HIDDEN = "action_set_tabt_talent_unread_hidden";
    /**
     * Request code for the location settings screen opened from openGPSDialog. The resume screen
     * started through onViewListener uses request code 0 instead.
     */
    public static final int SETTING_GPS = 1;
    public static final String TAB_TALENT = "tab_talent";
    public static final String TAB_CHAT = "tab_chat";
    public static final String TAB_SEARCH = "tab_search";
    /**
     * Static, so every instance and any reader of these fields sees the last values written by
     * initLocation's callback or by setDefaultLocation.
     */
    public static double longtitude;
    public static double latitude;
    public static String cityName;
    public static String cityID;

    private RadioGroup tabRadioGroup;
    private RadioButton talentRadioButton, chatRadioButton, searchRadioButton;
    /**
     * Each stub is set to null after its first inflate, so a null stub means its tab view already
     * exists.
     */
    private ViewStub talentStub, chatStub, searchStub;
    private View currentView;
    /**
     * Read through the getters, which clamp a negative value to 0 and store it.
     */
    private int talentUnreadNum;
    private IMTextView talentUnreadTxt;
    private IMTextView chatUnreadTxt;
    private int chatUnreadNum;
    private IMButton rightButtonYq;
    private IMButton rightButtonYl;
    private VisitorJobDateTalentsView talentsView;
    private VisitorJobFigureChatView chatView;
    private VisitorJobTalentSearchView searchView;
    /**
     * Attempt number passed to initLocation. Only attempt 1 may show the location dialog, and
     * onActivityResult increments this before retrying.
     */
    public int checkNum = 1;
    /**
     * Given to the talent and chat views. It maps their loading state to the busy indicator and
     * starts the resume screen with request code 0 for the "action_resume" action; other actions
     * and null arguments are ignored.
     */
    private OnViewListener onViewListener = new OnViewListener() {
        @Override
        public void showLoading(boolean isShow) {
            setOnBusy(isShow);
        }

        @Override
        public void viewStartActivityForResult(Intent intent, String action) {
            if (null != intent && null != action) {
                if (action.equals("action_resume")) {
                    startActivityForResult(intent, 0);
                }
            }
        }
    };

    public VisitorJobTalentFragment() {
    }

    public VisitorJobTalentFragment(IFragmentCallbackListener listener) {
        // This listener receives the unread show/hide intents built in
        // setMainActivityTabUnreadNumber.
        mListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // talentsView is null until the talent tab has been inflated.
        if (talentsView != null) {
            talentsView.parentFragmentResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = initializeView(inflater, container);
        initListener();

        // The location result arrives asynchronously through the listener in initLocation, so the
        // view is returned before the static location fields are filled.
        initLocation(checkNum);
        // currentView has to be assigned before tabSelected runs, because tabSelected looks up the
        // inflated tab views through it.
        currentView = v;
        // This explicit call is needed because the initial check in initializeView happens before
        // initListener registers the checked-change listener, so onCheckedChanged never fired for
        // it.
        tabSelected(TAB_TALENT);
        return v;
    }

    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.visitor_fragment_job_talent, container,
                false);
        chatStub = (ViewStub) v.findViewById(R.id.chat_viewstub);
        talentStub = (ViewStub) v.findViewById(R.id.rob_talent_viewstub);
        searchStub = (ViewStub) v.findViewById(R.id.search_talent_viewstub);
        tabRadioGroup = (RadioGroup) v
                .findViewById(R.id.talent_fragment_radiogroup);
        // Marks the talent tab as checked before any listener is attached.
        tabRadioGroup.check(R.id.talent_fragment_talent_radiobutton);
        talentRadioButton = (RadioButton) v
                .findViewById(R.id.talent_fragment_talent_radiobutton);
        chatRadioButton = (RadioButton) v
                .findViewById(R.id.talent_fragment_chat_radiobutton);
        searchRadioButton = (RadioButton) v
                .findViewById(R.id.talent_fragment_search_radiobutton);

        talentUnreadTxt = (IMTextView) v
                .findViewById(R.id.talent_fragment_talent_unread);
        chatUnreadTxt = (IMTextView) v
                .findViewById(R.id.talent_fragment_chat_unread);

        rightButtonYl = (IMButton) v
                .findViewById(R.id.talent_fragment_right_button_yl);
        rightButtonYq = (IMButton) v
                .findViewById(R.id.talent_fragment_right_button_yq);
        return v;
    }

    private void initListener() {
        // The radio buttons get both listeners: onCheckedChanged switches the visible view, while
        // onClick logs the click and resets unread counts.
        tabRadioGroup.setOnCheckedChangeListener(this);
        rightButtonYl.setOnClickListener(this);
        rightButtonYq.setOnClickListener(this);

        chatRadioButton.setOnClickListener(this);
        talentRadioButton.setOnClickListener(this);
        searchRadioButton.setOnClickListener(this);
    }

    public void initLocation(int checknum) {
        IMLocaltionService.getInstance().getLocation(
                new IMLocaltionService.OnLocationListener() {
                    @Override
                    public void onSuccess(LocationInfo mLocatinos) {
                        longtitude = mLocatinos.getLongtitude();
                        latitude = mLocatinos.getLatitude();
                        cityName = mLocatinos.getCityName();
                        cityID = mLocatinos.getCityId();

                    }

                    @Override
                    public void onFailure(int Error) {
                        // Example: on the first attempt (checknum 1) with both providers off, the
                        // settings dialog opens; with either provider on, the defaults are written
                        // instead.
                        boolean isGPSOpen = isGPSOpen(getIMActivity());

                        if (!isGPSOpen) {
                            // Only the first attempt prompts. Later attempts, made after returning
                            // from settings, fall back to the defaults rather than prompting
                            // again.
                            if (checknum == 1) {
                                // If the activity is gone or finishing, no dialog is shown and the
                                // location fields keep their previous values.
                                if (VisitorJobTalentFragment.this.getActivity() != null
                                        && !VisitorJobTalentFragment.this.getActivity()
                                        .isFinishing()) {
                                    openGPSDialog();
                                }

                            } else {
                                setDefaultLocation();
                            }
                        } else {
                            // A provider is enabled yet location still failed, so the fixed
                            // defaults are used.
                            setDefaultLocation();
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.talent_fragment_talent_radiobutton:
                tabTalentOnClick();
                break;
            case R.id.talent_fragment_chat_radiobutton:
                tabChatOnClick();
                break;
            case R.id.talent_fragment_search_radiobutton:
            	// A search-tab click only logs; the view switch itself comes from
            	// onCheckedChanged.
            	Logger.trace("bjob_fjqzz_sjltab_click");
                break;
            case R.id.talent_fragment_right_button_yq:
            	Logger.trace("bjob_fjqzz_plq_yq_click");
            	// Both action buttons log their own event and then open the same login prompt.
            	loginDialog();

                break;
            case R.id.talent_fragment_right_button_yl:

            	Logger.trace("bjob_fjqzz_ktl_yl_click");
            	loginDialog();
                break;

            default:
                break;
        }
        // Runs after every click, including ids not handled above.
        hideKeyboard();
    }

    private void tabChatOnClick() {
    	Logger.trace("bjob_fjqzz_ktltab_click");
        // Opening the chat tab clears its count, which also refreshes both badges and the combined
        // intent.
        setChatUnreadNum(0);
    }
    private void tabTalentOnClick() {


    	Logger.trace("bjob_fjqzz_plqtab_click");

      
        // Reloads the talent list only when there were unread items, then clears the count.
        // talentsView was created by the tabSelected call in onCreateView.
        if (getTalentUnreadNum() > 0) {
            talentsView.loadTalentsData();
        }
        setTalentUnreadNum(0);
    }

    /**
     * 判断GPS是否打开，无定位权限时视为已打开
     */
    public boolean isGPSOpen(Context context) {
        boolean isOpen = true;
        // Permission is checked for a fixed package name rather than the package of the passed
        // context.
        boolean hasPermission = context.getPackageManager().checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                "com.dortefen.bangjob") == PackageManager.PERMISSION_GRANTED;
        // Without the permission or a location service, this returns true. On initLocation's
        // failure path, that leads to the defaults rather than the settings dialog.
        if (!hasPermission || context.getSystemService(Context.LOCATION_SERVICE) == null) {
            return isOpen;
        }
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isOpen = gps || network;// 两种都算
        } catch (Exception e) {
            // After an exception, isOpen keeps its initial value of true.
            e.printStackTrace();
        }
        return isOpen;
    }

    /**
     * The positive button opens the system location settings under SETTING_GPS, and the negative
     * button writes the defaults. Dismissing with back does neither, so the location fields keep
     * their previous values.
     */
    public void openGPSDialog() {
    	Logger.trace("bjob_fjqzz_dwsb2_show");

        IMAlert.Builder builder = new IMAlert.Builder(getActivity());
        builder.setTitle("打开“定位服务”来允许“" + getString(R.string.app_name)
                + "”确定您的位置");
        builder.setMessage("只有开启定位功能才能正常使用"
                + getString(R.string.app_name));
        builder.setEditable(false);
        builder.setPositiveButton("设置", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View mV, int mWhichButton) {
                try {
                	Logger.trace("bjob_fjqzz_dwsb2yes_click");

                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result returns to onActivityResult under SETTING_GPS, which checks the
                    // providers again.
                    startActivityForResult(intent, SETTING_GPS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View mV, int mWhichButton) {
            	Logger.trace("bjob_fjqzz_dwsb2no_click");
            	setDefaultLocation();
            }
        });
        final IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses only on the first back event (repeat count 0). Returning false leaves
                // the event unconsumed, so the dialog's own key handling still receives it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();

    }

    /**
     * Fallback used whenever location cannot be obtained: the coordinates are zeroed and a fixed
     * city name and id are set.
     */
    private void setDefaultLocation() {
        latitude = 0;
        longtitude = 0;
        cityName = "北京";
        cityID = "1";

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.talent_fragment_talent_radiobutton:
                tabSelected(TAB_TALENT);
                break;
            case R.id.talent_fragment_chat_radiobutton:
                tabSelected(TAB_CHAT);
                break;
            case R.id.talent_fragment_search_radiobutton:
                tabSelected(TAB_SEARCH);
                break;
            default:
                break;
        }

    }

    /**
     * A null or empty name, or an unknown one, changes nothing. Each branch inflates its stub once
     * and binds the view, sets which action button is visible, then shows the chosen view and
     * hides the others that exist.
     */
    public void tabSelected(String selectedTab) {
        if (StringUtils.isNullOrEmpty(selectedTab) == true) {
            return;
        }
        if (selectedTab.equals(TAB_TALENT)) {
            // 人才
            if (talentStub != null) {
                talentStub.inflate();
                // Clearing the stub marks it as used; a ViewStub cannot be inflated a second time
                // because it removes itself from its parent on the first inflate.
                talentStub = null;
                if (currentView != null) {
                    talentsView = (VisitorJobDateTalentsView) currentView
                            .findViewById(R.id.visitor_talent_fragment_date_talents_view);
                    talentsView.setOnViewListener(onViewListener);
                    talentsView.setJobTalentFragment(this);
                    talentsView.setOnHasDataChangeListener(this);

                }
            }
            rightButtonYq.setVisibility(View.VISIBLE);
            rightButtonYl.setVisibility(View.GONE);

            if (talentsView != null) {
                talentsView.setVisibility(View.VISIBLE);
            }
            if (chatView != null) {
                chatView.setVisibility(View.GONE);
            }
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
            }

        } else if (selectedTab.equals(TAB_CHAT)) {
            // 客流
            if (chatStub != null) {
                chatStub.inflate();
                chatStub = null;
                if (currentView != null) {
                    chatView = (VisitorJobFigureChatView) currentView
                            .findViewById(R.id.visitor_talent_fragment_figure_chat_view);
                    // Passes the flag cached by onChange, since the chat view may be created after
                    // the talent view has already reported its data state.
                    chatView.setHasPlqData(plqHasData);
                }
                chatView.setOnViewListener(onViewListener);
                chatView.setJobTalentFragment(this);
            }
            rightButtonYq.setVisibility(View.GONE);
            rightButtonYl.setVisibility(View.VISIBLE);
            if (talentsView != null) {
                talentsView.setVisibility(View.GONE);
            }
            if (chatView != null) {
                chatView.setVisibility(View.VISIBLE);
            }
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
            }
        } else if (selectedTab.equals(TAB_SEARCH)) {
            // 搜索
            if (searchStub != null) {
                searchStub.inflate();
                searchStub = null;
                if (currentView != null) {
                    searchView = (VisitorJobTalentSearchView) currentView
                            .findViewById(R.id.visitor_job_talent_search_view);
                    enableCircleMethods(searchView);
                }
            }
            // The search tab shows neither action button.
            rightButtonYq.setVisibility(View.GONE);
            rightButtonYl.setVisibility(View.GONE);
            if (talentsView != null) {
                talentsView.setVisibility(View.GONE);
            }
            if (chatView != null) {
                chatView.setVisibility(View.GONE);
            }
            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTING_GPS:

                // Coming back from settings with no provider on writes the defaults. Otherwise
                // checkNum becomes 2 and initLocation retries, and a further failure then goes to
                // the defaults instead of a second dialog.
                if (!isGPSOpen(getActivity())) {
                    setDefaultLocation();
                } else {
                    checkNum++;
                    initLocation(checkNum);
                }
                break;
            case 0:
                // Only the resume screen uses request code 0. Without result data there is nothing
                // to pass on; otherwise the extra is read and handed to talentsView, even if it is
                // null.
                if (data == null) {
                    break;
                }
                JobDateTalentVO inviteResumeVo = (JobDateTalentVO) data
                        .getSerializableExtra("JobResumeDetailActivity.invite_resume");
                if (talentsView != null) {
                    talentsView.resumeClickCallBack(inviteResumeVo);
                }
                break;
        }
    }

    /**
     * 获取人才未读数
     */
    public int getTalentUnreadNum() {
        // A negative count is stored back as 0, so later reads and the summed total never go below
        // zero.
        if (talentUnreadNum <= 0) {
            talentUnreadNum = 0;
        }
        return talentUnreadNum;
    }

    /**
     * 设置人才未读
     */
    public void setTalentUnreadNum(int talentUnreadNum) {
        // Setting either count refreshes both badges and sends the combined intent.
        this.talentUnreadNum = talentUnreadNum;
        setTabUnread();
    }

    /**
     * 获取客流未读数
     */
    public int getChatUnreadNum() {
        if (chatUnreadNum <= 0) {
            chatUnreadNum = 0;
        }
        return chatUnreadNum;
    }

    /**
     * 更新客流未读
     */
    public void setChatUnreadNum(int chatUnreadNum) {
        this.chatUnreadNum = chatUnreadNum;
        setTabUnread();
    }

    /**
     * Example: talent 3 and chat 0 show the talent badge and make the chat badge INVISIBLE, which
     * keeps its layout space, then send the show action for a total of 3. When both counts are 0,
     * the hidden action is sent.
     */
    private void setTabUnread() {
        if (getTalentUnreadNum() > 0) {
            talentUnreadTxt.setVisibility(View.VISIBLE);
        } else {
            talentUnreadTxt.setVisibility(View.INVISIBLE);
        }
        if (getChatUnreadNum() > 0) {
            chatUnreadTxt.setVisibility(View.VISIBLE);
        } else {
            chatUnreadTxt.setVisibility(View.INVISIBLE);
        }
        setMainActivityTabUnreadNumber(getTalentUnreadNum() + getChatUnreadNum());
    }

    // 设置主页面上人才的未读数
    private void setMainActivityTabUnreadNumber(int unreadNum) {
        // The intent carries only an action and no extras, so the listener receives nothing but
        // show or hide.
        Intent _intent = new Intent();
        if (unreadNum > 0) {
            _intent.setAction(ACTION_SE_TABT_TALENT_UNREAD_SHOW);
        } else {
            _intent.setAction(ACTION_SET_TABT_TALENT_UNREAD_HIDDEN);
        }
        mListener.onFragmentCallback(_intent);
    }

    /**
     * 对人才tab执行点击
     */
    public void performTalentClick() {
        if (talentRadioButton != null) {
            // performClick runs this fragment's onClick handling and checks the radio button, so
            // onCheckedChanged also switches to the talent tab if it was not already selected.
            talentRadioButton.performClick();
        }
    }

    /**
     * Latest value from the talent view's data-change callback, kept for a chat view that may be
     * inflated later.
     */
    private boolean plqHasData = false;

    @Override
    public void onChange(boolean hasData) {
        plqHasData = hasData;
        if (chatView != null) {
            chatView.setHasPlqData(hasData);
        }
    }
    
    
    
    /**
     * The positive button starts LoginActivity and finishes the host activity. The negative button
     * only logs, and back dismisses the dialog the same way as in openGPSDialog.
     */
    public void loginDialog() {
		Logger.trace("bjob_fjqzz_yddl_show");
        IMAlert.Builder builder = new IMAlert.Builder(VisitorJobTalentFragment.this.getActivity());
        builder.setTitle("您需要登录，才能使用该功能哦！");
        builder.setEditable(false);
        builder.setPositiveButton("立即登录", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View mV, int mWhichButton) {
            	Logger.trace("bjob_fjqzz_yddlyes_click");
                VisitorJobTalentFragment.this.startActivity(new Intent(VisitorJobTalentFragment.this.getActivity(), LoginActivity.class));
                VisitorJobTalentFragment.this.getActivity().finish();
            }
        });

        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View mV, int mWhichButton) {
            	Logger.trace("bjob_fjqzz_yddlno_click");
            }
        });
        final IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
}
    
    private void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden only when the input method manager is active and some view
        // in the activity currently has focus.
        if (inputMgr.isActive() == true) {
            View _view = getActivity().getCurrentFocus();
            if (_view != null) {
                inputMgr.hideSoftInputFromWindow(_view.getWindowToken(), 0);
            }
        }
    }
}
