package com.evvetec.permission.bean;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

import lib.permission.core.util.ActivityStarter;

/**
 * One permission still to fix: its type (an IAutoTaskMgr type key), icon, title and sub text, and
 * the settings screen a tap opens. Items are equal when their types are.
 */
public class FixItem {
    public String type;
    public int res;
    public String title;
    public String sub;
    public Intent intent;

    public FixItem(String type, int res, String title, String sub, Intent intent) {
        this.type = type;
        this.res = res;
        this.title = title;
        this.sub = sub;
        this.intent = intent;
    }

    public void onClick(View view) {
        ActivityStarter.startActivity(view.getContext(), intent);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FixItem && Objects.equals(type, ((FixItem) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }

    @NonNull
    @Override
    public String toString() {
        return type;
    }
}
