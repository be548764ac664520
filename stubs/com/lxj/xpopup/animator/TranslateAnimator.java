// Stands in for XPopup's TranslateAnimator: slides the content in from the bottom and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    /** How far below its place the content starts: its height, or the screen's before it is measured. */
    private float offset() {
        int height = targetView.getHeight();
        return height > 0 ? height : targetView.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void initAnimator() {
        targetView.animate().cancel();
        targetView.setTranslationY(offset());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(offset()).setDuration(animationDuration).start();
    }
}
