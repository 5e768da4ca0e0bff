/*
 * Dispatches each request to one of two handlers chosen by the position of its type's kind within
 * that kind's enum.
 */
package androidx;

public class RequestRouter implements RequestHandler {
    public final PrimaryHandler primaryHandler;
    public final SecondaryHandler secondaryHandler;

    public RequestRouter(PrimaryHandler primary, SecondaryHandler secondary) {
        this.primaryHandler = primary;
        this.secondaryHandler = secondary;
    }

    @Override
    public boolean handle(Request request) {
        // Ordinal 0 goes to the primary handler and 1 to the secondary one, and both return true;
        // any other kind returns false, so reordering that enum's constants changes the routing.
        switch (request.type.kind().ordinal()) {
            case 0:
                this.primaryHandler.handle(request);
                return true;
            case 1:
                this.secondaryHandler.handle(request);
                return true;
            default:
                return false;
        }
    }
}
