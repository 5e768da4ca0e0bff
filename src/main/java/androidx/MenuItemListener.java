package androidx;

/**
 * What the player service tells the screen: its state, and the title and artist of the stream.
 */
public interface MenuItemListener {
    /**
     * Called on the main thread; artist may be null when the stream carries none.
     */
    void d(String title, String artist);

    /** The stream is stopped or paused. */
    void showPlayButton();

    /** The stream is being loaded. */
    void showLoadingBar();

    /** The stream plays. */
    void showPauseButton();
}
