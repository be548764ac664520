// Stands in for XPopup's BasePopupView: a modal layer over the activity's content with the inner layout at the bottom.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private View contentView;
    private PopupAnimator animator;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        // Half-transparent dark backdrop; it takes every tap, and a tap on it closes the popup.
        setBackgroundColor(0x99000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getInnerLayoutId();

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Called once, on the first show(), when the popup's views can be found. */
    protected void onCreate() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    /** Puts the popup over the current activity's content and runs the show animation. */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
            LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Taps on the content stay there and do not reach the backdrop.
            contentView.setClickable(true);
            addView(contentView, params);
        }
        ViewGroup root = activity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
            animator = getPopupAnimator();
        }
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        return this;
    }

    /** Takes the popup away at once; the dismiss animation does not hold it back. */
    public void dismiss() {
        if (animator != null) {
            animator.animateDismiss();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("a popup needs an Activity as its Context");
        }
        return (Activity) context;
    }
}
