/*
 * Plays the app's raw video resource in the given VideoView and keeps it repeating.
 */
package com.daldemex.dearcoach.ui.activity.index;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;

public class IndexPresenter extends BasePresenterImpl<IndexContract.View> implements IndexContract.Presenter {

    @Override
    public void presenter_startScreenVideo(Context context, VideoView vvVideo) {

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the app's own resources.
        String videoUrl = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.video).toString();

        vvVideo.setVideoPath(videoUrl);
        vvVideo.start();

        //设置循环播放
        vvVideo.setOnPreparedListener(mp -> {
            mp.start();
            mp.setLooping(true);
        });

        //视频播放完成的回调
        vvVideo.setOnCompletionListener(mp -> {
            // If playback still completes, the same path is reloaded and started again, a second
            // way of repeating next to looping.
            vvVideo.setVideoPath(videoUrl);
            vvVideo.start();
        });
    }
}
