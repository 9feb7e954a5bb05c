/*
 * Drives the music screens through a simulated phone and checks three things: the request strings
 * the server receives, the rows the lists show, and the dialog texts. Each test logs in first,
 * moves with key presses, and then polls through waitFor until the screen, the rows or a dialog
 * match. The server keeps its request log and its collections across tests. For that reason, mark
 * limits requests() to this test's traffic, and tests that change a collection send DTS or tai
 * afterwards to put it back. closeMessage and answer both wait for a dialog, press the soft key
 * that closes it, and return its text.
 */
package com.jalrolix.mchat.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import unnamed.ResponseListener;
import unnamed.ListMenu;
import unnamed.MultiTapField;
import unnamed.UiUtils;

/**
 * Jobs 11 top music, 12 song lists, 13 song details, 15 ringback tone, 16 gift, 17 delete from the
 * collection; and the rules under them: reply rows (UiUtils.parseRecords), tai/tang reply cases.
 */
public class MusicJobsTest extends JobTestBase {
    private static final String ME = "0912345678";
    /**
     * Categories come five per page, so page 2 is asked for with offset 5.
     */
    private static final List<String> TOP1 = Arrays.asList("Mới nhất", "Tải nhiều", "Top free", "Nhạc trẻ", "Trữ tình");
    private static final List<String> TOP2 = Arrays.asList("Quê hương", "Thiếu nhi");
    /**
     * Songs come ten per page; offset 10 returns the last two.
     */
    private static final List<String> NEWEST1 = Arrays.asList("101", "102", "103", "104", "105", "106", "107", "108", "109", "110");
    private static final List<String> NEWEST2 = Arrays.asList("111", "112");
    private int mark; // requests the server had before this test

    @Before
    public void markRequests() {
        // The server's request list spans the whole run, so its size here is where requests()
        // starts counting.
        mark = server.getRequests().size();
    }

    @Test
    public void topMusicPagesCategoriesAndOpensOne() throws Exception {
        TopMusicScreen top = logIn(ME);
        assertEquals("first getlist after login carries an empty phone", "&&0&getlist", requests("getlist").get(0));
        assertEquals(TOP1, topLabels(top));
        menu("Danh mục tiếp");
        // The dialog check also waits for the loading dialog to close before the next menu
        // command.
        waitFor("page 2", () -> TOP2.equals(topLabels(top)) && dialog() == null);
        assertEquals("&" + ME + "&5&getlist", lastRequest());
        menu("Danh mục tiếp");
        // Paging past the last cached page shows this message without sending a request.
        assertEquals("Bạn đang ở cuối danh sách.", closeMessage());
        menu("Danh mục trước");
        waitFor("page 1", () -> TOP1.equals(topLabels(top)));
        menu("Danh mục trước");
        assertEquals("Bạn đang ở đầu danh sách.", closeMessage());
        menu("Danh mục tiếp");
        waitFor("page 2 again", () -> TOP2.equals(topLabels(top)));
        menu("Về danh mục đầu");
        waitFor("page 1 again", () -> TOP1.equals(topLabels(top)));
        // The two requests are page 1 at login and page 2; going back and to the first page reuse
        // the cache.
        assertEquals("cached pages are not fetched again", 2, requests("getlist").size());
        // While this screen's first page has not arrived, "next" is treated as the end of the
        // list.
        TopMusicScreen fresh = new TopMusicScreen(top.screenManager); // its first page is on the way
        fresh.onSoftkeyCommand(4); // "Danh mục tiếp" before it comes
        top.screenManager.setCurrent(fresh);
        assertEquals("Bạn đang ở cuối danh sách.", closeMessage());
        top.screenManager.setCurrent(top);
        // Three DOWNs reach row 3, "Nhạc trẻ"; its category number is the row plus one, as row 0
        // "Mới nhất" sends category 1.
        phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.FIRE);
        waitList("Nhạc trẻ", Arrays.asList("103", "106", "107", "112", "122", "123"));
        assertEquals("&" + ME + "&4&0&songlist", lastRequest());
    }

    @Test
    public void songListPagesAndShowsTheCollection() throws Exception {
        logIn(ME);
        phone.key(MidletDriver.FIRE);
        MusicListScreen list = waitList("Mới nhất", NEWEST1);
        assertEquals("&" + ME + "&1&0&songlist", lastRequest());
        menu("10 bài tiếp");
        waitRows(list, NEWEST2);
        assertEquals("&" + ME + "&1&10&songlist", lastRequest());
        menu("10 bài tiếp");
        assertEquals("Bạn đang ở cuối danh sách.", closeMessage());
        menu("10 bài trước");
        waitRows(list, NEWEST1);
        menu("10 bài trước");
        assertEquals("Bạn đang ở đầu danh sách.", closeMessage());
        menu("10 bài tiếp");
        waitRows(list, NEWEST2);
        menu("Về đầu DS");
        waitRows(list, NEWEST1);
        // The only two requests are offsets 0 and 10.
        assertEquals("cached pages are not fetched again", 2, requests("songlist").size());
        phone.key("4"); // previous tab
        waitTab(TopMusicScreen.class);
        menu("Bộ sưu tập");
        MusicListScreen collection = waitList("Sưu tập", server.getCollection(ME));
        assertEquals("&" + ME + "&gl", lastRequest());
        for (int row = 0; row < 2; row++) { // "Cài đặt" for a song, back to the list, then for the next song
            menu("Cài đặt");
            String id = server.getCollection(ME).get(row);
            // songInfo is private and read by reflection; its element 0 is the song id.
            waitFor("setup of " + id, () -> id.equals(((String[]) get(tab(), "songInfo"))[0]));
            // LEFT returns to the list and DOWN moves to the next row, so the second pass sets up
            // row 1.
            phone.key(MidletDriver.LEFT);
            waitTab(MusicListScreen.class);
            phone.key(MidletDriver.DOWN);
        }
        // The right soft key reads "Ẩn" while the options menu is open and "Đóng" once it is
        // closed; "Đóng" removes the tab.
        phone.key(MidletDriver.SOFT1); // "Tùy chọn"
        waitFor("right soft key \"Ẩn\"", () -> "Ẩn".equals(rightSoftkey(collection)));
        phone.key(MidletDriver.SOFT2); // "Ẩn" closes the menu
        waitFor("right soft key \"Đóng\"", () -> "Đóng".equals(rightSoftkey(collection)));
        phone.key(MidletDriver.SOFT2); // "Đóng" closes the list
        waitFor("list closed", () -> MainController.getInstance().display.findItem("Sưu tập") == null);
    }

    @Test
    public void emptyAndErrorRepliesOfAList() throws Exception {
        logIn("0987654321"); // active, nothing in the collection
        menu("Bộ sưu tập");
        assertEquals("Danh sách nhạc chờ không có bài nào.", closeMessage());
        MusicListScreen list = (MusicListScreen) tab();
        assertEquals(0, rows(list).size());
        // Each entry holds the result code given to onResult, the reply text, and the message
        // expected. For example, code 24 with the suspended-service text shows that text with a
        // period added.
        Object[][] replies = { { 15, "Du lieu ban yeu cau khong co trong he thong.", "Không có dữ liệu." },
                { 15, "", "Không có dữ liệu." }, { 24, "", "Không có dữ liệu." }, { 28, "", "Không có dữ liệu." },
                { 28, "Bài hát không có trong danh sách nhạc chờ.", "Không thực hiện được, vui lòng thử lại sau" },
                { 24, "Thuê bao đang tạm dừng dịch vụ", "Thuê bao đang tạm dừng dịch vụ." } };
        for (Object[] reply : replies) { // as the server's replies reach the list
            list.onResult((Integer) reply[0], reply[1]);
            assertEquals("reply " + Arrays.toString(reply), reply[2], closeMessage());
        }
        MusicListScreen none = MainController.getInstance().openSongList(1, "Trống", "99"); // a list the server has no songs for
        list.screenManager.addItem(none);
        list.screenManager.setCurrent(none);
        assertEquals("Không có dữ liệu.", closeMessage());
        // With no rows loaded, "next" reports the end of the list.
        menu("10 bài tiếp");
        assertEquals("Bạn đang ở cuối danh sách.", closeMessage());
    }

    @Test
    public void songDetailsAndTheirActions() throws Exception {
        logIn(ME);
        phone.key(MidletDriver.FIRE);
        waitList("Mới nhất", NEWEST1);
        phone.key(MidletDriver.DOWN);
        menu("Chi tiết");
        SongInfoScreen details = waitTab(SongInfoScreen.class);
        // These are the four fields of row 1 (song 102).
        String[] song = { "102", "Chiều trên phố", "Lan Hương", "1000" };
        assertArrayEquals(song, SongInfoScreen.getDetails(details));
        // the action menu lays its items out when first painted
        waitFor("action menu", () -> ((Vector<?>) get(get(details, "actionMenu"), "items")).size() == 3);
        // The action items run Nghe, Tải, Tặng, and the focus stays on Tặng after the gift screen
        // closes; one UP later reaches Tải.
        phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.FIRE); // Tặng
        GiftScreen gift = waitTab(GiftScreen.class);
        assertArrayEquals(song, (String[]) get(gift, "songInfo"));
        phone.key(MidletDriver.SOFT1); // Hủy
        waitTab(SongInfoScreen.class);
        // Read before tai, because the server answers "already set" only if the song was already
        // in the collection.
        boolean wasSet = server.getCollection(ME).contains("102");
        phone.key(MidletDriver.UP);
        phone.key(MidletDriver.FIRE); // Tải
        assertEquals("Bạn có muốn thiết lập bài hát này làm nhạc chờ?", answer(true));
        assertEquals(wasSet ? "Bài hát này hiện đang là nhạc chờ." : "Thực hiện thành công.", closeMessage());
        assertEquals("&" + ME + "&102&tai", lastRequest());
        assertTrue(server.getCollection(ME).contains("102"));
        // DTS removes the song, so later tests find the collection unchanged.
        if (!wasSet)
            send("&" + ME + "&102&DTS"); // the server's data as it was
        // On this screen the failure messages have no trailing period, unlike the list's messages
        // checked in the next test.
        assertTaiReplies(details::onResult, new String[][] { { "The RBT exists.", "Bài hát này hiện đang là nhạc chờ." },
                { "FULL", "Thuê bao của bạn đã đầy" }, { "Sai định dạng tham số vào.", "Thực hiện không thành công" },
                { "Thuê bao đang tạm dừng dịch vụ", "Thực hiện không thành công" } });
        phone.key(MidletDriver.UP);
        phone.key(MidletDriver.FIRE); // Nghe
        waitTab(TrialListenScreen.class);
        // A play request carries no phone number.
        waitFor("play request", () -> requests("play").contains("&102&mp3&play"));
    }

    @Test
    public void ringbackFromAListWithEveryReply() throws Exception {
        logIn(ME);
        phone.key(MidletDriver.FIRE);
        MusicListScreen list = waitList("Mới nhất", NEWEST1);
        List<String> before = server.getCollection(ME);
        // get() throws if every song on the page is already set, which fails the test.
        String unset = NEWEST1.stream().filter(id -> !before.contains(id)).findFirst().get();
        // Two RIGHTs move the focus from the row onto its action icons: first Nghe, then Tải.
        phone.key(MidletDriver.RIGHT); // Nghe
        phone.key(MidletDriver.RIGHT); // Tải
        // DOWN follows each row after the first, but FIRE is pressed only on row 0 and the unset
        // row. If the unset song is 103, for example, 101 and 103 are fired and 102 is passed.
        for (int row = 0; row <= NEWEST1.indexOf(unset); row++) { // row 0 (101: set), then the first song not set
            String id = NEWEST1.get(row);
            if (row > 0)
                phone.key(MidletDriver.DOWN);
            if (row == 0 || id.equals(unset)) {
                phone.key(MidletDriver.FIRE);
                assertTrue(answer(true).startsWith("Bạn có muốn thiết lập bài hát: "));
                assertEquals(before.contains(id) ? "Bài hát này hiện đang là nhạc chờ." : "Thực hiện thành công.", closeMessage());
                assertEquals("&" + ME + "&" + id + "&tai", lastRequest());
            }
        }
        // tai appends to the end of the collection, so order matters in this comparison.
        List<String> after = new ArrayList<>(before);
        after.add(unset);
        assertEquals(after, server.getCollection(ME));
        send("&" + ME + "&" + unset + "&DTS"); // the server's data as it was
        assertTaiReplies(list, new String[][] { { "RBT đã tồn tại.", "Bài hát này hiện đang là nhạc chờ." },
                { "FULL", "Thuê bao của bạn đã đầy" }, { "Sai định dạng tham số vào.", "Thực hiện không thành công." },
                { "Thuê bao đang tạm dừng dịch vụ", "Thực hiện không thành công." } });
    }

    @Test
    public void giveASong() throws Exception {
        logIn(ME);
        phone.key(MidletDriver.FIRE);
        MusicListScreen list = waitList("Mới nhất", NEWEST1);
        // A third RIGHT reaches Tặng, and FIRE opens the gift screen for row 0, song 101.
        phone.key(MidletDriver.RIGHT);
        phone.key(MidletDriver.RIGHT);
        phone.key(MidletDriver.RIGHT); // Tặng
        phone.key(MidletDriver.FIRE);
        // An empty number is refused on the phone and never sent.
        gift("");
        assertEquals("Lỗi: Bạn chưa nhập số điện thoại.", closeMessage());
        gift("0987654321");
        assertEquals("Quà tặng đã được gửi thành công và đang chờ người nhận đồng ý.", closeMessage());
        assertEquals("&" + ME + "&0987654321&101&tang", lastRequest());
        // The server records each gift as sender>recipient:song.
        assertTrue(server.getGifts().contains(ME + ">0987654321:101"));
        waitFor("back on the list", () -> tab() == list && list.screenManager.findItem("Tặng") == null);
        // The focus is still on the Tặng icon, so FIRE opens a fresh gift screen.
        phone.key(MidletDriver.FIRE);
        GiftScreen g = waitTab(GiftScreen.class);
        String[][] replies = { { "Thuê bao đang tạm dừng dịch vụ", "Thuê bao đang tạm dừng dịch vụ." },
                { "Thuê bao chưa đăng ký dịch vụ.", "Thuê bao chưa đăng ký dịch vụ." } };
        // These alerts are closed with dismissDialog, not with a key press.
        for (String[] r : replies) { // as the server's other replies to tang reach the gift screen
            g.onResult(23, r[0]);
            assertEquals("tang reply " + r[0], r[1], dialogText(waitDialog(AlertDialog.class)));
            g.dismissDialog();
        }
        gift("0901020304");
        assertEquals("Không thể tặng, vì số điện thoại 0901020304 chưa đăng kí sử dụng dịch vụ!", closeMessage());
    }

    @Test
    public void deleteFromTheCollectionReloadsIt() throws Exception {
        logIn(ME);
        menu("Bộ sưu tập");
        List<String> before = server.getCollection(ME);
        MusicListScreen list = waitList("Sưu tập", before);
        // Taking the last song means the tai sent at the end appends it back to the same place.
        // Pressing DOWN size−1 times reaches that row.
        String id = before.get(before.size() - 1);
        for (int i = 1; i < before.size(); i++)
            phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.RIGHT); // Nghe
        phone.key(MidletDriver.RIGHT); // Tặng
        // The third RIGHT reaches the delete icon.
        phone.key(MidletDriver.RIGHT); // Xóa
        phone.key(MidletDriver.FIRE);
        assertTrue(answer(true).endsWith(" khỏi bộ sưu tập?"));
        List<String> after = new ArrayList<>(before);
        after.remove(id);
        waitRows(list, after);
        List<String> reqs = server.getRequests();
        // Deleting sends DTS first and then reloads the collection with gl.
        assertEquals(Arrays.asList("&" + ME + "&" + id + "&DTS", "&" + ME + "&gl"), reqs.subList(reqs.size() - 2, reqs.size()));
        assertEquals(after, server.getCollection(ME));
        send("&" + ME + "&" + id + "&tai"); // the server's data as it was
    }

    // ---- rules ----

    @Test
    public void replyRowsAreParsed() {
        // Records are split on '#' and fields on '|'. The trailing CRLF after the last '#' adds no
        // record.
        assertArrayEquals(new String[][] { { "101", "Mùa thu Hà Nội", "Minh Anh", "1000" }, { "109", "Phố cũ", "Lan Hương", "0" } },
                UiUtils.parseRecords("101|Mùa thu Hà Nội|Minh Anh|1000#109|Phố cũ|Lan Hương|0#\r\n"));
        assertEquals(0, UiUtils.parseRecords("").length);
        // Text without '|' becomes one record with that text in field 1; every record has four
        // fields.
        assertArrayEquals(new String[][] { { "", "Du lieu ban yeu cau khong co trong he thong.", "", "" } },
                UiUtils.parseRecords("Du lieu ban yeu cau khong co trong he thong."));
        // Missing fields are padded with empty strings, and no closing '#' is needed.
        assertArrayEquals(new String[][] { { "101", "A", "B", "1" }, { "102", "C", "", "" } }, UiUtils.parseRecords("101|A|B|1#102|C"));
    }

    // ---- helpers ----

    /** The gift screen is in front: types the recipient and presses "Gửi". */
    private void gift(String number) throws Exception {
        GiftScreen g = waitTab(GiftScreen.class);
        // Field id 5 of the gift menu is the recipient's number; FIRE sends the gift.
        typeDigits((MultiTapField) g.menu.findById(5), number);
        phone.key(MidletDriver.FIRE);
    }

    /** Hands the screen each other reply the server may give to tai, as it reaches it, and checks the message shown. */
    private void assertTaiReplies(ResponseListener screen, String[][] replies) throws Exception {
        for (String[] r : replies) {
            // Code 16 is the result code these tai replies arrive with.
            screen.onResult(16, r[0]);
            assertEquals("tai reply " + r[0], r[1], closeMessage());
        }
    }

    /** Waits for a message dialog, closes it ("Đóng") and returns its text. */
    private String closeMessage() throws Exception {
        String text = dialogText(waitDialog(AlertDialog.class));
        // SOFT2 is "Đóng"; the wait makes sure the next step does not start while the dialog is
        // still up.
        phone.key(MidletDriver.SOFT2);
        waitFor("dialog closed", () -> dialog() == null);
        return text;
    }

    /** Waits for a yes/no dialog, answers it and returns its text. */
    private String answer(boolean yes) throws Exception {
        String text = dialogText(waitDialog(TwoButtonDialog.class));
        // SOFT1 answers yes and SOFT2 no. The wait ends once the yes/no dialog is gone, even if a
        // message dialog has replaced it.
        phone.key(yes ? MidletDriver.SOFT1 : MidletDriver.SOFT2);
        waitFor("answered", () -> !(dialog() instanceof TwoButtonDialog));
        return text;
    }

    private MusicListScreen waitList(String title, List<String> ids) throws Exception {
        // The screen must be a MusicListScreen with this title; after that its rows are awaited.
        waitFor("list " + title, () -> tab() instanceof MusicListScreen && title.equals(tab().getTitle()));
        MusicListScreen list = (MusicListScreen) tab();
        waitRows(list, ids);
        return list;
    }

    private void waitRows(MusicListScreen list, List<String> ids) throws Exception {
        // The wait message includes the current rows for diagnosis, and no dialog may be open, so
        // loading is finished.
        waitFor("rows " + ids + " (are " + rows(list) + ")", () -> dialog() == null && ids.equals(rows(list)));
    }

    /** The right soft key's one label as drawn; null if it is hidden or holds another count of items. */
    private static String rightSoftkey(MusicListScreen list) {
        ListMenu key = list.rightSoftkey;
        return key.isVisible() && key.getItemCount() == 1 ? key.getItemName(0) : null;
    }

    private static List<String> rows(MusicListScreen list) {
        List<String> ids = new ArrayList<>();
        // Each row's texts are a String[] whose element 0 is the song id.
        for (Object row : MusicListScreen.getSongList(list).getRowTexts().toArray())
            ids.add(((String[]) row)[0]);
        return ids;
    }

    /** This test's requests with this verb. */
    private List<String> requests(String verb) {
        List<String> l = new ArrayList<>();
        List<String> all = server.getRequests();
        // Only requests made since mark are counted, and they are matched on their trailing verb.
        for (String r : all.subList(mark, all.size()))
            if (r.endsWith("&" + verb))
                l.add(r);
        return l;
    }

    private static Object get(Object o, String name) {
        // Walks up the superclasses because the field may be declared in a parent. If no class has
        // it, an IllegalArgumentException names the field.
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        throw new IllegalArgumentException(name);
    }

    private static void waitFor(String what, Condition cond) throws Exception {
        // Polls with a 10-second limit. An exception counts as "not yet", for example a cast
        // failing while the tab is changing.
        MidletDriver.waitFor(what, 10000, () -> {
            try {
                return cond.holds();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Lets the lambdas above throw checked exceptions.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

}
