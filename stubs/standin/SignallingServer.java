package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the socket.io signalling server (https://signalling.example:2087) for the real
 * socket.io-client 0.6.0: Engine.IO 3 long-polling carrying Socket.IO 1 packets on the default
 * namespace. The handshake offers no upgrade, so clients keep to polling. A new socket gets "id" (its
 * socket id). Each event puts its sender in the room and user its data names (room, session_id or
 * sessionId; user_id or userId) and is relayed, with "from" (the sender's id) added, to the socket
 * "to", else to the users in "toId", else to the others in the sender's room. Uses the school server's
 * certificate. Run: java -cp target/classes standin.SignallingServer [port]; tests call start(2087)/stop().
 */
public class SignallingServer {

    /** A connected socket: its room and user, and the packets waiting for its next poll. */
    public static class Client {
        public String room = "", user = "";
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
    }

    public static final Map<String, Client> clients = new ConcurrentHashMap<>();
    static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 2087);
    }

    public static synchronized void start(int port) throws Exception {
        stop();
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SchoolServer.tls()));
        server.createContext("/socket.io/", SignallingServer::handle);
        // a poll waits for packets: each exchange gets its own thread
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("SignallingServer: listening on port " + port);
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
        clients.clear();
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            Matcher m = Pattern.compile("(?:^|&)sid=([^&]*)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
            boolean open = !m.find();
            String sid = open ? Long.toHexString(SchoolServer.random.nextLong()) : m.group(1), answer = null;
            Client c = open ? new Client() : clients.get(sid);
            List<String> packets = new ArrayList<>();
            if (c == null) {
                answer = "{\"code\":1,\"message\":\"Session ID unknown\"}";
            } else if (open) {
                clients.put(sid, c);
                packets.add("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
                c.out.add("40");
                c.out.add("42[\"id\",\"" + sid + "\"]");
            } else if (ex.getRequestMethod().equals("POST")) {
                // binary payload: 0 (a string packet), its length in decimal digits, 255, the UTF-8 packet
                byte[] body = ex.getRequestBody().readAllBytes();
                for (int i = 0, n = 0; i < body.length; i += n + 1, n = 0) {
                    for (i++; (body[i] & 0xff) != 255; i++)
                        n = n * 10 + body[i];
                    receive(sid, c, new String(body, i + 1, n, StandardCharsets.UTF_8));
                }
                answer = "ok";
            } else {
                String first = c.out.poll(20, TimeUnit.SECONDS);
                packets.add(first == null ? "6" : first);
                c.out.drainTo(packets);
            }
            if (answer == null) {
                // text payload: each packet's UTF-8 bytes as characters, prefixed by their count and ':'
                StringBuilder text = new StringBuilder();
                for (String p : packets) {
                    String bytes = new String(p.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
                    text.append(bytes.length()).append(':').append(bytes);
                }
                answer = text.toString();
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            ex.sendResponseHeaders(c == null ? 400 : 200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One Engine.IO packet from socket sid: ping, close, or a Socket.IO disconnect or event. */
    static void receive(String sid, Client from, String packet) {
        if (packet.equals("2")) {
            from.out.add("3");
        } else if (packet.equals("1") || packet.equals("41")) {
            clients.remove(sid);
        } else if (packet.startsWith("42[")) {
            String event = packet.substring(2);
            String room = first(event, "room", "session_id", "sessionId"), user = first(event, "user_id", "userId");
            from.room = room.isEmpty() ? from.room : room;
            from.user = user.isEmpty() ? from.user : user;
            String to = SchoolServer.field(event, "to");
            Matcher ids = Pattern.compile("\"toId\"\\s*:\\s*\\[([^\\]]*)]").matcher(event);
            List<String> toIds = ids.find() ? Arrays.asList(ids.group(1).replaceAll("[\"\\s]", "").split(",")) : null;
            String out = "42" + event.replaceFirst("^(\\[\"[^\"]*\",\\{)(?=\")", "$1\"from\":\"" + sid + "\",");
            clients.forEach((id, c) -> {
                if (!id.equals(sid) && (!to.isEmpty() ? id.equals(to) : toIds != null ? toIds.contains(c.user) : !c.room.isEmpty() && c.room.equals(from.room)))
                    c.out.add(out);
            });
        }
    }

    /** The first of the keys that the event's data holds, or "". */
    static String first(String event, String... keys) {
        for (String key : keys) {
            if (!SchoolServer.field(event, key).isEmpty())
                return SchoolServer.field(event, key);
        }
        return "";
    }
}
