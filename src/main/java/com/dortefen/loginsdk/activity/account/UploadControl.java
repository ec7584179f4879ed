package com.dortefen.loginsdk.activity.account;

import android.util.Base64;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.network.PassportRequest;
import com.dortefen.loginsdk.task.callback.ICallback;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * 上传资料（头像、昵称、性别、生日）；null 的项不上传。结果在主线程回调，cancel 后不再回调
 */
public class UploadControl {
    private ICallback<NameAvatarResponse> callback;
    private volatile int generation;

    public void setCallback(ICallback<NameAvatarResponse> callback) {
        this.callback = callback;
    }

    public void upload(File avatar, String avatarUrl, String nickName, String sex, String birthday) {
        final int current = ++generation;
        final ICallback<NameAvatarResponse> cb = callback;
        TaskExecutor.execute(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("ppu", UserCenter.getUserInstance(LoginConfig.getContext()).getPpu());
            params.put("nickname", nickName);
            params.put("face", avatarUrl);
            params.put("sex", sex);
            params.put("birthday", birthday);
            NameAvatarResponse result;
            try {
                if (avatar != null) {
                    params.put("avatar", Base64.encodeToString(Files.readAllBytes(avatar.toPath()), Base64.NO_WRAP));
                }
                result = new PassportRequest<>(PassportApi.PATH_FILL_PROFILE, params, NameAvatarResponse::new, null)
                        .executeSync();
            } catch (Exception e) {
                TaskExecutor.runOnUiThread(() -> {
                    if (current == generation && cb != null) {
                        cb.error(e);
                    }
                });
                return;
            }
            TaskExecutor.runOnUiThread(() -> {
                if (current == generation && cb != null) {
                    cb.call(result);
                }
            });
        });
    }

    public void cancel() {
        generation++;
    }
}
