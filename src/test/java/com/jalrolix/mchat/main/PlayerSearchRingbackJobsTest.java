package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.StandInPlayer;

import org.junit.Test;

import unnamed.MultiTapField;

/**
 * Jobs 14 listen, 18 ringback settings, 19 search, and the rules they rest on: the search
 * screen's reply cases and the trial-listen reply check. The stand-in server keeps its state for
 * the whole VM, so results of "tai" are expected from the collection as it was before the request.
 */
public class PlayerSearchRingbackJobsTest extends JobTestBase {
    private static final String ME = "0912345678";
    private static final String UP = MidletDriver.UP, DOWN = MidletDriver.DOWN, LEFT = MidletDriver.LEFT,
            RIGHT = MidletDriver.RIGHT, FIRE = MidletDriver.FIRE, SOFT1 = MidletDriver.SOFT1, SOFT2 = MidletDriver.SOFT2;

    // ---- helpers ----

    private void press(String... keys) {
        for (String k : keys)
            phone.key(k);
    }

    private static long count(List<?> list, String item) {
        synchronized (list) {
            return list.stream().filter(item::equals).count();
        }
    }

    /** Presses the keys, waits until the server has the request once more and its reply is handled. */
    private void request(String payload, String... keys) throws Exception {
        long n = count(server.getRequests(), payload);
        press(keys);
        MidletDriver.waitFor(payload, 10000, () -> count(server.getRequests(), payload) > n);
        waitNoDialog(10000);
    }

    /** As request(), for a reply shown in a message dialog: returns the dialog's text. */
    private String reply(String payload, String... keys) throws Exception {
        long n = count(server.getRequests(), payload);
        press(keys);
        MidletDriver.waitFor(payload, 10000, () -> count(server.getRequests(), payload) > n);
        return dialogText(waitDialog(AlertDialog.class));
    }

    /** Field 1 (title, or caller number) of each row a song or settings list shows. */
    private static List<String> rows(Object list) throws Exception {
        Field f = list.getClass().getSuperclass().getDeclaredField("items");
        f.setAccessible(true);
        List<String> r = new ArrayList<String>();
        for (Object row : (Vector<?>) f.get(list)) {
            Method m = row.getClass().getDeclaredMethod("getTexts");
            m.setAccessible(true);
            r.add(((String[]) m.invoke(row))[1]);
        }
        return r;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String played(String event, String songId) {
        return event + " http://127.0.0.1:" + server.getPort() + "/media/" + songId + ".wav";
    }

    private static void waitEvent(String event, long times) throws Exception {
        MidletDriver.waitFor(times + "x " + event + " in " + StandInPlayer.events, 10000,
                () -> count(StandInPlayer.events, event) >= times);
    }

    /** What "tai" must answer for this song, from the collection before the request. */
    private static String taiResult(List<String> before, String songId) {
        return before.contains(songId) ? "Bài hát này hiện đang là nhạc chờ" : "Thực hiện thành công";
    }

    /** Waits until a list widget shows n rows (a reply's rows appear a little after its dialog closes). */
    private static List<String> waitRows(Object list, int n) throws Exception {
        MidletDriver.waitFor(n + " rows", 10000, () -> {
            try {
                return rows(list).size() == n;
            } catch (Exception e) {
                return false;
            }
        });
        return rows(list);
    }

    /** Top-music menu → "Tìm kiếm"; types one letter by multi-tap into the keyword field and searches. */
    private SongSearchScreen search(String payload, String... taps) throws Exception {
        press(SOFT1, FIRE);
        SongSearchScreen s = waitTab(SongSearchScreen.class);
        MultiTapField f = (MultiTapField) s.menu.findById(1);
        int n = f.getText().length() + 1;
        press(taps);
        MidletDriver.waitFor("letter " + n, 5000, () -> f.getText().length() == n);
        request(payload, SOFT1);
        return s;
    }

    // ---- jobs ----

    /** Job 14: "Nghe thử" plays the stream URL of 18; next, previous, volume, close; reopening plays again. */
    @Test
    public void listenPlaysStreamWithNextPreviousVolumeAndClose() throws Exception {
        logIn(ME);
        request("&" + ME + "&1&0&songlist", FIRE); // category "Mới nhất": 101, 102, ...
        waitRows(MusicListScreen.getSongList(waitTab(MusicListScreen.class)), 10);
        StandInPlayer.events.clear();
        request("&101&mp3&play", RIGHT, FIRE); // the row's first action: listen
        TrialListenScreen trial = waitTab(TrialListenScreen.class);
        waitEvent(played("started", "101"), 1);
        waitNoDialog(10000); // a key on the loading dialog would not reach the player screen

        request("&102&mp3&play", RIGHT); // next track
        waitEvent(played("started", "102"), 1);
        waitNoDialog(10000);
        request("&101&mp3&play", LEFT); // previous track
        waitEvent(played("started", "101"), 2);
        waitEvent("volumeChanged 50", 3); // the saved volume, set on each start
        waitNoDialog(10000); // "Đang tải bài hát..." has closed on "started"

        press(UP);
        waitEvent("volumeChanged 60", 1);
        press(DOWN);
        waitEvent("volumeChanged 50", 4);

        press(FIRE, SOFT2); // pause, then at once "Đóng": the player is stopped and the tab removed
        waitTab(MusicListScreen.class);
        waitEvent(played("closed", "101"), 2);
        assertNull(MainController.getInstance().display.findItem(trial.getTitle()));

        request("&102&mp3&play", DOWN, FIRE); // the same screen, reopened on the next row, plays again
        assertEquals(trial, waitTab(TrialListenScreen.class));
        waitEvent(played("started", "102"), 2);
        waitNoDialog(10000);
    }

    /** Job 18: subscriber list (GG), delete one (DAC), its songs (GCR), delete one (DC), set one up ("Cài đặt"), also from an empty collection. */
    @Test
    public void ringbackSettingsListDeleteAndSetUp() throws Exception {
        logIn(ME);
        request("&" + ME + "&gl", SOFT1, DOWN, FIRE); // "Bộ sưu tập"
        waitRows(MusicListScreen.getSongList(waitTab(MusicListScreen.class)), server.getCollection(ME).size());
        request("&" + ME + "&GG", SOFT1, DOWN, FIRE); // "DS Cài đặt"
        RingtoneListScreen callers = waitTab(RingtoneListScreen.class);
        Object list = RingtoneListScreen.songListOf(callers);
        assertEquals(Arrays.asList("0987654321", "0977000111"), waitRows(list, 2));

        press(DOWN, RIGHT, RIGHT, FIRE); // row 2, delete icon
        waitDialog(DeleteNumberConfirm.class);
        request("&" + ME + "&GG", SOFT1); // "Có": DAC, then the list is asked for again
        assertTrue(server.getRequests().contains("&" + ME + "&0977000111&DAC"));
        assertFalse(server.getRingbackSettings(ME).containsKey("0977000111"));
        assertEquals(Arrays.asList("0987654321"), waitRows(list, 1));

        request("&" + ME + "&0987654321&GCR", SOFT1); // "Chi tiết": the songs set for that caller
        RingtoneListScreen songs = waitTab(RingtoneListScreen.class);
        assertEquals("DS bài hát", songs.getTitle());
        list = RingtoneListScreen.songListOf(songs);
        assertEquals(Arrays.asList("Mùa thu Hà Nội", "Nơi này có em"), waitRows(list, 2));

        press(DOWN, RIGHT, RIGHT, FIRE); // row 2, delete icon
        waitDialog(DeleteSongConfirm.class);
        request("&" + ME + "&0987654321&GCR", SOFT1);
        assertTrue(server.getRequests().contains("&" + ME + "&0987654321&103&DC"));
        assertEquals(Arrays.asList("101"), server.getRingbackSettings(ME).get("0987654321"));
        assertEquals(Arrays.asList("Mùa thu Hà Nội"), waitRows(list, 1));

        List<String> kept = new ArrayList<String>(server.getCollection(ME));
        for (String id : kept) // an empty collection first: "Thiết lập" has no song to take
            send("&" + ME + "&" + id + "&DTS");
        assertEquals("Danh sách nhạc chờ không có bài nào.", reply("&" + ME + "&gl", LEFT, FIRE));
        press(SOFT2, SOFT1, "4"); // close it, "Thiết lập" (nothing to set up), back to the songs
        assertEquals(songs, waitTab(RingtoneListScreen.class));
        for (String id : kept)
            send("&" + ME + "&" + id + "&tai");
        request("&" + ME + "&gl", FIRE); // edit icon: the collection to choose from (MusicListScreen case 7)
        waitRows(MusicListScreen.getSongList(waitTab(MusicListScreen.class)), server.getCollection(ME).size());
        press(SOFT1); // "Thiết lập"
        RingbackSetupScreen form = waitTab(RingbackSetupScreen.class);
        List<String> before = new ArrayList<String>(server.getCollection(ME));
        String shown = reply("&" + ME + "&" + before.get(0) + "&tai", FIRE); // "Cài đặt"
        assertEquals(taiResult(before, before.get(0)), shown.replaceAll("\\.$", ""));
        form.onResult(16, "Sai định dạng tham số vào."); // the server's wrong-parameters reply
        assertEquals("Thực hiện không thành công", dialogText(dialog()));
    }

    /** Job 19: search → rows in two pages; the song actions work on them (ringback, details → listen → next). */
    @Test
    public void searchShowsPagesWithSongActions() throws Exception {
        logIn(ME);
        SongSearchScreen s = search("&n&search", "6", "6"); // "n": every song, 25 rows
        Object list = field(s, "songList");
        assertEquals("Mùa thu Hà Nội", waitRows(list, 10).get(0));
        assertTrue("the key thread keeps its priority", Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getPriority() == Thread.MIN_PRIORITY));

        press(DOWN, SOFT1, DOWN, FIRE); // into the list, "Trang sau"
        assertEquals("Bên dòng sông", waitRows(list, 15).get(0)); // song 111

        press(RIGHT, RIGHT, FIRE); // the row's ringback action
        waitDialog(RingbackSetupConfirm.class);
        List<String> before = new ArrayList<String>(server.getCollection(ME));
        assertEquals(taiResult(before, "111"), reply("&" + ME + "&111&tai", SOFT1).replaceAll("\\.$", ""));
        assertTrue(server.getCollection(ME).contains("111"));
        if (!before.contains("111"))
            send("&" + ME + "&111&DTS"); // the server's data as it was

        press(SOFT2); // close the message
        waitNoDialog(10000);
        StandInPlayer.events.clear();
        press(SOFT1, FIRE); // "Chi tiết"
        waitTab(SongInfoScreen.class);
        request("&111&mp3&play", SOFT1); // "Chọn" → "Nghe"
        waitTab(TrialListenScreen.class);
        waitEvent(played("started", "111"), 1);
        request("&112&mp3&play", RIGHT); // the next track is the next search result
        waitEvent(played("started", "112"), 1);
    }

    /** "Cài đặt" also opens from the collection's menu (MusicListScreen case 3) and a caller's edit icon (MusicListScreen case 6). */
    // ---- rules ----

    /** Search replies: rows fill the list; no '|' says "Không có dữ liệu." and keeps them; no result clears it. */
    @Test
    public void searchReplyCases() throws Exception {
        logIn(ME);
        SongSearchScreen s = search("&n&search", "6", "6");
        Object list = field(s, "songList");
        waitRows(list, 10);

        s.onResult(22, "Bài hát"); // the stand-in never answers a search without '|'
        assertEquals("Không có dữ liệu.", dialogText(waitDialog(NoDataAlert.class)));
        assertEquals(10, rows(list).size());
        press(SOFT2);
        waitNoDialog(10000);

        press(SOFT2); // "Xóa" the letter, then "w": no song matches
        MultiTapField f = (MultiTapField) s.menu.findById(1);
        MidletDriver.waitFor("empty keyword", 5000, () -> f.getText().length() == 0);
        press("9");
        MidletDriver.waitFor("w", 5000, () -> f.getText().equals("w"));
        long n = count(server.getRequests(), "&w&search");
        press(SOFT1);
        assertEquals("Không tìm thấy bài hát phù hợp", dialogText(waitDialog(NoMatchAlert.class)));
        assertEquals(n + 1, count(server.getRequests(), "&w&search"));
        assertEquals(0, rows(list).size());
    }

    /**
     * Only a reply starting with http or rtsp goes to the player; anything else says the song does not exist.
     * A stream the player cannot play says so, and the next one plays.
     */
    @Test
    public void trialListenTakesOnlyHttpOrRtspReplies() throws Exception {
        logIn(ME);
        request("&" + ME + "&1&0&songlist", FIRE);
        waitRows(MusicListScreen.getSongList(waitTab(MusicListScreen.class)), 10);
        StandInPlayer.events.clear();
        request("&101&mp3&play", RIGHT, FIRE);
        TrialListenScreen trial = waitTab(TrialListenScreen.class);
        waitEvent(played("started", "101"), 1);
        Object player = TrialListenScreen.getPlayerControl(trial);
        String http = played("", "101").trim();
        assertEquals(http, field(player, "url"));

        trial.onResult(18, "Du lieu ban yeu cau khong co trong he thong.");
        assertEquals("Bài hát không tồn tại trong hệ thống. Vui lòng thử bài khác.", dialogText(waitDialog(SongMissingAlert.class)));
        assertEquals(http, field(player, "url"));
        press(SOFT2);
        waitNoDialog(10000);

        TrialListenScreen.getPlayerControl(trial).close(); // as next and previous do before asking
        trial.onResult(18, http.replace("/media/101.wav", "/nothing")); // a stream the phone cannot play
        assertEquals("Máy bạn không hỗ trợ bài này.", dialogText(waitDialog(AlertDialog.class)));
        press(SOFT2);
        waitNoDialog(10000);
        trial.onResult(18, http); // the next stream plays
        waitEvent(played("started", "101"), 2);
        waitNoDialog(10000);

        trial.onResult(18, "rtsp://127.0.0.1/101.3gp");
        assertEquals("rtsp://127.0.0.1/101.3gp", field(player, "url"));
    }
}
