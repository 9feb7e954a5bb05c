// Stand-in for the app's real music server (not part of the app): it answers the requests the client
// sends (spec: /work/shared/design/protocol.md) from its own in-memory state, loaded from music-data.txt.
// One HTTP endpoint, any path: GET ?r=<base64 of "&field&...&verb">, reply = UTF-8 text, 200.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.BufferedReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MusicServer {
    // Reply texts the client matches by prefix (NFC).
    static final String OK = "OK";
    static final String NO_SUB = "Thu\u00ea bao kh\u00f4ng t\u1ed3n t\u1ea1i.";
    static final String BAD_PWD = "Sai m\u1eadt kh\u1ea9u.";
    static final String DONE = "Th\u1ef1c hi\u1ec7n th\u00e0nh c\u00f4ng";
    static final String NO_DATA = "Du lieu ban yeu cau khong co trong he thong.";
    static final String SUSPENDED = "Thu\u00ea bao \u0111ang t\u1ea1m d\u1eebng d\u1ecbch v\u1ee5";
    static final String CANCELLED = "Thu\u00ea bao ch\u01b0a \u0111\u0103ng k\u00fd d\u1ecbch v\u1ee5.";
    static final String BAD_PARAMS = "Sai \u0111\u1ecbnh d\u1ea1ng tham s\u1ed1 v\u00e0o.";
    static final String RBT_EXISTS = "RBT \u0111\u00e3 t\u1ed3n t\u1ea1i.";
    static final String FULL = "FULL";
    static final String GIFT_NO_SUB = "Khong the thuc hien do so dien thoai ";
    static final String GIFT_SENT = "Qu\u00e0 t\u1eb7ng \u0111\u00e3 \u0111\u01b0\u1ee3c g\u1eedi";
    static final String NO_UPDATE = "Kh\u00f4ng c\u00f3 phi\u00ean b\u1ea3n m\u1edbi.";
    static final int COLLECTION_MAX = 10;
    static final String LOOPBACK = "127.0.0.1";

    static final class Sub {
        String password;
        String state; // active, suspended or cancelled
        final List<String> collection = new ArrayList<String>(); // gl: the subscriber's ringback songs
        final Map<String, List<String>> callers = new LinkedHashMap<String, List<String>>(); // GG -> GCR songs
    }

    static final class Category {
        String id, label, verb; // verb: topn/top/topf (002 lists) or "-"
        List<String> songs;
    }

    private final Map<String, Sub> subs = new LinkedHashMap<String, Sub>();
    private final Map<String, String[]> songs = new LinkedHashMap<String, String[]>();
    private final List<Category> categories = new ArrayList<Category>();
    private final List<String> gifts = new ArrayList<String>();
    private final List<String> requests = new ArrayList<String>();
    private String updateUrl = System.getProperty("standin.update", "none");
    private HttpServer http;
    private ServerSocket front;
    private boolean log;

    private MusicServer() {
    }

    /** Starts on 127.0.0.1:port (0 = choose) with the classpath data /standin/music-data.txt. */
    public static MusicServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), with the data read from dataFile when it is not null. */
    public static MusicServer start(int port, String dataFile) throws IOException {
        MusicServer m = new MusicServer();
        InputStream in = dataFile != null ? new FileInputStream(dataFile)
                : MusicServer.class.getResourceAsStream("/standin/music-data.txt");
        if (in == null)
            throw new FileNotFoundException("/standin/music-data.txt is not on the classpath");
        try {
            m.load(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
        InetAddress lo = InetAddress.getByName(LOOPBACK);
        m.http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        m.http.createContext("/", m::handle);
        m.http.start();
        m.front = new ServerSocket(port, 50, lo);
        Thread t = new Thread(m::acceptLoop, "standin-front");
        t.setDaemon(true);
        t.start();
        return m;
    }

    /** args: [port (default 0)] [data file]. Prints the port, then logs each request to stderr. */
    public static void main(String[] args) throws IOException {
        MusicServer m = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        m.log = true;
        System.out.println(m.getPort());
        System.out.flush();
    }

    public int getPort() {
        return front.getLocalPort();
    }

    /** The value for the app's URL property. */
    public String getUrl() {
        return "http://" + LOOPBACK + ":" + getPort() + "/TransportData/WaitMidlet";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
        }
        http.stop(0);
    }

    // ---- state, for tests ----
    public synchronized String getPassword(String phone) {
        Sub s = subs.get(phone);
        return s == null ? null : s.password;
    }

    /** "active", "suspended", "cancelled", or null for an unknown number. */
    public synchronized String getServiceState(String phone) {
        Sub s = subs.get(phone);
        return s == null ? null : s.state;
    }

    /** Song ids of the subscriber's collection (gl). */
    public synchronized List<String> getCollection(String phone) {
        Sub s = subs.get(phone);
        return s == null ? null : new ArrayList<String>(s.collection);
    }

    /** Ringback settings: caller number (GG) -> song ids (GCR). */
    public synchronized Map<String, List<String>> getRingbackSettings(String phone) {
        Sub s = subs.get(phone);
        if (s == null)
            return null;
        Map<String, List<String>> copy = new LinkedHashMap<String, List<String>>();
        for (Map.Entry<String, List<String>> e : s.callers.entrySet())
            copy.put(e.getKey(), new ArrayList<String>(e.getValue()));
        return copy;
    }

    /** Gifts sent, as "from>to:songId". */
    public synchronized List<String> getGifts() {
        return new ArrayList<String>(gifts);
    }

    /** Decoded payloads received, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    /** "none" (or null) = no update; otherwise the install URL the update check answers. */
    public synchronized void setUpdateUrl(String url) {
        updateUrl = url;
    }

    // ---- data file ----
    private void load(BufferedReader r) throws IOException {
        for (String line; (line = r.readLine()) != null;) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            try {
                switch (f[0]) {
                case "sub":
                    Sub s = new Sub();
                    s.password = f[2];
                    s.state = f[3];
                    subs.put(f[1], s);
                    break;
                case "song":
                    songs.put(f[1], new String[] { f[1], f[2], f[3], f[4] });
                    break;
                case "top":
                    Category c = new Category();
                    c.id = f[1];
                    c.label = f[2];
                    c.verb = f[3];
                    c.songs = ids(f[4]);
                    categories.add(c);
                    break;
                case "rbt":
                    subs.get(f[1]).collection.addAll(ids(f[2]));
                    break;
                case "gg":
                    subs.get(f[1]).callers.put(f[2], ids(f[3]));
                    break;
                default:
                    throw new IOException("unknown kind");
                }
            } catch (RuntimeException e) {
                throw new IOException("music-data: bad line: " + line, e);
            }
        }
    }

    private List<String> ids(String list) throws IOException {
        List<String> l = new ArrayList<String>();
        for (String id : list.split(",")) {
            if (id.trim().isEmpty())
                continue;
            if (!songs.containsKey(id.trim()))
                throw new IOException("music-data: unknown song " + id);
            l.add(id.trim());
        }
        return l;
    }

    // ---- HTTP ----
    // The client's base64 has raw line breaks after every 72 characters (line.separator). JDK
    // HttpServer answers such a request line with 400 (LF: "URISyntaxException thrown", CRLF: "Bad
    // request line"). So the public port is this relay: it reads the request head, drops CR/LF before
    // " HTTP/", and passes the one request on to the HttpServer as HTTP/1.0 (answered, then closed).
    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                final Socket c = front.accept();
                Thread t = new Thread(() -> relay(c), "standin-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void relay(Socket c) {
        try (Socket client = c; Socket back = new Socket(http.getAddress().getAddress(), http.getAddress().getPort())) {
            client.setSoTimeout(15000);
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int last = 0;
            for (int b; last != 0x0D0A0D0A && (b = in.read()) >= 0; last = last << 8 | b)
                head.write(b);
            String h = head.toString("ISO-8859-1");
            int end = h.indexOf(" HTTP/");
            if (end < 0)
                return;
            String line = h.substring(0, end).replace("\r", "").replace("\n", "") + " HTTP/1.0\r\n\r\n";
            back.getOutputStream().write(line.getBytes(StandardCharsets.ISO_8859_1));
            InputStream rin = back.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = rin.read(buf)) > 0;)
                out.write(buf, 0, n);
        } catch (IOException e) {
            // the client went away
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "text/plain; charset=utf-8";
        if (ex.getRequestURI().getPath().startsWith("/media/")) {
            body = wav();
            type = "audio/x-wav";
        } else {
            String reply = answer(payload(ex.getRequestURI().getQuery()));
            body = reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(400, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /** The decoded r parameter. getQuery() undoes %XX only, so '+' stays '+'; MIME base64 skips CR/LF. */
    static String payload(String query) {
        int i = query == null ? -1 : ("&" + query).indexOf("&r=");
        if (i < 0)
            return null;
        String r = query.substring(i + 2);
        if (r.indexOf('&') >= 0)
            r = r.substring(0, r.indexOf('&'));
        try {
            return new String(Base64.getMimeDecoder().decode(r.replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- the verbs ----
    synchronized String answer(String payload) {
        if (payload == null || !payload.startsWith("&"))
            return null;
        requests.add(payload);
        List<String> f = new ArrayList<String>(Arrays.asList(payload.substring(1).split("&", -1)));
        String verb = f.remove(f.size() - 1);
        if (verb.equals("play") && !f.isEmpty() && f.get(f.size() - 1).equals("mp3")) {
            f.remove(f.size() - 1);
            verb = "mp3&play";
        }
        String reply = reply(verb, f);
        if (log)
            System.err.println(payload + "  ->  " + reply);
        return reply;
    }

    private String reply(String verb, List<String> f) {
        Sub s = f.isEmpty() ? null : subs.get(f.get(0));
        String err = s == null ? NO_SUB : s.state.equals("suspended") ? SUSPENDED
                : s.state.equals("cancelled") ? CANCELLED : null;
        List<String> l;
        switch (verb) {
        case "dn": // &phone&pwd&&dn
            return s == null ? NO_SUB : f.size() == 3 && s.password.equals(f.get(1)) ? OK : BAD_PWD;
        case "cp": // &phone&old&new&cp
            if (s == null)
                return NO_SUB;
            if (f.size() != 3 || !f.get(2).matches("[0-9]{6}"))
                return BAD_PARAMS;
            if (!s.password.equals(f.get(1)))
                return BAD_PWD;
            s.password = f.get(2);
            return DONE;
        case "topn": // &offset&topn, &offset&top, &offset&topf (002 lists), 10 per page
        case "top":
        case "topf":
            for (Category c : categories)
                if (c.verb.equals(verb) && f.size() == 1)
                    return rows(c.songs, num(f.get(0)), 10);
            return NO_DATA;
        case "songlist": // &phone&listId&offset&songlist, 10 per page
            for (Category c : categories)
                if (f.size() == 3 && c.id.equals(f.get(1)))
                    return rows(c.songs, num(f.get(2)), 10);
            return NO_DATA;
        case "getlist": { // &phone&start&getlist, 5 categories per page: id|label#...#
            int start = f.size() == 2 ? num(f.get(1)) : -1;
            StringBuilder b = new StringBuilder();
            for (int i = start; i >= 0 && i < categories.size() && i < start + 5; i++)
                b.append(categories.get(i).id).append('|').append(categories.get(i).label).append('#');
            return b.length() == 0 ? "none" : b.toString();
        }
        case "search": { // &keyword&search (a keyword holding '&' arrives as several fields)
            String k = fold(String.join("&", f));
            l = new ArrayList<String>();
            for (String[] song : songs.values())
                if (!k.isEmpty() && (fold(song[1]).contains(k) || fold(song[2]).contains(k)))
                    l.add(song[0]);
            return rows(l, 0, l.size());
        }
        case "mp3&play": // &songId&mp3&play
            return f.size() == 1 && songs.containsKey(f.get(0))
                    ? "http://" + LOOPBACK + ":" + getPort() + "/media/" + f.get(0) + ".wav" : NO_DATA;
        case "tai": // &phone&songId&tai
            if (f.size() != 2 || !songs.containsKey(f.get(1)))
                return BAD_PARAMS;
            if (err != null)
                return err;
            if (s.collection.contains(f.get(1)))
                return RBT_EXISTS;
            if (s.collection.size() >= COLLECTION_MAX)
                return FULL;
            s.collection.add(f.get(1));
            return DONE;
        case "tang": { // &phone&recipient&songId&tang
            if (f.size() != 3 || !songs.containsKey(f.get(2)))
                return BAD_PARAMS;
            if (err != null)
                return err;
            Sub to = subs.get(f.get(1));
            if (to == null || to.state.equals("cancelled"))
                return GIFT_NO_SUB + f.get(1) + " chua dang ky dich vu.";
            gifts.add(f.get(0) + ">" + f.get(1) + ":" + f.get(2));
            return GIFT_SENT + " t\u1edbi " + f.get(1) + ".";
        }
        case "gl": // &phone&gl
            return err != null ? err : rows(s.collection, 0, s.collection.size());
        case "DTS": // &phone&songId&DTS
            if (s == null)
                return NO_SUB;
            return f.size() == 2 && s.collection.remove(f.get(1)) ? DONE
                    : "B\u00e0i h\u00e1t kh\u00f4ng c\u00f3 trong danh s\u00e1ch nh\u1ea1c ch\u1edd.";
        case "GG": { // &phone&GG -> one row per caller number: "number#"
            if (s == null || s.callers.isEmpty())
                return NO_DATA;
            StringBuilder b = new StringBuilder();
            for (String caller : s.callers.keySet())
                b.append(caller).append('#');
            return b.toString();
        }
        case "GCR": // &phone&caller&GCR
            l = s == null || f.size() != 2 ? null : s.callers.get(f.get(1));
            return l == null ? NO_DATA : rows(l, 0, l.size());
        case "DAC": // &phone&caller&DAC
            if (s == null)
                return NO_SUB;
            return f.size() == 2 && s.callers.remove(f.get(1)) != null ? DONE
                    : "S\u1ed1 \u0111i\u1ec7n tho\u1ea1i kh\u00f4ng c\u00f3 trong danh s\u00e1ch c\u00e0i \u0111\u1eb7t.";
        case "DC": // &phone&caller&songId&DC
            if (s == null)
                return NO_SUB;
            l = f.size() == 3 ? s.callers.get(f.get(1)) : null;
            return l != null && l.remove(f.get(2)) ? DONE : "B\u00e0i h\u00e1t kh\u00f4ng c\u00f3 trong danh s\u00e1ch c\u00e0i \u0111\u1eb7t.";
        case "start": // &phone&start
            return setState(s, "active", "Thu\u00ea bao \u0111\u00e3 \u0111\u0103ng k\u00fd d\u1ecbch v\u1ee5.");
        case "stop": // &phone&stop
            return setState(s, "suspended", SUSPENDED + ".");
        case "huy": // &phone&huy
            return setState(s, "cancelled", "Thu\u00ea bao \u0111\u00e3 h\u1ee7y d\u1ecbch v\u1ee5.");
        case "update": // &version&update
            return updateUrl != null && updateUrl.startsWith("http") ? updateUrl : NO_UPDATE;
        default:
            return BAD_PARAMS;
        }
    }

    private static String setState(Sub s, String state, String already) {
        if (s == null)
            return NO_SUB;
        if (s.state.equals(state))
            return already;
        s.state = state;
        return DONE;
    }

    /** Song rows id|title|singer|price#, at most n from offset; none -> NO_DATA. */
    private String rows(List<String> ids, int from, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = Math.max(from, 0); i < ids.size() && i < from + n; i++)
            b.append(String.join("|", songs.get(ids.get(i)))).append('#');
        return b.length() == 0 ? NO_DATA : b.toString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Lower case without accents, so "noi nay" finds "N\u01a1i n\u00e0y". */
    private static String fold(String s) {
        String d = Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replace('\u0111', 'd');
        return d.replaceAll("\\p{M}", "").trim();
    }

    /** Thirty seconds of a 440 Hz tone: PCM WAV, 8 kHz, 8 bit, mono. */
    static byte[] wav() {
        int n = 30 * 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++)
            b.put((byte) (int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }
}
