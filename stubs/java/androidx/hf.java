package androidx;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for the name under which the app picks Glide's disk cache strategy.
 */
public final class hf {
    public static final DiskCacheStrategy c = DiskCacheStrategy.DATA;
}
