/*
 * Turns a list of authentication-type entries into list rows, each with an icon chosen by the
 * entry's string type code, its title, and a status label styled by its numeric status. getView
 * inflates a row only when no recycled view is offered, and keeps its subviews in an
 * AuthTypeHolder stored as the view's tag. Recycled rows take the holder back from that tag. For
 * each row, changeStateTextStyle restyles the status label, and the check image is shown or
 * hidden, using the four status constants declared at the top.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobAuthTypeVO;
import com.dortefen.client.core.utils.DensityUtil;

import java.util.List;

/**
 * 认证类型的列表界面adapter
 */
public class JobAuthTypeListAdapter extends BaseAdapter {
    /** 未认证 */
    final public static int UNCHECK = 0;
    /** 审核中 */
    final public static int CHECKING = 1;
    /** 认证通过 */
    final public static int PASSED = 2;
    /** 认证未通过 */
    final public static int UNPASS = 3;

    /**
     * Stored as passed in, so later changes to the caller's list show here; a null list makes
     * getCount report zero rows.
     */
    private List<JobAuthTypeVO.JobAuthType> dataList = null;
    private LayoutInflater inflater;
    private Context context;

    public JobAuthTypeListAdapter(Context context, List<JobAuthTypeVO.JobAuthType> jobAuthTypeList) {
        super();
        // One inflater is built from the context and reused for every row.
        inflater = LayoutInflater.from(context);
        // Kept for the dp-to-pixel conversions and text appearances in changeStateTextStyle.
        this.context = context;
        dataList = jobAuthTypeList;
    }

    @Override
    public int getCount() {
        // Returning zero for a null list means the list view never asks getView or getItem for a
        // position.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than identifying an
        // entry.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check here; it relies on being asked only for positions below
        // getCount.
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthTypeHolder authTypeHolder;
        // A null convertView means nothing can be recycled, so the row is inflated and its
        // subviews are looked up once here.
        if (convertView == null) {
            authTypeHolder = new AuthTypeHolder();
            // Inflating with a null root means the layout parameters on the layout's root element
            // are not applied.
            convertView = inflater.inflate(R.layout.job_authentication_list_item, null);
            authTypeHolder.tvAuthType = (IMTextView) convertView.findViewById(R.id.auth_title);
            authTypeHolder.ivPic = (IMImageView) convertView.findViewById(R.id.auth_icon);
            authTypeHolder.catCoinTitle = (IMTextView) convertView.findViewById(R.id.miaobi_title);
            authTypeHolder.tvCatCoinNum = (IMTextView) convertView.findViewById(R.id.miaobi_num);
            authTypeHolder.publishTitle = (IMTextView) convertView.findViewById(R.id.publish_title);
            authTypeHolder.tvPublishNum = (IMTextView) convertView.findViewById(R.id.publish_num);
            authTypeHolder.shangjiaTitle = (IMTextView) convertView.findViewById(R.id.shangjia_title);
            authTypeHolder.shangjiaNum = (IMTextView) convertView.findViewById(R.id.shangjia_num);
            authTypeHolder.authStateIv = (IMImageView) convertView.findViewById(R.id.auth_state_iv);
            authTypeHolder.tvAuthStatus = (IMTextView) convertView.findViewById(R.id.auth_state);
            // The holder rides on the tag so recycled rows skip every findViewById call.
            convertView.setTag(authTypeHolder);
        } else {
            authTypeHolder = (AuthTypeHolder) convertView.getTag();
        }

        JobAuthTypeVO.JobAuthType authType = dataList.get(position);
        if (authType != null) {
            // authType is a string code "0" to "5", each mapped to one icon; any other value,
            // including null, leaves the image view untouched.
            if("0".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.zhima_auth);
            }else if("1".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.job_license_auth);
            }else if("2".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.job_auth);
            }else if("3".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.face_auth);
            }else if("4".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.legal_auth);
            }else if("5".equals(authType.authType)){
                authTypeHolder.ivPic.setImageResource(R.drawable.company_mail_auth);
            }
            // A null title is shown as empty text instead of being passed to setText.
            authTypeHolder.tvAuthType.setText(authType.authText == null ? "" : authType.authText);
            changeStateTextStyle(authType.authStatus, authTypeHolder.tvAuthStatus);

            // Both branches are needed because rows are recycled: only status 2 (PASSED) shows the
            // check image, and every other status hides it with GONE so it takes no space.
            if(PASSED == authType.authStatus) {
                authTypeHolder.authStateIv.setVisibility(View.VISIBLE);
            } else {
                authTypeHolder.authStateIv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Sets the text appearance, label, background, right-hand drawable and padding for each of the
     * four states; status values outside 0 to 3 leave the label as it was, and a null view is
     * ignored.
     */
    private void changeStateTextStyle(int authState, IMTextView authStateTextView) {
        if(authStateTextView != null) {
            switch(authState){
                case UNCHECK:
                    // Horizontal padding for the "go to verify" chip is 9 dp, converted to pixels
                    // through DensityUtil for this context.
                    int hPadding = DensityUtil.dip2px(context, 9);
                    authStateTextView.setTextAppearance(context, R.style.job_auth_state_uncheck);
                    authStateTextView.setText("去认证");
                    authStateTextView.setBackgroundResource(R.drawable.job_auth_state_uncheck_bg);
                    // Clearing the compound drawables removes an arrow that the UNPASS branch may
                    // have left on a recycled label.
                    authStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, 0, 0);
                    authStateTextView.setPadding(hPadding, 0, hPadding, 0);
                    break;
                case CHECKING:
                    authStateTextView.setTextAppearance(context, R.style.job_auth_state_checking);
                    authStateTextView.setText("审核中");
                    authStateTextView.setBackgroundResource(0);
                    authStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, 0, 0);
                    // Only right padding is set for the plain-text states, 18 dp, which also
                    // replaces the chip padding of the UNCHECK state.
                    authStateTextView.setPadding(0, 0, DensityUtil.dip2px(context, 18), 0);
                    break;
                case PASSED:
                    authStateTextView.setTextAppearance(context, R.style.job_auth_state_passed);
                    authStateTextView.setText("已认证");
                    authStateTextView.setBackgroundResource(0);
                    authStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, 0, 0);
                    authStateTextView.setPadding(0, 0, DensityUtil.dip2px(context, 18), 0);
                    break;
                case UNPASS:
                    authStateTextView.setTextAppearance(context, R.style.job_auth_state_unpassed);
                    authStateTextView.setText("未通过");
                    authStateTextView.setBackgroundResource(0);
                    // The arrow goes in the right-hand drawable slot; this branch does not change
                    // the padding.
                    authStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, R.drawable.setting_right_arrow, 0);
                    break;
            }
        }
    }

    /**
     * Holds the row's subviews found once at inflation, so binding only sets values on them.
     */
    class AuthTypeHolder {
        IMTextView tvAuthType;
        IMImageView ivPic;
        IMTextView catCoinTitle;
        IMTextView tvCatCoinNum;
        IMTextView publishTitle;
        IMTextView tvPublishNum;
        IMTextView shangjiaTitle;
        IMTextView shangjiaNum;
        IMTextView tvAuthStatus;
        IMImageView authStateIv;
    }
}
