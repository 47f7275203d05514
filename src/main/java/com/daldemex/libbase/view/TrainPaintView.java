/*
 * Draws a training profile chart as layered bitmaps with a moving progress overlay. onDraw builds
 * three full-size bitmaps on each pass: a black background, a yellow filled step profile and a
 * progress strip. getItemBitmap builds the profile from stepsBeanXList. Each step's width is its
 * share of duration, and its height comes from a type-4 target, where 200% reaches the top.
 * Building the profile also sets hasFTP, and that flag, or isFTPTest, decides what onDraw
 * composites. SRC_ATOP clips each later layer to the background's opaque area.
 */
package com.daldemex.libbase.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.daldemex.libbase.R;
import com.daldemex.libbase.bean.class_train.StepsBean;
import com.daldemex.libbase.bean.class_train.TargetBean;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.List;

public class TrainPaintView extends View {

    /**
     * Length the x axis spans, in the same unit as step durations once minutes are multiplied by
     * 60. It also becomes progressItemNum, so the progress strip moves one item per unit.
     */
    private int duration;
    private List<StepsBean> stepsBeanXList; //X轴对应item
    /**
     * Set to true only inside getItemBitmap, when a drawn step has a type-4 target with a positive
     * value. Nothing shown sets it back to false.
     */
    private boolean hasFTP;
    /**
     * SRC_ATOP paints source pixels only where the destination already has alpha. The profile, the
     * FTP line and the progress strip are therefore clipped to the background shape, including its
     * rounded corners.
     */
    private Xfermode xfermode;  //两图相交模式
    /**
     * Shared by the background and progress bitmaps. left and top stay 0, and each builder resets
     * right and bottom to the bitmap size before drawing.
     */
    private RectF rectF;    //矩形
    private float corner;//矩形圆角
    private boolean isFTPTest = false;  //是FTP测试指示

    private int color1;         //item颜色
    private int color2;         //背景颜色
    private int color3;         //进度条背景颜色
    private int color4;         //进度条滚动条颜色
    //loading var
    private float progressStartPosition = 0;    //进度条开始位置
    /**
     * Pixels per progress item, set on the first draw as getWidth() / progressItemNum. For
     * example, width 600 and 1200 items gives 0.5 px.
     */
    private float progressItemWidth = 0;        //进度条每个item的宽度
    private float progressLineWidth;            //进度条线宽度
    /**
     * Multiplied by progressItemWidth to shift the progress bitmap to the right.
     */
    private float progressCurrentTime = 0;      //当前时间，也就是进度条所在的item
    private int progressItemNum;                //进度条item个数
    private boolean isCorner = true;

    //temp var
    private TrainTargetListener trainTargetListener;


    /**
     * The list is kept by reference and read on every draw. isCorner keeps its default of true, so
     * the background gets rounded corners.
     */
    public TrainPaintView(Context context, int duration, List<StepsBean> stepsBeanXList) {
        super(context);
        Resources resources = context.getResources();
        this.duration = duration;
        this.stepsBeanXList = stepsBeanXList;

        //color var
        this.color1 = resources.getColor(R.color.color_FFD123);
        this.color2 = resources.getColor(R.color.color_000000);

        //元素 var
        this.rectF = new RectF(0, 0, 0, 0);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        this.corner = resources.getDimension(R.dimen.dp_8_750);

        //loading var
        this.color3 = resources.getColor(R.color.color_5B45FF_20);
        this.color4 = resources.getColor(R.color.color_5B45FF);
        this.progressLineWidth = resources.getDimension(R.dimen.dp_4_750);
        this.progressItemNum = duration;
    }

    /**
     * Same setup as the three-argument constructor, except that the caller chooses whether the
     * background corners are rounded.
     */
    public TrainPaintView(Context context, int duration, List<StepsBean> stepsBeanXList, boolean isCorner) {
        super(context);
        Resources resources = context.getResources();
        this.duration = duration;
        this.stepsBeanXList = stepsBeanXList;

        //color var
        this.color1 = resources.getColor(R.color.color_FFD123);
        this.color2 = resources.getColor(R.color.color_000000);

        //元素 var
        this.rectF = new RectF(0, 0, 0, 0);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        this.corner = resources.getDimension(R.dimen.dp_8_750);
        this.isCorner = isCorner;
        //loading var
        this.color3 = resources.getColor(R.color.color_5B45FF_20);
        this.color4 = resources.getColor(R.color.color_5B45FF);
        this.progressLineWidth = resources.getDimension(R.dimen.dp_4_750);
        this.progressItemNum = duration;

    }


    public TrainPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainPaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The progress bitmap is as wide as the view and starts at x = -width, so its right edge (the
     * playhead line) lands at progressItemWidth * progressCurrentTime. For example, width 600,
     * itemWidth 0.5 and time 300 give offset -450 and a playhead at x = 150.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            //get temp var
            if (progressItemWidth == 0)
                progressItemWidth = (float) (getWidth() * 1.0 / progressItemNum);
            if (progressStartPosition == 0)
                progressStartPosition = -getWidth();
            Bitmap bitmapBg = getBgBitmap(getWidth(), getHeight());
            // Must run before the hasFTP test, because this call is what sets hasFTP. This
            // includes the very first draw.
            Bitmap bitmapItem = getItemBitmap(getWidth(), getHeight());
            Bitmap bitmapProgress = getProgressBitmap(getWidth(), getHeight());

            // When neither flag is set, only super.onDraw runs and the view shows nothing of its
            // own.
            if (hasFTP) {

                // Renders the view into its own layer, so SRC_ATOP composites against this view's
                // pixels and not against whatever is drawn behind it.
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
                Paint paint = new Paint();

                //图1
                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawBitmap(bitmapBg, 0, 0, paint);

                //图2
                paint.setXfermode(xfermode);
                // With SRC_ATOP active, the yellow profile shows only inside the background shape.
                canvas.drawBitmap(bitmapItem, 0, 0, paint);

                //图3，FTP横线
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(0, getHeight() / 2 - 1, getWidth(), getHeight() / 2 + 1, paint);

                //图4
                canvas.drawBitmap(bitmapProgress, progressStartPosition + progressItemWidth * progressCurrentTime, 0, paint);
            } else if (isFTPTest) {
                // Same layering as the hasFTP branch, minus the profile bitmap: background, then
                // the mid line, then the progress strip.
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
                Paint paint = new Paint();

                //图1
                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawBitmap(bitmapBg, 0, 0, paint);

                paint.setXfermode(xfermode);

                //图3，FTP横线
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(0, getHeight() / 2 - 1, getWidth(), getHeight() / 2 + 1, paint);

                //图4
                canvas.drawBitmap(bitmapProgress, progressStartPosition + progressItemWidth * progressCurrentTime, 0, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFTPTest() {
        return isFTPTest;
    }

    public void setFTPTest(boolean FTPTest) {
        isFTPTest = FTPTest;
    }

    public void setTrainTargetListener(TrainTargetListener trainTargetListener) {
        this.trainTargetListener = trainTargetListener;
    }

    /**
     * 背景bitmap
     */
    private Bitmap getBgBitmap(int width, int height) {
        //use var
        Bitmap bitmap;
        Canvas canvas;
        Paint paint;

        //init var
        rectF.right = width;
        rectF.bottom = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //draw
        paint.setColor(color2);
        // The corner radius is either the dimension resource or 0, which draws a plain rectangle
        // with the same call.
        if (isCorner) {
            canvas.drawRoundRect(rectF, corner, corner, paint);// 圆角矩形
        } else {
            canvas.drawRoundRect(rectF, 0, 0, paint);// 直角矩形
        }

        return bitmap;
    }

    /**
     * item的bitmap
     */
    private Bitmap getItemBitmap(int width, int height) {
        try {
            //use var
            Bitmap bitmap;
            Canvas canvas;
            Paint paint;
            float lineX = 0;                    //下次绘制线的x轴起始位置
            // With an empty list, lineY stays at height and the path is flat along the bottom, so
            // nothing visible is filled.
            double lineY = height;       //下次绘制线的y轴起始位置
            double targetValue;
            float lineYFloat;

            //init var
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            //draw
            paint.setColor(color1);
            Path path = new Path();
            path.moveTo(lineX, (float) lineY);// 将画笔移动到(lineX,lineY)点
            for (StepsBean stepsBean : stepsBeanXList) {
                // Repeat 0 marks a single step. A non-zero repeat marks a block whose child steps
                // are drawn repeat times in a row.
                if (stepsBean.getRepeat() == 0) {
                    // A step whose duration type is not 0 is skipped; later steps are still drawn.
                    if (stepsBean.getDuration().getType() != 0) continue;  //过滤消息按钮单元
                    //获取指定属性，无目标时高度为底部
                    lineY = height;
                    // Only type-4 targets with a positive value raise the level. If several match,
                    // the last one wins. With none, the step sits at the bottom edge.
                    for (TargetBean targetBean : stepsBean.getTarget()) {
                        if (targetBean.getType() == 4) {
                            if (targetBean.getValue() > 0) {
                                hasFTP = true;
                                // Percent values map 0..200 onto the height. For example, height
                                // 300 and 150% gives targetValue 225 and lineY 75. Values above
                                // 200 give a negative y, above the bitmap.
                                if (targetBean.getUnit().equals("%")) {
                                    targetValue = targetBean.getValue() * 1.0 / 200 * height;
                                    lineY = height - targetValue;
                                } else {
                                    // For other units, the value is scaled by 100 /
                                    // AccountUtil.getUserInfo_FTP(), formatted by ConvertUtil with
                                    // 0 decimals, parsed as an int, and then mapped like a
                                    // percentage.
                                    lineY = height - (Integer.parseInt(ConvertUtil.convertNum(targetBean.getValue() * 100.0 / AccountUtil.getUserInfo_FTP(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)) * 1.0 / 200) * height;
                                }
                            }
                        }
                    }
                    lineYFloat = (float) lineY;
                    // A vertical edge at the current x joins the previous step's level to this
                    // one.
                    path.lineTo(lineX, lineYFloat);// 画线到起点
                    //计算x位置
                    double durationValue;
                    durationValue = stepsBean.getDuration().getValue();
                    // Minutes are turned into seconds. Any other unit is used as it is.
                    if (stepsBean.getDuration().getUnit().equals("min")) {
                        durationValue = durationValue * 60;
                    }
                    // Advances x by the step's share of the total. For example, 300 s of a 1200
                    // duration on a 600 px bitmap moves x by 150 px.
                    lineX = (float) (lineX + (durationValue * 1.0 / duration * width));
                    path.lineTo(lineX, lineYFloat);// 画线
                } else if (stepsBean.getRepeat() != 0) {
                    for (int j = 0; j < stepsBean.getRepeat(); j++) {
                        for (StepsBean stepsBean1 : stepsBean.getSteps()) {
                            // Unlike the top-level continue, break drops the rest of the child
                            // steps for this repetition, and the next repetition starts again from
                            // the first child.
                            if (stepsBean1.getDuration().getType() != 0) break;  //过滤到消息按钮单元
                            //获取指定属性，无目标时高度为底部
                            lineY = height;
                            for (TargetBean targetBean1 : stepsBean1.getTarget()) {
                                if (targetBean1.getType() == 4) {
                                    if (targetBean1.getValue() > 0) {
                                        hasFTP = true;
                                        if (targetBean1.getUnit().equals("%")) {
                                            lineY = height - (targetBean1.getValue() * 1.0 / 200) * height;
                                        } else {
                                            lineY = height - (Integer.parseInt(ConvertUtil.convertNum(targetBean1.getValue() * 100.0 / AccountUtil.getUserInfo_FTP(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)) * 1.0 / 200) * height;
                                        }
                                    }
                                }
                            }
                            lineYFloat = (float) lineY;
                            path.lineTo(lineX, lineYFloat);// 画线到起点
                            //计算x位置
                            double durationValue;
                            durationValue = stepsBean1.getDuration().getValue();
                            if (stepsBean1.getDuration().getUnit().equals("min")) {
                                durationValue = durationValue * 60;
                            }
                            lineX = (float) (lineX + (durationValue * 1.0 / duration * width));
                            path.lineTo(lineX, lineYFloat);// 画线
                        }
                    }
                }
            }
            // Extends the last level to the right edge, then drops to the bottom so that close()
            // seals the shape along the bottom.
            path.lineTo(width, (float) lineY);
            path.lineTo(width, height);
            path.close();   // 封闭

            canvas.drawPath(path, paint);// 画出封闭的图形

            return bitmap;
        } catch (Exception e) {
            // On any exception the stack trace is printed and null is returned instead of a
            // bitmap.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 进度条bitmap
     */
    private Bitmap getProgressBitmap(int width, int height) {
        //use var
        Bitmap bitmap;
        // A tinted full-size strip with a solid bar progressLineWidth wide at its right edge.
        // onDraw slides it so that this bar serves as the playhead.
        Canvas canvas;
        Paint paint;
        //init var
        rectF.right = width;
        rectF.bottom = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //draw
        paint.setColor(color3);
        canvas.drawRoundRect(rectF, 0, 0, paint);// 矩形背景
        paint.setColor(color4);
        canvas.drawRect(width - progressLineWidth, 0, width, height, paint);// 线条
        return bitmap;
    }

    public interface TrainTargetListener {
        public void onTraining(int temp_time);
    }
}
