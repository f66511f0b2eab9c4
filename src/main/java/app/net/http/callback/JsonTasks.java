/*
 * Builds HTTP request builders whose results are parsed from JSON into a reflective Type chosen by
 * the caller. Both factory methods wrap a GenericParser for that type; createChecked also calls
 * withRawResponse on the builder before returning it. A single shared instance is exposed as
 * INSTANCE.
 */
package app.net.http.callback;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.json.JsonUtils;

public final class JsonTasks {
    @NotNull
    public final <T> HttpRequestBuilder<T> create(@NotNull Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return HttpRequestBuilder.createWithParser(new GenericParser<T>(type));
    }

    @NotNull
    public final <T> HttpRequestBuilder<T> createChecked(@NotNull Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return HttpRequestBuilder.createWithParser(new GenericParser<T>(type)).withRawResponse();
    }

    private JsonTasks(){

    }

    public final static JsonTasks INSTANCE = new JsonTasks();

    private static final class GenericParser<T> implements JsonParser<T> {
        private final Type type;

        public GenericParser(@NotNull Type type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.type = type;
        }

        @Override
        public T parse(@NotNull String jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            // Delegates to JsonUtils with the stored type; a null result throws
            // NullPointerException rather than being returned, and the cast to T is unchecked.
            Object parsed = JsonUtils.companion.fromJson(jsonString, this.type);
            if (parsed == null) {
                Intrinsics.throwNpe();
            }
            return (T) parsed;
        }
    }


}
