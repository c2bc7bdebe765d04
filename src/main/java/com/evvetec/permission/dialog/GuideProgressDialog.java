package com.evvetec.permission.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;

import com.evvetec.permission.R;

import lib.permission.fix.text.PermissionTexts;

/**
 * Non-cancelable dialog whose bar fills from 0 to 100 over three seconds, then notifies the
 * listener and dismisses itself.
 */
public class GuideProgressDialog extends CMDialog {
    public ProgressBar progressBar;
    public ImageView topImage;
    public Activity activity;
    public OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public GuideProgressDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    private void onProgressUpdate(ValueAnimator animator) {
        final int progress = (Integer) animator.getAnimatedValue();
        progressBar.setProgress(progress);
        // The finish check is posted to the bar's queue so the update to 100 is applied before the
        // dialog closes.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                // Only the final animated value of 100 passes; the listener runs before dismiss.
                if (progress >= 100) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    dismiss();
                }
            }
        });
    }

    private void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        topImage = findViewById(R.id.iv_dialog_top_image);
        // Max matches the animator's end value of 100, so animated values map straight onto the
        // bar.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        TextView onlyHasPermissionTv = findViewById(R.id.tv_just_has_permission);
        TextView weCanDoItTv = findViewById(R.id.tv_we_can_do_it);
        TextView progressWaitingTv = findViewById(R.id.tv_progress_waiting);

        PermissionTexts permissionTexts = PermissionTexts.getInstance();
        onlyHasPermissionTv.setText(permissionTexts.getJustHasPermissionText());
        weCanDoItTv.setText(permissionTexts.getWeCanDoItText());
        progressWaitingTv.setText(permissionTexts.getProgressWaitingText());
    }

    /**
     * May stay null; a null listener only skips the callback.
     */
    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_dialog_guide_progress);
        initViews();
        // Neither outside touches nor Back can close it; only reaching 100 does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // 3000 ms for 0 to 100, about 33 progress points per second.
        animator.setDuration(3000);
        animator.addUpdateListener(this::onProgressUpdate);
        animator.start();
    }
}
