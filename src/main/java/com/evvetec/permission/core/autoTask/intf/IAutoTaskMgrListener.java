package com.evvetec.permission.core.autoTask.intf;

import com.evvetec.permission.bean.FixItem;

import java.util.List;

/**
 * Callbacks delivered to observers registered on an IAutoTaskMgr.
 */
public interface IAutoTaskMgrListener {
    public void onFixItemListRefresh(List<FixItem> fixItems);

    void onTaskFinish();
}
