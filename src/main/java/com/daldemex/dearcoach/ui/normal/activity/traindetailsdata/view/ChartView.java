/*
 * Builds the list of training charts: setData turns up to five sample series into LineChartBean
 * items, in the fixed order power, heart rate, cadence, speed, balance, and passes them to a
 * LineChartAdapter inside an inflated RecyclerView. For each series formatData runs calPoint,
 * which thins long series to a few points per segment, then onLineChart, which fills titles,
 * colours, averages and maxima by type. The isShare flag set at construction blocks all scrolling,
 * drops cadence and speed charts and ignores item clicks. onLineChart reads static values from
 * TrainDetailsDataActivity and writes its leftBalance and rightBalance during setData.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.LineChartAdapter;
import com.daldemex.libbase.bean.BalanceBean;
import com.daldemex.libbase.bean.LineChartBean;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChartView {
    private View view;
    private RecyclerView recyclerView;
    private LineChartAdapter adapter;
    private List<LineChartBean> datas = new ArrayList<>();
    private OnClick onClick;
    private boolean isShare;

    public Thread chartThread ;

    public ChartView(Context context,boolean isShare) {
        this.isShare = isShare;
        view = LayoutInflater.from(context).inflate(R.layout.line_chart_view,null);
        initId();

        adapter = new LineChartAdapter(context);
        LinearLayoutManager manager = null;
        // Share mode turns off scrolling in both directions; the normal layout manager still
        // scrolls vertically.
        if(isShare){
            manager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        else {
            manager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // Outside share mode setOnClickListener must have been called before the first click,
            // because the click is passed straight to onClick.
            if(!isShare){
                onClick.click(position);
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * 设置数据
     * @param targetPowerDatas 目标功率
     * @param powerDatas 功率
     * @param heartRateDatas 心率
     * @param cadenceDatas 踏频
     * @param speedDatas 速度
     * @param balanceDatas 左右平衡
     */
    public void setData(List<Double> targetPowerDatas, List<Double> powerDatas, List<Double> heartRateDatas, List<Double> cadenceDatas, List<Double> speedDatas, List<Double> balanceDatas){
        // The four series before balance must be non-null since isEmpty is called on them; balance
        // is only null-checked, so an empty balance list still makes a chart. Adapter positions
        // depend on which series are present, e.g. with no heart rate data cadence is position 1.
        datas.clear();
        if(!powerDatas.isEmpty()){
            datas.add(formatData(0, powerDatas, targetPowerDatas));
        }
        if(!heartRateDatas.isEmpty()){
            datas.add(formatData(1, heartRateDatas, null));
        }
        if(!isShare){
            if(!cadenceDatas.isEmpty()){
                datas.add(formatData(2, cadenceDatas, null));
            }
            if(!speedDatas.isEmpty()){
                datas.add(formatData(3, speedDatas, null));
            }
        }

        if(balanceDatas != null){
            datas.add(formatData(4,balanceDatas,null));
        }

        adapter.setData(datas);
    }

    /**
     * 数据
     * @param type 0：功率，1：心率，2：踏频，3：速度，4：左右平衡
     * @param datas 功率、心率、踏频、速度、左右平衡
     * @param targetPowerDatas 目标功率，功率折线图传此参数，其它种折线图传null
     * @return 折线图bean
     */
    private LineChartBean formatData(int type,List<Double> datas,List<Double> targetPowerDatas){
        LineChartBean bean = new LineChartBean();
        // Each series is filled on the calling thread, so bean is complete when returned.
        // chartThread holds only the most recent series' thread object.
        chartThread = new Thread(() -> {
            LineChartBean.LineBean lineBean = new LineChartBean.LineBean();
            // The x axis length is the raw sample count, even when calPoint keeps fewer points.
            lineBean.setxAxis((long)datas.size());

            calPoint(datas,lineBean);

            onLineChart(type,datas,bean,lineBean);

            // Only the power chart passes targets: null turns the second line off, a non-empty
            // list turns it on in the target colour, and an empty non-null list leaves drawSecond
            // as the LineBean had it.
            if(targetPowerDatas != null){
                if(!targetPowerDatas.isEmpty()){
                    lineBean.setDrawSecond(true);
                    lineBean.setSecondLineColor(R.color.color5B45FF);
                    lineBean.setSecondDatas(targetPowerDatas);
                }
            }
            else {
                lineBean.setDrawSecond(false);
            }


            bean.setLineBean(lineBean);
        });
        chartThread.run();
        return bean;
    }

    /**
     * Fills lineBean with two parallel lists, y values and their x positions.
     */
    private void calPoint(List<Double> datas, LineChartBean.LineBean lineBean){
        Map<Integer,Double> map = new LinkedHashMap<>();
        List<Double> points = new ArrayList<>();
        List<Integer> xList = new ArrayList<>();
        // Series under 240 samples, or whose segments would hold 4 samples or fewer, are copied
        // whole with x values 1 to n.
        if(datas.size() >= 240){

            // Splits all but the remainder into 239 equal segments: 2400 samples give rem = 2400 %
            // 239 = 10 and dataCount = 2390 / 239 = 10, while 600 samples give dataCount 2 and are
            // kept whole, so thinning starts at 1195 samples.
            int rem = datas.size() % (240-1);
            int dataCount = (int) ((datas.size()-rem) / (240-1));

            if(dataCount > 4){
                int currentPos = 0;

                //每段保留首点、尾点以及段内最大、最小值点
                while (currentPos < datas.size()-rem){
                    // min starts at the segment's first sample and max at 0; the <= test lets max
                    // settle on the last occurrence of the largest value, and because of else-if a
                    // sample that raises max is never tested against min.
                    double min = datas.get(currentPos);
                    double max = 0;
                    int maxPos = 0;
                    int minPos = 0;
                    for(int i=0;i<dataCount;i++){
                        int pos = i+currentPos;
                        if(max <= datas.get(pos)){
                            max = datas.get(pos);
                            // The stored positions are those of the samples that set max or min.
                            maxPos = i + currentPos;
                        }
                        else if(min > datas.get(pos)){
                            min = datas.get(pos);
                            minPos = i + currentPos;
                        }
                    }
                    currentPos += dataCount;
                    // Keys are original 0-based indices. Putting a key already present, e.g. when
                    // the minimum is the segment's first sample, keeps its first place in the
                    // LinkedHashMap, so a segment adds at most four points; the smaller of minPos
                    // and maxPos is inserted first.
                    map.put(currentPos-dataCount,datas.get(currentPos-dataCount));
                    if(maxPos >= minPos){
                        map.put(minPos,datas.get(minPos));
                        map.put(maxPos,datas.get(maxPos));
                    }
                    else {
                        map.put(maxPos,datas.get(maxPos));
                        map.put(minPos,datas.get(minPos));
                    }
                    // currentPos already points past the segment here, so currentPos-1 is its last
                    // sample.
                    map.put(currentPos-1,datas.get(currentPos-1));
                }

                if(rem > 0){
                    // The rem samples after the last full segment are kept unchanged, e.g. the
                    // final 10 of 2400.
                    for(int i=0;i<rem;i++){
                        map.put(currentPos+i,datas.get(currentPos+i));
                    }
                }
            }
            else {
                points.addAll(datas);
                for(int k=0;k<points.size();k++){
                    xList.add(k+1);
                }
            }
        }
        else {
            points.addAll(datas);
            for(int k=0;k<points.size();k++){
                xList.add(k+1);
            }
        }


        //处理压缩之后的数据，需要有两个列表，一个放y轴坐标的点，一个放x轴坐标的点
        for(Map.Entry<Integer,Double> it:map.entrySet()){
            points.add(it.getValue());
            xList.add(it.getKey());
        }

        lineBean.setDatas(points);
        lineBean.setxList(xList);
    }

    private void initId(){
        recyclerView = view.findViewById(R.id.rv_line_chart_view);
    }

    private void onLineChart(int type,List<Double> datas,LineChartBean bean,LineChartBean.LineBean lineBean){
        double max = 0;
        double total = 0;
        double sum = 0;
        double balanceLSum = 0;
        double balanceRSum = 0;
        int validNum = 0;
        int balanceLResult = 0;
        int balanceRResult = 0;
        // One pass finds the largest sample (never below its starting 0), the sum and count of
        // positive samples, and total, which adds each sample plus 1.
        for(Double d:datas){
            total += d + 1;
            if(d >= max){
                max = d;
            }
            if(d > 0){
                    sum += d;
                    validNum++;
            }
        }

        // Zeros and negatives are left out of the average; with no positive sample this is 0.0 / 0
        // and avg is NaN.
        double avg = sum/validNum;
        //有效数量要计算一下，要过滤掉零值

        int scaleYNum = (int) ((max/total/datas.size()/2)+2);
        bean.setBottomColor1(R.color.color_000000_20);
        lineBean.setScaleYNum(scaleYNum);
        lineBean.setAverageNum(avg);
        lineBean.setMaxNum(max);
        bean.setType(type);

        switch (type){
            case 3://速度
                lineBean.setStartColor(R.color.color_628ef9_20);
                lineBean.setEndColor(R.color.color_628ef9_100);
                bean.setBottomColor2(R.color.color_628ef9_100);
                bean.setTitleText("速度曲线(千米/小时)");
                bean.setBottomText1("平均速度");
                bean.setBottomText2("实时速度");
                lineBean.setLimit("平均速度线");
                // Average speed comes from the activity's static distance and time, not from the
                // samples, rounded to one decimal.
                bean.setAverageText("平均速度："+ConvertUtil.convertNum(TrainDetailsDataActivity.distance*1000.0/TrainDetailsDataActivity.time*3.6,1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                bean.setMaxText("最大速度："+ConvertUtil.convertNum(max,1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                break;
            case 2://踏频
                lineBean.setStartColor(R.color.color_ff8163_20);
                lineBean.setEndColor(R.color.color_ff8163_100);
                bean.setBottomColor2(R.color.color_ff8163_100);
                bean.setTitleText("踏频曲线(圈/分钟)");
                bean.setBottomText1("平均踏频");
                bean.setBottomText2("实时踏频");
                lineBean.setLimit("平均踏频线");
                bean.setAverageText("平均踏频："+ConvertUtil.convertNum(avg,0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                bean.setMaxText("最大踏频："+ConvertUtil.convertNum(max,0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                break;
            case 1://心率
                lineBean.setStartColor(R.color.color_ff3247_20);
                lineBean.setEndColor(R.color.color_ff3247_100);
                bean.setBottomColor2(R.color.color_ff3247_100);
                bean.setTitleText("心率曲线(次/分钟)");
                bean.setBottomText1("平均心率");
                bean.setBottomText2("实时心率");
                lineBean.setLimit("平均心率线");
                bean.setAverageText("平均心率："+ConvertUtil.convertNum(avg,0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                bean.setMaxText("最大心率："+ConvertUtil.convertNum(max,0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                break;
            case 0://功率
                lineBean.setAverageNum(avg);
                lineBean.setStartColor(R.color.color_d84bc3_20);
                lineBean.setEndColor(R.color.color_d84bc3_100);
                bean.setBottomColor2(R.color.color_d84bc3_100);
                bean.setBottomColor3(R.color.color5B45FF);
                bean.setTitleText("功率曲线(瓦)");
                bean.setBottomText1("平均功率");
                bean.setBottomText2("实时功率");
                bean.setBottomText3("目标功率");
                lineBean.setLimit("平均功率线");
                // Average power shows the activity's static ap when it is nonzero, otherwise the
                // positive-sample average.
                bean.setAverageText("平均功率："+ConvertUtil.convertNum(TrainDetailsDataActivity.ap!=0?TrainDetailsDataActivity.ap:avg,1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                bean.setMaxText("最大功率："+ConvertUtil.convertNum(max,1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                break;
            case 4://左右平衡

                // Both tests reduce to 0 < d < 100, so the same samples count on each side and the
                // right share is 100 minus the left: [30, 0, 100, 50] counts 30 and 50, giving
                // left 40 and right (70 + 50) / 2 = 60.
                for(Double d:datas){
                    if(d > 0 && d < 100){
                        balanceLResult++;
                        balanceLSum += d;
                    }
                    if((100-d) > 0 && (100-d) < 100){
                        balanceRResult++;
                        balanceRSum += (100-d);
                    }
                }

                // With no sample strictly between 0 and 100 both counts are 0 and the averages are
                // NaN; Math.round of NaN gives 0.
                double bLAvg = balanceLSum/balanceLResult;
                double bRAvg = balanceRSum/balanceRResult;

                // The rounded shares are written into static fields shared through
                // TrainDetailsDataActivity.
                TrainDetailsDataActivity.leftBalance = (int) Math.round(bLAvg);
                TrainDetailsDataActivity.rightBalance = (int) Math.round(bRAvg);

                // BalanceChart uses this range, 0 to the sample count, for its time labels and
                // converts text size 10 from dp.
                BalanceBean balanceBean = new BalanceBean();
                balanceBean.setxAxisMaxNum(datas.size());

                balanceBean.setDatas(datas);
                balanceBean.setxAxisMaxNum(datas.size());
                balanceBean.setxAxisMinNum(0);
                balanceBean.setTextSize(10);

                lineBean.setLimit("");
                bean.setTitleText("左右平衡");
                // The average and maximum text slots are reused to show the left and right shares.
                bean.setAverageText("左平衡："+ Math.round(bLAvg) +"%");
                bean.setMaxText("右平衡："+ Math.round(bRAvg) +"%");
                bean.setBalanceBean(balanceBean);
                break;
        }
    }

    public void setOnClickListener(OnClick onClick){
        this.onClick = onClick;
    }

    public interface OnClick{
        void click(int position);
    }
}
