package com.talrivel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for tests: one HTTP server per JVM on a free port, its address in the system
 * property hnje.server. Robolectric loads this class once per sandbox, so the HTTP server itself is
 * kept in the system properties and each sandbox's BackendServer answers on it while its tests run.
 */
public class TestBackend {

    private static BackendServer server;

    /** Call first in every test's @Before, before anything reads Address. */
    public static synchronized void start() {
        try {
            HttpServer http = (HttpServer) System.getProperties().get("hnje.http");
            if (http == null) {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                http.start();
                System.getProperties().put("hnje.http", http);
                System.setProperty("hnje.server", "http://127.0.0.1:" + http.getAddress().getPort());
            }
            if (server == null) {
                server = new BackendServer();
            }
            server.attach(http);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the data file's state. */
    public static void reset() {
        start();
        server.reset();
    }

    public static BackendServer server() {
        start();
        return server;
    }

    /** Until the next start(): every request goes to handler, which may hand it on to a BackendServer. */
    public static void intercept(HttpHandler handler) {
        HttpServer http = (HttpServer) System.getProperties().get("hnje.http");
        http.removeContext("/");
        http.createContext("/", handler);
    }

    /** Lets requests already sent arrive (half a second of real time). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Idles the main looper until cond holds (at most ~10 s). */
    public static void await(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
