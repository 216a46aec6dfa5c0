/*
 * Interpolates an AspectSize for property animations. It blends width and height linearly between
 * the start and end values by the animation fraction, and tags each result with that fraction.
 */
package com.cy.browser.view;

import android.animation.TypeEvaluator;

/**
 * 在起点和终点之间按动画比例做线性插值的估值器
 * 模拟一个点的动画
 */
public class PointEvaluator implements TypeEvaluator<AspectSize> {

    // 构造时传入的点
    private AspectSize point;
    // 因为是自定义的类型，所以需要实现 TypeEvaluator<AspectSize> 这个接口

    public PointEvaluator(AspectSize point) {
        this.point = point; // 构造方法，初始化点
    }

    /**
     * Each axis is start*(1-f)+end*f, truncated to int. For example, widths 100 and 200 at
     * fraction 0.25 give 75+50 = 125.
     */
    @Override
    public AspectSize evaluate(float fraction, AspectSize startValue, AspectSize endValue) {
        // 开始点的x 坐标
        float startX = startValue.width;
        // 根据fraction来计算当前动画的x坐标，endValue - startValue ， 这个值可以是正，也可以是负
        // 这样就可以动画效果从开始的值到结束的值，如果是正数，则动画是往右边变化，反之，则左边
        int endX = (int) (startX * (1 - fraction) + endValue.width * fraction);
        // 同理, y的坐标
        int endY = (int) (startValue.height * (1 - fraction) + endValue.height
                * fraction);

        // 自定义一个点，该点就是动画的产生的点
        AspectSize point = new AspectSize(endX, endY);
        //设置动画比例
        point.ratio = fraction;
        //返回产生的点
        return point;
    }
}
