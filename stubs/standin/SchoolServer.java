package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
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
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the school's servers (portal.example, sync.example and the other *.example hosts
 * in stubs/hosts): one plain http server on one port for every host name, answering from its data
 * folder stubs/server-data/ (accounts.txt, institution_ID.json, user_ID.json, content_ID.json, files/,
 * contents/) and recording every request. The https hosts, and api.zoom.us for the Zoom REST token
 * call, are served on port 443 with the self-signed certificate server-data/tls.p12 (password
 * "standin"), which the tests trust through javax.net.ssl.trustStore.
 * Run: java -cp target/classes standin.SchoolServer [port [tls-port]]; tests call start(80)/stop().
 */
public class SchoolServer {

    interface Handler {
        /** Returns the answer: a String is sent as JSON, a byte[] as a file, null as 404. */
        Object answer(String path, String body) throws Exception;
    }

    /** Every request received, as "host/path body", oldest first. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The host/path of every request that came over plain http, oldest first. */
    public static final List<String> plain = Collections.synchronizedList(new ArrayList<>());
    /** The last code "mailed" to each e-mail id (registration OTP, forgot-password code). */
    public static final Map<String, String> mails = new ConcurrentHashMap<>();
    /** Regular expression on host + path, tried in order, to the handler that answers it. */
    static final Map<String, Handler> routes = new LinkedHashMap<>();
    /** E-mail id to {user_id, staff_or_student_id, institution_id, user_type, email, password, name}. */
    static final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    /** Users' data as the app has changed it (sessions made or renamed), by file name; the folder is not written. */
    static final Map<String, String> changed = new ConcurrentHashMap<>();
    /** The user id of the last login: the app names no user when it saves a session (its access token is empty). */
    static String user;
    static final Set<String> verified = ConcurrentHashMap.newKeySet();
    /** The attendance posts (attendance_data and attendance_credits) as received, oldest first. */
    public static final List<String> attendances = Collections.synchronizedList(new ArrayList<>());
    /** User id to its bins on the server, by name and type ("" once deleted). */
    static final Map<String, Map<String, String>> bins = new ConcurrentHashMap<>();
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
        routes.put(".*/Api_web/(add|update)_session", (p, b) -> session(b));
        routes.put(".*/installer/user_files/\\d+(/.*)?", (p, b) -> zip(p.replaceAll(".*/user_files/(\\d+).*", "$1")));
        routes.put(".*/assets/uploads/files/[^/]+", (p, b) -> file(p.substring(p.lastIndexOf('/') + 1)));
        routes.put(".*/api/get_db_version", (p, b) -> "{\"status\":\"true\",\"db_version\":"
                + field(read("content_" + field(b, "user_id") + ".json"), "db_version").replaceAll("^$", "0") + "}");
        routes.put(".*/api/user_content_new", (p, b) -> content(b));
        // a content another teacher asks for: its row of the last user's contents (no cover or subject: null), as details and files
        routes.put(".*/api/get_content_details", (p, b) -> items(read("content_" + user + ".json"), "contents").stream()
                .filter(c -> field(c, "content_id").equals(field(b, "content_id"))).findFirst()
                .map(c -> c.replaceAll("(\"content_coverpage_filename\"\\s*:\\s*)\"\"", "$1null").replaceFirst("}\\s*$", ",\"subject_id\":null}"))
                .map(c -> "{\"status\":\"true\",\"details\":" + c + ",\"files\":" + c + "}").orElse(status(false, "No such content")));
        // an exam another teacher asks for: its details and questions in the last user's exams, and the URLs of the images in exam_files
        routes.put(".*/api/get_exam_details_files", (p, b) -> items(read("exam_" + user + ".json"), "EXAMS").stream()
                .filter(e -> field(e, "exam_id").equals(field(b, "exam_id"))).findFirst()
                .map(e -> "{\"status\":\"true\",\"No. of files\":" + new File(data, "exam_files").list().length + ",\"details\":"
                        + e.replaceAll("(?s).*\"EXAM_DETAILS\"\\s*:\\s*(\\{[^}]*}).*", "$1") + ",\"questions\":" + json(items(e, "QUESTIONS"))
                        + ",\"files\":[" + json(Arrays.stream(new File(data, "exam_files").list()).map(n -> quote("http://portal.example/capture/img/" + n)).toList()) + "]}")
                .orElse(status(false, "No such exam")));
        routes.put(".*/capture/img/[^/]+", (p, b) -> Files.readAllBytes(new File(data, "exam_files/" + p.substring(p.lastIndexOf('/') + 1)).toPath()));
        routes.put(".*/api/set_bins", (p, b) -> bins(b));
        routes.put(".*/api/tickers", (p, b) -> "{\"status\":\"true\",\"tickers\":"
                + json(items(read("user_" + field(b, "user_id") + ".json"), "tickers")) + "}");
        routes.put(".*/api/user_exams", (p, b) -> exams(b));
        routes.put(".*/installer/exam_user_files/\\d+", (p, b) -> examFiles());
        routes.put("exam-portal\\.example/api/exam_answers", (p, b) -> status(true, "Exam results shared to the portal"));
        routes.put(".*/api/(set_device_details|set_session_status|pulse_results|remote_connect_status|download_status)|.*/push/1/setToken", (p, b) -> status(true, "Saved"));
        // the public page the app's internet check asks for (stubs/hosts points it here)
        routes.put("www\\.google\\.co\\.in/", (p, b) -> "{}");
        routes.put(".*/Api_web/get_zoom_meeting", (p, b) -> meeting(field(b, "session_id")));
        routes.put("school-portal\\.example/api/attendances", (p, b) -> attendances(b));
        routes.put("api\\.zoom\\.us/v2/users/[^/]+/token", (p, b) -> "{\"token\":\"" + Long.toHexString(random.nextLong()) + "\"}");
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80, args.length > 1 ? Integer.parseInt(args[1]) : 443);
    }

    public static void start(int port) throws Exception {
        start(port, 443);
    }

    /** Loads the accounts afresh, forgets earlier requests, codes and bins, and listens on port and tlsPort. */
    public static void start(int port, int tlsPort) throws Exception {
        stop();
        requests.clear();
        plain.clear();
        mails.clear();
        changed.clear();
        verified.clear();
        accounts.clear();
        bins.clear();
        attendances.clear();
        for (String line : Files.readAllLines(new File(data, "accounts.txt").toPath())) {
            if (!line.startsWith("#") && !line.isBlank())
                accounts.put(line.split(" ")[4], line.split(" ", 7));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", SchoolServer::handle);
        server.start();
        https = HttpsServer.create(new InetSocketAddress(tlsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", SchoolServer::handle);
        https.start();
        System.out.println("SchoolServer: listening on ports " + port + " and " + tlsPort + " (https), data " + data.getAbsolutePath());
    }

    /** Stops both servers; the grace lets a connection accepted just before it be closed (stop(0) may leave it waiting). */
    public static void stop() {
        if (server != null)
            server.stop(1);
        server = null;
        if (https != null)
            https.stop(1);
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
            if (!(ex instanceof HttpsExchange))
                plain.add(path);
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

    /** attendances: keeps each post; a request without a body reads them back. */
    static String attendances(String body) {
        if (body.isEmpty())
            return json(attendances);
        attendances.add(body);
        return status(true, "Attendance submitted");
    }

    /** The app sends the password MD5-hashed (hex); the plain password is also taken. */
    static String login(String body) throws Exception {
        String[] a = accounts.get(field(body, "username").toLowerCase());
        String password = field(body, "password");
        if (a == null || !(a[5].equals(password) || String.format("%032x",
                new BigInteger(1, MessageDigest.getInstance("MD5").digest(a[5].getBytes(StandardCharsets.UTF_8)))).equalsIgnoreCase(password)))
            return status(false, "Invalid username or password");
        user = a[0];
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

    /** user_ID.json as the app has changed it, or no data for a user without one. */
    static String userData(String userId) throws Exception {
        File f = new File(data, "user_" + userId + ".json");
        return changed.getOrDefault(f.getName(), f.exists() ? Files.readString(f.toPath()).trim()
                : "{\"content_types\":[],\"sessions\":[],\"session_user\":[],\"new_pulse_questions\":[]}");
    }

    /**
     * add_session/update_session: a new session, with the user as its teacher ("RC") and a code that
     * students join with, or a new name (and version) for one of the user's sessions. It goes into
     * the data of the user who last logged in, which the next sync serves. A new subject for the
     * session becomes a subject row of the user's (class instance 0) and a session_class_instance row
     * naming it, in place of the one it had here, as new rows: the app's sync only adds and deletes
     * them. The data's own sessions keep the subjects institution_ID.json gives them.
     */
    static synchronized String session(String body) throws Exception {
        String json = userData(user), id = field(body, "session_id"), name = quote(field(body, "session_name")), subject = field(body, "subject_name");
        String[] a = account(user);
        if (id.isEmpty()) {
            id = "" + next("session_id");
            json = prepend(prepend(json, "sessions", "{\"session_id\":" + id + ",\"session_name\":" + name
                    + ",\"session_start_date\":\"\",\"session_end_date\":\"\",\"version\":1,\"magic_word\":\""
                    + String.format("%06d", random.nextInt(1000000)) + "\"}"), "session_user",
                    "{\"session_user_id\":" + next("session_user_id") + ",\"session_id\":" + id + ",\"user_id\":" + user + ",\"role\":\"RC\"}");
        } else {
            Matcher m = Pattern.compile("\\{\"session_id\":" + id + ",[^}]*}").matcher(json);
            if (!m.find())
                return status(false, "No such session");
            json = json.substring(0, m.start()) + m.group().replaceFirst("\"session_name\":\"(?:[^\"\\\\]|\\\\.)*\"",
                    Matcher.quoteReplacement("\"session_name\":" + name)).replaceFirst("\"version\":\\d+",
                    "\"version\":" + (Integer.parseInt(field(m.group(), "version")) + 1)) + json.substring(m.end());
        }
        // the row keeps the subject's name too, which the app does not read
        Matcher s = Pattern.compile("\\{\"session_class_instance_id\":(\\d+),\"session_id\":" + id + ",[^}]*}").matcher(json);
        boolean held = s.find();
        if (held ? !field(s.group(), "subject_name").equals(subject)
                : !subject.isEmpty() && !read("institution_" + a[2] + ".json").matches("(?s).*\"session_id\":" + id + ",.*")) {
            int subjectId = next("subject_id");
            String row = "{\"session_class_instance_id\":" + next("session_class_instance_id") + ",\"session_id\":" + id
                    + ",\"class_instance_id\":0,\"subjects\":\"" + subjectId + "\",\"subject_name\":" + quote(subject) + "}";
            json = held ? prepend(json.substring(0, s.start()) + row + json.substring(s.end()), "deleted_session_class_instance", s.group(1))
                    : prepend(json, "session_class_instance", row);
            json = prepend(json, "subjects", "{\"subject_id\":" + subjectId + ",\"subject_name\":" + quote(subject) + ",\"staff_id\":" + a[1]
                    + ",\"class_instance_id\":0,\"class_id\":0,\"created_at\":\"\",\"updated_at\":\"\",\"version\":1}");
        }
        changed.put("user_" + user + ".json", json);
        return "{\"status\":\"true\",\"msg\":\"Session saved\",\"session_id\":\"" + id + "\"}";
    }

    /** One more than the highest number under key in any user's data: the server's ids are shared by all users. */
    static int next(String key) throws Exception {
        List<String> texts = new ArrayList<>(changed.values());
        for (String name : data.list((dir, n) -> n.matches("(user|institution)_\\d+\\.json")))
            texts.add(Files.readString(new File(data, name).toPath()));
        int max = 0;
        for (String text : texts) {
            for (Matcher m = Pattern.compile("\"" + key + "\":(\\d+)").matcher(text); m.find(); )
                max = Math.max(max, Integer.parseInt(m.group(1)));
        }
        return max + 1;
    }

    /** json with item put first in its array under key (a new array first in json when there is none). */
    static String prepend(String json, String key, String item) {
        Matcher m = Pattern.compile("\"" + key + "\":\\[\\s*(])?").matcher(json);
        if (!m.find())
            return "{\"" + key + "\":[" + item + "]," + json.substring(1);
        return json.substring(0, m.start()) + "\"" + key + "\":[" + item + (m.group(1) == null ? "," : "]") + json.substring(m.end());
    }

    /** The account of a user id, or null. */
    static String[] account(String userId) {
        return accounts.values().stream().filter(x -> x[0].equals(userId)).findFirst().orElse(null);
    }

    /** user_master_new: the account's user_details, user_ID.json, its institution_ID.json and the file names. */
    static String master(String userId) throws Exception {
        String[] a = account(userId);
        if (a == null)
            return null;
        File institution = new File(data, "institution_" + a[2] + ".json");
        String userData = userData(userId);
        StringBuilder names = new StringBuilder();
        for (String name : files())
            names.append(names.length() > 0 ? "," : "").append(quote(name));
        return "{\"user_data\":{\"user_details\":{\"user_id\":\"" + a[0] + "\",\"user_name\":" + quote(a[4]) + ",\"email\":" + quote(a[4])
                + ",\"real_name\":" + quote(a[6]) + ",\"user_photo_filename\":\"\"}," + userData.substring(1)
                + ",\"institution_data\":" + (institution.exists() ? Files.readString(institution.toPath()).trim() : "[]")
                + ",\"filenames\":[" + names + "]}";
    }

    /** The text of a data file as the app has changed it, or "{}" when there is none. */
    static String read(String name) throws Exception {
        File f = new File(data, name);
        return changed.getOrDefault(name, f.exists() ? Files.readString(f.toPath()) : "{}");
    }

    /** The elements of the first array named key in a JSON text, each as JSON text (nulls left out). */
    static List<String> items(String json, String key) {
        List<String> items = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[").matcher(json);
        boolean quoted = false;
        for (int i = m.find() ? m.end() : json.length(), start = i, depth = 0; depth >= 0 && i < json.length(); i++) {
            char c = json.charAt(i);
            if (quoted) {
                if (c == '\\')
                    i++;
                quoted = c != '"';
                continue;
            }
            quoted = c == '"';
            depth += c == '[' || c == '{' ? 1 : c == ']' || c == '}' ? -1 : 0;
            if (depth < 0 || depth == 0 && c == ',') {
                String item = json.substring(start, i).trim();
                if (!item.isEmpty() && !item.equals("null"))
                    items.add(item);
                start = i + 1;
            }
        }
        return items;
    }

    static String json(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    /**
     * The server's rows against the app's holding posted under key (objects with id and version, or
     * bare ids): the rows it lacks, those it holds at another version, and the ids it holds that the
     * server no longer has.
     */
    static List<List<String>> diff(List<String> rows, String body, String key, String id) {
        Map<String, String> held = new HashMap<>();
        for (String item : items(body, key))
            held.put(item.startsWith("{") ? field(item, id) : item.replace("\"", ""), item.startsWith("{") ? field(item, "version") : "");
        List<List<String>> out = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (String row : rows) {
            String version = held.remove(field(row, id));
            if (version == null)
                out.get(0).add(row);
            else if (!version.isEmpty() && !version.equals(field(row, "version")))
                out.get(1).add(row);
        }
        held.keySet().forEach(k -> out.get(2).add(quote(k)));
        return out;
    }

    /**
     * user_content_new: what changed against what the app holds, in the user's contents
     * (content_ID.json) and sessions and session users (user_ID.json), with the new contents' class
     * links and file names; "status" is "true" only when there are new contents to download.
     */
    static String content(String body) throws Exception {
        String userId = field(body, "user_id"), user = read("user_" + userId + ".json"), content = read("content_" + userId + ".json");
        List<List<String>> contents = diff(items(content, "contents"), body, "existing_content_ids", "content_id"),
                sessions = diff(items(user, "sessions"), body, "existing_session_ids", "session_id"),
                users = diff(items(user, "session_user"), body, "existing_session_user_ids", "session_user_id"),
                subjects = diff(items(user, "subjects"), body, "subjects", "subject_id"),
                classes = diff(items(user, "session_class_instance"), body, "existing_session_class_instance_ids", "session_class_instance_id");
        List<String> names = new ArrayList<>(), ids = new ArrayList<>(), links = items(content, "content_class_instance");
        for (String row : contents.get(0)) {
            names.add(quote(field(row, "content_filename")));
            ids.add(field(row, "content_id"));
        }
        links.removeIf(link -> !ids.contains(field(link, "content_id")));
        StringBuilder institution = new StringBuilder("{\"content_class_instance\":" + json(links) + ",\"subjects\":" + json(subjects.get(0))
                + ",\"session_class_instance\":" + json(classes.get(0)) + ",\"deleted_session_class_instance\":"
                + json(items(user, "deleted_session_class_instance")));
        for (String key : new String[]{"classes", "class_instances", "update_classes", "students",
                "deleted_subjects", "deleted_students", "updated_students", "rooms"})
            institution.append(",\"").append(key).append("\":[]");
        return "{\"status\":\"" + !names.isEmpty() + "\",\"message\":\"" + (names.isEmpty() ? "No New Content Available" : "New content available")
                + "\",\"user_data\":{\"contents\":" + json(contents.get(0)) + ",\"updated_contents\":" + json(contents.get(1))
                + ",\"deleted_contents\":" + json(contents.get(2)) + ",\"sessions\":" + json(sessions.get(0))
                + ",\"updated_sessions\":" + json(sessions.get(1)) + ",\"deleted_sessions\":" + json(sessions.get(2))
                + ",\"session_user\":" + json(users.get(0)) + ",\"deleted_session_user\":" + json(users.get(2))
                + ",\"content_types\":[],\"new_pulse_questions\":[]},\"institution_data\":[" + institution + "}],\"filenames\":" + json(names) + "}";
    }

    /**
     * set_bins: the user's bins on the server, by name and type: those in content_ID.json, then as
     * the app posts them; a deleted one stays out (kept as ""). Answers with them and the deleted ones.
     */
    static synchronized String bins(String body) throws Exception {
        Map<String, String> held = bins.computeIfAbsent(field(body, "user_id"), k -> new LinkedHashMap<>());
        items(read("content_" + field(body, "user_id") + ".json"), "bins").forEach(bin -> held.putIfAbsent(binKey(bin), bin));
        items(body, "bin_details").forEach(bin -> held.put(binKey(bin), bin));
        items(body, "deleted_bin_details").forEach(bin -> held.put(binKey(bin), ""));
        List<String> kept = new ArrayList<>(held.values());
        kept.removeIf(String::isEmpty);
        return "{\"status\":\"true\",\"message\":\"Success\",\"bin_details\":" + json(kept)
                + ",\"deleted_bin_details\":" + json(items(body, "deleted_bin_details")) + "}";
    }

    static String binKey(String bin) {
        return field(bin, "bin_name") + "/" + field(bin, "bin_type_id");
    }

    static String[] files() {
        String[] names = new File(data, "files").list();
        Arrays.sort(names);
        return names;
    }

    /** A user file from files/, or a book from contents/ (its row in a content_ID.json), encrypted unless its status is "F". */
    static byte[] file(String name) throws Exception {
        if (Arrays.asList(files()).contains(name))
            return Files.readAllBytes(new File(data, "files/" + name).toPath());
        for (String json : data.list((dir, n) -> n.matches("content_\\d+\\.json"))) {
            for (String row : items(read(json), "contents")) {
                if (field(row, "content_filename").equals(name)) {
                    byte[] book = Files.readAllBytes(new File(data, "contents/" + name).toPath());
                    return field(row, "encryption_status").equalsIgnoreCase("F") ? book : encrypt(book, field(row, "encryption_salt"));
                }
            }
        }
        return null;
    }

    /**
     * A book as the app decrypts it: the key is the salt decrypted with the app's own key and iv
     * (AES/CBC/PKCS5Padding over hex), URL-decoded. Out: a random iv, then AES/CBC/NoPadding over the
     * first 100 KB, the middle as it is, 16 bytes the app skips, and the last 100 KB through the same
     * cipher; a book of up to 200 KB is encrypted whole, zero-padded to 16 bytes.
     */
    static byte[] encrypt(byte[] book, String salt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("ralvatix.one.key".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8)));
        String key = URLDecoder.decode(new String(cipher.doFinal(HexFormat.of().parseHex(salt)), StandardCharsets.UTF_8), "UTF-8");
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        int part = 100 * 1024, n = book.length;
        if (n <= 2 * part) {
            out.write(cipher.doFinal(Arrays.copyOf(book, (n + 15) / 16 * 16)));
        } else {
            out.write(cipher.update(book, 0, part));
            out.write(book, part, n - 2 * part);
            out.write(iv);
            out.write(cipher.doFinal(book, n - part, part));
        }
        return out.toByteArray();
    }

    /** user_exams: the exams in exam_ID.json that the app does not hold yet, with the count of exam files to download. */
    static String exams(String body) throws Exception {
        List<String> held = items(body, "existing_exam_ids"), exams = items(read("exam_" + field(body, "user_id") + ".json"), "EXAMS");
        exams.removeIf(exam -> held.contains(quote(field(exam, "exam_id"))) || held.contains(field(exam, "exam_id")));
        return "{\"status\":" + !exams.isEmpty() + ",\"message\":\"" + (exams.isEmpty() ? "No new exams available" : "New exams available")
                + "\",\"no_of_files\":" + (exams.isEmpty() ? 0 : new File(data, "exam_files").list().length) + ",\"EXAMS\":" + json(exams) + "}";
    }

    /** The exam files zip: server-data/exam_files, the questions' images by file name. */
    static byte[] examFiles() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File f : new File(data, "exam_files").listFiles()) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
            }
        }
        return bytes.toByteArray();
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
