package com.evvetec.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import cm.lib.view.CMDialog;

import com.evvetec.permission.R;
import cm.belrito.core.MyFactory;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;

import lib.permission.fix.text.PermissionTexts;

/**
 * Asks the user to confirm a permission was granted; the callback gets true on confirm and false
 * on cancel.
 */
public class PermissionEnsureDialog extends CMDialog {
    public String permissionName;
    public String permissionType;
    public Consumer<Boolean> callback;

    /**
     * permissionType is passed unchanged to setTypeComplete when the user confirms.
     */
    public PermissionEnsureDialog(AppCompatActivity context, String permissionName, String permissionType, Consumer<Boolean> callback) {
        super(context);
        this.permissionName = permissionName;
        this.permissionType = permissionType;
        this.callback = callback;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // Dismiss is requested before the callback runs, on both buttons.
            dismiss();
            // A null callback just skips the report.
            if (callback != null) {
                callback.accept(false);
            }
        } else if (id == R.id.tv_ensure) {
            // Marks the type complete in the shared task manager before dismissing and reporting
            // true.
            IAutoTaskMgr autoTaskMgr = MyFactory.getInstance().createInstance(IAutoTaskMgr.class);
            autoTaskMgr.setTypeComplete(permissionType);
            dismiss();
            if (callback != null) {
                callback.accept(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_dialog_permission_ensure);
        TextView title = findViewById(R.id.tv_title_ensure);
        TextView contentView = findViewById(R.id.tv_content);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView ensureView = findViewById(R.id.tv_ensure);

        PermissionTexts permissionTexts = PermissionTexts.getInstance();
        title.setText(permissionTexts.getEnsureTitle());
        cancel.setText(permissionTexts.getCancelText());
        ensureView.setText(permissionTexts.getEnsureText());

        // permissionName fills the first placeholder of the content format.
        contentView.setText(String.format(permissionTexts.getContentFormat(), permissionName));

        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_ensure).setOnClickListener(this::onClick);
    }
}
