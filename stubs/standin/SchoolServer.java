package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the school's servers (portal.example, sync.example and the other *.example hosts
 * in stubs/hosts): one plain http server on one port for every host name, answering from its data
 * folder stubs/server-data/ (accounts.txt, institution_ID.json, user_ID.json, files/) and recording
 * every request. The https hosts, and api.zoom.us for the Zoom REST token call, are served on port
 * 443 with the self-signed certificate server-data/tls.p12 (password "standin"), which the tests
 * trust through javax.net.ssl.trustStore.
 * Run: java -cp target/classes standin.SchoolServer [port]; tests call start(80)/stop().
 */
public class SchoolServer {

    interface Handler {
        /** Returns the answer: a String is sent as JSON, a byte[] as a file, null as 404. */
        Object answer(String path, String body) throws Exception;
    }

    /** Every request received, as "host/path body", oldest first. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The last code "mailed" to each e-mail id (registration OTP, forgot-password code). */
    public static final Map<String, String> mails = new ConcurrentHashMap<>();
    /** Regular expression on host + path, tried in order, to the handler that answers it. */
    static final Map<String, Handler> routes = new LinkedHashMap<>();
    /** E-mail id to {user_id, staff_or_student_id, institution_id, user_type, email, password, name}. */
    static final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    static final Set<String> verified = ConcurrentHashMap.newKeySet();
    static final File data = new File(System.getProperty("server.data", "stubs/server-data"));
    static final Random random = new Random();
    static HttpServer server;
    static HttpsServer https;

    static {
        routes.put(".*/api/login", (p, b) -> login(b));
        routes.put(".*/api/verify_email_id", (p, b) -> accounts.containsKey(email(b)) ? status(false, "Email id is already registered")
                : "{\"status\":\"true\",\"otp\":\"" + mail(email(b)) + "\",\"msg\":\"A verification code has been sent to your email id\"}");
        routes.put(".*/api/register", (p, b) -> register(b));
        routes.put(".*/api/forgot_password", (p, b) -> {
            if (!accounts.containsKey(email(b)))
                return status(false, "Email id is not registered");
            mail(email(b));
            return status(true, "A verification code has been sent to your email id");
        });
        routes.put(".*/api/verify_authentication_code", (p, b) -> {
            if (!field(b, "authentication_code").equals(mails.get(email(b))))
                return status(false, "Invalid verification code");
            verified.add(email(b));
            return status(true, "Verification code accepted");
        });
        routes.put(".*/api/update_user_details", (p, b) -> {
            if (!verified.remove(email(b)))
                return status(false, "Please verify your email id first");
            accounts.get(email(b))[5] = field(b, "password");
            return status(true, "Password changed successfully");
        });
        routes.put(".*/api/user_master_new", (p, b) -> master(field(b, "user_id")));
        routes.put(".*/installer/user_files/\\d+(/.*)?", (p, b) -> zip(p.replaceAll(".*/user_files/(\\d+).*", "$1")));
        routes.put(".*/assets/uploads/files/[^/]+", (p, b) -> file(p.substring(p.lastIndexOf('/') + 1)));
        routes.put(".*/Api_web/get_zoom_meeting", (p, b) -> meeting(field(b, "session_id")));
        routes.put("api\\.zoom\\.us/v2/users/[^/]+/token", (p, b) -> "{\"token\":\"" + Long.toHexString(random.nextLong()) + "\"}");
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    /** Loads the accounts afresh, forgets earlier requests and codes, and listens on port. */
    public static synchronized void start(int port) throws Exception {
        stop();
        requests.clear();
        mails.clear();
        verified.clear();
        accounts.clear();
        for (String line : Files.readAllLines(new File(data, "accounts.txt").toPath())) {
            if (!line.startsWith("#") && !line.isBlank())
                accounts.put(line.split(" ")[4], line.split(" ", 7));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", SchoolServer::handle);
        server.start();
        https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", SchoolServer::handle);
        https.start();
        System.out.println("SchoolServer: listening on port " + port + ", data " + data.getAbsolutePath());
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
        if (https != null)
            https.stop(0);
        https = null;
    }

    /** The TLS context of the self-signed certificate in server-data/tls.p12. */
    public static SSLContext tls() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(data, "tls.p12"), "standin".toCharArray()), "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            String path = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "") + ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + " " + body);
            System.out.println("SchoolServer: " + ex.getRequestMethod() + " " + path + " " + body);
            Object answer = null;
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                if (path.matches(route.getKey())) {
                    answer = route.getValue().answer(path, body);
                    break;
                }
            }
            byte[] out = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", answer instanceof String ? "application/json" : "application/octet-stream");
            ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The value of "key" in a flat JSON text, or "" when absent. */
    static String field(String body, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(body);
        return !m.find() ? "" : m.group(1) != null ? m.group(1).replaceAll("\\\\(.)", "$1") : m.group(2);
    }

    static String email(String body) {
        return field(body, "email").toLowerCase();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String status(boolean ok, String msg) {
        return "{\"status\":\"" + ok + "\",\"msg\":" + quote(msg) + "}";
    }

    /** "Mails" a new four digit code to the e-mail id: records it in mails and logs it. */
    static String mail(String email) {
        String code = String.format("%04d", random.nextInt(10000));
        mails.put(email, code);
        System.out.println("SchoolServer: mail to " + email + ": code " + code);
        return code;
    }

    /** get_zoom_meeting: the meeting of the session in server-data/meetings.txt ("session_id meeting_id zoom_id"). */
    static String meeting(String sessionId) throws Exception {
        for (String line : Files.readAllLines(new File(data, "meetings.txt").toPath())) {
            String[] m = line.split(" ");
            if (m[0].equals(sessionId))
                return "{\"status\":\"true\",\"result\":{\"meeting_id\":\"" + m[1] + "\",\"zoom_id\":\"" + m[2] + "\"}}";
        }
        return status(false, "No meeting is scheduled for this session");
    }

    /** The app sends the password MD5-hashed (hex); the plain password is also taken. */
    static String login(String body) throws Exception {
        String[] a = accounts.get(field(body, "username").toLowerCase());
        String password = field(body, "password");
        if (a == null || !(a[5].equals(password) || String.format("%032x",
                new BigInteger(1, MessageDigest.getInstance("MD5").digest(a[5].getBytes(StandardCharsets.UTF_8)))).equalsIgnoreCase(password)))
            return status(false, "Invalid username or password");
        return String.format("{\"status\":\"true\",\"msg\":\"Login successful\",\"user_id\":\"%s\",\"staff_or_student_id\":\"%s\","
                + "\"institution_id\":\"%s\",\"user_type\":\"%s\"}", (Object[]) a);
    }

    /** A new teacher gets the next user id (also its staff id) and no institution. */
    static synchronized String register(String body) {
        if (accounts.containsKey(email(body)))
            return status(false, "Email id is already registered");
        int id = accounts.values().stream().mapToInt(a -> Integer.parseInt(a[0])).max().orElse(0) + 1;
        accounts.put(email(body), new String[]{"" + id, "" + id, "0", "staff", email(body), field(body, "password"),
                field(body, "first_name") + " " + field(body, "last_name")});
        return status(true, "Registration successful. Welcome!");
    }

    /** user_master_new: the account's user_details, user_ID.json, its institution_ID.json and the file names. */
    static String master(String userId) throws Exception {
        String[] a = accounts.values().stream().filter(x -> x[0].equals(userId)).findFirst().orElse(null);
        if (a == null)
            return null;
        File user = new File(data, "user_" + userId + ".json"), institution = new File(data, "institution_" + a[2] + ".json");
        String userData = user.exists() ? Files.readString(user.toPath()).trim()
                : "{\"content_types\":[],\"sessions\":[],\"session_user\":[],\"new_pulse_questions\":[]}";
        StringBuilder names = new StringBuilder();
        for (String name : files())
            names.append(names.length() > 0 ? "," : "").append(quote(name));
        return "{\"user_data\":{\"user_details\":{\"user_id\":\"" + a[0] + "\",\"user_name\":" + quote(a[4]) + ",\"email\":" + quote(a[4])
                + ",\"real_name\":" + quote(a[6]) + ",\"user_photo_filename\":\"\"}," + userData.substring(1)
                + ",\"institution_data\":" + (institution.exists() ? Files.readString(institution.toPath()).trim() : "[]")
                + ",\"filenames\":[" + names + "]}";
    }

    static String[] files() {
        String[] names = new File(data, "files").list();
        Arrays.sort(names);
        return names;
    }

    static byte[] file(String name) throws Exception {
        File f = new File(data, "files/" + name);
        return Arrays.asList(files()).contains(name) ? Files.readAllBytes(f.toPath()) : null;
    }

    /** The user files zip, built now from server-data/files under assets/uploads/files/user_ID/. */
    static byte[] zip(String userId) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : files()) {
                zip.putNextEntry(new ZipEntry("assets/uploads/files/user_" + userId + "/" + name));
                zip.write(file(name));
            }
        }
        return bytes.toByteArray();
    }
}
