package com.cylavo.geego.control.Glide;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's image engine (Glide), one instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
