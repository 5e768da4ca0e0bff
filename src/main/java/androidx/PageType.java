package androidx;

/**
 * Kinds of Facebook page, each with the link that opens one in the Facebook app.
 */
public enum PageType {
    /**
     * The page id is appended right after this prefix; see openFacebook.
     */
    PAGE("fb://page/");

    public final String link;

    PageType(String link) {
        this.link = link;
    }
}
