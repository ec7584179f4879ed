/*
 * Shows one Friend as a connection card with avatar, name, identity, company, an optional tag row
 * and an action button whose form follows the friend's rmstate. Tapping the card logs a trace
 * event and opens CommunityBusinessCardActivity for the uid. The constructor captures the button's
 * default text and drawables once from the layout, because a state 3 bind overwrites them and a
 * recycled holder must restore them for state 1. In state 1 the button runs AddFriendTask, and an
 * accepted result moves the item to state 2 in place.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.TagsHelper;
import com.dortefen.client.module.boss.community.task.AddFriendTask;
import com.dortefen.client.module.boss.community.view.activity.CommunityBusinessCardActivity;
import com.dortefen.client.module.boss.community.vo.Friend;
import com.dortefen.client.module.boss.community.vo.ResultInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscriber;

public class ConnectionViewHolder extends BaseViewHolder<Friend> {
    ImageView imgThumb;
    TextView txtName;
    TextView txtPosition;
    LinearLayout layoutTags;
    TextView txtCompany;
    TextView btnAddConnection;
    /**
     * Built from the item view's context and handed to TagsHelper to inflate tag views into
     * layoutTags.
     */
    private LayoutInflater mInflater;
    /**
     * Passed in separately from the item view's context. It is used to launch the business card
     * screen and for the network-error toast.
     */
    private Context context;
    private CharSequence mAddText;
    private Drawable[] mAddDrawables;

    public ConnectionViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mInflater = LayoutInflater.from(itemView.getContext());
        imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
        txtName = (TextView) itemView.findViewById(R.id.txt_name);
        txtPosition = (TextView) itemView.findViewById(R.id.txt_position);
        layoutTags = (LinearLayout) itemView.findViewById(R.id.layout_tags);
        txtCompany = (TextView) itemView.findViewById(R.id.txt_company);
        btnAddConnection = (TextView) itemView.findViewById(R.id.community_detail_add_contact);
        // Captured before any bind can change the button, so these are the layout's original add
        // text and its left, top, right and bottom drawables.
        mAddText = btnAddConnection.getText();
        mAddDrawables = btnAddConnection.getCompoundDrawables();
        // The more-menu icon is hidden on every connection card.
        itemView.findViewById(R.id.img_more).setVisibility(View.GONE);
    }

    @Override
    public void onBind(final Friend data, int position) {
        super.onBind(data, position);
        final String uid = data.uid;
        final String uicon = data.uicon;
        final String uname = data.uname;
        imgThumb.setImageURI(Uri.parse(uicon));
        // Name, identity and company are written only when non-empty. An empty field clears
        // the text the view already holds.
        if (!StringUtils.isEmpty(uname)) {
            txtName.setText(uname);
        } else {
            txtName.setText("");
        }

        if (!StringUtils.isEmpty(data.uidentify)) {
            // Prefixes a middle dot so the identity reads as a suffix after the name, e.g. "HR"
            // becomes "·HR".
            txtPosition.setText("·" + data.uidentify);
        } else {
            txtPosition.setText("");
        }

        if (!StringUtils.isEmpty(data.company)) {
            txtCompany.setText(data.company);
        } else {
            txtCompany.setText("");
        }

        // A null or empty tag list hides the whole tag row. Otherwise TagsHelper fills layoutTags
        // from the list.
        if (data.rectags != null && data.rectags.size() > 0) {
            layoutTags.setVisibility(View.VISIBLE);
            TagsHelper.bindTags(layoutTags, mInflater, data.rectags);
        } else {
            layoutTags.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "jobdiscovery_namecard_rm_btn_clk");
                CommunityBusinessCardActivity.launcher(context, uid, null);
            }
        });

        // rmstate 1 shows the add button, 2 hides it, and 3 turns it into a message button. Any
        // other value leaves the button's visibility, text and listener as the previous bind left
        // them.
        if (data.rmstate == 1) {
            btnAddConnection.setVisibility(View.VISIBLE);
            // Restores the text and drawables captured in the constructor, since a state 3 bind of
            // this recycled view replaced the text and removed the drawables.
            btnAddConnection.setText(mAddText);
            btnAddConnection.setCompoundDrawables(mAddDrawables[0], mAddDrawables[1], mAddDrawables[2], mAddDrawables[3]);
            // One task per bind, built for this friend's uid. The listener reuses it, so each tap
            // runs it again.
            final AddFriendTask addFriendTask = new AddFriendTask(data.uid, 0);
            btnAddConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    addFriendTask.exeForObservable()
                            .subscribe(new Subscriber<ResultInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any failure shows a fixed network-error toast through the
                                    // holder's context. The button stays visible, so the user can
                                    // tap again.
                                    IMCustomToast.showFail(context, "网络有问题，请稍后重试");
                                }

                                @Override
                                public void onNext(ResultInfo resultInfo) {
                                    if (resultInfo != null) {
                                        // Codes 0 and -2 both mark the friend as added. Writing
                                        // rmstate = 2 into the item means a later rebind of the
                                        // same item hides the button too. Code -2 shows the server
                                        // message as an alert, and every other code shows it
                                        // through the success toast. Codes other than 0 and -2
                                        // leave the button visible.
                                        if (resultInfo.code == 0 || resultInfo.code == -2) {
                                            data.rmstate = 2;
                                            btnAddConnection.setVisibility(View.GONE);
                                        }
                                        if (resultInfo.code == -2) {
                                            IMCustomToast.showAlert(itemView.getContext(), resultInfo.msg);
                                        } else {
                                            IMCustomToast.showSuccess(itemView.getContext(), resultInfo.msg);
                                        }
                                    }
                                }
                            });
                }
            });
        } else if (data.rmstate == 2) {
            btnAddConnection.setVisibility(View.GONE);
        } else if (data.rmstate == 3) {
            btnAddConnection.setVisibility(View.VISIBLE);
            // Swaps in a fixed send-message label and removes the drawables. A tap logs a trace
            // event, then asks Docker's global visitor to start a chat with this uid, avatar and
            // name.
            btnAddConnection.setText("发消息");
            btnAddConnection.setCompoundDrawables(null, null, null, null);
            btnAddConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(), "jobdiscovery_namecard_rmsendmes_btn_clk");
                    Docker.getGlobalVisitor().startChat(itemView.getContext(), 2, uid, uicon, uname);
                }
            });
        }
    }
}
