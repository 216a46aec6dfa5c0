package com.tc.lib.core;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A file server on 127.0.0.1 for the download tests: /missing answers 404, a path in files its bytes, any other path serves body. */
public class TestFileServer {
    public final byte[] body;
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    public boolean honorRange = true;
    /** When set, a response from offset 0 stops after half the body until released (or a minute has passed). */
    public CountDownLatch stall;
    /** Paths with bodies of their own, served whole; the one named stallPath waits for stall first. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public String stallPath;
    private final HttpServer server;

    public TestFileServer(int size) throws IOException {
        body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = (byte) (i * 31 + i / 251);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            try {
                String range = ex.getRequestHeaders().getFirst("Range");
                ranges.add(range == null ? "" : range);
                byte[] file = files.get(ex.getRequestURI().getPath());
                if (file != null) {
                    if (stall != null && ex.getRequestURI().getPath().equals(stallPath)) {
                        stall.await(60, TimeUnit.SECONDS);
                    }
                    ex.sendResponseHeaders(200, file.length);
                    ex.getResponseBody().write(file);
                    ex.getResponseBody().close();
                    return;
                }
                if (ex.getRequestURI().getPath().equals("/missing")) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                int from = 0;
                if (honorRange && range != null) {
                    from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
                    ex.sendResponseHeaders(206, size - from);
                } else {
                    ex.sendResponseHeaders(200, size);
                }
                OutputStream os = ex.getResponseBody();
                for (int pos = from; pos < size; pos += 4096) {
                    if (stall != null && from == 0 && pos == size / 2) {
                        os.flush();
                        stall.await(60, TimeUnit.SECONDS);
                    }
                    os.write(body, pos, Math.min(4096, size - pos));
                }
                os.close();
            } catch (IOException | InterruptedException ignored) {
                // the client closed the connection
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }
}
