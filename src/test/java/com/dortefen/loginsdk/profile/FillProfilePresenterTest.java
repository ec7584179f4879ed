package com.dortefen.loginsdk.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.storage.LocalUserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class FillProfilePresenterTest {

    private PassportServer server;
    private String uid;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = new PassportServer(0).start();
        LoginConfig.setPassportUrl(server.getUrl());
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        uid = server.addUser("13800000020", "zhou", "pw");
        // a sign-in left by an earlier test class would end the wait below at once
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        LoginClient.requestLoginWithAccountPassword(null, "zhou", "pw");
        await(LoginClient::isLogin);
    }

    @After
    public void tearDown() {
        LoginClient.logoutAccount();
        server.stop();
        LoginConfig.setPassportUrl(null);
    }

    private NameAvatarResponse upload(FillProfilePresenter presenter, boolean all) throws InterruptedException {
        NameAvatarResponse[] out = new NameAvatarResponse[1];
        presenter.upload(all, data -> out[0] = data);
        await(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void completeTheProfile() throws Exception {
        FillProfilePresenter presenter = new FillProfilePresenter()
                .updateNickname("小周").updateSex(1).updateBirthday("1990-05-01");
        assertTrue(presenter.canDataBeUpload());
        boolean[] legal = new boolean[1];
        presenter.checkName(r -> legal[0] = r.legal);
        assertTrue(legal[0]);

        NameAvatarResponse resp = upload(presenter, true);
        assertEquals(0, resp.getCode());
        presenter.updateLocalData(resp.nickName, resp.getImageUrl(), resp.sex, resp.birthday);
        assertEquals("小周", LocalUserStore.getInstance().getNickName());
        assertEquals(1, LocalUserStore.getInstance().getSex());
        assertEquals("小周|null|13800000020|1|1990-05-01", server.profile(uid));
    }

    @Test
    public void partialUploadSendsOnlySexAndBirthday() throws Exception {
        FillProfilePresenter presenter = new FillProfilePresenter().updateNickname("不该保存").updateBirthday("2000-01-01");
        NameAvatarResponse resp = upload(presenter, false);
        assertEquals(0, resp.getCode());
        assertNull(resp.nickName);
        assertEquals(-1, resp.sex);
        assertEquals("null|null|13800000020|null|2000-01-01", server.profile(uid));
    }

    @Test
    public void nicknameRules() {
        NameChecker checker = new NameChecker();
        assertFalse(checker.checkName("").legal);
        assertFalse(checker.checkName("a b").legal);
        assertFalse(checker.checkName("一二三四五六七八九十一").legal);
        assertTrue(checker.checkName("一二三四五六七八九十").legal);
        assertFalse(checker.checkName("ab#c").legal);
    }
}
