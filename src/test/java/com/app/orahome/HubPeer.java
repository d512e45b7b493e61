package com.app.orahome;

import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A hub on loopback for tests: each connection sends one line, which is recorded; "ping" is
 * answered "pong", anything else with the reply set (default "ok").
 */
public class HubPeer implements AutoCloseable {
    private final ServerSocket server;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    public volatile String reply = "ok";

    public HubPeer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    lines.add(line == null ? "" : line);
                    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                    out.println("ping".equalsIgnoreCase(line) ? "pong" : reply);
                } catch (Exception ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * The next line the hub took, waiting up to 10 s while the main looper keeps running.
     */
    public String next() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    @Override
    public void close() throws Exception {
        server.close();
    }
}
