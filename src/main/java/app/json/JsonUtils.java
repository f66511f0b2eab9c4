/*
 * Wraps fastjson's static JSON methods behind a companion instance. Callers turn JSON text into
 * objects by passing a Class, a reflective Type (for generic targets) or a Kotlin KClass, and turn
 * objects back into JSON text.
 */
package app.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class JsonUtils {
    public static final JsonUtils.Companion companion = new JsonUtils.Companion();

    public static final class Companion {
        private Companion() {
        }

        public final <T> T fromJson(String json, Class<T> clazz) {
            return JSON.parseObject(json, clazz);
        }

        public final <T> T fromJson(String json, Type clazz) {
            return JSON.parseObject(json, clazz);
        }

        public final <T> T fromJson(String json, KClass<T> clazz) {
            // The KClass is mapped to its Java Class before parsing, so this behaves like the
            // Class overload.
            return JSON.parseObject(json, JvmClassMappingKt.getJavaClass(clazz));
        }

        public final String toJson(Object any) {
            return JSON.toJSONString(any);
        }

        /**
         * Serializes exactly as the single-argument toJson does; the class argument only fixes T
         * at the call site.
         */
        public final <T> String toJson(T value, Class<T> clazz) {
            return JSON.toJSONString(value);
        }

    }
}
