/*
 * Draws a thin grey outline around a LinearLayout, either as a full rectangle or as a single
 * bottom line. The constructors set padding equal to the stroke width so children sit inside the
 * border, and they build the stroke paint. onSizeChanged builds the path from the current size and
 * direction, and onDraw strokes it. A direction change takes effect only at the next size change,
 * because the path is built only there.
 */
package com.ld.app.yiliubagame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LineLinearLayout extends LinearLayout {


    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM, ALL
    }

    private int strokeWidth = 2;
    private int width, height;
    private Path path;
    private Paint paint;
    private Direction direction = Direction.ALL;
    private boolean lineEnable = true;
    private int lineColor;
    public LineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineLinearLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // lineEnable still holds its default true here, so the constructors always create the
        // paint.
        if (!lineEnable) {
            return;
        }
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        setWillNotDraw(false);// 否则没有背景时 onDraw 不会被调用
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#c9c9c9"));
        paint.setStyle(Paint.Style.STROKE);//只描边,不填充
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!lineEnable) {
            return;
        }
        canvas.save();
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!lineEnable) {
            return;
        }
        width = getWidth();
        height = getHeight();
        path = new Path();
        // The stroke is centred on the path, so lines are set in by half its width to stay inside
        // the bounds. With width 2 and a size of 100 by 50, the ALL rectangle runs (0,1), (99,1),
        // (99,49), (1,49), (1,0).
        int strokeHalfWidth = strokeWidth / 2;
        if (direction == Direction.ALL) {
            path.moveTo(0, strokeHalfWidth);
            path.lineTo(width - strokeHalfWidth, strokeHalfWidth);
            path.lineTo(width - strokeHalfWidth, height - strokeHalfWidth);
            path.lineTo(strokeHalfWidth, height - strokeHalfWidth);
            path.lineTo(strokeHalfWidth, 0);
        } else if (direction == Direction.BOTTOM) {
            path.moveTo(0, height - strokeHalfWidth);
            path.lineTo(width, height - strokeHalfWidth);
        }
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setLineEnable(boolean lineEnable) {
        this.lineEnable = lineEnable;
    }

    /**
     * Applies the colour to the paint at once, so the next onDraw uses it.
     */
    public void setLineColor(int color) {
        this.lineColor = color;
        paint.setColor(color);
    }
}
