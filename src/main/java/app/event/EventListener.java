/*
 * Callback that receives an event's name and its string argument from the bus.
 */
package app.event;

import org.jetbrains.annotations.NotNull;

public interface EventListener {
    void onEvent(@NotNull String name, @NotNull String arg);
}
