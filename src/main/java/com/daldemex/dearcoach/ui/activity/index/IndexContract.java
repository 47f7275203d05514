/*
 * Pairs the entry screen's view, which adds nothing to the base view, with a presenter whose one
 * job is to start the background video.
 */
package com.daldemex.dearcoach.ui.activity.index;

import android.content.Context;
import android.widget.VideoView;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class IndexContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void presenter_startScreenVideo(Context context, VideoView vvVideo);
    }
}
