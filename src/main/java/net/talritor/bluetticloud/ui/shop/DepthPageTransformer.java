/*
 * Scales and fades ViewPager pages by their distance from the centre: a page shrinks toward 80%
 * and fades toward half opacity, reaching both once it is 0.2 of a page or more away, and is
 * shifted sideways by an amount taken from its margins.
 */
package net.talritor.bluetticloud.ui.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.80f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // 计算实际的位置偏移量和缩放比例
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // At position 0.1 on a 1000×2000 page the scale is 0.9, so vertMargin is 100 and
        // horzMargin is 50.
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;

        // 设置视图的位置和缩放
        if (position < 0) {
            // 前一个视图
            view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            // 后一个视图
            view.setTranslationX(-horzMargin + vertMargin / 2);
        }

        // 缩放视图
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        // 设置透明度
        float alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA);
        // Maps scale linearly onto alpha: scale 0.9 gives 0.5 + 0.1/0.2 × 0.5 = 0.75, and scale
        // 0.8 gives 0.5.
        view.setAlpha(alpha);
    }
}
