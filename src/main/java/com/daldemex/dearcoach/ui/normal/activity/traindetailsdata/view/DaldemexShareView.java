/*
 * Inflates a fixed share layout once, at construction, and returns that same view to whoever adds
 * it to a parent.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daldemex.dearcoach.R;

public class DaldemexShareView {

    private View view;

    DaldemexShareView(Context context){
        view= LayoutInflater.from(context).inflate(R.layout.share_daldemex_view,null);
    }

    public View getView() {
        return view;
    }
}
