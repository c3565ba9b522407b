/*
 * Draws a ring arc whose sweep follows process, a fraction where 1 is a full circle, starting at
 * the top and running clockwise. Color and stroke width come from setters that redraw, and
 * updateProcess sets the fraction. An attached animator is started while the view is in a window
 * and cancelled when it leaves; this class adds no listener to it, so moving the arc is left to
 * callers of updateProcess.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度 (开屏关闭按钮的倒计时)
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    /** 进度动画, 视图显示时开始, 移除时取消 */
    public void setAnimator(ValueAnimator animator) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        // When the view is not attached yet, onAttachedToWindow starts the animator instead.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Insetting by half the stroke keeps the stroke inside the view's bounds.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is twelve o'clock; process 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
