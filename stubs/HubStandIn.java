/*
 * Stand-in for the hub device and the DNS service, which cannot be had here. Run it with
 *   java stubs/HubStandIn.java [setupPort] [dnsPort]      (defaults 2000 and 8081)
 * As the hub: the setup port (127.0.0.1:setupPort) takes connect-only probes and the provisioning
 * line ["ssid"|"pass"|"ip"|"port"|"token"]; the hub then serves 127.0.0.1:<port>, one line per
 * connection: "ping" -> "pong", a frame [address|code|payload] -> "ok" (printed), else "error".
 * As the DNS service: HTTP on 127.0.0.1:dnsPort, reached by the app through
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<dnsPort>: GET /setup_hub?hub_token=T and
 * GET /get_ip?hub_token=T answer {"status":200,...} for a token a provisioned hub holds
 * (get_ip gives the address the hub serves on) and {"status":404,...} otherwise.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HubStandIn {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static final Pattern FRAME = Pattern.compile("\\[([^|\\]]*)\\|(\\d{3})\\|([^|\\]]*)]");

    /** Hub token -> the address its hub serves on. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Hub ports already served, so a re-provisioned hub keeps its port. */
    private static final Set<Integer> hubs = ConcurrentHashMap.newKeySet();

    /** Answers one received line (null when the peer sent nothing); a null answer sends nothing. */
    private interface LineHandler {
        String apply(String line) throws IOException;
    }

    public static void main(String[] args) throws IOException {
        int setupPort = args.length > 0 ? Integer.parseInt(args[0]) : 2000;
        int dnsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        serve(new ServerSocket(setupPort, 50, LOOPBACK), HubStandIn::provision);
        HttpServer dns = HttpServer.create(new InetSocketAddress(LOOPBACK, dnsPort), 0);
        dns.createContext("/", HubStandIn::answerDns);
        dns.start();
        System.out.println("hub setup on " + LOOPBACK.getHostAddress() + ":" + setupPort
                + ", DNS on " + LOOPBACK.getHostAddress() + ":" + dnsPort);
    }

    /** Accepts connections on a thread; each gets one line (null for a probe) and may reply. */
    private static void serve(ServerSocket server, LineHandler onLine) {
        new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    s.setSoTimeout(5000);
                    String line = new BufferedReader(
                            new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    String reply = onLine.apply(line);
                    if (reply != null) {
                        OutputStream out = s.getOutputStream();
                        out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (Exception e) {
                    System.out.println(server.getLocalPort() + ": " + e);
                }
            }
        }).start();
    }

    /** The setup port: a probe sends nothing; a provisioning line starts the hub's own port. */
    private static String provision(String line) throws IOException {
        if (line == null) {
            System.out.println("setup: probe");
            return null;
        }
        String[] f = line.trim().replaceAll("^\\[|]$", "").split("\\|", -1);
        if (f.length != 5) {
            System.out.println("setup: bad line " + line);
            return null;
        }
        for (int i = 0; i < f.length; i++) f[i] = f[i].replaceAll("^\"|\"$", "");
        int port = Integer.parseInt(f[3]);
        System.out.println("setup: ssid=" + f[0] + " ip=" + f[2] + " port=" + port + " token=" + f[4]);
        if (!hubs.contains(port)) {
            serve(new ServerSocket(port, 50, LOOPBACK), HubStandIn::control);
            hubs.add(port);
        }
        tokens.put(f[4], LOOPBACK.getHostAddress());
        return null;
    }

    /** The hub's own port: ping and control frames. */
    private static String control(String line) {
        if (line == null) return null;
        if (line.trim().equalsIgnoreCase("ping")) return "pong";
        Matcher m = FRAME.matcher(line.trim());
        if (!m.matches()) {
            System.out.println("hub: rejected " + line);
            return "error";
        }
        System.out.println("hub: frame " + line + " (address " + m.group(1) + ", code " + m.group(2)
                + ", payload " + m.group(3) + ")");
        return "ok";
    }

    /** The DNS service; the request line may be in absolute form, so it routes on the path only. */
    private static void answerDns(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String token = null;
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("hub_token=")) {
                token = URLDecoder.decode(pair.substring(10), StandardCharsets.UTF_8);
            }
        }
        String ip = token == null ? null : tokens.get(token);
        int http = 200;
        String body;
        if (!path.equals("/setup_hub") && !path.equals("/get_ip")) {
            http = 404;
            body = "{\"status\":404,\"content\":null,\"error\":\"unknown path\"}";
        } else if (ip == null) {
            body = "{\"status\":404,\"content\":null,\"error\":\"unknown token\"}";
        } else if (path.equals("/setup_hub")) {
            body = "{\"status\":200,\"content\":\"ok\"}";
        } else {
            body = "{\"status\":200,\"content\":{\"ip\":\"" + ip + "\",\"error\":null}}";
        }
        System.out.println("dns: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
