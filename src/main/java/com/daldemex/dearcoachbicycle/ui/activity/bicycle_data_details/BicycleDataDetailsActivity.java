/*
 * Shows one riding session in a list of summary and chart rows. initData requests the session
 * summary with the id read from the intent in initView, fills the summary row, then requestFile
 * uses a cached track file or downloads it. onReadProtoFile buffers that file on a new thread and
 * has onDeserialize split it into typed protobuf blocks. The records are then reduced to cadence,
 * heart-rate and power series, and calPoint thins long series for the charts. The finished rows go
 * to the adapter on the main thread, which also closes the loading dialog.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.AppDataRidingFitRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.WanluV3;
import com.daldemex.libbase.view.title.StandardTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BicycleDataDetailsActivity extends MVPBaseActivity<BicycleDataDetailsContract.View, BicycleDataDetailsPresenter> implements BicycleDataDetailsContract.View {

    @BindView(R.id.rv_bicycle_data_details)
    RecyclerView detailsRv;
    @BindView(R.id.view_title)
    StandardTitleView viewTitle;

    private String title;
    private String fileName;

    /**
     * Filled by onDeserialize in file order, one entry per record block.
     */
    private List<WanluV3.Record> wanLuRecordList = new ArrayList<>();
    private WanluV3.Header wanLuHeader;
    private WanluV3.ActStart wanLuStart;
    private WanluV3.ActEnd wanLuEnd;
    private int score;
    private int score_time;
    private int score_stop;
    private int score_cadence;
    private double kal;
    private Double distance;
    private List<DataDetailsBean> dataDetailsBeans = new ArrayList<>();
    /**
     * Row models handed to the adapter; a chart row receives its LineBean only when its series has
     * a positive maximum.
     */
    private DataDetailsBean bicycleUserBean = new DataDetailsBean();
    private DataDetailsBean cadenceBean = new DataDetailsBean();
    private DataDetailsBean heartBean = new DataDetailsBean();
    private DataDetailsBean heartSecBean = new DataDetailsBean();
    private DataDetailsBean powerBean = new DataDetailsBean();
    private DataDetailsBean.UserBean userBean = new DataDetailsBean.UserBean();
    private LineChartBean.LineBean lineBean1 = new LineChartBean.LineBean();
    private LineChartBean.LineBean lineBean2 = new LineChartBean.LineBean();
    private LineChartBean.LineBean lineBean3 = new LineChartBean.LineBean();

    /**
     * Heart-rate zone upper bounds; these placeholders are replaced from the session's start block
     * before heartBpm is built.
     */
    private double high_bpm1 = 1;
    private double high_bpm2 = 2;
    private double high_bpm3 = 3;
    private double high_bpm4 = 4;
    private double high_bpm5 = 5;
    private double[] heartBpm;

    /**
     * One entry per record, with non-positive readings stored as 0 so that positions line up
     * across the series.
     */
    List<Double> powerList = new ArrayList<>();
    List<Double> heartList = new ArrayList<>();
    List<Double> cadenceList = new ArrayList<>();
    List<Double> targetCadenceList = new ArrayList<>();

    /**
     * Maxima start at 0, so a series with no positive reading keeps a maximum of 0 and is dropped
     * from the page.
     */
    private double maxPower = 0;
    private double maxHeart = 0;
    private double maxCadence = 0;
    private double maxTargetCadence = 0;
    private double avePower = 0;
    private double aveHeart = 0;
    private double aveCadence = 0;
    /**
     * Sums and counts include positive readings only, so the averages ignore zero and missing
     * samples.
     */
    private double power = 0;
    private double heart = 0;
    private double cadence = 0;
    private int powerNum = 0;
    private int heartNum = 0;
    private int cadenceNum = 0;
    /**
     * Session id taken from the intent in initView; initData builds the request URL from it, so it
     * must be set first.
     */
    private String did;
    private int ftp;

    private BicycleDataDetailsAdapter adapter;

    private boolean isUploadSuccess;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_spinning_bicycle_data_details;
    }

    @Override
    protected void initParam() {
        // Type codes tell the rows apart for the adapter: 1 for the user summary, 2 for each of
        // the three line charts, 3 for the heart-rate section row.
        bicycleUserBean.setType(1);
        cadenceBean.setType(2);
        heartBean.setType(2);
        heartSecBean.setType(3);
        powerBean.setType(2);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle
                .setLeftImg(R.drawable.arrow_0)
                .setTitleText(getIntent().getStringExtra("Train_Data_Details_Name"))
                .setOnLeftClick(() -> getActivity().finish());
        adapter = new BicycleDataDetailsAdapter(this);
        detailsRv.setLayoutManager(new LinearLayoutManager(this));

        did = getIntent().getStringExtra("Train_Data_Details_Did_Did_Did");
    }

    @Override
    protected void initData() {

        // Each chart gets a gradient from a translucent to a solid color and a label for its
        // average line; titles, values and data are filled later in onReadProtoFile.
        lineBean1.setStartColor(R.color.color_ff8163_20);
        lineBean1.setEndColor(R.color.color_fb733f);
        lineBean1.setLimit("平均踏频线");
        lineBean2.setStartColor(R.color.color_ff3247_20);
        lineBean2.setEndColor(R.color.color_ff3247);
        lineBean2.setLimit("平均心率线");
        lineBean3.setStartColor(R.color.color_d84bc3_20);
        lineBean3.setEndColor(R.color.color_d84bc3);
        lineBean3.setLimit("平均功率线");

        // The dialog is closed only when requestFile rejects a path or when onReadProtoFile's
        // subscriber receives a result or an error.
        mNetLoading.show();
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Get_Fit(did), new StringCallBack() {
            @Override
            public void onStart(int id, Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                BicycleFitDetailsBean bean = mGson.fromJson(response.body(),BicycleFitDetailsBean.class);
                // On any code other than 200 nothing further runs.
                if (bean.getCode() == 200) {
                    userBean.setIs_quit(bean.getData().getIs_quit());
                    userBean.setAvatar(bean.getData().getAvatar());
                    // The remark is used unless it is the empty string, in which case the nickname
                    // is shown.
                    userBean.setName(bean.getData().getRemark().equals("") ? bean.getData().getNickname() : bean.getData().getRemark());
                    userBean.setRidTime(bean.getData().getTime());
                    // Distance arrives in a unit a thousand times smaller than the one shown; for
                    // example 12500 becomes 12.5.
                    userBean.setDistance(bean.getData().getDistance()/1000.0);
                    userBean.setScore(bean.getData().getScore());
                    // Scores must hold at least three entries, read as the time, stop and cadence
                    // scores in that order.
                    userBean.setScore_time(bean.getData().getScores().get(0));
                    userBean.setScore_stop(bean.getData().getScores().get(1));
                    userBean.setScore_cadence(bean.getData().getScores().get(2));
                    userBean.setAbility(bean.getData().getAbility());
                    userBean.setKal(bean.getData().getCal());
                    setOrigin(bean.getData().getType());
                    // The track file is fetched only after the summary fields are set, since
                    // onReadProtoFile later adds userBean to the page.
                    requestFile(bean.getData().getFileAddr(),bean.getData().getFileKey());
                }
            }
        });
    }

    private void requestFile(String fileAddr, String fileKey) {
        // Cache folder on external storage; mkdir creates only the last level of this path.
        String destFileDir = Environment.getExternalStorageDirectory().getPath() + "/Daldemex/Buf/";
        File file = new File(destFileDir);
        if (!file.exists()) {//如果文件夹不存在
            file.mkdir();//创建文件夹
        }

        File temp = new File(destFileDir+fileKey);
        // A download is saved under the key minus its first four characters, while the cache
        // lookup uses the full key; a key shorter than four characters throws here.
        String downloadName = fileKey.substring(4);
        // Both names must resolve inside the cache folder, or the dialog is closed and nothing is
        // read.
        if (!isInsideDir(file, temp) || !isInsideDir(file, new File(destFileDir, downloadName))) {
            mNetLoading.dismiss();
            return;
        }
        if (temp.exists()) {
            onReadProtoFile(temp);
        } else {
            // OkGo's FileCallback writes the response into destFileDir under downloadName and
            // passes the saved file to onSuccess.
            OkGo.<File>get(fileAddr).execute(new FileCallback(destFileDir, downloadName) {
                @Override
                public void onSuccess(Response<File> response) {
                    onReadProtoFile(response.body());
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                }

            });
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Appending the separator keeps a sibling such as Buf2 from counting as inside Buf;
            // canonical paths resolve .. segments before the comparison.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * Type ranges pick the label: 10 and below give the first, 11 to 19 the second, exactly 24 the
     * custom-upload label, and 20 to 23 or 25 and above the last.
     */
    private void setOrigin(int type) {
        if (type <= 10) {
            userBean.setOrigin("daldemex");
        } else if (type <= 19) {
            userBean.setOrigin("顽鹿竞技");
        } else if (type == 24) {
            userBean.setOrigin("自定义上传");
        } else {
            userBean.setOrigin("顽鹿运动");
        }
    }

    private void onReadProtoFile(File file) {
        // The work runs on a new thread and emits one empty string once every row is built; the
        // subscriber ignores the value itself.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {

            final byte[][] serialized = new byte[1][1];
            try {
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
                byte[] b = new byte[1024];
                int len;
                // The whole file is buffered in memory in 1024-byte reads before any parsing
                // starts.
                while ((len = fis.read(b)) != -1) {
                    bos.write(b, 0, len);
                }
                fis.close();
                bos.close();
                serialized[0] = bos.toByteArray();
                if (serialized[0] == null) return;
                // Parse errors, including a block longer than the bytes left, are caught here and
                // only printed.
                onDeserialize(serialized[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even if reading or parsing failed, so an empty record list or a missing
            // header throws here and the subscriber's error handler closes the loading dialog.
            // The date is the header timestamp plus the first record's offset, in seconds, made
            // into milliseconds by appending "000".
            userBean.setDate(TimeUtils.millis2String(Long.valueOf(wanLuHeader.getTimestamp() + wanLuRecordList.get(0).getTimestampoffset()+"000").longValue(), new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)));
            // A missing start block throws here, which ends the stream in the error handler.
            high_bpm1 = wanLuStart.getHrzone().getHighBpm1();
            high_bpm2 = wanLuStart.getHrzone().getHighBpm2();
            high_bpm3 = wanLuStart.getHrzone().getHighBpm3();
            high_bpm4 = wanLuStart.getHrzone().getHighBpm4();
            high_bpm5 = wanLuStart.getHrzone().getHighBpm5();
            // Each record appends one value to all four lists, so they share the record count
            // until some are cleared below.
            for (WanluV3.Record record : wanLuRecordList) {
                if (record.getPower() > 0) {
                    power += record.getPower();
                    powerNum++;
                }
                if (record.getHeart() > 0) {
                    heart += record.getHeart();
                    heartNum++;
                }
                if (record.getCadence() > 0) {
                    cadence += record.getCadence();
                    cadenceNum++;
                }

                if (record.getPower() <= 0) {
                    powerList.add((double) 0);
                } else {
                    powerList.add((double) record.getPower());
                }

                // With <= and a start of 0, the maximum ends as the largest reading, or stays 0 if
                // none is positive.
                if (maxPower <= record.getPower()) {
                    maxPower = record.getPower();
                }
                if (record.getTargetcadence() <= 0) {
                    targetCadenceList.add((double) 0);
                } else {
                    targetCadenceList.add((double) record.getTargetcadence());
                }

                if (maxTargetCadence <= record.getTargetcadence()) {
                    maxTargetCadence = record.getTargetcadence();
                }
                if (record.getHeart() <= 0) {
                    heartList.add((double) 0);
                } else {
                    heartList.add((double) record.getHeart());
                }

                if (maxHeart <= record.getHeart()) {
                    maxHeart = record.getHeart();
                }
                if (record.getCadence() <= 0) {
                    cadenceList.add((double) 0);
                } else {
                    cadenceList.add((double) record.getCadence());
                }
                if (maxCadence <= record.getCadence()) {
                    maxCadence = record.getCadence();
                }
            }
            // With no positive readings this is 0.0/0 and gives NaN, but the matching maximum is
            // then 0, so that average is never shown.
            avePower = power / powerNum;
            aveHeart = heart / heartNum;
            aveCadence = cadence / cadenceNum;

            // When all five zone bounds are 0 the session has no zones, and the adapter receives
            // null.
            if (high_bpm1 == 0 && high_bpm2 == 0 && high_bpm3 == 0 && high_bpm4 == 0 && high_bpm5 == 0){
                heartBpm = null;
            }else {
                heartBpm = new double[]{high_bpm1, high_bpm2, high_bpm3, high_bpm4, high_bpm5};
            }


            if (maxPower > 0) {
                calPoint(powerList, lineBean3);
                lineBean3.setDrawSecond(false);
                lineBean3.setMaxNum(maxPower);
                lineBean3.setAverageNum(avePower);
                // cadenceList still holds one value per record here, since it is cleared only
                // further down, so this equals the record count.
                lineBean3.setxAxis((long) cadenceList.size());
                lineBean3.setTitle("功率曲线（瓦）");
                lineBean3.setAverageNumString("平均功率：" + ConvertUtil.convertNum(avePower, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                lineBean3.setMaxNumString("最大功率：" + ConvertUtil.convertNum(maxPower, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                powerBean.setLineBean(lineBean3);
            } else {
                powerList.clear();
            }

            if (maxHeart <= 0) {
                heartList.clear();
            } else {
                calPoint(heartList, lineBean2);
                lineBean2.setDrawSecond(false);
                lineBean2.setMaxNum(maxHeart);
                lineBean2.setAverageNum(aveHeart);
                lineBean2.setxAxis((long) heartList.size());
                lineBean2.setTitle("心率曲线");
                lineBean2.setAverageNumString("平均心率：" + ConvertUtil.convertNum(aveHeart, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                lineBean2.setMaxNumString("最大心率：" + ConvertUtil.convertNum(maxHeart, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));

                // The heart-rate section row takes the full series, not the thinned one.
                heartSecBean.setHeartSec(heartList);
                heartBean.setLineBean(lineBean2);

            }

            if (maxCadence <= 0) {
                cadenceList.clear();
            } else {
                //踏频曲线
                if (maxTargetCadence <= 0) {
                    targetCadenceList.clear();
                    lineBean1.setDrawSecond(false);
                } else {
                    lineBean1.setDrawSecond(true);
                    lineBean1.setSecondDatas(targetCadenceList);
                    lineBean1.setSecondLineColor(R.color.color_5e45ff
                    );
                }
                calPoint(cadenceList, lineBean1);
                lineBean1.setMaxNum(maxCadence);
                lineBean1.setAverageNum(aveCadence);
                lineBean1.setxAxis((long) cadenceList.size());
                lineBean1.setTitle("踏频曲线（圈/分钟）");
                lineBean1.setAverageNumString("平均踏频：" + ConvertUtil.convertNum(aveCadence, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                lineBean1.setMaxNumString("最大踏频：" + ConvertUtil.convertNum(maxCadence, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));

                cadenceBean.setLineBean(lineBean1);
            }
            bicycleUserBean.setUserBean(userBean);
            // Rows go in a fixed order: summary, cadence, heart-rate chart, heart-rate section,
            // power; a cleared series drops its rows, and both heart rows test the same list.
            dataDetailsBeans.add(bicycleUserBean);
            if (!cadenceList.isEmpty()) {
                dataDetailsBeans.add(cadenceBean);
            }
            if (!heartList.isEmpty()) {
                dataDetailsBeans.add(heartBean);
            }
            if (!heartList.isEmpty()) {
                dataDetailsBeans.add(heartSecBean);
            }
            if (!powerList.isEmpty()) {
                dataDetailsBeans.add(powerBean);
            }
                emitter.onNext("");
            })
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycleOnDestroy()).subscribe(vo -> {
                    // On the main thread: closes the dialog and gives the rows, the ftp value and
                    // the zone bounds to the adapter.
                    mNetLoading.dismiss();
                adapter.setData(dataDetailsBeans, ftp, heartBpm);
                detailsRv.setAdapter(adapter);
        }, throwable -> mNetLoading.dismiss());
    }


    // Each block: 1 byte type, 1 byte payload length, then the protobuf payload
    private void onDeserialize(byte[] serialized) throws IOException {

        // Blocks are taken from the front until two or fewer bytes remain; a shorter tail is
        // ignored.
        while (serialized.length > 2) {
            byte[] type = new byte[1];
            byte[] len = new byte[1];
            byte[] data;
            System.arraycopy(serialized, 0, type, 0, 1);
            System.arraycopy(serialized, 1, len, 0, 1);
            // The length byte is read through its hex text, so it counts as unsigned: 0xC8 gives
            // 200, and payloads run from 0 to 255 bytes.
            int length = Integer.valueOf(ConvertUtils.bytes2HexString(len), 16);
            data = new byte[length];
            System.arraycopy(serialized, 2, data, 0, length);
            // Types 1, 2 and 3 replace the previous header, start or end block, type 4 appends a
            // record, and any other type is skipped though its bytes are still consumed.
            switch (ConvertUtils.bytes2HexString(type)) {
                case "01":
                    wanLuHeader = WanluV3.Header.parseFrom(data);
                    break;
                case "02":
                    wanLuStart = WanluV3.ActStart.parseFrom(data);
                    break;
                case "03":
                    wanLuEnd = WanluV3.ActEnd.parseFrom(data);
                    break;
                case "04":
                    wanLuRecordList.add(WanluV3.Record.parseFrom(data));
                    break;
            }
            // The remaining bytes are copied into a new array, so every block costs a copy of the
            // rest of the file.
            byte[] rest = new byte[serialized.length - length - 2];
            System.arraycopy(serialized, length + 2, rest, 0, rest.length);
            serialized = rest;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initOnResume() {

    }

    /**
     * Walks the list by T: for a gap such as T 3 then 6, rowFill is 2, so the previous element is
     * appended twice, its T raised by one each time, before the next element. The appended entries
     * are that same object, not copies. An empty input throws on get(0).
     */
    private List<AppDataRidingFitRes.DataBean> getDesList(List<AppDataRidingFitRes.DataBean> dataBeans) {
        List<AppDataRidingFitRes.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBeans.get(0));
        for (int i = 1; i < dataBeans.size(); i++) {
            AppDataRidingFitRes.DataBean bean1 = dataBeans.get(i);
            AppDataRidingFitRes.DataBean bean2 = dataBeans.get(i - 1);
            int rowStatue = bean1.getT() - bean2.getT();
            int rowFill = rowStatue - 1;
            if (rowFill > 0) {
                for (int j = 0; j < rowFill; j++) {
                    AppDataRidingFitRes.DataBean dataBean = bean2;
                    dataBean.setT(bean2.getT() + 1);
                    dataBeanList.add(dataBean);
                }
            }
            dataBeanList.add(bean1);
        }
        return dataBeanList;
    }

    // Long series are thinned to the first, last, max and min point of each chunk
    private void calPoint(List<Double> list, LineChartBean.LineBean lineBean) {
        int[] MaxValueIndex;
        int[] MinValueIndex;
        double MaxValue;
        double MinValue;
        LinkedHashMap<Integer,Double> hashMap = new LinkedHashMap<>();
        List<Double> nowDatas = new ArrayList<>();
        List<Integer> xList = new ArrayList<>();

        // Example: 1200 samples give remainder 5 and divide 5, so 1195 samples form 239 chunks of
        // five and the last 5 are kept as they are. Chunking needs divide above 4, that is at
        // least 1195 samples; shorter lists are charted whole.
        if (list.size() >= 240) {
            int remainder = list.size() % 239;
            int divide = (list.size() - remainder) / 239;
            if (divide > 4) {
                int i = 0;
                while (i < list.size() - remainder) {
                    // The max starts at 0 and the min at the chunk's first sample; a sample that
                    // raises the max is not also tested as a min.
                    MaxValue = 0;
                    MinValue = list.get(i);
                    MaxValueIndex = new int[1];
                    MinValueIndex = new int[1];
                    for (int j = 0; j < divide; j++) {
                        if (MaxValue <= list.get(i + j)) {
                            MaxValue = list.get(i + j);
                            // Indices are stored at the sample itself, so the value read below is
                            // the extreme found in this chunk.
                            MaxValueIndex[0] = i + j;
                        } else if (MinValue > list.get(i + j)) {
                            MinValue = list.get(i + j);
                            MinValueIndex[0] = i + j;
                        }
                    }
                    // The map is keyed by sample index, so a point picked twice is stored once,
                    // and insertion order becomes the x order.
                    hashMap.put(i, list.get(i));
                    // The lower index is put first so that min and max appear in x order.
                    if (MaxValueIndex[0] >= MinValueIndex[0]) {
                        hashMap.put(MinValueIndex[0], list.get(MinValueIndex[0]));
                        hashMap.put(MaxValueIndex[0], list.get(MaxValueIndex[0]));
                    } else {
                        hashMap.put(MaxValueIndex[0], list.get(MaxValueIndex[0]));
                        hashMap.put(MinValueIndex[0], list.get(MinValueIndex[0]));
                    }
                    i = i + divide;
                    // After the step, i - 1 is the last sample of the chunk just scanned.
                    hashMap.put(i - 1, list.get(i - 1));
                }
                if (remainder > 0) {
                    for (int k = 0; k < remainder; k++) {
                        hashMap.put(i + k, list.get(i + k));
                    }
                }
            } else {
                nowDatas.addAll(list);
                for (int x = 0; x < nowDatas.size(); x++) {
                    // Unthinned points get 1-based x positions, while the keys of the thinned map
                    // are 0-based sample indices.
                    xList.add(x + 1);
                }
            }
        } else {
            nowDatas.addAll(list);
            for (int x = 0; x < nowDatas.size(); x++) {
                xList.add(x + 1);
            }
        }

        // In the unthinned path the map is empty, so only the copied list reaches the LineBean.
        for (Map.Entry<Integer, Double> entry : hashMap.entrySet()) {
            nowDatas.add(entry.getValue());
            xList.add(entry.getKey());
        }
        lineBean.setDatas(nowDatas);
        lineBean.setxList(xList);
    }
}
