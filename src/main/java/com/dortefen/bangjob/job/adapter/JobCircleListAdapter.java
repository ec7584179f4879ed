/*
 * Adapts a mixed feed of job-circle items into list rows of three kinds: ordinary posts, operation
 * posts and banner posts. For each position, getView asks getItemViewType for the row kind. It
 * inflates that kind's layout, with a holder kept in the view tag, only when no recycled view is
 * given, then binds the item through the matching set* method. Taps on post rows and their
 * comments are passed to the ICircleItemOnClickListener given to the constructor. Taps on
 * operation rows open a web page. Tapping any picture opens a JobCircleLocalImageView pager at the
 * index that getPosition finds.
 */
package com.dortefen.bangjob.job.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.internal.Utils;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.component.JobCircleImageView;
import com.dortefen.bangjob.common.view.component.JobCircleLocalImageView;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.model.vo.IJobCircleListVo;
import com.dortefen.bangjob.job.model.vo.JobCircleOperateStateVo;
import com.dortefen.bangjob.job.model.vo.JobStateCommentVo;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JobCircleListAdapter extends BaseAdapter {
    /**
     * Row-kind constants, assigned once in the constructor. ListView requires every
     * getItemViewType result to lie in 0..VIEW_TYPE_COUNT-1, so a new kind must raise the count as
     * well.
     */
    private final int VIEW_TYPE_COUNT;
    private final int VIEW_TYPE_NORMAL;
    private final int VIEW_TYPE_OPERATE;
    private final int VIEW_TYPE_BANNER;
    private BaseActivity mContext;
    private ArrayList<IJobCircleListVo> mArrayList;
    private ICircleItemOnClickListener mListener;
    /**
     * Replaced with a weak reference to the newest picture viewer on every picture tap; a weak
     * reference does not by itself keep the viewer from being collected.
     */
    private WeakReference<JobCircleLocalImageView> mJobComapnyImageViewReference;
    /**
     * Upper bound on pictures handed to every image grid in both post and operation rows.
     */
    protected static int mMaxPictureCount = 9;

    public JobCircleListAdapter(BaseActivity context, ArrayList<IJobCircleListVo> arrayList, ICircleItemOnClickListener listener) {
        VIEW_TYPE_COUNT = 3;
        VIEW_TYPE_NORMAL = 0;
        VIEW_TYPE_OPERATE = 1;
        VIEW_TYPE_BANNER = 2;

        mContext = context;
        mArrayList = arrayList;
        mListener = listener;
    }

    /**
     * Only swaps the backing list reference; this method does not itself redraw the list.
     */
    public void setArrayList(ArrayList<IJobCircleListVo> arrayList) {
        mArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Maps data to a row kind. A JobStateVo whose own type field equals 2 becomes a banner, and
     * any other JobStateVo becomes a normal row, so type 0 or 1 gives a normal row. An operation
     * item gives VIEW_TYPE_OPERATE. Any other implementation throws rather than falling back to
     * the banner default.
     */
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_BANNER;

        IJobCircleListVo vo = mArrayList.get(position);
        if (vo instanceof JobStateVo) {
            JobStateVo _vo = (JobStateVo) vo;
            if (_vo.type != VIEW_TYPE_BANNER) {
                type = VIEW_TYPE_NORMAL;
            }
        } else if (vo instanceof JobCircleOperateStateVo) {
            type = VIEW_TYPE_OPERATE;
        } else {
            throw new RuntimeException("请传入IJobCircleListVo的实现类");
        }

        return type;
    }

    @Override
    public IJobCircleListVo getItem(int position) {
        return mArrayList.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever items are inserted or removed.
     */
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int pos, View converView, ViewGroup parent) {

        IJobCircleListVo cur = mArrayList.get(pos);
        int type = getItemViewType(pos);
        if (converView == null) {
            if (type == VIEW_TYPE_NORMAL) {
                converView = createView();
            } else if (type == VIEW_TYPE_OPERATE) {
                converView = createOperateView();
            } else if (type == VIEW_TYPE_BANNER) {
                converView = createBannerView();
            }
        }

        if (type == VIEW_TYPE_NORMAL) {
            setViewData(converView, (JobStateVo) cur);
        } else if (type == VIEW_TYPE_OPERATE) {
            setOperateViewData(converView, (JobCircleOperateStateVo) cur);
        } else if (type == VIEW_TYPE_BANNER) {
            setBannerData(converView, (JobStateVo) cur);
        }

        // Every bind overwrites the row's id with its current position, so a recycled row never
        // keeps the id of its previous item.
        converView.setId(pos);
        return converView;
    }

    /**
     * Inflates with a null parent, which is why InflateParams is suppressed. It looks up all views
     * once and stores them in the holder so later binds skip findViewById.
     */
    private View createView() {
        View converView = LayoutInflater.from(mContext)
                .inflate(R.layout.job_circle_list_adapter_item, null);
        ViewNoResumeHolder holderNoR = new ViewNoResumeHolder();
        holderNoR.bottomitem = (IMView) converView
                .findViewById(R.id.job_circle_list_bottom_view);
        holderNoR.circleitem = (IMRelativeLayout) converView
                .findViewById(R.id.job_circle_item);
        holderNoR.date = (IMTextView) converView.findViewById(R.id.job_circle_date);
        holderNoR.distance = (IMTextView) converView.findViewById(R.id.job_circle_distance);
        holderNoR.position = (IMTextView) converView
                .findViewById(R.id.job_circle_position);
        holderNoR.preTxtView = (IMTextView) converView
                .findViewById(R.id.job_circle_pre_txt);
        holderNoR.headerimage = (SimpleDraweeView) converView
                .findViewById(R.id.job_circle_boss_header);
        holderNoR.showview = (JobCircleImageView) converView
                .findViewById(R.id.job_circle_slectview);
        holderNoR.content = (IMTextView) converView
                .findViewById(R.id.job_circle_content_txt);
        holderNoR.commentnum = (IMTextView) converView
                .findViewById(R.id.job_circle_comment_num);
        holderNoR.praisenum = (IMTextView) converView
                .findViewById(R.id.job_circle_praise_num);

        holderNoR.phoneNumTxt = (IMTextView) converView.findViewById(R.id.job_circle_phone_num);
        holderNoR.commentNumlayout = (IMRelativeLayout) converView
                .findViewById(R.id.job_circle_comment_layout);
        holderNoR.praiseNumlayout = (IMRelativeLayout) converView
                .findViewById(R.id.job_circle_praise_layout);
        holderNoR.phoneNumlayout = (IMRelativeLayout) converView
                .findViewById(R.id.job_circle_phone_layout);
        holderNoR.commentlayout = (IMLinearLayout) converView
                .findViewById(R.id.job_circle_bottom_comment_layout);
        holderNoR.allBottomLayout = converView.findViewById(R.id.job_circle_all_bottom_layout);
        holderNoR.jobCircleTopic = (IMTextView) converView.findViewById(R.id.job_circle_topic);
        // Text color is set only at creation; binding never changes it, so it persists across
        // recycling.
        holderNoR.distance.setTextColor(mContext.getResources().getColor(R.color.gray_text));
        converView.setTag(holderNoR);
        return converView;
    }

    /**
     * One OnItemClick per bind is shared by ten views. The listener receives the clicked view to
     * tell them apart, and a fresh object ensures a recycled row reports its current item.
     */
    private void setViewData(View converView, JobStateVo cur) {
        ViewNoResumeHolder holderNoR = (ViewNoResumeHolder) converView.getTag();

        OnItemClick itemClick = new OnItemClick(cur);
        holderNoR.circleitem.setOnClickListener(itemClick);
        holderNoR.commentnum.setOnClickListener(itemClick);
        holderNoR.position.setOnClickListener(itemClick);
        holderNoR.praisenum.setOnClickListener(itemClick);
        holderNoR.phoneNumTxt.setOnClickListener(itemClick);
        holderNoR.headerimage.setOnClickListener(itemClick);
        holderNoR.preTxtView.setOnClickListener(itemClick);
        holderNoR.commentNumlayout.setOnClickListener(itemClick);
        holderNoR.praiseNumlayout.setOnClickListener(itemClick);
        holderNoR.phoneNumlayout.setOnClickListener(itemClick);

        holderNoR.preTxtView.setText(cur.name);
        holderNoR.date.setText(DateUtil.formatLastLoginDate(cur.sortid));
        holderNoR.distance.setText(cur.comyname);
        holderNoR.position.setText(cur.comyadress);
        holderNoR.content.setText(cur.content);
        // A count of "0" or "" shows a label resource instead of a number. cnum and pnum must be
        // non-null here because equals is called on them. callnum is compared with the literal
        // first, so a null callnum falls through to setText.
        if (cur.cnum.equals("0") || cur.cnum.equals("")) {
            holderNoR.commentnum.setText(R.string.job_circle_comment);
        } else {
            holderNoR.commentnum.setText(cur.cnum);
        }
        if (cur.pnum.equals("0") || cur.pnum.equals("")) {
            holderNoR.praisenum.setText(R.string.job_circle_praise);
        } else {
            holderNoR.praisenum.setText(cur.pnum);
        }
        if ("0".equals(cur.callnum) || "".equals(cur.callnum)) {
            holderNoR.phoneNumTxt.setText(R.string.job_circle_phone);
        } else {
            holderNoR.phoneNumTxt.setText(cur.callnum);
        }

        // Both branches set alpha and the enabled state explicitly, because a recycled row may
        // still carry the previous item's disabled phone button. With no comyphone the button is
        // dimmed to 0.3 and disabled.
        if (TextUtils.isEmpty(cur.comyphone)) {
            if (Utils.getVersionCode(mContext) >= 11) {
                holderNoR.phoneNumTxt.setAlpha(0.3f);
            }
            holderNoR.phoneNumlayout.setEnabled(false);
            holderNoR.phoneNumTxt.setEnabled(false);
        } else {
            if (Utils.getVersionCode(mContext) >= 11) {
                holderNoR.phoneNumTxt.setAlpha(1f);
            }
            holderNoR.phoneNumlayout.setEnabled(true);
            holderNoR.phoneNumTxt.setEnabled(true);
        }

        String tempStr = "";
        // Each topic name is wrapped in '#' and concatenated without separators. For example,
        // topics "A" and "B" render as "#A##B#".
        if (cur.topic == null || cur.topic.size() == 0) {
            holderNoR.jobCircleTopic.setVisibility(View.GONE);
        } else {
            holderNoR.jobCircleTopic.setVisibility(View.VISIBLE);
            for (int i = 0; i < cur.topic.size(); i++) {
                JobTopicVo vo = cur.topic.get(i);
                tempStr = tempStr + "#" + vo.getTopicname() + "#";
            }
            holderNoR.jobCircleTopic.setText(tempStr);
        }

        // A headerimage of "-1" or empty uses the bundled default avatar. Anything else is loaded
        // as the URL returned by FrescoUtils.getWebpPicUrl.
        if ("-1".equals(cur.headerimage)
                || TextUtils.isEmpty(cur.headerimage)) {
            holderNoR.headerimage.setImageResource(R.drawable.boss_header_image);
        } else {
            holderNoR.headerimage.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(cur.headerimage)));
        }
        // content must be non-null; an empty string hides the text view entirely.
        if (cur.content.equals("")) {
            holderNoR.content.setVisibility(View.GONE);
        } else {
            holderNoR.content.setVisibility(View.VISIBLE);
        }
        setImageData(holderNoR, cur.images);
        setPraiseData(holderNoR, cur.praise);
        setCommentData(holderNoR, cur);

        // The bottom area is shown only for a positive comment count. "12" shows it, while "" or
        // "0" hide it. A non-numeric cnum throws NumberFormatException here.
        int num = cur.cnum.equals("") ? 0 : Integer.parseInt(cur.cnum);
        if (num > 0) {
            holderNoR.allBottomLayout.setVisibility(View.VISIBLE);
        } else {
            holderNoR.allBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the comma-separated image list into thumbnail URLs. Each "/big/" segment becomes
     * "/tiny/", and relative paths are prefixed with Config.getTargetDownloadUrl(). For example,
     * "a/big/1.jpg" becomes that base plus "a/tiny/1.jpg".
     */
    private void setImageData(ViewNoResumeHolder holder, String images) {
        ArrayList<String> imagesList = new ArrayList<String>();
        if (!StringUtils.isNullOrEmpty(images)) {
            Logger.d("circleAdapter", images);
            String[] arr = images.split(",");
            // A non-empty string of only commas splits into an empty array, which lands in the
            // hidden branch.
            if (arr != null && arr.length > 0) {
                holder.showview.setVisibility(View.VISIBLE);
                String url;
                for (String anArr : arr) {
                    url = anArr.replaceAll("/big/", "/tiny/");
                    if (StringUtils.notHttpOrHttpsUrl(url)) {
                        url = Config.getTargetDownloadUrl() + url;
                    }
                    imagesList.add(url);
                }
            } else {
                holder.showview.setVisibility(View.GONE);
            }
        } else {
            holder.showview.setVisibility(View.GONE);
        }
        // The grid is re-initialised and filled even when hidden. An empty list then replaces
        // pictures left over from a recycled row.
        initImageGridView(holder.showview);
        holder.showview.addPictureData(imagesList, true);
    }

    /**
     * Overrides the like count with the list size and marks the count view selected when the
     * current user appears among the likers. An empty or null list leaves the pnum text set
     * earlier in setViewData.
     */
    private void setPraiseData(ViewNoResumeHolder holder, ArrayList<JobStatePraiseVo> praiseList) {
        boolean tempPraise = false;
        if (holder == null) {
            return;
        }
        // Cleared before any early return so a recycled row never shows a stale "liked by me"
        // state.
        setPraiseIcon(holder.praisenum, false);
        if (praiseList == null || praiseList.size() == 0) {
            return;
        } else {
            String praiseTxt = "";
            JobStatePraiseVo vop;
            boolean isme = false;
            String stateid = null;
            // Only the first ten names go into praiseTxt, and "..." is appended when there are
            // more than ten.
            if (praiseList.size() > 10) {
                tempPraise = true;
            }
            int num = Math.min(
                    10, praiseList.size());
            for (int i = 0; i < praiseList.size(); i++) {
                vop = praiseList.get(i);
                if (i < num) {
                    praiseTxt = StringUtils.appondStr(praiseTxt, vop.subname,
                            "、");
                }
                if (vop.subuid == User.getInstance().getUid()) {
                    isme = true;
                    stateid = vop.stateid;
                }
                // The scan stops once the user has been found and the ten-name limit is passed.
                // For example, with 12 likers and the user at index 4, the loop ends at index 10.
                if (isme && (i >= num)) {
                    break;
                }

            }

            if (tempPraise) {
                praiseTxt += "...";
            }

            holder.praisenum.setText("" + praiseList.size());
            if (isme) {
                setPraiseIcon(holder.praisenum, true);
            }
        }
    }

    /**
     * Renders at most the last three comments as single-line TextViews inside commentlayout. The
     * layout is hidden first, and the old children are removed only when there are new comments to
     * show.
     */
    private void setCommentData(ViewNoResumeHolder holder, JobStateVo cur) {
        JobStateCommentVo voc;
        if (holder == null) {
            return;
        }
        ArrayList<JobStateCommentVo> commentList = cur.comment;
        IMTextView itemButton = null;
        holder.commentlayout.setVisibility(View.GONE);
        if (commentList == null || commentList.size() == 0) {
            return;
        } else {
            holder.commentlayout.removeAllViews();
            LinearLayout.LayoutParams job_ll_params;
            job_ll_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int num;
            // The start index is size minus num. Five comments give indices 2, 3 and 4; two
            // comments give 0 and 1.
            if (commentList.size() > 3) {
                num = 3;
            } else {
                num = commentList.size();
            }

            // show only the last three comments
            for (int i = (commentList.size()) - num; i < commentList.size(); i++) {
                voc = commentList.get(i);
                itemButton = new IMTextView(mContext);
                StringBuffer buffer = new StringBuffer();
                // A replyuid of 0 means a top-level comment, shown as "name：comment". Otherwise it
                // becomes "name 回复 replyname：comment". The font tags color the comment body, and
                // Html.fromHtml renders them.
                if (voc.replyuid == 0) {
                    buffer.append(voc.subname + "：<font color = '#1B1B1B'>")
                            .append(voc.subcomment)
                            .append("</font>");
                } else {
                    buffer.append(voc.subname + "<font color = '#1B1B1B'>")
                            .append("回复")
                            .append("</font>")
                            .append(voc.replyname + "：<font color = '#1B1B1B'>")
                            .append(voc.subcomment)
                            .append("</font>");
                }
                itemButton.setText(Html.fromHtml(buffer.toString()));
                itemButton.setTextSize(14);
                itemButton.setTextColor(mContext.getResources().getColor(R.color.job_content_txt_color));
                itemButton.setSingleLine(true);
                itemButton.setEllipsize(TextUtils.TruncateAt.END);
                itemButton.setBackgroundResource(R.drawable.job_circle_comment_list_background);
                // Each comment line reports its own JobStateCommentVo to the listener's
                // deleteButtonClick; what happens next is up to the listener.
                itemButton.setOnClickListener(new DeleteButtonClick(voc));
                holder.commentlayout.addView(itemButton,
                        job_ll_params);
            }
            holder.commentlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the view's selected state to mark a like by the current user; a null view is ignored.
     */
    private void setPraiseIcon(IMTextView txtView, boolean isMine) {
        if (txtView != null) {
            txtView.setSelected(isMine);
        }
    }

    /**
     * Caches every view of a normal post row. It is filled once in createView and read back from
     * the row's tag in setViewData.
     */
    private final class ViewNoResumeHolder {
        public IMView bottomitem;
        public IMRelativeLayout circleitem;
        public IMTextView date;
        public IMTextView distance;
        public IMTextView position;
        public IMTextView preTxtView;
        public SimpleDraweeView headerimage;
        public JobCircleImageView showview;
        public IMTextView content;
        public IMTextView praisenum;
        public IMTextView commentnum;
        public IMRelativeLayout commentNumlayout;
        public IMRelativeLayout praiseNumlayout;
        public IMLinearLayout commentlayout;   //  评论布局
        private IMTextView phoneNumTxt;
        private IMRelativeLayout phoneNumlayout;
        public View allBottomLayout;
        private IMTextView jobCircleTopic;
    }

    /**
     * Logs the click with WmdaAgent, then forwards the clicked view and its post to the adapter's
     * listener. Nothing is forwarded if either the listener or the post is null.
     */
    private class OnItemClick implements View.OnClickListener {

        private JobStateVo mVo;

        public OnItemClick(JobStateVo mVo) {
            this.mVo = mVo;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mListener != null && mVo != null) {
                mListener.itemClick(v, mVo);
            }
        }
    }

    /**
     * Same pattern as OnItemClick, but it forwards a single comment to deleteButtonClick.
     */
    private class DeleteButtonClick implements View.OnClickListener {

        private JobStateCommentVo mVo;

        public DeleteButtonClick(JobStateCommentVo mVo) {
            this.mVo = mVo;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mListener != null && mVo != null) {
                mListener.deleteButtonClick(mVo);
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives post taps along with the tapped
     * view, and comment taps.
     */
    public interface ICircleItemOnClickListener {
        void itemClick(View convertView, JobStateVo data);

        void deleteButtonClick(JobStateCommentVo mVo);
    }

    /**
     * Installs a new picture listener on each bind. A tap opens a fresh full-screen viewer over
     * the grid's tiny-image URLs, starting at the tapped picture, through the activity's support
     * fragment manager.
     */
    private void initImageGridView(JobCircleImageView gridView) {
        gridView.setMaxPicture(mMaxPictureCount);
        gridView.setListener(new JobCircleImageView.ISelectPictureListener() {
            @Override
            public void onClickPicture(List<String> pictures, String url) {
                Logger.trace(ReportLogData.BJOB_ZTLB_CHAKDT_CLICK);
                JobCircleLocalImageView viewer = new JobCircleLocalImageView();
                mJobComapnyImageViewReference = new WeakReference<>(viewer);
                viewer.setImages(pictures);
                int position = getPosition(url, pictures);
                viewer.setInitPosition(position);
                viewer.show(mContext.getSupportFragmentManager());
            }

            @Override
            public void onFinishImageLoaderAllPictureSuccess() {

            }
        });
    }

    public int getPosition(String url, List<String> pictures) {
        String source;
        int result = 0;
        if (StringUtils.isHttpOrHttpsUrl(url)) {
            for (int i = 0; i < pictures.size(); i++) {
                if (TextUtils.equals(url, pictures.get(i))) {
                    result = i;
                }
            }
        } else {
            // compare by file name only
            String[] arr = url.split("/");
            source = arr[arr.length - 1];
            for (int i = 0; i < pictures.size(); i++) {
                String[] temp = pictures.get(i).split("/");
                if (TextUtils.equals(source, temp[temp.length - 1])) {
                    result = i;
                }
            }
        }
        return result;
    }

    /**
     * Inflates the operation row and caches its views in an OperateViewHolder tag, just as
     * createView does for post rows.
     */
    private View createOperateView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.job_circle_list_adapter_operate_item, null);
        OperateViewHolder holder = new OperateViewHolder();
        holder.operateItem = root.findViewById(R.id.job_circle_operate_item);
        holder.operateName = (IMTextView) root.findViewById(R.id.job_circle_operate_name);
        holder.operateContentTxt = (IMTextView) root.findViewById(R.id.job_circle_operate_content_txt);
        holder.operateHead = (SimpleDraweeView) root.findViewById(R.id.job_circle_operate_head);
        holder.operateSlectview = (JobCircleImageView) root.findViewById(R.id.job_circle_operate_slectview);
        root.setTag(holder);
        return root;
    }

    /**
     * Binds an operation row: name, text, avatar, thumbnail grid and a click that opens the item's
     * html page in JobCommWebActivity.
     */
    private void setOperateViewData(View converView, JobCircleOperateStateVo cur) {
        OperateViewHolder holder = (OperateViewHolder) converView.getTag();

        holder.operateName.setText(cur.name);
        holder.operateContentTxt.setText(cur.content);

        holder.operateHead.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(cur.headimg)));

        ArrayList<String> imagesList = new ArrayList<String>();
        if (StringUtils.isNullOrEmpty(cur.pic)) {
            holder.operateSlectview.setVisibility(View.GONE);
        } else {
            String[] arr = cur.pic.split(",");
            if (arr != null && arr.length > 0) {
                holder.operateSlectview.setVisibility(View.VISIBLE);
                for (String anArr : arr) {
                    String url = anArr;
                    // insert "_thumb" before the file extension
                    int index = url.lastIndexOf(".");
                    if (index <= url.lastIndexOf("/")) {
                        index = url.length();
                    }
                    StringBuilder sb = new StringBuilder(url);
                    sb.insert(index, "_thumb");
                    imagesList.add(sb.toString());
                }
            } else {
                holder.operateSlectview.setVisibility(View.GONE);
            }
        }
        initOperateImageGridView(holder.operateSlectview);
        holder.operateSlectview.addPictureData(imagesList, true);

        // A new listener is attached on every bind so a recycled row opens the html page of the
        // item it now shows.
        holder.operateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Intent intent = new Intent(mContext, JobCommWebActivity.class);
                intent.putExtra("JobCommWebActivity.param_string_title", "活动");
                intent.putExtra("JobCommWebActivity.param_string_url", cur.html);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Differs from initImageGridView only in that the viewer gets full-size URLs, with every
     * "_thumb" removed. getPosition still searches the thumbnail list, which is the list the
     * grid's tapped url comes from.
     */
    private void initOperateImageGridView(JobCircleImageView gridView) {
        gridView.setMaxPicture(mMaxPictureCount);
        gridView.setListener(new JobCircleImageView.ISelectPictureListener() {
            @Override
            public void onClickPicture(List<String> pictures, String url) {
                Logger.trace(ReportLogData.BJOB_ZTLB_CHAKDT_CLICK);
                List<String> pics = new ArrayList<String>();
                for (String s : pictures) {
                    pics.add(s.replace("_thumb", ""));
                }
                JobCircleLocalImageView viewer = new JobCircleLocalImageView();
                mJobComapnyImageViewReference = new WeakReference<>(viewer);
                viewer.setImages(pics);
                int position = getPosition(url, pictures);
                viewer.setInitPosition(position);
                viewer.show(mContext.getSupportFragmentManager());
            }

            @Override
            public void onFinishImageLoaderAllPictureSuccess() {

            }
        });
    }

    /**
     * Caches the operation row's views; filled in createOperateView and read in
     * setOperateViewData.
     */
    private final class OperateViewHolder {
        View operateItem;
        IMTextView operateContentTxt;
        IMTextView operateName;
        SimpleDraweeView operateHead;
        JobCircleImageView operateSlectview;
    }

    /**
     * Caches the banner row's views; filled in createBannerView and read in setBannerData.
     */
    private final class BannerHolder {
        public IMRelativeLayout motionitem;
        public IMTextView motiontext;
        public SimpleDraweeView motionimage;
    }

    private View createBannerView() {
        View converView = LayoutInflater.from(mContext).inflate(R.layout.job_circle_list_adapter_banner_item, null);
        BannerHolder bannerHolder = new BannerHolder();
        bannerHolder.motionitem = (IMRelativeLayout) converView.findViewById(R.id.job_circle_motion_item);
        bannerHolder.motionimage = (SimpleDraweeView) converView.findViewById(R.id.job_circle_motion_image);
        bannerHolder.motiontext = (IMTextView) converView.findViewById(R.id.job_circle_motion_text);
        converView.setTag(bannerHolder);
        return converView;
    }

    /**
     * Only the banner image reports clicks to the listener. The surrounding item is forced visible
     * and made non-clickable on each bind. The image comes from cur.motionimage through
     * FrescoUtils, with null as the third argument.
     */
    private void setBannerData(View converView, JobStateVo cur) {
        BannerHolder bannnerHolder = (BannerHolder) converView.getTag();
        OnItemClick itemClick = new OnItemClick(cur);
        bannnerHolder.motionimage.setOnClickListener(itemClick);
        bannnerHolder.motionitem.setVisibility(View.VISIBLE);
        bannnerHolder.motionitem.setClickable(false);
        FrescoUtils.displayImageStretchHeight(cur.motionimage, bannnerHolder.motionimage, null);
    }

}
