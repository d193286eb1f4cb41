package ba;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

// Static entry points that delegate to the sink, source and buffer factories
public final class o_2 {
    public static final f_2 a(y_2 sink) {
        return q_2.a(sink);
    }

    public static final g_2 b(a0_2 source) {
        return q_2.b(source);
    }

    public static final boolean c(AssertionError error) {
        return p_2.b(error);
    }

    public static final y_2 e(File file, boolean append) throws FileNotFoundException {
        return p_2.c(file, append);
    }

    public static final y_2 f(OutputStream stream) {
        return p_2.d(stream);
    }

    public static final y_2 g(Socket socket) throws IOException {
        return p_2.e(socket);
    }

    /**
     * The defaultsMask and marker arguments go to p_2.f unchanged.
     */
    public static y_2 h(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {
        return p_2.f(file, append, defaultsMask, marker);
    }

    public static final a0_2 i(File file) throws FileNotFoundException {
        return p_2.g(file);
    }

    public static final a0_2 j(InputStream stream) {
        return p_2.h(stream);
    }

    public static final a0_2 k(Socket socket) throws IOException {
        return p_2.i(socket);
    }

    /**
     * Opens the file without appending, passing 1 as defaultsMask and null as marker.
     */
    public static final y_2 d(File file) throws FileNotFoundException {
        return h(file, false, 1, null);
    }
}
