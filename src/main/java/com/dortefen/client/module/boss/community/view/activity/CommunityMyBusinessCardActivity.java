/*
 * Shows the signed-in user's business card at the top of a list and the user's contacts below it,
 * one page at a time. onCreate builds the views and then starts two requests that share the
 * screen. The card request fills the header fields. The contact-list request feeds pages into the
 * adapter through RecyclerViewHelper, and scrolling to the footer asks for the next page. Two
 * RxBus events reset paging to page 0, clear the list and reload both requests. A RESULT_OK from
 * the edit screen reloads only the card.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.helper.RecyclerViewHelper;
import com.dortefen.client.module.boss.community.task.GetBusinessCardTask;
import com.dortefen.client.module.boss.community.task.GetFriendListTask;
import com.dortefen.client.module.boss.community.utils.CommunityDataUtils;
import com.dortefen.client.module.boss.community.view.adapter.ConnectionViewHolder;
import com.dortefen.client.module.boss.community.vo.BusinessCard;
import com.dortefen.client.module.boss.community.vo.Friend;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class CommunityMyBusinessCardActivity extends RxActivity {

    /**
     * Passed to the edit screen as its request code, and checked in onActivityResult to decide
     * whether the card must be reloaded.
     */
    final public static int REQUEST_CODE_EDIT = 99;

    private LoadingHelper loadingHelper;

    private IMHeadBar mHeadBar;
    private RecyclerView mRecyclerView;
    private View mViewNoData;
    private View mHeaderView;
    private SimpleDraweeView mImgThumb;
    private IMTextView mTxtName;
    private IMTextView mTxtPosition;
    private IMTextView mTxtCompany;
    private IMTextView mTxtPhone;
    private IMTextView mTxtIntro;
    private IMImageView mImgEdit;
    private Button mBtnAddFriend;
    private IMTextView mTxtFirstLevelNum;
    private IMTextView mTxtSecondLevelNum;
    private IMTextView mTxtIpAddress;
    private boolean isUpLoadPhoneBooks;
    private IMTextView mTxtNoDataDes;

    private RecyclerViewHelper mRecyclerViewHelper;
    private ListMoreView mListMoreView;
    private HeaderAndFooterRecyclerAdapter adapter;

    private GetBusinessCardTask mGetBusinessCardTask;
    private GetFriendListTask mGetFriendListTask;

    /**
     * A null context is ignored. NEW_TASK is added only for a non-Activity context, because
     * Android needs that flag to start an activity from outside an Activity.
     */
    public static void launcher(Context context) {
        if (context == null) return;

        Intent intent = new Intent(context, CommunityMyBusinessCardActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_my_business_card);
        ZCMTrace.trace(pageInfo(), "bjob_discovery_mp_total_page_show");
        ZCMTrace.trace(pageInfo(), "bjob_discovery_mp_me_page_show");
        // initView must run first. initData uses mRecyclerView, and the list callbacks it starts
        // call loadingHelper.
        initView();
        initData();
        initUploadPhoneSuccessEvent();
        initRecommendAddFriendSuccessEvent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Only the row type is defined here. Every ordinary item is inflated as a connection row,
        // while the header and footer are added through addHeaderView and addFootView.
        adapter = new HeaderAndFooterRecyclerAdapter(pageInfo(), mContext) {
            @Override
            public BaseViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.community_item_connection, parent, false);
                return new ConnectionViewHolder(view, CommunityMyBusinessCardActivity.this);
            }
        };

        mListMoreView = new ListMoreView(mRecyclerView);
        mListMoreView.setTextNoneMore("没有更多人脉了");

        // The footer is added once and hidden at first. Each page result later decides whether it
        // is shown, based on how many real items there are.
        adapter.addFootView(mListMoreView.getLoadMoreView());
        mListMoreView.hideMoreView();

        // This call must come after the adapter exists, because it calls adapter.addHeaderView. It
        // must also come before RecyclerViewHelper.initView, because mViewNoData is only assigned
        // inside it; moving it later would pass null.
        initHeaderView();

        mRecyclerView.setAdapter(adapter);

        mRecyclerViewHelper = new RecyclerViewHelper();
        mRecyclerViewHelper.initView(this, mRecyclerView, mViewNoData);
        // The empty view stays hidden until the first list result. Without this, it would flash
        // under the card before data arrives.
        mRecyclerViewHelper.getNoDataView().setVisibility(View.GONE);
        // The footer count is passed so the helper can tell when the footer row is reached. The
        // callback sets footer state 3 and then asks for the next page.
        mRecyclerViewHelper.addScrollListener(mListMoreView, adapter.getFootersCount(), adapter, () -> {
            mListMoreView.onLoadingStateChanged(3);
            loadMore();
        });

        // Only the contact-list callbacks clear this busy flag, so the card request alone never
        // ends it.
        setOnBusy(true);
        // Built once with the current uid and reused by every reload, including bus events, edit
        // results and the retry tap.
        mGetBusinessCardTask = new GetBusinessCardTask(UserHelper.getUid());
        getBusinessCard();
        // One task instance is kept so that its page index carries over between calls. loadMore
        // and the first-page check in getFriendList both depend on that.
        mGetFriendListTask = new GetFriendListTask();
        getFriendList();
    }

    private void loadMore() {
        getFriendList();
    }

    /**
     * 初始化头部View
     */
    private void initHeaderView() {
        // Inflated without a parent because the adapter places it as a header row. Every header
        // widget below is looked up inside this view, not inside the activity layout.
        mHeaderView = getLayoutInflater().inflate(R.layout.community_header_my_business_card, null);

        View items_my_dynamics = mHeaderView.findViewById(R.id.header_business_card_layout_first_level);
        IMTextView txt_my_dynamics = mHeaderView.findViewById(R.id.header_business_card_txt_first_level_name);
        mTxtFirstLevelNum = mHeaderView.findViewById(R.id.header_business_card_txt_first_level_num);
        txt_my_dynamics.setText("我的动态");

        View items_my_contacts = mHeaderView.findViewById(R.id.header_business_card_layout_second_level);
        IMTextView txt_my_contacts = mHeaderView.findViewById(R.id.header_business_card_txt_second_level_name);
        IMTextView txt_contact_name = mHeaderView.findViewById(R.id.header_business_card_txt_second_contact_name);
        IMImageView img_contact = mHeaderView.findViewById(R.id.header_business_card_txt_second_contact_img);
        mTxtSecondLevelNum = mHeaderView.findViewById(R.id.header_business_card_txt_second_level_num);
        txt_my_contacts.setText("我的人脉");
        mTxtIpAddress = mHeaderView.findViewById(R.id.item_ip_address);

        // 添加好友
        mBtnAddFriend = mHeaderView.findViewById(R.id.no_data_item_btn_add_friend);
        mTxtNoDataDes = mHeaderView.findViewById(R.id.no_data_item_txt_des);

        // The activity handles all four clicks, and onClick tells them apart by view id.
        mBtnAddFriend.setOnClickListener(this);
        items_my_dynamics.setOnClickListener(this);
        txt_contact_name.setOnClickListener(this);
        img_contact.setOnClickListener(this);

        mImgThumb = mHeaderView.findViewById(R.id.item_business_card_img_thumb);
        mTxtName = mHeaderView.findViewById(R.id.item_business_card_txt_name);
        mTxtPosition = mHeaderView.findViewById(R.id.item_business_card_txt_position);
        mTxtCompany = mHeaderView.findViewById(R.id.item_business_card_txt_company);
        mTxtPhone = mHeaderView.findViewById(R.id.item_business_card_txt_phone);
        mTxtIntro = mHeaderView.findViewById(R.id.item_business_card_txt_introduction);
        mImgEdit = mHeaderView.findViewById(R.id.item_business_card_img_edit);
        mImgEdit.setVisibility(View.VISIBLE);
        mImgEdit.setOnClickListener(this);

        // The no-data block sits inside the header, so the empty message appears under the card
        // instead of replacing the whole list.
        mViewNoData = mHeaderView.findViewById(R.id.header_business_card_layout_no_data);

        adapter.addHeaderView(mHeaderView);
    }

    private void initView() {
        mHeadBar = findViewById(R.id.my_business_card_headBar);
        mHeadBar.enableDefaultBackEvent(this);
        mRecyclerView = findViewById(R.id.my_business_card_recycleview);

        loadingHelper = new LoadingHelper(this, findViewById(R.id.layout_loading), new LoadingHelper.DefaultInflateListener() {
            @Override
            public void onFailedOrNoneDataLayoutInflate(LoadingHelper loadingHelper, View viewInflated, int layoutId) {
                viewInflated.setOnClickListener(v -> {
                    getBusinessCard();
                    getFriendList();
                });
            }
        });
        loadingHelper.setNoneDataLayoutId(R.layout.discovery_list_nodata_item);
    }

    /**
     * 获取我的名片信息
     */
    private void getBusinessCard() {
        // Each call adds a new subscription. A field is only overwritten when the response holds a
        // non-empty value, so a later response with a blank company keeps the company text shown
        // before.
        addSubscription(submitForObservable(mGetBusinessCardTask).subscribe(new SimpleSubscriber<BusinessCard>() {
            @Override
            public void onNext(BusinessCard businessCard) {
                if (businessCard != null) {
                    if (!StringUtils.isEmpty(businessCard.uname)) {
                        mTxtName.setText(businessCard.uname);
                    }
                    if (!StringUtils.isEmpty(businessCard.company)) {
                        mTxtCompany.setText(businessCard.company);
                    }
                    if (!StringUtils.isEmpty(businessCard.perdesc)) {
                        mTxtIntro.setText("个人简介：" + businessCard.perdesc);
                    }
                    if (!StringUtils.isEmpty(businessCard.phone)) {
                        mTxtPhone.setText(businessCard.phone);
                    }
                    if (!StringUtils.isEmpty(businessCard.identify)) {
                        mTxtPosition.setText("·" + businessCard.identify);
                    }

                    if (!StringUtils.isEmpty(businessCard.uicon)) {
                        ImagesHelper.setImageURI(mImgThumb, businessCard.uicon);
                    }

                    if (!StringUtils.isEmpty(businessCard.mydynamic)) {
                        // The counts arrive as strings and are parsed with Integer.parseInt. Text
                        // that is not a number, such as "12a", throws NumberFormatException inside
                        // onNext.
                        int mydynamic = Integer.parseInt(businessCard.mydynamic);
                        mTxtFirstLevelNum.setText(CommunityDataUtils.countFormat(mydynamic, "0"));
                    }
                    if (!StringUtils.isEmpty(businessCard.mycontacts)) {
                        int mycontacts = Integer.parseInt(businessCard.mycontacts);
                        mTxtSecondLevelNum.setText(CommunityDataUtils.countFormat(mycontacts, "0"));
                    }

                    // The IP line is shown only when an address is present. Its visibility is set
                    // on both branches, so a reload with no address hides a line shown earlier.
                    if (!StringUtils.isEmpty(businessCard.ipAddress)) {
                        mTxtIpAddress.setVisibility(View.VISIBLE);
                        mTxtIpAddress.setText(String.format("IP属地:\t%s", businessCard.ipAddress));
                    } else {
                        mTxtIpAddress.setVisibility(View.GONE);
                    }

                    // Each non-null card hides the add-friend button and sets the empty-state
                    // wording that the header's no-data block shows.
                    isUpLoadPhoneBooks = true;
                    mBtnAddFriend.setVisibility(View.INVISIBLE);
                    mBtnAddFriend.setText("去添加人脉");
                    mTxtNoDataDes.setText("你还没有人脉哦~\n人脉=财富，你的人脉决定了你的财富");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        // The page index is read before it is advanced, so index 0 marks the first page. More
        // pages are assumed when the list is at least a full page. For example, with a page size
        // of 20, getting 20 items advances the index, while getting 12 items leaves it as it is.
        addSubscription(submitForObservable(mGetFriendListTask).subscribe(new SimpleSubscriber<List<Friend>>() {
            @Override
            public void onNext(List<Friend> list) {
                setOnBusy(false);
                loadingHelper.onSucceed();
                boolean mFirstPage = mGetFriendListTask.getPageIndex() == 0;

                boolean mHasMore = (list != null && list.size() >= mGetFriendListTask.getPageSize());
                mRecyclerViewHelper.updateViewWithData(mFirstPage, mHasMore, list);
                adapter.notifyDataSetChanged();
                if (mHasMore) {
                    mGetFriendListTask.nextPageIndex();
                }
                // The footer shows only when there are more than 8 real items. With 5 contacts,
                // for example, it stays hidden and no "no more" text appears under a short list.
                if (adapter.getRealItemCount() <= 8) {
                    mListMoreView.getLoadMoreView().setVisibility(View.GONE);
                } else {
                    mListMoreView.showMoreView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                // An error is passed to the helper as an empty first page, with no more data.
                mRecyclerViewHelper.updateViewWithData(true, false, null);

                int realItemCount = adapter.getRealItemCount();
                if (realItemCount <= 8) {
                    mListMoreView.getLoadMoreView().setVisibility(View.GONE);
                } else {
                    mListMoreView.showMoreView();
                }

                // The full-screen failure layout appears only when nothing is loaded. Tapping it,
                // through the listener set in initView, retries both requests.
                if (realItemCount <= 0) {
                    loadingHelper.onFailed();
                }
            }
        }));
    }


    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent and to the base class before it is sent on by id.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.header_business_card_layout_first_level) {
            ZCMTrace.trace(pageInfo(), "bjob_discovery_mp_mypost_btn_click");
            CommunityDynamicListActivity.launcher(this, UserHelper.getUid(), "我的动态");
        } else if (id == R.id.header_business_card_layout_second_level) {
        } else if (id == R.id.item_business_card_img_edit) {
            JobUserInfo mJobUserInfo = JobUserInfo.getInstance();
            // Editing opens only when the user info has createqy equal to "1". Otherwise a toast
            // sends the user to finish the company details first.
            if (mJobUserInfo != null && "1".equals(mJobUserInfo.getCreateqy())) {
                ZCMTrace.trace(pageInfo(), "bjob_discovery_mp_edit_click");
                CommunityMyBusinessCardEditActivity.launcher(this, REQUEST_CODE_EDIT);
            } else {
                IMCustomToast.showAlert(this, "请先去我的页面完善公司信息");
            }

        } else if (id == R.id.no_data_item_btn_add_friend) {
        } else if (id == R.id.header_business_card_txt_second_contact_name || id == R.id.header_business_card_txt_second_contact_img) {
            ZCMTrace.trace(pageInfo(), "zcm_circle_card_contact_entry_click");
        }
    }

    /**
     * 上传、授权通讯录成功事件通知
     */
    private void initUploadPhoneSuccessEvent() {
        // The page index is reset to 0 before getFriendList, so the reload counts as a first page.
        // The adapter data is cleared first so the old contacts are not kept next to the new ones.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_boss_upload_phone_book_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        mGetFriendListTask.setPageIndex(0);
                        mListMoreView.onLoadingStateChanged(3);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();

                        getBusinessCard();
                        getFriendList();
                        mBtnAddFriend.setVisibility(View.INVISIBLE);
                    }
                }));
    }

    /**
     *  推荐添加好友事件通知
     */
    private void initRecommendAddFriendSuccessEvent() {
        // Does the same reset as the phone-book event: back to page 0, clear the list, then reload
        // both the card and the contacts.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_boss_recommend_has_add_friend")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        mGetFriendListTask.setPageIndex(0);
                        mListMoreView.onLoadingStateChanged(3);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();

                        getBusinessCard();
                        getFriendList();
                        mBtnAddFriend.setVisibility(View.INVISIBLE);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card is refreshed, because the edit screen changes card fields and not the
        // contact list.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            getBusinessCard();
        }
    }
}
