package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.daldemex.dearcoach.R;

public class ShareChannelDialog extends Dialog {
    /**
     * Private, so instances come only from Builder.create.
     */
    private ShareChannelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private ShareChannelDialog dialog;
        private View view;
        private View targetView;
        private LinearLayout picTv;
        private LinearLayout fitTv;
        private ShareOnClick picOnClick;
        private ShareOnClick fitOnClick;

        public Builder(Context context,View view){
            mContext=context;
            this.targetView=view;
        }

        public Builder setSharePic(ShareOnClick picOnClick){
            this.picOnClick=picOnClick;
            return this;
        }

        public Builder setShareFit(ShareOnClick fitOnClick){
            this.fitOnClick=fitOnClick;
            return this;
        }

        /**
         * Each call builds a new dialog and layout. Both setSharePic and setShareFit must be
         * called first, because each row's click invokes its callback directly.
         */
        public ShareChannelDialog create(){
            dialog=new ShareChannelDialog(mContext, R.style.dialog_share);
            view= LayoutInflater.from(mContext).inflate(R.layout.share_channel_dialog_view,null);
            Window window=dialog.getWindow();
            int[] ints=new int[2];
            targetView.getLocationInWindow(ints);
            targetView.getLocationOnScreen(ints);
            // Pads the decor view by 10px on the left, right and bottom, with no padding on top.
            window.getDecorView().setPadding(10,0,10,10);
            WindowManager.LayoutParams layoutParams=window.getAttributes();
            // getLeft and getTop give the anchor's position relative to its parent, not screen
            // coordinates; under Gravity.TOP, y moves the dialog down from the top.
            layoutParams.x=targetView.getLeft();
            layoutParams.y=targetView.getTop();
            layoutParams.width= WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.TOP);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);

            picTv=view.findViewById(R.id.ll_share_pic);
            fitTv=view.findViewById(R.id.ll_download_fit);

            dialog.setCanceledOnTouchOutside(true);

            // Both rows pass id 0, so callers tell them apart by which callback runs, not by the
            // id.
            picTv.setOnClickListener(view -> picOnClick.onClick(dialog ,0));
            fitTv.setOnClickListener(view -> fitOnClick.onClick(dialog ,0));

            return dialog;
        }

    }

    public interface ShareOnClick{
        void onClick(ShareChannelDialog dialog,int id);
    }
}
