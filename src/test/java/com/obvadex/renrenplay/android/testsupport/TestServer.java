package com.obvadex.renrenplay.android.testsupport;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for tests: one per test JVM (held by the class loader that JUnit runs in, so
 * that every Robolectric sandbox shares it), its URL in the {@code renrenplay.server} property.
 * Call {@link #reset()} at the start of a test for a fresh, empty data folder and record, then put
 * replies with {@link #data} / {@link #body} / {@link #file}.
 */
public final class TestServer {

    /** One recorded request. */
    public static final class Request {
        public String method;
        public String path;
        public String query;
        public Map<String, List<String>> headers;
        public String body;

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private TestServer() {
    }

    /** The one server of this JVM, started (and the property set) on first use. */
    private static Object server() {
        try {
            ClassLoader shared = org.junit.Test.class.getClassLoader();
            return Class.forName("standin.StandInServer", true, shared).getMethod("shared").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String method, Class<?>[] types, Object... args) {
        Object s = server();
        try {
            return s.getClass().getMethod(method, types).invoke(s, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server if needed; its URL, also in the {@code renrenplay.server} property. */
    public static String url() {
        return (String) call("url", new Class<?>[0]);
    }

    /**
     * A fresh, empty data folder (every route answers an empty success) and an empty record. The
     * requests an earlier test left running are first answered from its data and handled, so that
     * no late answer reaches this test.
     */
    public static File reset() {
        settle();
        try {
            File dir = Files.createTempDirectory("standin").toFile();
            dir.deleteOnExit();
            call("setDataDir", new Class<?>[]{File.class}, dir);
            call("clearRequests", new Class<?>[0]);
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Route (e.g. "/voice/list") answers a success whose {@code data} is this JSON. */
    public static void data(String route, String dataJson) {
        file(route + ".json", dataJson);
    }

    /** Route answers this whole body (e.g. {"code":401,"msg":"x"}). */
    public static void body(String route, String body) {
        file(route + ".body.json", body);
    }

    /** Route's reply also carries these headers, one "Name: value" a line. */
    public static void headers(String route, String lines) {
        file(route + ".headers", lines);
    }

    /** Path is served as this file's content, as it is. */
    public static void file(String path, String content) {
        File f = new File((File) call("getDataDir", new Class<?>[0]), path.replaceAll("^/+", ""));
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every request since the last reset, oldest first. */
    public static List<Request> requests() {
        List<Request> out = new ArrayList<>();
        for (Object o : (List<?>) call("requests", new Class<?>[0])) {
            Request r = new Request();
            for (Field f : Request.class.getFields()) {
                try {
                    f.set(r, o.getClass().getField(f.getName()).get(o));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            out.add(r);
        }
        return out;
    }

    /** The requests to one path (no query), oldest first. */
    public static List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Waits (idling the main looper) until a request to this path has arrived; returns the last. */
    public static Request awaitRequest(String path) {
        idleUntil(() -> !requests(path).isEmpty());
        List<Request> list = requests(path);
        return list.get(list.size() - 1);
    }

    /**
     * Idles the main looper until no HTTP call is under way: OkHttp runs each call, its callback
     * included, on a thread named "OkHttp " and the URL. Quiet three times in a row (10 ms apart),
     * since a call handed on to a pool thread takes that name a moment later; gives up after 10 s.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            idleLeftovers();
            quiet = callUnderWay() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idleLeftovers();
    }

    /**
     * Runs what the main looper holds. An earlier test's answer is handled here, outside the test
     * that made it (whose media, shadows and data are gone); what it throws is only reported.
     */
    private static void idleLeftovers() {
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException e) {
                System.err.println("TestServer: an earlier test's late answer failed: " + e);
            }
        }
    }

    /** Whether an HTTP call is under way (see {@link #settle}). */
    public static boolean callUnderWay() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper's tasks until the condition holds (answers arrive on OkHttp's threads and
     * are posted to the main thread); fails after 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s; requests: " + requests());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
