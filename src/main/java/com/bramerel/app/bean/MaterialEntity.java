package com.bramerel.app.bean;

import com.bramerel.app.core.layer.node.LayerNode;

import java.io.Serializable;
import java.util.List;

/**
 * A material for the picture maker: the folder of its files (path) and what it is made of. A
 * locked material's background is shown only once it is unlocked.
 */
public class MaterialEntity implements Serializable {
    public String path;
    public Data data;
    public boolean lock;

    public static class Data implements Serializable {
        public Item background;
        public Item foreground;
        /** The material's own layers (stickers, frames) put over the background. */
        public List<LayerNode> layers;
    }

    /** One file of the material, by its name in the material's folder. */
    public static class Item implements Serializable {
        public String name;
    }
}
