package com.alnedex.android.api;

import android.content.Context;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.android.api.db.SQLUtils;
import com.alnedex.android.api.util.PiaXiSPUtils;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The dubbing API layer started as PiaXiSdk.init starts it, against a fresh stand-in server; and
 * the form fields of a recorded request.
 */
public final class DubbingApi {
    public static final String ROOT = "/newdubbing";

    private DubbingApi() {
    }

    public static void start() {
        TestServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        AlnedexServiceContext.init(context);
        PiaXiInstanceApiContext.init(context);
        PiaXiSPUtils.init(context);
        AlnedexServiceContext.bacicParamService().setSid(UUID.randomUUID().toString());
        SQLUtils.init(context);
    }

    /** Waits for a request to this dubbing route and returns the form fields of the last one. */
    public static Map<String, String> awaitForm(String route) {
        return form(TestServer.awaitRequest(ROOT + route));
    }

    public static Map<String, String> form(TestServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (request.body == null || request.body.isEmpty()) {
            return fields;
        }
        try {
            for (String pair : request.body.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }
}
