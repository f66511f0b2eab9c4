/*
 * Copies everything readable from an input stream into an output stream through the static
 * companion instance, moving 1024-byte chunks. Neither stream is flushed or closed here.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void copy(InputStream input, OutputStream output) throws IOException {
            byte[] buffer = new byte[1024];

            int len;
            // The loop ends on the first read that returns zero or -1 (end of stream). Only the
            // count actually read is written, so a short final chunk is not padded.
            do {
                len = input.read(buffer, 0, 1024);
                if (len > 0) {
                    output.write(buffer, 0, len);
                }
            } while(len > 0);

        }
    }
}
