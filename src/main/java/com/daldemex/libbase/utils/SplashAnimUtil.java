package com.daldemex.libbase.utils;

import android.content.res.XmlResourceParser;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a frame animation (an animation-list drawable) by hand: its XML is read for the frames'
 * drawables and durations, and the view shows one frame at a time, so only the shown frame is
 * loaded. A list that is not oneshot starts over after its last frame.
 */
public class SplashAnimUtil {

    /**
     * The animation list's attributes sit in this namespace; looked up without it, they read as
     * absent.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static SplashAnimUtil create() {
        return new SplashAnimUtil();
    }

    public void animateRawManuallyFromXML(int resourceId, ImageView imageView) {
        List<int[]> frames = new ArrayList<>();
        // Stays true when the XML has no animation-list tag, so the frames then play once.
        boolean oneshot = true;
        XmlResourceParser parser = imageView.getResources().getXml(resourceId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("animation-list")) {
                    oneshot = parser.getAttributeBooleanValue(ANDROID, "oneshot", false);
                } else if (parser.getName().equals("item")) {
                    // Each frame is {drawable id, duration in ms}. A missing drawable reads 0, and
                    // a missing duration reads 0, which shows the next frame at once.
                    frames.add(new int[]{parser.getAttributeResourceValue(ANDROID, "drawable", 0),
                            parser.getAttributeIntValue(ANDROID, "duration", 0)});
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("animation " + resourceId, e);
        } finally {
            // Closed in finally, so the parser is released on errors too.
            parser.close();
        }
        show(imageView, frames, 0, oneshot);
    }

    private void show(ImageView view, List<int[]> frames, int index, boolean oneshot) {
        if (index == frames.size()) {
            // An empty list stops here even when looping; otherwise get(0) would throw.
            if (oneshot || frames.isEmpty()) return;
            index = 0;
        }
        // index is reassigned above, so the lambda needs this separate final copy.
        int next = index + 1;
        view.setImageResource(frames.get(index)[0]);
        view.postDelayed(() -> show(view, frames, next, oneshot), frames.get(index)[1]);
    }
}
