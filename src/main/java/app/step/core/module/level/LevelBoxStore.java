package app.step.core.module.level;

import com.draratia.app.core.bean.LevelBean;
import com.draratia.app.core.bean.LevelBeanEntity;

import app.step.core.data.BoxStoreProvider;
import io.objectbox.BoxStore;

/** Keeps each saved level as a LevelBeanEntity row; skipped when the store is missing. */
public class LevelBoxStore implements LevelStore {
    @Override
    public void saveLevel(LevelBean levelBean) {
        BoxStore store = BoxStoreProvider.getStore();
        if (store != null && !store.isClosed()) {
            store.boxFor(LevelBeanEntity.class).put(levelBean);
        }
    }
}
