/*
 * Draws a pill-shaped on/off switch on a canvas: a rounded background whose colour marks the
 * state, and a circular ball that sits at the right end when open and the left end when closed.
 * onSizeChanged derives all geometry from the view size, and onDraw paints the background and then
 * the ball. onClick, setSwitchOpen and resetView change the state through animate(), which moves
 * the ball and blends the background colour together over 200 ms. The state starts OPEN, and the
 * listener is told of every change made by these three methods.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.daldemex.dearcoach.R;

public class WXSwitchButton extends View implements View.OnClickListener {

    /**
     * Fallback size in dp, used by onMeasure when the parent does not fix a dimension.
     */
    private static final int DEF_W = 120;
    private static final int DEF_H = 60;
    private Paint textPaint1;
    private Paint textPaint2;

    //状态
    private enum State {
        OPEN,
        CLOSE
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Paint mBallPaint;
    private Paint mBgPaint;
    private float switchViewStrockWidth;
    private int switchViewBallColor;
    private int switchViewBgColor;
    /**
     * Ball centre x when the switch is open; mStrokeRadius is the centre x when it is closed.
     */
    private int BALL_X_RIGHT;
    private int mViewHeight;
    private int mViewWidth;
    private RectF mBgStrokeRectF;
    /**
     * Half the view height, used as the background corner radius, the ball centre y and the closed
     * ball x.
     */
    private int mStrokeRadius;
    /**
     * Ball radius, one stroke width less than half the height, which leaves a gap between the ball
     * and the edge.
     */
    private float mSolidRadius;
    /**
     * Current ball centre x, moved by the animator and read by onDraw.
     */
    private float mSwitchBallx;
    private State mCurrentState;
    /**
     * Background colour for the open state; greyColor holds the closed colour, taken from the
     * background attribute.
     */
    private int greenColor;
    private int greyColor;

    public static interface OnCheckedChangeListener {   //开关状态变化监听
        void onCheckedChanged(WXSwitchButton view, boolean isOpen);
    }

    public WXSwitchButton(Context context) {
        this(context, null);
    }

    public WXSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WXSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the layout attributes and fall back to the def_wxswitch_view style; a
        // colour found in neither keeps the field default of 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WXSwitchView, defStyleAttr, R.style.def_wxswitch_view);
        int N = a.getIndexCount();  // 获取属性总数
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:     // 滑块颜色
                    switchViewBallColor = a.getColor(attr, 0xFF000000);
                    break;
                case 1:     // 背景颜色
                    switchViewBgColor = a.getColor(attr, 0xFF000000);
                    break;
                default:
                    break;
            }

        }
        a.recycle();
        // initData must run after the loop, because it copies the colours just read into greyColor
        // and the ball paint.
        initData();
    }

    private void initData() {
        //滑块画笔和背景画笔
        greyColor = switchViewBgColor;
        greenColor = Color.parseColor("#FFCD00");
        mBallPaint = createPaint(switchViewBallColor);
        // The background starts in the open colour to match the default OPEN state.
        mBgPaint = createPaint(Color.parseColor("#FFCD00"));
        textPaint1 = new Paint();
        textPaint1.setColor(Color.parseColor("#FFFFFF"));
        textPaint1.setStyle(Paint.Style.FILL);
        textPaint1.setTextAlign(Paint.Align.LEFT);
        textPaint2 = new Paint();
        textPaint2.setColor(Color.parseColor("#66333333"));
        textPaint2.setStyle(Paint.Style.FILL);
        textPaint2.setTextAlign(Paint.Align.RIGHT);
        mCurrentState = State.OPEN;   //默认开关打开
        // The view is its own click listener, so every tap goes to onClick.
        setOnClickListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewHeight = h;
        mViewWidth = w;
        // Worked example for a 240 x 120 px view: stroke width 8, stroke radius 60, ball radius
        // 52, open ball x 180. The open ball then ends 8 px from the right edge, and the closed
        // ball at x 60 ends 8 px from the left edge.
        switchViewStrockWidth = mViewWidth * 1.0f / 30;
        mStrokeRadius = mViewHeight / 2;
        mSolidRadius = (mViewHeight - 2 * switchViewStrockWidth) / 2.0f;
        BALL_X_RIGHT = mViewWidth - mStrokeRadius;
        // The ball is placed at the open end, matching the initial OPEN state.
        mSwitchBallx = mViewWidth - mStrokeRadius;
        mBgStrokeRectF = new RectF(0, 0, mViewWidth, mViewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = widthMeasureSpec;
        int heightSpecSize = heightMeasureSpec;

        // AT_MOST and UNSPECIFIED are replaced by an exact 120 dp width, which is 240 px at
        // density 2; an EXACTLY spec from the parent is passed through unchanged.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSpecSize = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, DEF_W, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        // Height follows the same rule, with a 60 dp default.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSpecSize = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, DEF_H, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpecSize, heightSpecSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn first so the ball paints over it.
        drawSwitchBg(canvas);
        drawSwitchBall(canvas);
    }

    /**
     * @param canvas 画布
     * @desc 画开关上的小滑块
     */
    private void drawSwitchBall(Canvas canvas) {
        canvas.drawCircle(mSwitchBallx, mStrokeRadius, mSolidRadius, mBallPaint);
    }

    /**
     * @param canvas 画布
     * @param w      view的宽度
     * @param h      view的高度
     * @desc 画开关上的文字
     */
    private void drawText(Canvas canvas, int w, int h) {
        textPaint1.setTextSize(h / 2.7f);
        textPaint2.setTextSize(h / 2.7f);
        //测量文字高度  计算baseline  绘制文字在控件中间
        Paint.FontMetrics fontMetrics = textPaint1.getFontMetrics();
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        canvas.drawText("ON", h / 3.3f, h / 2 + baseLine, textPaint1);

        Paint.FontMetrics fontMetrics2 = textPaint2.getFontMetrics();
        float baseLine2 = (fontMetrics2.bottom - fontMetrics2.top) / 2 - fontMetrics2.bottom;

        canvas.drawText("OFF", w - h / 3.3f, h / 2 + baseLine2, textPaint2);
    }

    /**
     * @param canvas 画布
     * @desc 画背景
     */
    private void drawSwitchBg(Canvas canvas) {
        canvas.drawRoundRect(mBgStrokeRectF, mStrokeRadius, mStrokeRadius, mBgPaint);
    }

    /**
     * Anti-aliased fill paint used for both the ball and the background; only the colour differs.
     */
    private Paint createPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(0);
        paint.setDither(true);
        paint.setTextSize(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * @param l 监听
     * @desc 设置开关状态变化监听
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.mOnCheckedChangeListener = l;
    }

    @Override
    public void onClick(View view) {
        // The state flips before animating, so the listener below receives the new state.
        mCurrentState = mCurrentState == State.CLOSE ? State.OPEN : State.CLOSE;  //取反
        if (mCurrentState == State.CLOSE) {
            // Closing moves the ball from the right end to the left and blends the open colour
            // into the closed one; opening does the reverse.
            animate(BALL_X_RIGHT, mStrokeRadius, greenColor, greyColor);           //做动画,---->关
        } else {
            animate(mStrokeRadius, BALL_X_RIGHT, greyColor, greenColor);           //做动画,---->开
        }
        if (mOnCheckedChangeListener != null) {
            if (mCurrentState == State.OPEN) {
                mOnCheckedChangeListener.onCheckedChanged(this, true);
            } else {
                mOnCheckedChangeListener.onCheckedChanged(this, false);
            }
        }
    }

    /**
     * Only acts on a real change; like onClick it calls the listener only when one is set.
     */
    public void setSwitchOpen(boolean isOpen) {
        if (isOpen) {
            if (mCurrentState == State.CLOSE) {
                mCurrentState = State.OPEN;
                animate(mStrokeRadius, BALL_X_RIGHT, greyColor, greenColor);           //做动画
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(this, true);
                }
            }
        } else {
            if (mCurrentState == State.OPEN) {
                mCurrentState = State.CLOSE;
                animate(BALL_X_RIGHT, mStrokeRadius, greenColor, greyColor);           //做动画
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(this, false);
                }
            }
        }
    }

    /**
     * Brings a closed switch back to its default open state, animating and notifying the listener
     * just as setSwitchOpen(true) does; an open switch is left alone.
     */
    public void resetView() {
        if (mCurrentState == State.CLOSE) {
            mCurrentState = State.OPEN;
            animate(mStrokeRadius, BALL_X_RIGHT, greyColor, greenColor);           //做动画
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, true);
            }
        }
    }

    /**
     * @param start 开始
     * @param end   结束
     * @desc 开关变换的动画
     */
    private void animate(int start, int end, int colorStart, int colorEnd) {
        // Ball x goes from start to end; each frame stores the value and requests a redraw, which
        // onDraw picks up.
        ValueAnimator swithcBallAnimator = ValueAnimator.ofFloat(start, end);
        swithcBallAnimator.addUpdateListener(animation -> {
            mSwitchBallx = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        // ArgbEvaluator blends the colours channel by channel; each frame also overwrites
        // switchViewBgColor and the background paint colour.
        ValueAnimator swithcBgAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);
        swithcBgAnimator.addUpdateListener(animation -> {
            switchViewBgColor = (int) animation.getAnimatedValue();
            mBgPaint.setColor(switchViewBgColor);
            postInvalidate();
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(swithcBallAnimator, swithcBgAnimator);
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clicks are disabled while the animation runs, so taps are ignored until
                // onAnimationEnd makes the view clickable again.
                WXSwitchButton.this.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                WXSwitchButton.this.setClickable(true);
            }
        });
        set.start();
    }
}
