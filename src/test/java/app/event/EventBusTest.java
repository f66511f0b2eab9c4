/*
 * Checks that an EventBus subscriber gets only its own event name, with the posted argument or
 * "{}" when post sends none, and gets nothing once its subscription is cancelled.
 */
package app.event;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class EventBusTest {

    @Test
    public void subscribersGetTheirEventsUntilCancelled() {
        List<String> got = new ArrayList<>();
        Subscription subscription = EventBus.Companion.subscribe("login", (name, arg) -> got.add(name + ":" + arg));
        EventBus.Companion.subscribe("logout", (name, arg) -> got.add("wrong " + name));

        EventBus.Companion.postWith("login", "{\"uid\":1}");
        EventBus.Companion.post("login");
        subscription.cancel();
        EventBus.Companion.post("login");

        // The "logout" subscriber never fires, and the post after cancel adds nothing.
        assertEquals(List.of("login:{\"uid\":1}", "login:{}"), got);
    }
}
