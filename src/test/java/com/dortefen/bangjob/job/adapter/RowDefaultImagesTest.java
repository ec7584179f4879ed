package com.dortefen.bangjob.job.adapter;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.view.holder.ChatViewHolder;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Rows of people with no photo: a resume row and a talk row show their default images, the talk row its brand mark. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class, JvmImageShadows.ReusingBitmapFactory.class})
public class RowDefaultImagesTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication()));

    @Test
    public void rowsWithNoPhotoShowTheirDefaultImages() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LinearLayout list = new LinearLayout(host);
        host.setContentView(list);
        JobInviteOrderVo person = new JobInviteOrderVo();
        person.setUserSex("女");
        View resumeRow = new JobPublishBatchAdapter(host, Collections.singletonList(person), true).getView(0, null, list);
        list.addView(resumeRow);

        View talkRow = LayoutInflater.from(host).inflate(R.layout.im_item_unfit_chat, list, false);
        IMChatBean talk = new IMChatBean(null);
        IMUserInfoBean user = new IMUserInfoBean();
        user.setEx3("2");
        talk.setUserInfo(user);
        new ChatViewHolder(talkRow).onBind(talk, 0);
        list.addView(talkRow);

        for (SimpleDraweeView image : new SimpleDraweeView[]{resumeRow.findViewById(R.id.user_icon),
                talkRow.findViewById(R.id.job_workbench_icon), talkRow.findViewById(R.id.brand_icon)}) {
            // Robolectric leaves the window's visibility GONE: each image hears that it shows, as Android tells it once the window shows
            image.onVisibilityAggregated(true);
            ResumeTestHost.await(() -> image.getHierarchy().hasImage());
        }
    }

    /** a talk row shown again for a chat whose user info has not come: its avatar is the default head, not the last chat's picture */
    @Test
    public void aTalkRowWithoutUserInfoShowsTheDefaultHead() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View talkRow = LayoutInflater.from(host).inflate(R.layout.im_item_unfit_chat, new LinearLayout(host), false);
        ChatViewHolder holder = new ChatViewHolder(talkRow);
        IMChatBean talk = new IMChatBean(null);
        IMUserInfoBean user = new IMUserInfoBean();
        user.setIcon(app.server.getUrl() + "/head.png");
        talk.setUserInfo(user);
        holder.onBind(talk, 0);

        holder.onBind(new IMChatBean(null), 0);
        SimpleDraweeView avatar = talkRow.findViewById(R.id.job_workbench_icon);
        assertTrue(String.valueOf(avatar.getController()), String.valueOf(avatar.getController()).contains("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man));
    }
}
