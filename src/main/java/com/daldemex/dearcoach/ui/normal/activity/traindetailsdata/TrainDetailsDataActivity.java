/*
 * Shows one recorded ride, identified by an id passed in the intent. initData fetches the ride's
 * metadata, which fills shared fields and picks one of two data sources: a binary file of
 * length-prefixed messages, or a per-second JSON list. Either source is turned into power,
 * heart-rate, cadence, speed, target and balance series on a new thread. The series are handed to
 * the three pager pages, the landscape chart holder and the long and short share images, and
 * initFrag then attaches the pages on the main thread. The nine summary rows built in initParam
 * are filled by index on both paths, and the share button can download the ride's fit file and
 * pass it to ShareUtils.shareFit.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import static com.daldemex.libbase.utils.ConvertUtil.ChildConvertUtil.ConvertNumType.round;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.HorizontalScreenLineActivity;
import com.daldemex.dearcoach.ui.normal.activity.share.ShareActivity;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.TrainDataDetailsAdapter;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.ChartView;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.LongPicView;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.SectionView;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.ShareChannelDialog;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.ShortPicView;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.UserView;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.HorizontalLineBean;
import com.daldemex.libbase.bean.SharePopBean;
import com.daldemex.libbase.bean.TrainUserBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.AppDataRidingFitRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.CommonUtils;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.FormatUtil;
import com.daldemex.libbase.utils.ShareUtils;
import com.daldemex.libbase.utils.TrainFormulaUtil;
import com.daldemex.libbase.utils.WanluV3;
import com.daldemex.libbase.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-ride state lives in instance fields that both loading paths write into. That state is then
 * passed by reference to the views and the share and landscape beans, so those all see the same
 * lists.
 */
public class TrainDetailsDataActivity extends MVPBaseActivity<TrainDetailsDataContract.View, TrainDetailsDataPresenter> implements TrainDetailsDataContract.View {

    /**
     * Filled by onDeserialize with one entry per record message. Nothing here clears it, so a file
     * is expected to be parsed only once per activity.
     */
    private List<WanluV3.Record> wanLuRecordList = new ArrayList<>();
    /**
     * These public static fields belong to the class, not the instance. Their values outlive the
     * activity and are visible to any code in the process that reads them.
     */
    public static double ap;
    public static double distance;
    /**
     * 200 is only a starting value; initData replaces it with the MHR from the metadata response.
     */
    public static int maxHeart = 200;
    public static int leftBalance;
    public static int rightBalance;
    /**
     * The header, start and end messages are each set by onDeserialize; a later message of the
     * same type replaces an earlier one. wanLuEnd is read only when the metadata distance is 0.
     */
    private WanluV3.Header wanLuHeader;
    private WanluV3.ActStart wanLuStart;
    private WanluV3.ActEnd wanLuEnd;
    private TrainUserBean trainUserBean = new TrainUserBean();
    /**
     * Nine rows whose positions are fixed by initParam; onShowTopDataByList and App_Riding_Fit
     * address them by index, so the order must not change.
     */
    private List<TrainUserBean.TrainInfo> userBeanList;
    private TrainUserBean.UserInfo userInfo = new TrainUserBean.UserInfo();
    private TrainDataDetailsAdapter pagerAdapter = new TrainDataDetailsAdapter();
    private UserView userView;
    private SectionView sectionView;
    private ChartView chartView;
    private LongPicView longPicView;
    private ShortPicView shortPicView;
    private HorizontalLineBean horizontalLineBean = new HorizontalLineBean();
    private List<View> views = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String did;
    private String stuName;
    /**
     * PFTP when it is non-zero, otherwise FTP. It is the divisor for the intensity factor and TSS,
     * so a value of 0 produces Infinity or NaN in those doubles rather than an exception.
     */
    private int ftp = 0;
    /**
     * Series built in onReadProtoFile, one value per record. They are appended to, never reset,
     * and are cleared to empty when their maximum is not positive.
     */
    List<Double> powerList = new ArrayList<>();
    List<Double> heartList = new ArrayList<>();
    List<Double> cadenceList = new ArrayList<>();
    List<Double> speedList = new ArrayList<>();
    List<Double> targetPowerList = new ArrayList<>();
    List<Double> balanceList = new ArrayList<>();
    public static int time;
    private SharePopBean sharePopBean = new SharePopBean();
    private double weight = 0;
    /**
     * Upper bounds of five heart-rate zones from the start message. It is null when there is no
     * start message, when all five bounds are 0, and always on the JSON path.
     */
    private double[] heartBpm;
    /**
     * Set by the initData response and read again in downLoadFit for the file key, so sharing the
     * fit file assumes metadata has already loaded.
     */
    private FitFileBean fitFileBean;
    private double cal;
    private double np;
    private double tss;
    private String avatar;
    private String nickName;
    /**
     * Placeholder bounds that the start message overwrites before they are used.
     */
    private double high_bpm1 = 1;
    private double high_bpm2 = 2;
    private double high_bpm3 = 3;
    private double high_bpm4 = 4;
    private double high_bpm5 = 5;

    @BindView(R.id.tb_details_data)
    Toolbar toolbar;

    @BindView(R.id.tv_title_train_details)
    TextView vTitleBarText;
    @BindView(R.id.iv_back_train_details)
    ImageView vTitleBarBack;
    @BindView(R.id.iv_guide_chart)
    ImageView guideIv;
    @BindView(R.id.iv_guide_close_chart)
    ImageView closeIv;
    @BindView(R.id.iv_share_train_details)
    ImageView shareIv;

    @BindView(R.id.ll_train_details_data)
    LinearLayout linearLayout;
    @BindView(R.id.vp_train_details_data)
    ViewPager viewPager;
    @BindView(R.id.tl_train_details_data)
    TabLayout tabLayout;

    @BindView(R.id.fl_share)
    FrameLayout frameLayout;


    @Override
    protected int initLayout() {
        return R.layout.activity_details_data;
    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {
        // The page and share views are constructed here, before any data exists. The loading paths
        // fill them later through setData.
        loadingDialog = new LoadingDialog(this);
        userView = new UserView(this);
        sectionView = new SectionView(this);
        chartView = new ChartView(this, false);
        longPicView = new LongPicView(this);
        shortPicView = new ShortPicView(this);

        // The id used by every request on this screen: the metadata, the JSON samples and the fit
        // share link.
        did = getIntent().getStringExtra("Train_Data_Details_Did_Did_Did");
        stuName = getIntent().getStringExtra("StuName");
        // An anonymous ArrayList subclass fills the list in an instance initializer. Since
        // ArrayList is Serializable, the subclass declares its own serialVersionUID.
        userBeanList = new ArrayList<TrainUserBean.TrainInfo>() {
            private static final long serialVersionUID = -3191142343623906263L;

            {
                // Each row holds a label and the placeholder "--". The rows are, in order:
                // distance in km, ride time, kcal, normalized power, TSS, IF, watts per kg, VI and
                // FTP.
                add(new TrainUserBean.TrainInfo("里程(千米)", "--"));
                add(new TrainUserBean.TrainInfo("骑行时长", "--"));
                add(new TrainUserBean.TrainInfo("消耗(千卡)", "--"));
                add(new TrainUserBean.TrainInfo("标准化功率(瓦)", "--"));
                add(new TrainUserBean.TrainInfo("训练压力 TSS®", "--"));
                add(new TrainUserBean.TrainInfo("强度因子 IF®", "--"));
                add(new TrainUserBean.TrainInfo("功体比（瓦/千克）", "--"));
                add(new TrainUserBean.TrainInfo("变化量指数 VI", "--"));
                // The FTP row starts empty rather than "--".
                add(new TrainUserBean.TrainInfo("对应FTP(瓦)", ""));
            }
        };
    }

    @Override
    protected void initBaseRoot() {
        super.initBaseRoot();
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
        // The activity becomes an EventBus subscriber here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The title comes straight from the intent.
        vTitleBarText.setText(getIntent().getStringExtra("Train_Data_Details_Name"));
    }

    @Override
    protected void initListener() {

        // throttleFirst passes the first tap and drops any further taps for the next 3000 ms, so
        // one burst of taps opens a single dialog.
        RxView.clicks(shareIv)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    new ShareChannelDialog.Builder(this, shareIv)
                            .setSharePic((dialog, which) -> {
                                dialog.dismiss();
                                // The holder is filled only when it is empty, so a long or short
                                // view it already holds is kept and these are not put in its
                                // place.
                                if (!ShareActivity.DataHolder.hasLongView()) {
                                    ShareActivity.DataHolder.setLongPic(longPicView);
                                }
                                if (!ShareActivity.DataHolder.hasShortView()) {
                                    ShareActivity.DataHolder.setShortPic(shortPicView);
                                }
                                startActivity(new Intent(this, ShareActivity.class));
                            }).setShareFit((dialog, which) -> {
                        loadingDialog.show();
                        // The dialog shown here is dismissed by the download paths in
                        // downLoadFit, including a failure in the worker thread's catch block.
                        downLoadFit();
                        dialog.dismiss();
                    }).create().show();
                });

        // Only position 2, the chart page, which initFrag adds third, toggles the first-use guide
        // images. The other pages leave their visibility as it was.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 2) {
                    // With no stored value this check treats the guide as still pending and shows
                    // it while scrolling.
                    if (SPUtils.getInstance().getBoolean("SP_Is_First_For_Chart", true)) {
                        guideIv.setVisibility(View.VISIBLE);
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        guideIv.setVisibility(View.GONE);
                        closeIv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    // With no stored value this check treats the guide as already seen and hides
                    // it.
                    if (SPUtils.getInstance().getBoolean("SP_Is_First_For_Chart", false)) {
                        guideIv.setVisibility(View.VISIBLE);
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        guideIv.setVisibility(View.GONE);
                        closeIv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Closing the guide stores false under the same key. That hides the guide on later visits
        // and makes chart taps open the landscape view.
        closeIv.setOnClickListener(view -> {
            SPUtils.getInstance().put("SP_Is_First_For_Chart", false);
            closeIv.setVisibility(View.GONE);
            guideIv.setVisibility(View.GONE);
        });
        vTitleBarBack.setOnClickListener(view -> {
            finish();
        });
        // A chart tap records which chart was tapped and hands the shared horizontalLineBean to
        // the landscape activity through its static holder. While the stored flag is true, taps do
        // nothing.
        chartView.setOnClickListener(id -> {

            if (!SPUtils.getInstance().getBoolean("SP_Is_First_For_Chart", false)) {
                horizontalLineBean.setId(id);
                HorizontalScreenLineActivity.DataHolder.setData(horizontalLineBean);
                startActivity(new Intent(this, HorizontalScreenLineActivity.class));
            }
        });

    }

    /**
     * Asks the server for a share link to the ride's fit file, then downloads the file into a fit
     * folder under external storage and hands it to ShareUtils.shareFit. A non-200 code, a path
     * outside the folder, a download error or an exception in the worker each show the same toast
     * and dismiss the loading dialog.
     */
    private void downLoadFit() {

        // mkdir creates one level only; the Buf directory is attempted before its parent exists,
        // so it is created only when /Daldemex/fit already exists.
        String fitPathDir = Environment.getExternalStorageDirectory().getPath() + "/Daldemex/fit/Buf";
        File fileDir2 = new File(fitPathDir);
        if (!fileDir2.exists()) {
            fileDir2.mkdir();
        }

        String fitPath = Environment.getExternalStorageDirectory().getPath() + "/Daldemex/fit";
        File fileDir3 = new File(fitPath);
        if (!fileDir3.exists()) {
            fileDir3.mkdir();
        }
        // The base address comes from a system property, with a built-in default. The request
        // carries the logged-in account's token as its Authorization header.
        GetRequest<String> okGo = OkGo.<String>get(System.getProperty("dearcoach.share.root", "https://files.service.example/") + "indoor/v1/coach/data/riding/share/" + did + "/fit").headers(new HttpHeaders("Authorization", AccountUtil.getUserInfo_Token()));
        okGo.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RidingShareRes ridingShareRes = mGson.fromJson(response.body(), RidingShareRes.class);
                LogUtils.i(new Gson().toJson(ridingShareRes));

                // The redirect lookup in getRedirectUrl does blocking network I/O. Android does
                // not allow that on the main thread, so this part runs on a plain Thread.
                if (ridingShareRes.getCode() == 200) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String fileUrl = ridingShareRes.getData().getUrl();

                                String rUrl = getRedirectUrl(fileUrl);

                                LogUtils.i(rUrl);

                                String[] split_data;
                                String fileName;

                                // With no redirect, the file name is the last path segment of the
                                // original link without its query. For example,
                                // ".../x/ride.fit?sig=1" gives "ride.fit". With a redirect, the
                                // last segment of the Location value is used as it stands.
                                if (rUrl == null) {
                                    final String remove = fileUrl.split("\\?")[0];
                                    split_data = remove.split("/");
                                    fileName = split_data[split_data.length - 1];
                                } else {
                                    split_data = rUrl.split("/");
                                    fileName = split_data[split_data.length - 1];
                                }

                                LogUtils.i(fileName);

                                // The derived file name is used only when the metadata file key is
                                // empty; otherwise the file is saved as the key plus ".fit".
                                String saveName = fitFileBean.getData().getFileKey().equals("") ? fileName : fitFileBean.getData().getFileKey() + ".fit";
                                // The key comes from the server, so a key containing ".." could
                                // resolve outside the fit folder. In that case nothing is
                                // downloaded and the failure path runs instead.
                                if (!isInsideDir(fileDir3, new File(fitPath, saveName))) {
                                    runOnUiThread(() -> {
                                        ToastUtils.showShort("因Fit文件下载失败无法分享，请重试。");
                                        loadingDialog.dismiss();
                                    });
                                    return;
                                }

                                // The download uses the original link, not the redirect target;
                                // the redirect was only needed for naming.
                                OkGo.get(ridingShareRes.getData().getUrl()).execute(new FileCallback(fitPath, saveName) {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        // OkGo delivers this callback on the main thread, so the
                                        // dialog can be dismissed directly here. The worker's
                                        // catch block, by contrast, has to go through
                                        // runOnUiThread.
                                        ShareUtils.getInstance().shareFit(TrainDetailsDataActivity.this, response.body());
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        ToastUtils.showShort("因Fit文件下载失败无法分享，请重试。");
                                        super.onError(response);
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void downloadProgress(Progress progress) {
                                        super.downloadProgress(progress);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(() -> {
                                    ToastUtils.showShort("因Fit文件下载失败无法分享，请重试。");
                                    loadingDialog.dismiss();
                                });
                            }
                        }
                    }.start();
                } else {
                    ToastUtils.showShort("因Fit文件下载失败无法分享，请重试。");
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links. Adding the
     * separator makes "/a/buf2/x" fail for dir "/a/buf", and also makes the directory itself count
     * as outside. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the Location header of the first response without following it. That is null when
     * the server answers without a redirect. A bad URL or a connection failure throws to the
     * caller's catch block.
     */
    private String getRedirectUrl(final String geturl) throws Exception {

        URL url = new URL(geturl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Without this the connection would follow the redirect itself, and the final response
        // would usually have no Location header.
        conn.setInstanceFollowRedirects(false);
        conn.setConnectTimeout(5 * 1000);
        // Reading a header field opens the connection and waits for the response headers. Only the
        // 5 s connect timeout is set here.
        return conn.getHeaderField("Location");
    }


    /**
     * Called once, from the observer on the main thread, after the views have their data. The page
     * order here sets the tab order and makes position 2 the chart.
     */
    private void initFrag() {
        views.add(userView.getView());
        views.add(sectionView.getView());
        views.add(chartView.getView());

        pagerAdapter.setData(views);
        viewPager.setAdapter(pagerAdapter);
        // The true argument keeps the tabs in step when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        // This ends the loading dialog that initData opened.
        loadingDialog.dismiss();
    }

    @Override
    protected void initData() {
        // The dialog stays up until initFrag runs or one of the error paths dismisses it.
        loadingDialog.show();
        RequestUtil.requestGet(ConstUrl.Url_Get_Train_File(did), new StringCallBack() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                // Any code other than 200 leaves the screen with its placeholders and the dialog
                // open.
                fitFileBean = new Gson().fromJson(response.body(), FitFileBean.class);
                if (fitFileBean.getCode() == 200) {

                    // A personal FTP of 0 means unset, so the general FTP is used instead.
                    ftp = fitFileBean.getData().getPFTP() == 0 ? fitFileBean.getData().getFTP() : fitFileBean.getData().getPFTP();
                    weight = fitFileBean.getData().getWeight();
                    ap = fitFileBean.getData().getAP();
                    np = fitFileBean.getData().getNP();
                    // Divided by 1000 for the km row; for example, 25300 becomes 25.3.
                    distance = fitFileBean.getData().getDistance() / 1000.0;
                    // The cast drops any fraction. This value fills the ride-time row and the
                    // binary path's trainUserBean.
                    time = (int) fitFileBean.getData().getTime();
                    tss = fitFileBean.getData().getTSS();
                    cal = fitFileBean.getData().getCal();
                    avatar = fitFileBean.getData().getAvatar();
                    nickName = fitFileBean.getData().getNickname();
                    // This assignment is the only one that changes the static maxHeart; the loop
                    // in onReadProtoFile uses its own local of the same name.
                    maxHeart = fitFileBean.getData().getMHR();
                    setOrigin(fitFileBean.getData().getType());

                    // Type 24, types below 10, or a missing file key or address all load the
                    // per-second JSON samples. Anything else reads the binary file. For example,
                    // type 10 reads the binary file even though setOrigin groups it with types
                    // below 10.
                    if (fitFileBean.getData().getType() == 24 || fitFileBean.getData().getType() < 10 || fitFileBean.getData().getFileKey().equals("") || fitFileBean.getData().getFileAddr().equals("")) {
                        RequestUtil.requestGet(ConstUrl.Url_Student_Fit(fitFileBean.getData().getDid()), CacheMode.NO_CACHE, new StringCallBack() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {
                                super.onSuccess(what, response);
                                AppDataRidingFitRes appDataRidingFitRes = new Gson().fromJson(response.body(), AppDataRidingFitRes.class);
                                // The JSON data list goes straight into App_Riding_Fit, which
                                // copies and fills its gaps.
                                App_Riding_Fit(appDataRidingFitRes.getData());
                            }
                        });


                    } else {
                        requestFile(fitFileBean.getData().getFileAddr(), fitFileBean.getData().getFileKey());

                    }
                }
            }
        });
    }

    /**
     * Reads the cached copy if present, otherwise downloads it; onReadProtoFile runs on either,
     * and a failed download closes the loading dialog.
     */
    private void requestFile(String fileAddr, String fileKey) {
        // This is a separate buffer folder from the fit share folder used by downLoadFit.
        String bufPathDir = Environment.getExternalStorageDirectory().getPath() + "/DaldemexCoach/Buf/";

        File bufFileDir = new File(bufPathDir);
        if (!bufFileDir.exists()) {
            bufFileDir.mkdir();
        }

        // The cached copy is looked up under the full key.
        File bufFile = new File(bufPathDir + fileKey);
        // The download is saved under the key minus its first four characters. A key shorter than
        // four characters throws StringIndexOutOfBoundsException here.
        String saveName = fileKey.substring(4);
        // Both the lookup path and the save path must stay inside the buffer folder. If either
        // resolves outside it, loading stops and the dialog closes.
        if (!isInsideDir(bufFileDir, bufFile) || !isInsideDir(bufFileDir, new File(bufFileDir, saveName))) {
            loadingDialog.dismiss();
            return;
        }

        // A cached file skips the network entirely and is parsed right away.
        if (bufFile.exists()) onReadProtoFile(bufFile);
        else {
            OkGo.get(fileAddr).execute(new FileCallback(bufPathDir, saveName) {
                @Override
                public void onSuccess(Response<File> response) {
                    onReadProtoFile(response.body());
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    // A failed download ends the loading, as a record that can't be read does.
                    loadingDialog.dismiss();
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                }
            });
        }

    }

    /**
     * On a new thread, reads the whole file and parses its messages. It requires a header and at
     * least one record, and turns each record into series values. It also fills the summary rows,
     * the beans and every view. A read or parse failure, or missing data, reaches the error
     * consumer, which dismisses the dialog; success runs initFrag on the main thread.
     */
    private void onReadProtoFile(File file) {
        Observable.create(e -> {
            // A one-slot array holder for the file's bytes.
            byte[][] bytes = new byte[1][1];
            try {
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
                byte[] b = new byte[1024];
                int n;
                // The file is copied in 1024-byte chunks; read returns -1 at end of file.
                while ((n = fis.read(b)) != -1) {
                    bos.write(b, 0, n);
                }
                fis.close();
                bos.close();
                bytes[0] = bos.toByteArray();
                if (bytes[0] == null) {
                    return;
                }
                onDeserialize(bytes[0]);
            } catch (Exception e1) {
                e1.printStackTrace();
                e.onError(e1);
                return;
            }
            // Without a header the date cannot be built, and without records there is nothing to
            // chart, so both cases end as errors.
            if (wanLuHeader == null || wanLuRecordList.isEmpty()) {
                e.onError(new IOException("No record data"));
                return;
            }

            // The header timestamp plus the first record's offset is in seconds; appending "000"
            // makes milliseconds, e.g. 1700000000 + 5 gives "1700000005000".
            runOnUiThread(() -> userInfo.setDate(TimeUtils.millis2String(Long.valueOf(wanLuHeader.getTimestamp() + wanLuRecordList.get(0).getTimestampoffset() + "000"), new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA))));
            // A missing start message leaves no heart zones, so the views receive null.
            if (wanLuStart != null) {
                high_bpm1 = wanLuStart.getHrzone().getHighBpm1();
                high_bpm2 = wanLuStart.getHrzone().getHighBpm2();
                high_bpm3 = wanLuStart.getHrzone().getHighBpm3();
                high_bpm4 = wanLuStart.getHrzone().getHighBpm4();
                high_bpm5 = wanLuStart.getHrzone().getHighBpm5();

                heartBpm = new double[]{high_bpm1, high_bpm2, high_bpm3, high_bpm4, high_bpm5};

                // Five zero bounds are treated the same as a missing zone set.
                if (high_bpm1 == 0 &&
                        high_bpm2 == 0 &&
                        high_bpm3 == 0 &&
                        high_bpm4 == 0 &&
                        high_bpm5 == 0) {
                    heartBpm = null;
                }
            } else {
                heartBpm = null;
            }
            List<Double> listT = null;
            // This maxHeart is a local that shadows the static field. The loop decides whether the
            // heart series is kept and does not change the stored MHR.
            double maxPower = 0, maxTargetPower = 0, maxHeart = 0, maxCadence = 0, maxSpeed = 0, maxBalance = 0;
            for (WanluV3.Record record : wanLuRecordList) {
                // Zero and negative readings are stored as 0, but the maximum is tracked on the
                // raw value. A series that has only negatives and zeros therefore ends with a
                // maximum of at most 0 and is cleared below.
                if (record.getPower() <= 0) {
                    powerList.add(0D);
                } else {
                    powerList.add((double) record.getPower());
                }
                if (maxPower <= record.getPower()) {
                    maxPower = record.getPower();
                }
                if (record.getTargetpower() <= 0) {
                    targetPowerList.add(0D);
                } else {
                    targetPowerList.add((double) record.getTargetpower());
                }
                if (maxTargetPower <= record.getTargetpower()) {
                    maxTargetPower = record.getTargetpower();
                }
                if (record.getHeart() <= 0) {
                    heartList.add(0D);
                } else {
                    heartList.add((double) record.getHeart());
                }
                if (maxHeart <= record.getHeart()) {
                    maxHeart = record.getHeart();
                }
                if (record.getCadence() <= 0) {
                    cadenceList.add(0D);
                } else {
                    cadenceList.add((double) record.getCadence());
                }
                if (maxCadence <= record.getCadence()) {
                    maxCadence = record.getCadence();
                }
                if (record.getSpeed() <= 0) {
                    speedList.add(0D);
                } else {
                    // The raw speed is divided by 1000 and multiplied by 3.6, so 5000 becomes
                    // 18.0.
                    speedList.add((double) record.getSpeed() / 1000.0 * 3.6);
                }
                if (maxSpeed <= record.getSpeed()) {
                    maxSpeed = record.getSpeed();
                }
                if (maxBalance <= record.getBalance().getLefRightBalance()) {
                    maxBalance = record.getBalance().getLefRightBalance();
                }
                // Each balance point is stored as 228.0 minus the raw value.
                balanceList.add(228.0 - record.getBalance().getLefRightBalance());

            }
            // The summary rows are computed only when some power is positive. Otherwise they keep
            // their "--" placeholders and the power series is emptied.
            if (maxPower > 0) {
                onShowTopDataByList(powerList);
            } else {
                powerList.clear();
            }
            if (maxTargetPower <= 0) {
                targetPowerList.clear();
            }
            if (maxHeart <= 0) {
                heartList.clear();
            }

            if (maxCadence <= 0) {
                cadenceList.clear();
            }
            if (maxSpeed <= 0) {
                speedList.clear();
            }
            // Unlike the other series, which are emptied, the balance series becomes null. That
            // null is passed to the chart, the landscape bean and, via listT, the share bean.
            if (maxBalance <= 0) {
                balanceList = null;
                listT = null;
            }
            userInfo.setHeadView(avatar);
            userInfo.setNickName(nickName);
            trainUserBean.setTime(time);
            // This is the same list instance the views and beans receive, not a copy.
            trainUserBean.setList(powerList);
            trainUserBean.setUserInfo(userInfo);
            trainUserBean.setUserInfoList(userBeanList);
            trainUserBean.setWeight(weight);

            horizontalLineBean.setPowerList(powerList);
            horizontalLineBean.setHeartList(heartList);
            horizontalLineBean.setCadenceList(cadenceList);
            horizontalLineBean.setSpeedList(speedList);
            // An empty target series is passed as null to the landscape view and the chart.
            horizontalLineBean.setTargetList(targetPowerList.isEmpty() ? null : targetPowerList);
            horizontalLineBean.setBalanceList(balanceList);

            userView.setData(trainUserBean);
            // False and the ride FTP are passed with the power and heart series; heartBpm may be
            // null.
            sectionView.setData(powerList, heartList, false, ftp, heartBpm);
            chartView.setData(targetPowerList.isEmpty() ? null : targetPowerList, powerList, heartList, cadenceList, speedList, balanceList);
            sharePopBean.setTrainUserBean(trainUserBean);
            // listT is always null at this point, so the share bean receives either null or a
            // non-empty target series.
            sharePopBean.setTargetPowerList(targetPowerList.isEmpty() ? listT : targetPowerList);
            sharePopBean.setPowerList(powerList);
            sharePopBean.setHeartList(heartList);
            sharePopBean.setCadenceList(cadenceList);
            sharePopBean.setSpeedList(speedList);
            sharePopBean.setFtp(ftp);
            longPicView.setData(sharePopBean, heartBpm);
            shortPicView.setData(trainUserBean);

            // Only the emitted value reaches the success consumer; what it holds is ignored.
            e.onNext("");
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // Runs on the main thread because of observeOn.
                    initFrag();
                }, throwable -> {
                    throwable.printStackTrace();
                    // A read or parse failure ends the loading without building the pages.
                    loadingDialog.dismiss();
                });

    }

    /**
     * Fills the summary rows from the power series. Server values are used when non-zero, and are
     * derived from the series otherwise.
     */
    private void onShowTopDataByList(List<Double> list) {
        double cal_c = 0.0;
        int avg_p = 0;
        if (cal == 0) {
            // Only runs when the server sent no calories. Each step adds the running average of
            // the powers so far, divided by 990. For example, powers 100 and 200 add 100/990 and
            // then 150/990, about 0.25 in total.
            for (int i = 0; i < list.size(); i++) {
                int avg_0_i = 0;
                avg_p += list.get(i);
                // This inner loop rebuilds the prefix sum from scratch for every i. The int
                // accumulators keep whole parts only.
                for (int j = i; j >= 0; j--) {
                    avg_0_i += list.get(j);
                }
                cal_c += avg_0_i / 990.0 / (i + 1);
            }
        }
        // The server's average power is used when positive; otherwise this falls back to the
        // average of the summed powers.
        double ap_calc = ap <= 0 ? (double) avg_p / list.size() : ap;
        double value_AF = ap_calc / weight;
        // When the server sent no normalized power, TrainFormulaUtil computes it from the series.
        double np_p_f = np == 0 ? TrainFormulaUtil.getNP_PowerList_Double(list) : np;
        double np_w = np_p_f / ftp;
        // Uses one sample per second: samples times NP times IF, divided by FTP, divided by 36.
        // For example, 3600 samples at NP 200 with FTP 200 give an IF of 1 and a TSS of 100.
        double tss_w = tss == 0 ? (list.size() * np_p_f * np_w) / ftp / 36.0 : tss;
        double vi = np_p_f / ap_calc;
        // A metadata distance of 0 falls back to the end message's total divided by 100000. For
        // example, 2000000 gives "20.00". This fallback needs the end message to be present.
        String dis = distance == 0 ? FormatUtil.decimalTransform(wanLuEnd.getTotaldistance() / 1000.0 / 100.0, 2) : FormatUtil.decimalTransform(distance, 2);
        // The indices follow the row order set in initParam.
        userBeanList.get(3).setValue(CommonUtils.getADecimal45(np_p_f, 1));
        userBeanList.get(4).setValue(CommonUtils.getADecimal45(tss_w, 1));
        userBeanList.get(5).setValue(CommonUtils.getADecimal45(np_w, 2));
        userBeanList.get(7).setValue(CommonUtils.getADecimal45(vi, 2));

        userBeanList.get(0).setValue(dis);
        userBeanList.get(1).setValue(CommonUtils.secToTime2(time));
        userBeanList.get(2).setValue(CommonUtils.getADecimal45(cal == 0 ? cal_c : cal, 1));
        userBeanList.get(6).setValue(CommonUtils.getADecimal45(value_AF, 1));
        // FTP is shown with no decimals.
        userBeanList.get(8).setValue(FormatUtil.decimalTransform(ftp, 0));
    }

    // Each message is one type byte, one length byte, then the payload of that length
    private void onDeserialize(byte[] data) throws IOException {
        // Parsing stops once two bytes or fewer remain. A trailing partial header is therefore
        // ignored.
        while (data.length > 2) {
            String type = ConvertUtils.bytes2HexString(new byte[]{data[0]});
            // The length byte is read through its hex text, so it is unsigned, from 0 to 255. For
            // example, 0x0A gives 10, and the copy then takes bytes 2 through 11.
            int dataLength = Integer.valueOf(ConvertUtils.bytes2HexString(new byte[]{data[1]}), 16);
            byte dst[] = new byte[dataLength];
            // A length running past the end of the data throws IndexOutOfBoundsException. That
            // ends parsing, and onReadProtoFile reports it as an error.
            System.arraycopy(data, 2, dst, 0, dataLength);
            // Type 01 is the header, 02 the start, 03 the end and 04 one record. Any other type is
            // skipped by its length.
            switch (type) {

                case "01":
                    wanLuHeader = WanluV3.Header.parseFrom(dst);
                    break;
                case "02":
                    wanLuStart = WanluV3.ActStart.parseFrom(dst);
                    break;
                case "04":
                    wanLuRecordList.add(WanluV3.Record.parseFrom(dst));
                    break;
                case "03":
                    wanLuEnd = WanluV3.ActEnd.parseFrom(dst);
                    break;
                default:
                    break;
            }

            byte[] allData;
            // The remainder after this message becomes the new data. For example, 20 bytes with a
            // 10-byte payload leave 8.
            allData = new byte[data.length - dataLength - 2];
            System.arraycopy(data, 2 + dataLength, allData, 0, data.length - dataLength - 2);
            data = allData;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the chart's thread reference is cleared; the thread itself is not told to stop
        // here.
        if (chartView.chartThread != null) {
            chartView.chartThread = null;
        }
        userView = null;
        sectionView = null;
        chartView = null;
    }

    /**
     * Maps the ride type to an origin label: types up to 10, types 11 to 19, type 24, and
     * everything else, including 20 to 23 and above 24.
     */
    private void setOrigin(int type) {
        if (type <= 10) {
            userInfo.setOrigin("daldemex");
        } else if (type <= 19) {
            userInfo.setOrigin("顽鹿竞技");
        } else if (type == 24) {
            userInfo.setOrigin("自定义上传");
        } else {
            userInfo.setOrigin("顽鹿运动");
        }
    }

    /**
     * Builds the same outputs as onReadProtoFile from per-second JSON samples, with no target or
     * balance series and no heart zones. An empty sample list returns without emitting, and then
     * initFrag does not run.
     */
    private void App_Riding_Fit(List<AppDataRidingFitRes.DataBean> fit_list) {
        List<Double> listT = null;
        List<Double> listP = new ArrayList<>();
        List<Double> listH = new ArrayList<>();
        List<Double> listC = new ArrayList<>();
        List<Double> listS = new ArrayList<>();

        Observable.create(e -> {


            // Gaps are filled before duplicates are removed. For T values 10, 10 and 12, the fill
            // gives 10, 10, 11 and 12, and duplicate removal leaves 10, 11 and 12.
            List<AppDataRidingFitRes.DataBean> desList = removeDesList(getDesList(fit_list));

            if (ObjectUtils.isEmpty(desList)) {
                return;
            }

            // T is in seconds; appending "000" turns it into milliseconds for the date.
            userInfo.setDate(TimeUtils.millis2String(Long.valueOf(desList.get(0).getT() + "000"), new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)));

            double maxP = 0, maxH = 0, maxC = 0, maxS = 0;
            for (AppDataRidingFitRes.DataBean bean : desList) {
                // A negative value becomes 0, while the maximum tracks the raw value. The same
                // holds for each series in this loop.
                listP.add(bean.getP() < 0 ? 0 : (double) bean.getP());
                if (maxP <= bean.getP()) {
                    maxP = bean.getP();
                }
                listH.add(bean.getH() < 0 ? 0 : (double) bean.getH());
                if (maxH <= bean.getH()) {
                    maxH = bean.getH();
                }
                listC.add(bean.getC() < 0 ? 0 : (double) bean.getC());
                if (maxC <= bean.getC()) {
                    maxC = bean.getC();
                }
                // Only multiplied by 3.6, unlike the binary path; for example, 5 becomes 18.0.
                listS.add(bean.getS() <= 0 ? 0 : (double) bean.getS() * 3.6);
                if (maxS <= bean.getS()) {
                    maxS = bean.getS();
                }
            }

            // The summary rows are filled only when some power is positive; otherwise they keep
            // "--".
            if (maxP > 0) {

                // Uses the server's normalized power without a fallback, so an NP of 0 gives an IF
                // of 0.
                double np_w = np / ftp;

                // An average power of 0 is replaced by the series average, and that is written
                // back into the static ap field.
                if (ap == 0) {
                    double avg_p = 0;
                    for (double x : listP) {
                        avg_p = avg_p + x;
                    }
                    ap = (avg_p / listP.size());
                }

                double value_AF = ap / weight;

                userBeanList.get(0).setValue(ConvertUtil.convertNum(distance, 2, round));//千米（km）
                userBeanList.get(1).setValue(ConvertUtil.intToTimeHMS(time));//骑行时长
                userBeanList.get(2).setValue(ConvertUtil.convertNum(cal, 1, round));//千卡（kcal）
                userBeanList.get(3).setValue(ConvertUtil.convertNum(np, 1, round));//标准化功率(瓦)
                userBeanList.get(4).setValue(ConvertUtil.convertNum(tss, 1, round));//训练压力 TSS®
                userBeanList.get(5).setValue(ConvertUtil.convertNum(np_w, 2, round));//强度因子 IF®
                userBeanList.get(6).setValue(ConvertUtil.convertNum(value_AF, 1, round));//功体比（瓦/千克）
                // With ap still 0 after the fallback, this double division gives NaN or Infinity
                // instead of throwing.
                userBeanList.get(7).setValue(ConvertUtil.convertNum(np / ap, 2, round));//变化量指数 VI
                userBeanList.get(8).setValue(String.valueOf(ftp));//对应FTP(瓦)

            } else {
                listP.clear();
            }
            if (maxH <= 0) {
                listH.clear();
            }
            if (maxC <= 0) {
                listC.clear();
            }
            if (maxS <= 0) {
                listS.clear();
            }

            userInfo.setHeadView(avatar);
            userInfo.setNickName(nickName);
            // The time passed here is the sample count, which the gap filling made one per second.
            // It is not the metadata time.
            trainUserBean.setTime(listP.size());
            trainUserBean.setList(listP);
            trainUserBean.setUserInfo(userInfo);
            trainUserBean.setUserInfoList(userBeanList);
            trainUserBean.setWeight(weight);

            horizontalLineBean.setPowerList(listP);
            horizontalLineBean.setHeartList(listH);
            horizontalLineBean.setCadenceList(listC);
            horizontalLineBean.setSpeedList(listS);
            // There is no target series on this path, so null is passed wherever the binary path
            // might pass targets.
            horizontalLineBean.setTargetList(null);


            userView.setData(trainUserBean);
            // False and the ride FTP are passed as on the binary path, and the heart zones are
            // null.
            sectionView.setData(listP, listH, false, ftp, null);
            chartView.setData(null, listP, listH, listC, listS, null);
            sharePopBean.setTrainUserBean(trainUserBean);
            sharePopBean.setTargetPowerList(listT);
            sharePopBean.setPowerList(listP);
            sharePopBean.setHeartList(listH);
            sharePopBean.setCadenceList(listC);
            sharePopBean.setSpeedList(listS);
            sharePopBean.setFtp(ftp);
            longPicView.setData(sharePopBean, null);
            shortPicView.setData(trainUserBean);
            // There is no error consumer on this chain.
            e.onNext("");
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    initFrag();
                });

    }

    /**
     * Fills gaps between consecutive timestamps so the result has one entry per second. For T
     * values 10 and 13, interval is 2; two copies of the previous entry are appended with T 11
     * and 12.
     */
    private List<AppDataRidingFitRes.DataBean> getDesList(List<AppDataRidingFitRes.DataBean> fit_list) {
        List<AppDataRidingFitRes.DataBean> res_list = new ArrayList<>();

        if (ObjectUtils.isEmpty(fit_list)) {
            return res_list;
        }

        res_list.add(fit_list.get(0));
        for (int i = 1, size = fit_list.size(); i < size; i++) {
            AppDataRidingFitRes.DataBean bean0 = fit_list.get(i);
            AppDataRidingFitRes.DataBean bean1 = fit_list.get(i - 1);
            // The number of missing seconds between neighbours. Duplicate or falling T values give
            // 0 or less, so nothing is inserted.
            int interval = bean0.getT() - bean1.getT() - 1;
            if (interval > 0) {
                for (int j = 0; j < interval; j++) {
                    // Each appended entry is a copy of the previous sample's values with its own
                    // T, one second after the one before it.
                    AppDataRidingFitRes.DataBean filler = new Gson().fromJson(new Gson().toJson(bean1), AppDataRidingFitRes.DataBean.class);
                    filler.setT(bean1.getT() + j + 1);
                    res_list.add(filler);
                }
            }
            res_list.add(bean0);
        }
        return res_list;
    }

    /**
     * Keeps the first entry for each T and drops later ones with the same T, preserving order. An
     * empty input gives an empty list.
     */
    private List<AppDataRidingFitRes.DataBean> removeDesList(List<AppDataRidingFitRes.DataBean> fit_list) {
        List<AppDataRidingFitRes.DataBean> res_list = new ArrayList<>();

        for (AppDataRidingFitRes.DataBean bean0 : fit_list) {
            if (ObjectUtils.isEmpty(res_list)) {
                res_list.add(bean0);
                continue;
            }
            boolean isHas = false;
            for (AppDataRidingFitRes.DataBean bean1 : res_list) {
                // Each entry is checked against every kept entry, so the cost grows with the
                // square of the list size.
                if (bean1.getT() == bean0.getT()) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                res_list.add(bean0);
            }
        }

        return res_list;
    }
}
