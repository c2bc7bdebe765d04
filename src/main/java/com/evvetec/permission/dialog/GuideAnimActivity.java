package com.evvetec.permission.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cm.lib.tool.CMBaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.evvetec.permission.R;

public class GuideAnimActivity extends CMBaseActivity {
    /**
     * A null context is ignored rather than starting anything.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }

        context.startActivity(new Intent(context, GuideAnimActivity.class));
    }

    private void onContentClick(View v) {
        finish();
    }

    public void initAnimation() {
        LottieAnimationView view = findViewById(R.id.anim_view);
        // The end of the animation closes the activity, as does a tap on the content area.
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });
        // Three repeats after the first play, so it runs four times before the end listener fires.
        view.setRepeatCount(3);
        view.playAnimation();

        findViewById(R.id.rel_content).setOnClickListener(this::onContentClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_huawei_guide_dialog);
        initAnimation();
    }

    /**
     * Left empty, so Back does not close the guide; only a tap or the animation's end does.
     */
    @Override
    public void onBackPressed() {
    }
}
