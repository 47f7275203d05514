/*
 * Supplies a native Android view that Flutter can embed. The constructor inflates the calendar
 * layout once, getView returns that same root on every call, and dispose releases nothing.
 */
package com.daldemex.dearcoachbicycle.ui.view_flutter.home_calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.dearcoachbicycle.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class HomeCalendarFlutterView implements PlatformView {
    private final ConstraintLayout viewRoot;

    public HomeCalendarFlutterView(Context context, BinaryMessenger messenger, int id, Map<String, Object> params) {
        // The view is inflated with no parent, so the root's own layout attributes have no parent
        // to apply to. The root element must be a ConstraintLayout for the cast to succeed.
        viewRoot = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fragment_bicycle_home_calendar, null);
    }

    @Override
    public View getView() {
        return viewRoot;
    }

    @Override
    public void dispose() {

    }
}
