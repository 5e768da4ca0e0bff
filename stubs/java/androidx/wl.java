package androidx;

/**
 * Stand-in for the name under which the app asks Glide for an animated GIF: bf.l(wl.class) loads
 * the image as Glide's GifDrawable.
 */
public final class wl {
}
