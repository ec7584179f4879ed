/*
 * Renders voice message rows, with a left layout for received messages and a right layout for the
 * user's own. create picks the layout from getViewType and caches the child views in a holder.
 * bindView shows the duration, keeps the speaker animation in step with AudioPlayer and wires a
 * click that starts or stops playback. getVideoResultPath picks the local file or URL to play, and
 * both binding and clicking use it, so they check the same source.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.media.AudioPlayer;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.utils.download.FileDevice;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class NormalAudioItemViewGen implements ItemViewGeneator<NormalAudioMessage, NormalAudioViewHolder> {
    private static final String TAG = "NormalAudioItemViewGen";

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup root, NormalAudioMessage itemData) {
        View view = null;
        // getViewType yields only 2 or 3, one value per layout.
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 2:
                view = inflater.inflate(R.layout.common_chat_left_audio_message, root, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.common_chat_right_audio_message, root, false);
                break;
            default:
                return null;
        }

        final NormalAudioViewHolder holder = new NormalAudioViewHolder(view);
        holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
        holder.audioContentGroup = (ViewGroup) view.findViewById(R.id.common_chat_item_content);
        holder.audioImageView = (ImageView) view.findViewById(R.id.common_chat_message_list_audio_image_view);
        holder.audioTimeText = (TextView) view.findViewById(R.id.common_chat_message_list_audio_time_text);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);

        holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
        holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
        holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, NormalAudioViewHolder holder, final NormalAudioMessage itemData) {
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 2:
            case 3:
                //正常音频处理
                int sec = itemData.getVoiceTime();
                // Durations under one second are shown as one; for example, 0 displays as 1''.
                if(sec < 1){
                    sec = 1;
                }
                holder.audioTimeText.setText(String.valueOf(sec) + "\'\'");
                // The layout's image must hold an AnimationDrawable, or this cast fails.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.audioImageView.getDrawable();
                // Rows are reused, so the animation state is set again on each bind. It runs only
                // when this message's source is the one playing, and stopping also rewinds to the
                // first frame so an idle row does not stay on a middle frame.
                if(AudioPlayer.INSTANCE.isThisURLPlaying(getVideoResultPath(itemData))){
                    if(!animationDrawable.isRunning()){
                        animationDrawable.start();
                    }
                }else{
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                    }
                }
                holder.audioContentGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The path is resolved again when the click happens rather than reused
                        // from binding. An empty path means there is nothing playable, so the
                        // click is ignored.
                        String path = getVideoResultPath(itemData);
                        if(TextUtils.isEmpty(path)){
                            return;
                        }
                        // Clicking the source that is playing stops it; any other source is
                        // started instead.
                        if(AudioPlayer.INSTANCE.isThisURLPlaying(path)){
                            AudioPlayer.INSTANCE.stop();
                        }else{
                            AudioPlayer.INSTANCE.start(path);
                        }
                    }
                });
                // Returns false, so this view does not consume the long press.
                holder.audioContentGroup.setOnLongClickListener((view) -> {
                    return false;
                });
                break;
        }
    }

    @Override
    public int getViewType(NormalAudioMessage itemData) {
        // Own messages get the right-side type 3, received ones the left-side type 2.
        if(itemData.isSelfSendMsg()) {
            return 3;
        }
        return 2;
    }

    /**
     * Tries sources in order: the local path if that file exists, then the URL itself if it names
     * an existing file, then, for an http or https URL, the path FileDevice gives for it when
     * FileDevice reports it exists. Anything else gives an empty string, which the click handler
     * treats as nothing to play.
     */
    private String getVideoResultPath(NormalAudioMessage item) {
        String url = item.getVoiceUrl();
        String localPath = item.getVoiceLocalPath();
        if (!TextUtils.isEmpty(localPath) && FileUtil.fileExists(localPath)) {
            return localPath;
        }
        if (!TextUtils.isEmpty(url) && FileUtil.fileExists(url)) {
            return url;
        }
        if (!TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && FileDevice.exists(url)) {
            return FileDevice.getFilePath(url);
        }
        return "";
    }
}
