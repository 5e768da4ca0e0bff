/*
 * Checks two things. RequestRouter sends each request to the handler that matches its kind and
 * answers false for any other kind. The other test asserts that no0.a.a() returns the same object
 * twice and that a new np0's a() and b() are both true.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackagePartsTest {

    @Test
    public void routerHandsTheFirstKindToThePrimaryTheSecondToTheSecondaryAndNoOther() {
        List<String> handled = new ArrayList<>();
        // Each handler records its name and returns true, because List.add returns true.
        RequestRouter router = new RequestRouter(request -> handled.add("primary"), request -> handled.add("secondary"));
        assertTrue(router.handle(new Request(() -> Request.Kind.PRIMARY)));
        assertTrue(router.handle(new Request(() -> Request.Kind.SECONDARY)));
        // An OTHER request reaches neither handler, so the router answers false and the list keeps
        // just the two names.
        assertFalse(router.handle(new Request(() -> Request.Kind.OTHER)));
        assertEquals(List.of("primary", "secondary"), handled);
    }

    @Test
    public void measurementPartsGiveOneInstanceAndTheFlagsDefault() {
        assertSame(no0.a.a(), no0.a.a());
        np0 flags = new np0();
        assertTrue(flags.a());
        assertTrue(flags.b());
    }
}
