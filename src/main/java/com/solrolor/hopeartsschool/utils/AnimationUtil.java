/*
 * Builds vertical slide animations measured in the view's own height, each lasting 300 ms.
 */
package com.solrolor.hopeartsschool.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图从底部滑入、滑出到底部的位移动画
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * 从自身下方一个高度处滑到原位
     */
    public static TranslateAnimation moveToViewLocation() {
        return move(1.0f, 0.0f);
    }

    /**
     * 从原位滑到自身下方一个高度处
     */
    public static TranslateAnimation moveToViewBottom() {
        return move(0.0f, 1.0f);
    }

    private static TranslateAnimation move(float fromY, float toY) {
        // RELATIVE_TO_SELF makes 1.0 equal one view height, so a 200px tall view travels 200px
        // while x stays put. No fillAfter is set, so the view is drawn at its laid-out place once
        // the animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
