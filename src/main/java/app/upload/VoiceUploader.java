/*
 * Sends one multipart/form-data POST synchronously on the caller's thread and returns the server's
 * body text whatever the status code. Each non-null map value becomes a text field via
 * String.valueOf, the file goes under the field name "file" as application/octet-stream, and the
 * whole body is wrapped so that writes report progress. An IOException is turned into a small JSON
 * body, so callers parse one shape in both cases.
 */
package app.upload;

import com.alibaba.fastjson.JSONObject;
import com.alnedex.android.basics.service.third.network.HttpUtil;
import com.alnedex.android.basics.service.third.network.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads one file with form fields as multipart, on the calling thread.
 */
public final class VoiceUploader {

    /**
     * One client for all uploads, so they share its connection pool and thread resources.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");

    private VoiceUploader() {
    }

    /**
     * @return the answer's body; a transport failure comes back as a body with code
     * HttpUtil.NETWORK_ERROR and its message
     */
    public static String postVoiceFile(String url, File file, Map<String, ?> args, ProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null map adds no text fields, and null values are skipped rather than sent as the text
        // "null".
        if (args != null) {
            for (Map.Entry<String, ?> entry : args.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // With a null file only the text fields are sent; if there are no fields either,
        // MultipartBody's build() has no parts and OkHttp throws IllegalStateException, which is
        // not caught here.
        if (file != null) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM_TYPE, file));
        }
        Request request = new Request.Builder().url(url).post(new CountingBody(builder.build(), listener)).build();
        // execute() blocks until the answer arrives, so this must run off Android's main thread.
        // try-with-resources closes the response after its body has been read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            JSONObject failure = new JSONObject();
            failure.put("code", HttpUtil.NETWORK_ERROR);
            // getMessage() may be null; String.valueOf turns that into the text "null" rather than
            // leaving out the key.
            failure.put("message", String.valueOf(e.getMessage()));
            return failure.toJSONString();
        }
    }

    /**
     * Reports the bytes written so far against the whole body's length.
     */
    private static final class CountingBody extends RequestBody {

        private final RequestBody body;
        private final ProgressListener listener;

        CountingBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Taken from the wrapped body and passed to the listener unchanged, including -1 if
            // the length cannot be known.
            final long total = contentLength();
            // The ForwardingSink sees bytes only when Okio's buffer hands them on in segments, so
            // progress arrives in chunks rather than per byte.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // byteCount is the amount moved in this one call; written adds it up, e.g. two
                    // writes of 8192 give 16384.
                    written += byteCount;
                    // Called on whatever thread writes the request body, which for execute() is
                    // the caller's thread.
                    if (listener != null) {
                        listener.onProgress(written, total);
                    }
                }
            });
            body.writeTo(counting);
            // Without the flush, the last buffered bytes would stay in the counting buffer, never
            // reach OkHttp's sink, and the final progress call would not happen. The buffer is
            // flushed, not closed, so the underlying sink stays open for OkHttp.
            counting.flush();
        }
    }
}
