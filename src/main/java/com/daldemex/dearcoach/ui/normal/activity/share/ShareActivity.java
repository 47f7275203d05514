/*
 * Lets the user save or share an image of one of two prepared scrollable views, a long picture and
 * a short picture, shown as pages of a tabbed ViewPager. The views arrive through the DataHolder
 * enum, which must be filled before the screen starts and is emptied when it is destroyed. A click
 * on save or share draws the current page's full scroll content into a bitmap on the main thread.
 * A worker thread then compresses that bitmap and writes it either to the gallery or to a
 * temporary file handed to ShareUtils, dismissing the loading dialog when done.
 */
package com.daldemex.dearcoach.ui.normal.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.SharePagerAdapter;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.LongPicView;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.ShortPicView;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.ShareUtils;
import com.daldemex.libbase.view.dialog.LoadingDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 分享
 */

public class ShareActivity extends MVPBaseActivity<ShareContract.View, SharePresenter> implements ShareContract.View {
    @BindView(R.id.iv_close_share)
    ImageView closeIv;
    @BindView(R.id.tl_share)
    TabLayout tabLayout;
    @BindView(R.id.vp_share_activity)
    ViewPager viewPager;
    @BindView(R.id.tv_share_share)
    TextView shareTv;
    @BindView(R.id.tv_save)
    TextView saveTv;

    /**
     * Worker threads for the save path and the two share paths; onDestroy sets them to null.
     */
    public Thread saveThread;
    public Thread longPicThread;
    public Thread shortPicThread;
    private LongPicView longPicView;
    private ShortPicView shortPicView;
    /**
     * Last file written for sharing, kept so onDestroy can delete it.
     */
    private File pic;
    /**
     * Folder for the temporary share image under external storage; saveMyBitmap creates it
     * together with any missing parent folders.
     */
    private String path = Environment.getExternalStorageDirectory().getPath() + "/DaldemexCoach/pic/";
    /**
     * Latest vertical scroll offset of the long picture, written by the scroll listener and read
     * by checkVisible.
     */
    private int scaleY = 0;

    //初始化布局
    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }


    @Override
    protected void initParam() {
        // Both views must be in DataHolder before this activity starts, because initData and
        // initListener call methods on them without null checks.
        longPicView = DataHolder.getLongPic();
        shortPicView = DataHolder.getShortPic();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initBaseRoot() {
        super.initBaseRoot();
        // Hides the title bar and makes the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    //初始化View
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Page order fixes the meaning of pos: page 0 is the long picture and page 1 is the short
        // picture.
        List<View> views = new ArrayList<>();
        views.clear();
        views.add(longPicView.getView());
        views.add(shortPicView.getView());

        SharePagerAdapter sharePagerAdapter = new SharePagerAdapter();
        sharePagerAdapter.setData(views);

        viewPager.setAdapter(sharePagerAdapter);//设置viewPager的适配器

        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter's content
        // changes.
        tabLayout.setupWithViewPager(viewPager, true);

        longPicView.getScrollView().scrollTo(0, 0);

        // The scroll view's on-screen height serves as the threshold for showing the load image.
        height = longPicView.getScrollView().getHeight();
        checkVisible();
    }

    @Override
    protected void initListener() {
        closeIv.setOnClickListener(v -> finish());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // While the user drags, ViewPager reports here the leftmost page that is visible,
                // so pos can change before a page is selected.
                pos = i;
            }

            @Override
            public void onPageSelected(int i) {
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // throttleFirst passes the first click and drops any others in the next 3000 ms, so a
        // quick double tap starts only one save.
        RxView.clicks(saveTv).throttleFirst(3000, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe(o -> {
            loadingDialog.show();


            // The capture is taken here on the main thread; compression and file writing run off
            // it, and the dialog is dismissed from inside saveImageToGallery.
            Bitmap shot;
            if (pos == 0) {
                shot = shotScrollView(longPicView.getScrollView());
            } else {
                shot = shotScrollView(shortPicView.getScrollView());
            }
            saveThread = new Thread(() -> {
                // The limit here is 1024 KB, against 400 KB for the share path.
                Bitmap temp = compressImage(shot, 100, 1024);

                saveImageToGallery(ShareActivity.this, temp);

            });

            saveThread.start();
        });

        RxView.clicks(shareTv).throttleFirst(3000, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe(o -> {

                    // Sharing is tried only with a network connection. Without one, a toast asks
                    // the user to check the network and no dialog is shown.
                    if (NetworkUtils.isConnected()) {
                        loadingDialog.show();
                        if (pos == 0) {
                            Bitmap shot = shotScrollView(longPicView.getScrollView());
                            longPicThread = new Thread(() -> {
                                Bitmap temp = compressImage(shot, 60, 400);
                                // Both share branches write to the same share.png in path,
                                // overwriting any earlier one, and then pass it to ShareUtils.
                                saveMyBitmap(temp, path);
                            });

                            longPicThread.start();
                        } else {
                            Bitmap shot = shotScrollView(shortPicView.getScrollView());
                            shortPicThread = new Thread(() -> {
                                Bitmap temp = compressImage(shot, 60, 400);
                                saveMyBitmap(temp, path);
                            });

                            shortPicThread.start();
                        }
                    } else {
                        ToastUtils.showShort("请检查网络后重试！");
                    }

                }
        );

        // View.setOnScrollChangeListener exists from API 23 on; on older versions the load image
        // is simply hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            longPicView.getScrollView().setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                scaleY = scrollY;

                // The load image shows while the offset is within a quarter of the view height,
                // and only until it has been hidden once, since any non-zero load keeps it gone.
                // Example: a height of 2000 gives a threshold of 500; scrolling to 600 hides it
                // and sets load to 1, so scrolling back to 100 leaves it hidden.
                if (scrollY <= (height / 4)) {
                    if (load == 0) {
                        longPicView.getLoadImageView().setVisibility(View.VISIBLE);
                    }
                } else {
                    //设置隐藏
                    longPicView.getLoadImageView().setVisibility(View.GONE);
                    load++;
                }

            });

        } else {
            longPicView.getLoadImageView().setVisibility(View.GONE);
        }

    }

    /**
     * Sets the first visibility of the load image, using the full height as threshold instead of
     * the quarter the scroll listener uses. initData calls it while scaleY is still 0, so on API
     * 23 and up the image starts visible.
     */
    private void checkVisible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (scaleY <= height) {
                longPicView.getLoadImageView().setVisibility(View.VISIBLE);
            } else {
                //设置隐藏
                longPicView.getLoadImageView().setVisibility(View.GONE);
                load++;
            }
        } else {
            longPicView.getLoadImageView().setVisibility(View.GONE);
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * 对Bitmap进行压缩。
     */
    private Bitmap compressImage(Bitmap bitmap, int size, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode is PNG; the JPEG loop below runs only if that result, in whole
        // kilobytes, is over maxSize.
        bitmap.compress(Bitmap.CompressFormat.PNG, size, baos);
        // JPEG quality starts at 100 whatever the size argument is.
        int quality = 100;
        // 循环判断如果压缩后图片是否大于maxSize,大于继续压缩
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) {
            //重置baos即清空baos
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            //每次都减少10
            quality -= 10;
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;
    }

    private int height;

    /**
     * 截取scrollview的屏幕
     **/
    private Bitmap shotScrollView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // Child heights are added up so the bitmap holds the whole scroll content, not only the
        // visible part. Each child is also given a white background, which stays after the
        // capture.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 保存方法
     */
    private void saveMyBitmap(Bitmap mBitmap, String path) {

        // Runs on a worker thread, so the dialog is dismissed through runOnUiThread on both the
        // failure exit and the normal exit.
        File pathFile = new File(path);

        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        File f = new File(pathFile, "share.png");

        pic = f;

        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On failure the loading dialog is dismissed and the method returns without sharing.
            runOnUiThread(() -> loadingDialog.dismiss());
            return;
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        // A failed flush or close is only logged, and the file is still shared.
        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ShareUtils.getInstance().shareImage(this, f);

        runOnUiThread(() -> loadingDialog.dismiss());
    }

    private void saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片 
        File external = Environment.getExternalStorageDirectory();

        // mkdir creates a single level, DaldemexCoach, inside the Pictures folder of external
        // storage.
        File appDir = new File(external, "Pictures/DaldemexCoach/");

        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The millisecond timestamp gives each save a file of its own, unlike the single
        // share.png.
        String fileName = "DaldemexCoach_" + System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            runOnUiThread(() -> loadingDialog.dismiss());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> loadingDialog.dismiss());
            return;
        }

        // 最后通知图库更新 
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, ShareUtils.getInstance().getImageContentUri(this, file));
        // Asks the media scanner to index the new file so that it shows up in the gallery.
        context.sendBroadcast(intent);
        ToastUtils.showShort("已保存到相册");
        runOnUiThread(() -> loadingDialog.dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the references to the worker threads and the picture views, and empties
        // DataHolder, so the views are not held after this screen closes.
        if (saveThread != null) {
            saveThread = null;
        }

        if (longPicThread != null) {
            longPicThread = null;
        }

        if (shortPicThread != null) {
            shortPicThread = null;
        }

        DataHolder.setPicViewNull();

        if (longPicView != null) {
            longPicView = null;
        }

        if (shortPicView != null) {
            shortPicView = null;
        }

        // Removes the temporary share image; images saved to the gallery are kept.
        if (pic != null && pic.exists())
            pic.delete();
    }

    /**
     * Single-instance holder whose static methods store and return the two picture views through
     * INSTANCE.
     */
    public enum DataHolder {
        INSTANCE;

        private LongPicView longPicView;
        private ShortPicView shortPicView;


        /**
         * Each check reports whether a view is currently stored.
         */
        public static boolean hasLongView() {
            return INSTANCE.longPicView != null;
        }

        public static boolean hasShortView() {
            return INSTANCE.shortPicView != null;
        }

        public static void setLongPic(LongPicView longPicView) {
            INSTANCE.longPicView = longPicView;
        }

        public static void setShortPic(ShortPicView shortPicView) {
            INSTANCE.shortPicView = shortPicView;
        }

        public static LongPicView getLongPic() {
            return INSTANCE.longPicView;
        }

        public static ShortPicView getShortPic() {
            return INSTANCE.shortPicView;
        }

        public static void setPicViewNull() {
            if (INSTANCE.longPicView != null)
                INSTANCE.longPicView = null;
            if (INSTANCE.shortPicView != null)
                INSTANCE.shortPicView = null;
        }

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Index of the selected page: 0 means the long picture, any other value the short picture.
     */
    private int pos = 0;

    /**
     * Counts how often the load image was hidden; once it is non-zero, the scroll listener keeps
     * the image hidden.
     */
    private int load = 0;


}
