package standin;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for a student's device (the student app) on the classroom network, speaking the
 * teacher app's LAN protocol. It hears the teacher's UDP invitation on port 2700
 * ("invT@session@teacher ip@staff id@{params}"), sent up to ten times, and answers each on the
 * teacher's port 6464 with "invS@own ip@id@id@session"; it has joined when the teacher's
 * "invT@session@…" arrives on its command port, and leaves on "tc_dis" + session. It listens on its
 * own address for the teacher's commands (port 1999) and whiteboard data (1995), messages ending
 * in '\r'; it records all it receives and sends what its driver tells it to. It fetches files
 * from the teacher (receiveFile) but takes no pushes on 2222 (a book's cover): on one machine the
 * teacher's own file server holds that port on every address. Each device has its own loopback
 * address (127.1.x.y from its id), so several run in one JVM. Run one by itself:
 * java -cp target/classes standin.StudentDevice ID [IP]; each line typed is then sent to the
 * teacher's port 2220.
 */
public class StudentDevice implements Closeable {

    public static final int COMMAND_PORT = 1999, WHITEBOARD_PORT = 1995, BROADCAST_PORT = 2700;
    /** The teacher's command server, where send(message) goes. */
    public static final int TEACHER_PORT = 2220;

    /** The student's portal user id, which it joins with. */
    public final int id;
    public final String ip;
    /** The teacher's address, from its invitation; null until invited. */
    public volatile String teacher;
    /** The session joined, 0 while in none. */
    public volatile int session;
    final Map<Integer, List<String>> received = new ConcurrentHashMap<>();
    final List<Closeable> sockets = new CopyOnWriteArrayList<>();
    final DatagramSocket udp;

    public static void main(String[] args) throws Exception {
        StudentDevice device = args.length > 1 ? new StudentDevice(Integer.parseInt(args[0]), args[1]) : new StudentDevice(Integer.parseInt(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; )
            device.send(line);
    }

    public StudentDevice(int id) throws IOException {
        this(id, "127.1." + (id >> 8 & 255) + "." + (id & 255));
    }

    /** Listens at once: the broadcast port on every address, the others on ip. */
    public StudentDevice(int id, String ip) throws IOException {
        this.id = id;
        this.ip = ip;
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(BROADCAST_PORT));
        sockets.add(udp);
        start(this::hear);
        for (int port : new int[]{COMMAND_PORT, WHITEBOARD_PORT}) {
            ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(ip));
            sockets.add(server);
            start(() -> accept(server, port));
        }
        System.out.println("StudentDevice " + id + ": listening on " + ip);
    }

    /** Every message received on the command port, oldest first. */
    public List<String> received() {
        return received(COMMAND_PORT);
    }

    /** Every message received on port: 1999 commands, 1995 whiteboard, 2700 the teacher's broadcasts. */
    public List<String> received(int port) {
        return received.computeIfAbsent(port, p -> new CopyOnWriteArrayList<>());
    }

    /** Sends one message to the teacher's command server (2220), as the student app does. */
    public void send(String message) throws IOException {
        send(TEACHER_PORT, message);
    }

    /** One message, ending in '\r', on its own connection to the teacher's port (2111 violations). */
    public void send(int port, String message) throws IOException {
        try (Socket socket = connect(port)) {
            socket.getOutputStream().write((message + "\r").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Fetches a file from the teacher's port (2222 books and files, 2223 exams): all it sends until it closes. */
    public byte[] receiveFile(int port) throws IOException {
        try (Socket socket = connect(port)) {
            return socket.getInputStream().readAllBytes();
        }
    }

    @Override
    public void close() {
        for (Closeable socket : sockets) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    Socket connect(int port) throws IOException {
        return new Socket(teacher, port, InetAddress.getByName(ip), 0);
    }

    static void start(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    void record(int port, String message) {
        received(port).add(message);
        System.out.println("StudentDevice " + id + ": port " + port + ": " + message);
        if (message.equals("tc_dis" + session))
            session = 0;
        else if (port == COMMAND_PORT && message.startsWith("invT@"))
            session = Integer.parseInt(message.split("@")[1]);
    }

    void hear() {
        byte[] buffer = new byte[65536];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                String message = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                record(BROADCAST_PORT, message);
                if (message.startsWith("invT@")) {
                    teacher = packet.getAddress().getHostAddress();
                    byte[] answer = ("invS@" + ip + "@" + id + "@" + id + "@" + message.split("@")[1]).getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(answer, answer.length, packet.getAddress(), 6464));
                }
            } catch (IOException e) {
                if (!udp.isClosed())
                    e.printStackTrace();
            }
        }
    }

    void accept(ServerSocket server, int port) {
        while (!server.isClosed()) {
            try {
                Socket connection = server.accept();
                start(() -> read(connection, port));
            } catch (IOException e) {
                if (!server.isClosed())
                    e.printStackTrace();
            }
        }
    }

    void read(Socket connection, int port) {
        try (connection) {
            Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder message = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\r') {
                    message.append((char) c);
                } else {
                    record(port, message.toString());
                    message.setLength(0);
                }
            }
            if (message.length() > 0)
                record(port, message.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
