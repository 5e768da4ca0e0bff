package androidx;

/**
 * Ways to reach a WhatsApp contact, each with the link that opens its chat.
 */
public enum ContactType {
    /**
     * The contact's number is appended right after this prefix; see openWhatsApp.
     */
    PHONE("https://api.whatsapp.com/send?phone=");

    public final String link;

    ContactType(String link) {
        this.link = link;
    }
}
