/*
 * Shows a consent dialog that renders a long HTML policy text, turns three bracketed titles inside
 * it into tappable links, and reports the user's choice through a listener. onCreate uses the
 * isSimplePage flag to choose one of two bottom button bars, builds the spanned text and, in
 * simple mode, docks the window at the bottom of the screen. show, onClick and onCheckedChanged
 * fire trace events whose names depend on the same flag. Accepting requires the checkbox to be
 * checked, then dismisses the dialog and calls onAccept. Declining dismisses it and either calls
 * onDeny in simple mode or opens UserRefuseToRetainDialog in launch mode, and the back key is
 * swallowed.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserPrivacyDialog extends RxDialog implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    /**
     * Concatenated once in the static initializer, so the flavor config service must already be
     * obtainable when this class is first loaded. The bracketed titles inside it must stay
     * identical to the strings built in onCreate, or the matching there finds nothing and that
     * title stays plain text.
     */
    private static final String content="<p>欢迎下载并使用"+ ServiceProvider.getService(IProductFlavorConfig.class).getAppName()
            +"（简称“"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"”），为了更好的保障您的个人权益，"
            +"请您仔细阅读《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"使用协议》和《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"个人信息保护政策》"
            +"的条款，粗体标识条款您应重点阅读。您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中"
            +"的授权情况单独征求您的同意。特别地，"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"向您说明如下内容：\n<br><p>根据《常见类型移动互联网应用程序必要个人信息范围规定》，"
            +ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"属于“求职招聘类”App，基本业务功能为“求职者招聘信息交换”功能，此功能下必须个人信息为：您的移动电话号码和您提供的简历。请您在"
            +"使用我们的服务前仔细阅读。本政策将详细说明赶集APP每个功能可能收集的个人信息范围、收集目的、收集方式，以及拒绝提供个人信息可能的影响。\n</p><p>（1）您同意本政策仅代表您已了解"
            +"应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。\n<br><p>（2）相应权限并不会"
            +"默认开启，当涉及重要或敏感的权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；您不同意开启权限，将不会影响其他"
            +"非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。\n<br><p>（3）如您拒绝本政策，您仍然能够在无注册/登录状态下使用游客模式的基本功能。您也可以在后续使用服务过程中单独进行授权。\n<br><p> 为了帮"
            +"您快速了解"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"APP如何收集和使用您的个人信息，拟定摘要如下：\n<br><p> 一、 我们如何收集和使用您的个人信息\n<br><p>"
            +" 1、用户注册/登录\n<br>您在使用"+ServiceProvider.getService(IProductFlavorConfig.class).getSimpleName()+"提供的完整功能服务时，首先需要成为我们的注册用户并进行登录。您需要向我们"
            +"提供您本人的手机号码，我们将通过发送短信验证码的方式来验证您的身份是否有效。此类信息为该功能的必须信息，如您拒绝提供此类信息的，您将无法登陆注册使用"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"的完整功能，"
            +"但您仍可进行基础信息的浏览。\n<br>2、认证企业招聘身份\n<br>在您使用招聘功能之前，需要对您创建的企业进行认证；我们将根据您选择的认证方式分别收集以下信息：企业邮箱信息（进行实名企业邮箱认证）；"
            +"企业营业执照（营业执照认证）；认证人姓名、身份证号码、用于人脸认证的生物识别信息（法人认证）；工商注册时预留的邮箱（工商注册邮箱认证）；此类信息属于认证企业招聘身份功能的必须信息，"
            +"如您不能或拒绝提供上述信息，将无法完成企业招聘身份认证。\n<br>3、信息推送\n<br>我们会接入第三方SDK（包括OPPO Push SDK、小米 Push SDK、华为 Push SDK、vivo Push SDK）为您实现信息推送功能，"
            +"需要收集设备型号，手机电量，手机操作系统版本及语言、使用推送服务的应用信息、网络信息、通知栏状态、锁屏状态、Token、Topic订阅关系、设备组关系、应用程序信息；此类信息为该功能的必须信息，"
            +"如您拒绝提供此类信息的，将无法正常使用信息推送功能。上述SDK可能会在您授权本设备的存储权限后对该权限进行使用，该权限为非必须权限，若您拒绝调用的，仍可使用该功能。\n<br>4、个性化推荐\n<br>"
            +"您可以在“"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"”-“我的”-“更多服务”-“推荐设置” 中点击关闭“求职者推荐设置”，关闭后，将不再为您进行附近求职者推荐。"
            +"\n<br>5、直播功能\n<br>当您使用直播功能时，需要调用您设备的相机权限、麦克风权限、相册权限（iOS）/存储权限（Android 系统），上述权限为直播功能的必须权限，若您拒绝相关权限，您将无法使用直播功能。"
            +"\n<br>6、发布职位\n<br>当您在"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"发布招聘信息时，您可主动填写、提交发布的信息（招聘方公司工商信息、招聘岗位要求）及提供您的联系方式"
            +"（包括联系人、联系电话及邮箱，以便求职者能够联系到您）。此类信息为该功能的非必须信息，您可根据自身需求选择填写。\n<br>7、消息功能\n<br>当您使用平台内的消息功能与求职者进行沟通时，可自行决定是否发送照片、发送文件、拍摄图像，进行语音沟通、视频面试；"
            +"我们会在您触发相关功能时另行单独取得您的授权同意。此类信息属于消息功能的非必须信息，完全由您自行发起或控制；即使不提供，您仍然可以通过文字输入的方式在线沟通。\n<br>8、支付功能\n<br>"
            +"您可在"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"进行部分服务支付购买。在支付过程中，我们会收集您的支付信息（支付金额、支付时间、购买明细、订单号）、"
            +"设备类型、设备型号、操作系统，并共享给第三方支付 SDK 以实现其确认您的支付指令并完成支付。此类信息属于该功能的必须信息，若你不同意采集并共享这类信息，你可能无法正常使用在线支付功能。"
            +"\n<br>9、二维码扫描\n<br>您在使用二维码扫描功能进行二维码识别时，需要调用您设备的相机权限、存储权限（Android 系统）/相册权限（iOS 系统），这些系统权限为实现二维码扫描功能的必须权限，"
            +"若您拒绝相关系统权限，将无法实现该功能。\n<br>10、图片展示（针对 Android 系统）\n<br>当您查看 APP 中的图片（包括但不限于聊天消息中的图片、企业照片、求职者头像、运营位广告）时，需要调用"
            +"设备的存储权限，此权限为实现查看 APP 内图片的必须权限，若您拒绝相关系统权限，将无法实现对应功能\n<br>11、人脸识别\n<br>您可在"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"进行招聘者用户实名认证，"
            +"用于身份认证，您理解并同意，为了对您进行实人实名认证之目的，在使用本服务前，您须先授权应用提供者将其合法收集的相关个人信息（您的IMSI、android_id、应用安装列表，您的姓名、身份证号码或您的身份证照片、银行卡照片、驾驶证/行驶证照片）传输给腾讯云，具体传输内容以您选择的本服务内容为准。\n<br>"
            +"12、分享功能\n<br>在您使用"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"的过程中，可以将职位、简历、营销活动等页面分享到其他平台，如微信、QQ、微博，此时需要收集您的"
            +"网络状态，此类信息为该功能的必须信息，如您拒绝提供此类信息，将无法使用分享功能。\n<br>13、客户服务\n<br>当您向"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"进行申诉、咨询以及反馈意见时，为了方便与您联系或帮助您解决问题，我们需要您提供手机号码信息。此类信息为该"
            +"功能的必须信息，如您拒绝提供此类信息，可能部分功能无法使用，同时无法向您及时反馈申诉或咨询结果。\n<br>14、营销活动\n<br>我们将会不时举办线上或线下的营销活动，包括邀请用户奖励红包、"
            +"赠送实体物品活动。在此类营销活动中，我们会通过设备系统通知，向您发送平台活动、营销信息；并可能需要用户提供个人信息（如手机号、邮编、地址信息），以便我们能够给用户发放奖励或寄送礼品。"
            +"\n<br>15、App 升级及改进\n<br>当您使用 Android App 内的升级功能升级安装"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+" App 时，我们需要调用应用内安装其他应用权限；此类信息为相关功能的必须信息；App 有可升级的版本时会提示您，您可进行选择安装或拒绝。"
            +"\n<br>16、安全保障\n<br>当"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"系统发现您的账号信息疑似出现登录异常时，我们会向您进行问题调研，结合您填写答案对您的账号进行匹配验证，以确保您账号的使用安全。我们可能需要收集您的手机厂商、设备型号、操作系统版本信息。此类信息为"
            +ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"进行安全保障服务的必须信息。\n<br>17、异常抓取\n<br>当"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"系统发现您的操作系统报错时，进行日志回传使用，我们可能会收集您的android_id;\n<br>二、 通过第三方SDK收集信息的情形\n<br>"
            +ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"个别业务功能需要通过第三方SDK完成。我们接入的SDK收集和使用用户个人信息、权限的具体情况请点击《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"与第三方共享个人信息清单》查看。\n<br>三、 我们如何共享您的个人信息\n<br>我们不会与"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"以外的任何公司、组织和个人分享您的个人信息，但以下情况除外：\n<br>"
            +"1、 在获得明确同意的情况下共享\n<br>2、 根据法律法规的规定和行政、司法机构的要求共享\n<br>3、 与"+ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"的关联公司共享\n<br>4、 为实现特定业务功能而与授权合作伙伴共享：仅为实现本政策中声明的目的，我们的某些服务将由授权合作伙伴提供。我们可能会与合作伙伴共享您的某些个人信息，以提供更好的客户服务。对我们与之共享个人信息的公司、组织和个人，我们会与其签署严格的保密协定，要求他们按照我们的说明、本个人信息保护政策以及其他任何相关的保密和安全措施来处理个人信息。\n<br>"
            +"四、 我们如何存储及保护您的个人信息\n<br>1、 信息存储：我们仅在您使用我们的服务期间和法律法规要求的最短时限内保留您的个人信息。对于超出期限的个人信息，我们会立即删除或做匿名化处理。\n<br>"
            +"2、 信息保护：为保障您的信息安全，我们努力采取各种合理的物理、电子和管理方面的安全措施来保护您的信息，使您的信息不会被泄漏、毁损或者丢失，包括但不限于 SSL、信息加密存储、数据中心的访问控制。\n<br>五、 您管理个人信息的权利\n<br>"
            +ServiceProvider.getService(IProductFlavorConfig.class).getSotName()+"非常重视您对个人信息的关注，并尽全力保护您对于自己个人信息访问、更正、删除以及撤回同意的权利，以使您拥有充分的能力保障您的个人信息安全。您的权利包括：\n<br>"
            +"1、 个人信息的查询、更正\n<br>2、 个人信息的删除\n<br>3、 改变您授权同意的范围或撤回您的授权\n<br>4、 注销账号\n<br>5、 获取个人信息副本\n<br>6、 响应您的上述请求\n";

    //View
    private TextView mDisAgreeBtn,mAgreeBtn;
    /**
     * Gate for accepting: onClick refuses to dismiss while it is unchecked. It is forced to
     * checked in both modes, and in simple mode its row is also hidden.
     */
    private CheckBox mPrivacyCheckBox;
    private TextView mTvPrivacyChkTxt;
    private IMTextView mTitle,mContent;
    private RelativeLayout launchBottomLayout;
    private LinearLayout simpleBottomLayout;
    /**
     * tip_layout is the dialog body, resized in simple mode and given a rounded background in
     * launch mode; layout_chk is the checkbox row.
     */
    private View tip_layout,layout_chk;
    
    /**
     * Decides which button bar is bound, which trace event names are fired, whether outside taps
     * cancel, and what a decline does.
     */
    private boolean isSimplePage=false;
    private UserProtocolClickListener mListener;

    /**
     * The listener may be null: every callback in this class is guarded, except the launch-mode
     * decline, which passes it on unchanged.
     */
    public UserPrivacyDialog(Context context, int themeResId, boolean isSimplePage,UserProtocolClickListener listener) {
        super(context, themeResId);
        this.isSimplePage=isSimplePage;
        this.mListener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_dialog_privacy);

        tip_layout=findViewById(R.id.tip_layout);
        layout_chk=findViewById(R.id.layout_chk);
        mTitle=findViewById(R.id.tv_dialog_title);
        mContent=findViewById(R.id.tv_dialog_content);
        mTvPrivacyChkTxt=findViewById(R.id.tv_protocol_title);
        mPrivacyCheckBox=findViewById(R.id.cb_protocol_agree);
        simpleBottomLayout=findViewById(R.id.simple_bottom_layout);
        launchBottomLayout=findViewById(R.id.launch_bottom_layout);

        // The layout holds both bars; only the visible one gets its buttons bound, and onClick
        // accepts the ids of either bar because of this.
        if (isSimplePage) {
            simpleBottomLayout.setVisibility(View.VISIBLE);
            launchBottomLayout.setVisibility(View.GONE);
            mAgreeBtn=findViewById(R.id.tv_dialog_agree_btn);
            mDisAgreeBtn=findViewById(R.id.tv_dialog_disagree_btn);
        }else {
            simpleBottomLayout.setVisibility(View.GONE);
            launchBottomLayout.setVisibility(View.VISIBLE);
            mAgreeBtn=findViewById(R.id.launch_dialog_agree_btn);
            mDisAgreeBtn=findViewById(R.id.launch_dialog_disagree_btn);
        }

        mAgreeBtn.setOnClickListener(this);
        mDisAgreeBtn.setOnClickListener(this);
        // The listener is attached before setChecked(true), so if the box starts unchecked in the
        // layout, this call already fires onCheckedChanged and its trace event.
        mPrivacyCheckBox.setOnCheckedChangeListener(this);
        mPrivacyCheckBox.setChecked(true);

        // Matching runs on the rendered text from Html.fromHtml, not on the raw markup, so the
        // tags in content cannot split a title.
        SpannableStringBuilder htmlBuilder =new SpannableStringBuilder(Html.fromHtml(content));
        String mSdkStr="《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"与第三方共享个人信息清单》";
        // Each find() marks only the first occurrence of a title; for example, the privacy-policy
        // title is linked only in the opening sentence where it first appears.
        Pattern mSdkListPattern= Pattern.compile(mSdkStr);
        Matcher mSdkListMatcher = mSdkListPattern.matcher(htmlBuilder);
        if (mSdkListMatcher.find()){
            setProtocolClickableSpan(htmlBuilder,mSdkListMatcher);
        }
  
        String mPrivacyPolicyStr="《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"个人信息保护政策》";
        Pattern mPrivacyPolicyPattern= Pattern.compile(mPrivacyPolicyStr);
        Matcher mPrivacyPolicyMatcher = mPrivacyPolicyPattern.matcher(htmlBuilder);
        if (mPrivacyPolicyMatcher.find()){
            setPrivacyClickableSpan(htmlBuilder, mPrivacyPolicyMatcher);
        }


        String mUseProtocolStr="《"+ServiceProvider.getService(IProductFlavorConfig.class).getAppName()+"使用协议》";
        Pattern mUseProtocolPattern= Pattern.compile(mUseProtocolStr);
        Matcher mUseProtocolMatcher = mUseProtocolPattern.matcher(htmlBuilder);
        if (mUseProtocolMatcher.find()){
            setUseClickableSpan(htmlBuilder,mUseProtocolMatcher);
        }

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        mContent.setText(htmlBuilder);
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        setProtocolTitle();


        // Simple mode overrides the layout's button labels and hides the checkbox row; forcing the
        // box checked keeps the agree button from being blocked by a box the user cannot see.
        if (isSimplePage) {
            mAgreeBtn.setText("同意协议并登录");
            mDisAgreeBtn.setText("跳过");

            layout_chk.setVisibility(View.GONE);
            mPrivacyCheckBox.setChecked(true);

            // Replaces the body's layout params with full width and a fixed height of 440dp
            // converted to pixels.
            tip_layout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(),440) ));

            // Bottom gravity with full width and zero offsets turns the dialog into a sheet along
            // the bottom edge; the window is null-checked before its attributes are changed.
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.x = 0;
                lp.y = 0;
                dialogWindow.setAttributes(lp);
            }
            // An outside tap then closes the dialog without passing through onClick, so no
            // listener callback in this class runs on that path.
            setCanceledOnTouchOutside(true);
        }else {
            tip_layout.setBackgroundResource(R.drawable.client_framework_private_dialog_round_bg);

        }
        
    }

    /**
     * Links the third-party list title: taps are logged through WmdaAgent and then forwarded to
     * onSdkListClick. The span covers exactly the matched range; EXCLUSIVE_INCLUSIVE would only
     * matter if text were inserted at its end, which nothing here does. The other two span methods
     * differ only in the callback they invoke.
     */
    private void setProtocolClickableSpan(SpannableStringBuilder htmlBuilder, Matcher mSdkListMatcher) {
        int mSdkListStart= mSdkListMatcher.start();
        int mSdkListEnd = mSdkListMatcher.end();
        htmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WmdaAgent.onViewClick(widget);
                if (mListener != null) {
                    mListener.onSdkListClick();
                }
            }
            
            // Runs at each draw of the span: red, underlined text with any shadow removed,
            // identical for all three links.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor( Color.parseColor("#FF3D3D"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, mSdkListStart,  mSdkListEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    
    /**
     * Same span setup as the third-party list link, but taps go to onUseProtocolClick.
     */
    private void setUseClickableSpan(SpannableStringBuilder htmlBuilder, Matcher mUseProtocolMatcher) {
        int useProtocolStart= mUseProtocolMatcher.start();
        int useProtocolEnd = mUseProtocolMatcher.end();
        htmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WmdaAgent.onViewClick(widget);
                if (mListener != null) {
                    mListener.onUseProtocolClick();
                }
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor( Color.parseColor("#FF3D3D"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, useProtocolStart, useProtocolEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    
    /**
     * Same span setup again, with taps routed to onPrivacyClick.
     */
    private void setPrivacyClickableSpan(SpannableStringBuilder htmlBuilder, Matcher mPrivacyPolicyMatcher) {
        int privacyPolicyStart= mPrivacyPolicyMatcher.start();
        int privacyPolicyEnd = mPrivacyPolicyMatcher.end();
        htmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WmdaAgent.onViewClick(widget);
                if (mListener != null) {
                    mListener.onPrivacyClick();
                }
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor( Color.parseColor("#FF3D3D"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, privacyPolicyStart,  privacyPolicyEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    
    /**
     * Fixed hint next to the checkbox; only visible in launch mode, since simple mode hides that
     * row.
     */
    private void setProtocolTitle() {
        mTvPrivacyChkTxt.setText("如您同意以上内容，请点击同意，开始使用我们的产品和服务");
    }

    
    /**
     * The trace event fires after super.show, so it is recorded only once the dialog is actually
     * displayed.
     */
    @Override
    public void show() {
        super.show();
        if (isSimplePage) {
            ZCMTrace.traceFire(pageInfo(), "zcm_youkepage_loginguide_show", "disagree");
        }else {
            ZCMTrace.traceFire(pageInfo(), "zcm-gongnengpage-GBF-show");
        }
    }

    /**
     * Each tap is logged through WmdaAgent first; the branch is then chosen by view id, covering
     * the buttons of both bars.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The accept trace fires before the checkbox test, so a tap rejected by the toast is still
        // recorded as an accept click.
        if (v.getId()==R.id.tv_dialog_agree_btn|| v.getId()==R.id.launch_dialog_agree_btn){
            if (isSimplePage) {
                ZCMTrace.traceFire(pageInfo(), "zcm_youkepage_loginguide_clk", "agree_login");
            }else {
                ZCMTrace.traceFire(pageInfo(), "zcm-gongnengpage-GBF-acceptclick");
            }
            //同意授权
            if (!mPrivacyCheckBox.isChecked()){
                IMCustomToast.showAlert(getContext(), "同意授权请先勾选同意隐私协议");
                return;
            }

            // The dialog is dismissed before onAccept runs, so the listener acts with this dialog
            // already closed.
            dismiss();
            if (mListener!=null){
                mListener.onAccept();
            }
        }else if (v.getId()==R.id.tv_dialog_disagree_btn || v.getId()==R.id.launch_dialog_disagree_btn){
            // Decline trace names follow the mode: simple mode records a skip of login, launch
            // mode a refusal.
            if (isSimplePage) {
                ZCMTrace.traceFire(pageInfo(), "zcm_youkepage_loginguide_clk", "pass_login");
            }else {
                ZCMTrace.traceFire(pageInfo(), "zcm-gongnengpage-GBF-refuseclick");
            }
            dismiss();
            // In simple mode a decline ends here with onDeny; in launch mode this class calls no
            // callback and leaves any further callback to the follow-up dialog, which receives the
            // same listener.
            if (isSimplePage) {
                if (mListener!=null){
                    mListener.onDeny();
                }
            }else {
                UserRefuseToRetainDialog.Companion.show(context,mListener);
            }
            
        }

    }

    /**
     * Empty on purpose in effect: the back key neither dismisses the dialog nor reaches any
     * callback, so only the buttons (or an outside tap in simple mode) close it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Fires the same trace event on every change, whether the box becomes checked or unchecked and
     * in either mode; the isChecked value is not used.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ZCMTrace.traceFire(pageInfo(),"zcm-gongnengpage-GBF-xieyiclick");
    }
    
    /**
     * Receives the outcome and link taps. onAccept comes after a checked accept, onDeny only after
     * a simple-mode decline, and the three link callbacks from taps on the spans in the content
     * text.
     */
    public interface UserProtocolClickListener{
        //同意
        void onAccept();
        //不同意
        void onDeny();
        //查看sdk
        void onSdkListClick();

        /**
         * Called from the span on the personal-information protection policy title.
         */
        void onPrivacyClick();

        /**
         * Called from the span on the usage agreement title.
         */
        void onUseProtocolClick();
    }
}
