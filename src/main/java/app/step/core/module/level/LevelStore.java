package app.step.core.module.level;

import cm.lib.core.in.ICMMgr;

import com.draratia.app.core.bean.LevelBean;

/** The user's levels, kept in the store. */
public interface LevelStore extends ICMMgr {
    void saveLevel(LevelBean levelBean);
}
