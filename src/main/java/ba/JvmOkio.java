/*
 * Exposes Okio's static buffer, sink and source factories from a single class, each method passing
 * its arguments straight to Okio. sinkWithDefaults lets a caller request the default append flag
 * through a bitmask. The one-argument sink(File) uses it to open a file without appending.
 */
package ba;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

// Static entry points that delegate to the sink, source and buffer factories
public final class JvmOkio {
    public static final BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return Okio.isAndroidGetsocknameError(error);
    }

    public static final Sink sink(File file, boolean append) throws FileNotFoundException {
        // With append true, writes go to the end of the file; with false, the file is truncated
        // first.
        return Okio.sink(file, append);
    }

    public static final Sink sink(OutputStream stream) {
        return Okio.sink(stream);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    /**
     * Bit 1 of defaultsMask gives append its default, false; marker is unused.
     */
    public static Sink sinkWithDefaults(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {
        // The append flag is kept only when bit 1 is clear. Mask 1 with append true truncates the
        // file; mask 0 with append true appends.
        return Okio.sink(file, (defaultsMask & 1) == 0 && append);
    }

    public static final Source source(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    public static final Source source(InputStream stream) {
        return Okio.source(stream);
    }

    public static final Source source(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    /**
     * Opens the file without appending, passing 1 as defaultsMask and null as marker.
     */
    public static final Sink sink(File file) throws FileNotFoundException {
        return sinkWithDefaults(file, false, 1, null);
    }
}
