/*
 * Wraps one shared Gson instance for turning JSON into objects and back. JsonUtil is a lazily
 * created singleton, and all parsing goes through fromJson, which catches parse exceptions and
 * returns null. Callers must therefore null-check every parse result. The parse helpers build
 * ParameterizedType objects at runtime, so a body can be read as HttpResult<T>, wrapper<List<T>>
 * or List<T> even though generics are erased. isSuccessResponse only checks whether a string is a
 * JSON object or array, and toJson writes null fields explicitly.
 */
package com.obvadex.renrenplay.android.net.api;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.home.beans.HttpResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {
    /**
     * serializeNulls makes toJson write null fields as explicit nulls instead of omitting them;
     * the static Gson is shared by every caller.
     */
    private static Gson gson = new GsonBuilder().serializeNulls().create();
    private static JsonUtil instance = null;

    public static JsonUtil getInstance() {
        if (instance == null) {
            synchronized (JsonUtil.class) {
                if (instance == null) {
                    instance = new JsonUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Any Gson exception is printed and swallowed, giving null; the cast to T is unchecked, so a
     * mismatched target only fails where the caller uses the value.
     */
    public <T> T fromJson(String json, Type clazz) {
        T t = null;
        try {
            t = (T) gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * For example, clazz HttpResult.class with type GameBean.class parses the body as
     * HttpResult<GameBean>.
     */
    public <T> HttpResult<T> parseHttpResult(String json, Class<?> clazz, Type type) {
        ParameterizedTypeImpl pt = new ParameterizedTypeImpl(clazz, type);
        return fromJson(json, pt);
    }

    public <T> HttpResult<T> parseHttpResultOf(String json, Type type) {
        return parseHttpResult(json, HttpResult.class, type);
    }

    /**
     * Nests two levels, for example wrapperType HttpResult.class and itemType PlayMateBean.class
     * give HttpResult<List<PlayMateBean>>.
     */
    public <T> HttpResult<List<T>> parseHttpResultList(String json, Class<?> wrapperType, Type itemType) {
        ParameterizedTypeImpl ptType = new ParameterizedTypeImpl(List.class, itemType);
        return parseHttpResult(json, wrapperType, ptType);
    }

    public <T> HttpResult<List<T>> parseHttpResultListOf(String json, Type itemType) {
        ParameterizedTypeImpl ptType = new ParameterizedTypeImpl(List.class, itemType);
        return parseHttpResult(json, HttpResult.class, ptType);
    }

    public <T> List<T> parseList(String json, Class<T> itemType) {
        ParameterizedTypeImpl pt = new ParameterizedTypeImpl(List.class, itemType);
        return fromJson(json, pt);
    }

    /**
     * True for any object or array, including one carrying an error code; false for null, empty,
     * primitive or unparseable text.
     */
    public boolean isSuccessResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JsonElement jsonNode = new JsonParser().parse(response);
            return jsonNode != null && (jsonNode.isJsonObject() || jsonNode.isJsonArray());
        } catch (Exception e) {
            return false;
        }
    }

    public <T> String toJson(T obj) {
        // A null object gives an empty string rather than the text null.
        return obj == null ? "" : gson.toJson(obj);
    }

    // Generic type built at runtime so the JSON parser can resolve nested type arguments
    private static class ParameterizedTypeImpl implements ParameterizedType {
        private Class<?> rawType;
        private Type[] typeArguments;

        /**
         * Varargs, so one call can take one or several type arguments; the array is kept as
         * passed.
         */
        public ParameterizedTypeImpl(Class<?> rawType, Type... typeArguments) {
            this.rawType = rawType;
            this.typeArguments = typeArguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return typeArguments;
        }

        @Override
        public Type getOwnerType() {
            // No owner type, which fits the top-level raw types used here, such as List and
            // HttpResult.
            return null;
        }

        @Override
        public Type getRawType() {
            return rawType;
        }
    }
}
