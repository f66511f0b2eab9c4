/*
 * Turns a response body string into a value of type T.
 */
package app.net.http.callback;

import org.jetbrains.annotations.NotNull;

public interface JsonParser<T> {
    T parse(@NotNull String jsonString);
}
