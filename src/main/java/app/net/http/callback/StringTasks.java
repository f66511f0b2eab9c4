/*
 * Supplies a String-result request builder whose parser ignores the body and always yields "ok",
 * with withDataString applied to the builder before it is returned.
 */
package app.net.http.callback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StringTasks {
    @NotNull
    public final HttpRequestBuilder<String> createStringTask() {
        return HttpRequestBuilder.createWithParser(new StringParser()).withDataString();
    }

    private StringTasks(){

    }

    public static final StringTasks INSTANCE = new StringTasks();

    private static final class StringParser implements JsonParser<String> {
        @Override
        @NotNull
        public String parse(@NotNull String jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            // The input is only null-checked; the returned value never depends on it.
            return "ok";
        }
    }




}
