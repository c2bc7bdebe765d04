/*
 * Plays a looping demo of a switch being turned on: a circle image and a finger image slide right
 * together while the background and circle images flip between closed and open drawables.
 * startAnimation starts both slides. When the circle slide ends, the listener shows the open state
 * and then either reports onCycleComplete or, after a 500 ms pause, resets to the closed images
 * and calls startAnimation again. repeatCount and currentCount decide when the loop stops, so
 * setRepeatCount should be called before the first startAnimation.
 */
package com.evvetec.permission.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetec.permission.R;

/**
 * 动画切换按钮
 */
public class AutoSwitchLayout extends FrameLayout {

    public ImageView bgImage;
    public ImageView circleImage;
    public ImageView fingerImage;
    public ObjectAnimator circleAnimator;
    public ObjectAnimator fingerAnimator;

    //矩形宽度
    public float rectangleWidth;
    public OnAnimationListener animationListener;
    //动画播放次数
    public int repeatCount;
    //当前播放次数
    public int currentCount;


    public AutoSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_auto_switch, this, true);
        initViews();
    }

    private void initViews() {
        bgImage = findViewById(R.id.iv_bg);
        circleImage = findViewById(R.id.iv_circle);
        fingerImage = findViewById(R.id.iv_finger);
        // Distance in pixels each slide travels; it is read once here from the dimension resource,
        // not from the measured size of the views.
        rectangleWidth = getResources().getDimension(R.dimen.auto_switch_rectangle_width);
    }

    public void startAnimation() {
        // Animators are built once and reused; each start replays translationX from 0, which snaps
        // the images back to the left before they slide.
        if (circleAnimator == null) {
            circleAnimator = ObjectAnimator.ofFloat(circleImage, "translationX", 0, rectangleWidth);
            circleAnimator.setDuration(1000);
            // Only the circle animator carries the listener; both run 1000 ms, so its end also
            // marks the end of the finger slide.
            circleAnimator.addListener(animatorListener);
        }

        if (fingerAnimator == null) {
            fingerAnimator = ObjectAnimator.ofFloat(fingerImage, "translationX", 0, rectangleWidth);
            fingerAnimator.setDuration(1000);
        }

        circleAnimator.start();
        fingerAnimator.start();
    }

    public void setOnAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {


        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (circleImage != null && bgImage != null) {
                circleImage.setImageResource(R.drawable.auto_switch_open);
                bgImage.setImageResource(R.drawable.bg_auto_switch_open);
                // Example with repeatCount 2: the first end raises currentCount to 1 and restarts,
                // the second raises it to 2 and restarts, and the third finds 2 >= 2 and reports
                // completion. The slide therefore plays repeatCount + 1 times, and once with the
                // default of 0.
                if (currentCount >= repeatCount) {
                    if (animationListener != null) {
                        animationListener.onCycleComplete();
                    }
                } else {
                    currentCount++;
                    // The 500 ms delay keeps the open state on screen before switching back to the
                    // closed images and sliding again.
                    AutoSwitchLayout.this.postDelayed(() -> {
                        setCloseImages();
                    }, 500);
                }
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        private void setCloseImages() {
            if (circleImage != null && bgImage != null) {
                circleImage.setImageResource(R.drawable.auto_switch_close);
                bgImage.setImageResource(R.drawable.bg_auto_switch_close);
                startAnimation();

            }
        }

    };


    public interface OnAnimationListener {
        void onCycleComplete();
    }


}
