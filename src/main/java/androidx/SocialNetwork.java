package androidx;

/**
 * Social networks whose links open in their own app where it is installed.
 */
public enum SocialNetwork {
    /**
     * Package names must match the installed apps exactly, or links fall back to the browser.
     */
    INSTAGRAM("com.instagram.android"), TWITTER("com.twitter.android");

    public final String packageName;

    SocialNetwork(String packageName) {
        this.packageName = packageName;
    }
}
