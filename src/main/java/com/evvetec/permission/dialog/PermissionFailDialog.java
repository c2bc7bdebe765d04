package com.evvetec.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;

import com.evvetec.permission.R;

import lib.permission.fix.text.PermissionTexts;

/**
 * Shows how many permissions are still off in the fail message; the only button just dismisses.
 */
public class PermissionFailDialog extends CMDialog {
    public int remainingCount;

    public PermissionFailDialog(AppCompatActivity context, int remainingCount) {
        super(context);
        this.remainingCount = remainingCount;
    }

    private void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_dialog_permission_fail);
        TextView contentView = findViewById(R.id.tv_content);
        PermissionTexts permissionTexts = PermissionTexts.getInstance();
        // The count is turned into a string first, so the format needs a %s for it; 12 becomes
        // "12".
        contentView.setText(String.format(permissionTexts.getFailContentFormat(), String.valueOf(remainingCount)));
        TextView titleView = findViewById(R.id.tv_fix_dialog_fail_title);
        titleView.setText(permissionTexts.getFailTitle());
        TextView ensure = findViewById(R.id.tv_ensure);
        ensure.setText(permissionTexts.getFailEnsureText());
        ensure.setOnClickListener(this::onClick);
    }
}
