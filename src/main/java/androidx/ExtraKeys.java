package androidx;

/**
 * Keys of the extras that the screens and the player service hand each other.
 */
public enum ExtraKeys {
    /**
     * The strings, not the constant names, are what intents carry; keep them unchanged.
     */
    ID("id"), TITLE("title"), LINK("link");

    public final String key;

    ExtraKeys(String key) {
        this.key = key;
    }
}
