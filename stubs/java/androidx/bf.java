package androidx;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Stand-in carrying the names under which the app calls Glide's image loading: each call is handed
 * on to Glide 4.11.0 (e = Glide.with, l = as, a = diskCacheStrategy, v = load, e(int) = error, u = into).
 */
public final class bf {
    private final RequestManager manager;
    private RequestBuilder<?> request;

    private bf(RequestManager manager) {
        this.manager = manager;
    }

    public static bf e(Context context) {
        return new bf(Glide.with(context));
    }

    /** The type to load as; wl stands for GifDrawable. */
    public bf l(Class<?> type) {
        Class<?> loaded = type == wl.class ? GifDrawable.class : type;
        request = manager.as(loaded);
        return this;
    }

    public bf a(DiskCacheStrategy strategy) {
        request = request.diskCacheStrategy(strategy);
        return this;
    }

    public bf v(int resource) {
        request = request.load(resource);
        return this;
    }

    public bf e(int resource) {
        request = request.error(resource);
        return this;
    }

    public void u(ImageView view) {
        request.into(view);
    }
}
