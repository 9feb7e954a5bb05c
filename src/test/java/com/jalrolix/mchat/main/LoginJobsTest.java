package com.jalrolix.mchat.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import unnamed.CheckItem;
import unnamed.MultiTapField;
import unnamed.TextItem;
import unnamed.Widget;

/** Jobs 1 start, 2 log in, 3 remember / auto-login, 21 log out, 22 restart in the same VM. */
public class LoginJobsTest extends JobTestBase {
    static final String PHONE = "0912345678", PWD = "123456";

    // ---- helpers: the login tab as a user works it ----

    private static Object get(Object o, Class<?> k, String name) throws Exception {
        Field f = k.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static MultiTapField field(LoginScreen home, int id) {
        return (MultiTapField) home.menu.findById(id);
    }

    /** Waits for a login tab other than old, with no dialog in front. */
    private LoginScreen waitNewHome(LoginScreen old) throws Exception {
        MidletDriver.waitFor("a new login tab", 10000, () -> tab() instanceof LoginScreen && tab() != old);
        waitNoDialog(5000);
        return (LoginScreen) tab();
    }

    private static <T extends Widget> String waitMessage(Class<T> type) throws Exception {
        return dialogText(waitDialog(type));
    }

    private static long count(String payload) {
        return server.getRequests().stream().filter(payload::equals).count();
    }

    private static byte[] record(String store) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            return rs.getRecord(rs.getNextRecordID() - 1);
        } finally {
            rs.closeRecordStore();
        }
    }

    // ---- jobs ----

    /** Job 1: the splash gives way to the root tab container holding the login tab. */
    @Test
    public void startShowsLoginTab() throws Exception {
        LoginScreen home = waitTab(LoginScreen.class);
        assertTrue(MainController.getInstance().display instanceof RootScreenManager);
        assertEquals("Imuzik", home.getTitle());
        assertEquals("", field(home, 2).getText());
        assertEquals("", field(home, 3).getText());
        assertTrue(home.menu.getFocused() instanceof TextItem);
        assertFalse(((CheckItem) home.menu.findById(13)).isChecked());
        assertFalse(((CheckItem) home.menu.findById(12)).isChecked());
        assertEquals(Arrays.asList("Đăng kí", "Quên mật khẩu", "Mời dùng thử", "Cập nhật", "Đổi giao diện",
                "Giới thiệu", "Hướng dẫn", "Thoát"), Arrays.asList(home.leftSoftkey.getItemNames()));
        assertEquals(Arrays.asList("Đăng nhập"), Arrays.asList(home.centerSoftkey.getItemNames()));
    }

    /** Job 2: phone + password → dn → the top-music tab replaces the login tab; nothing remembered. */
    @Test
    public void logInOpensTopMusicTab() throws Exception {
        int before = server.getRequests().size();
        logIn(PHONE, PWD, false);
        waitTopMusic();
        List<String> sent = server.getRequests().subList(before, server.getRequests().size());
        assertEquals("&" + PHONE + "&" + PWD + "&&dn", sent.get(0));
        assertNull(MainController.getInstance().display.findItem("Imuzik"));
        assertEquals(PHONE, MainController.getInstance().phoneNumber);
        assertArrayEquals(new byte[] { 0, 0 }, record("user_mnd"));
    }

    /** Job 3 and the user_mnd layout: ticked boxes save bool, bool, phone, password; the next start logs in by itself. */
    @Test
    public void rememberedLoginLogsInByItselfOnNextStart() throws Exception {
        logIn(PHONE, PWD, true);
        waitTopMusic();
        ByteArrayOutputStream want = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(want);
        d.writeBoolean(true);
        d.writeBoolean(true);
        for (String s : new String[] { PHONE, PWD }) {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            d.writeInt(b.length);
            d.write(b);
        }
        assertArrayEquals(want.toByteArray(), record("user_mnd"));

        long logins = count("&" + PHONE + "&" + PWD + "&&dn");
        phone.destroy(); // no clearRms: the record store lives on
        phone = MidletDriver.start("com.jalrolix.mchat.main.mChatMIDlet", jad);
        waitTopMusic();
        assertEquals(logins + 1, count("&" + PHONE + "&" + PWD + "&&dn"));
    }

    /** Job 21: "Đăng xuất" in the top-music menu, confirmed, goes back to an empty login tab that logs in again. */
    @Test
    public void logOutReturnsToLoginTab() throws Exception {
        logIn(PHONE, PWD, false);
        TopMusicScreen top = waitTopMusic();
        phone.key(MidletDriver.SOFT1); // open the menu
        MidletDriver.waitFor("menu open", 5000, () -> top.leftSoftkey.getItemCount() > 0 && (Boolean) uncheck(
                () -> get(top.leftSoftkey, unnamed.SoftKeyMenu.class, "expanded")));
        phone.key(MidletDriver.UP); // wraps to the last entry, "Đăng xuất"
        MidletDriver.waitFor("Đăng xuất selected", 5000, () -> (Integer) uncheck(
                () -> get(top.leftSoftkey, unnamed.SoftKeyMenu.class, "selectedIndex")) == 7);
        phone.key(MidletDriver.SOFT1);
        assertEquals("Bạn có chắc muốn đăng xuất?", waitMessage(LogoutConfirm.class));
        phone.key(MidletDriver.SOFT1); // "Có"
        LoginScreen home = waitTab(LoginScreen.class);
        assertEquals("", field(home, 2).getText());
        assertEquals("", field(home, 3).getText());
        logIn(PHONE, PWD, false);
        waitTopMusic();
    }

    /** Job 22: destroy and start again in this VM: static state is reset and the app logs in again. */
    @Test
    public void restartInSameVmStartsCleanAndLogsInAgain() throws Exception {
        logIn(PHONE, PWD, false);
        waitTopMusic();
        MainController first = MainController.getInstance();
        phone.destroy(); // the static state is cleaned once the client's threads have ended
        MidletDriver.waitFor("static state cleaned", 10000, () -> MainController.getInstance() == null);
        assertNull(MainController.waitUrl);
        phone = MidletDriver.start("com.jalrolix.mchat.main.mChatMIDlet", jad);
        LoginScreen home = waitTab(LoginScreen.class);
        assertNotSame(first, MainController.getInstance());
        assertEquals(server.getUrl(), MainController.waitUrl);
        assertEquals(6, MainController.themeCount);
        assertEquals("", field(home, 2).getText());
        long logins = count("&" + PHONE + "&" + PWD + "&&dn");
        logIn(PHONE, PWD, false);
        waitTopMusic();
        assertEquals(logins + 1, count("&" + PHONE + "&" + PWD + "&&dn"));
    }

    // ---- rules ----

    /** Client-side checks: empty phone, empty password, phone of 14+ characters; 13 characters go to the server. */
    @Test
    public void clientSideChecksOfLogin() throws Exception {
        LoginScreen home = waitTab(LoginScreen.class);
        int before = server.getRequests().size();
        phone.key(MidletDriver.FIRE);
        assertEquals("Lỗi: Bạn chưa nhập số điện thoại.", waitMessage(LoginMissingNumberAlert.class));
        phone.key(MidletDriver.SOFT2); // "Đóng"
        waitNoDialog(5000);

        typeDigits(field(home, 2), "09123456781234");
        phone.key(MidletDriver.FIRE);
        assertEquals("Lỗi: Bạn chưa nhập mật khẩu.", waitMessage(LoginMissingPasswordAlert.class));
        phone.key(MidletDriver.SOFT2);
        waitNoDialog(5000);

        focusTo(home, MidletDriver.DOWN, 3);
        typeDigits(field(home, 3), "1");
        phone.key(MidletDriver.FIRE);
        assertEquals("Lỗi: Số điện thoại không hợp lệ.", waitMessage(LoginNumberAlert.class));
        phone.key(MidletDriver.SOFT2);
        waitNoDialog(5000);
        assertEquals("no request while the checks fail", before, server.getRequests().size());

        focusTo(home, MidletDriver.UP, 2);
        phone.key(MidletDriver.SOFT2); // "Xóa" deletes the last digit: 13 characters
        MidletDriver.waitFor("13 digits", 5000, () -> field(home, 2).getText().equals("0912345678123"));
        phone.key(MidletDriver.FIRE);
        assertEquals("Lỗi: Số điện thoại không đúng.", waitMessage(PhoneErrorAlert.class)); // unknown subscriber
        assertEquals("&0912345678123&1&&dn", server.getRequests().get(before));
    }

    /** Server replies to dn: wrong password, and any other reply → "log in again?". */
    @Test
    public void serverRepliesOfLogin() throws Exception {
        LoginScreen first = waitTab(LoginScreen.class);
        logIn(PHONE, "1", false);
        assertEquals("Lỗi: Mật khẩu không đúng.", waitMessage(PasswordErrorAlert.class));
        phone.key(MidletDriver.SOFT2); // "Đóng": a new login tab with what was typed
        LoginScreen home = waitNewHome(first);
        assertEquals(PHONE, field(home, 2).getText());
        assertEquals("1", field(home, 3).getText());

        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            byte[] body = "Hệ thống đang bận".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        try {
            phone.destroy();
            phone = MidletDriver.start("com.jalrolix.mchat.main.mChatMIDlet", MidletDriver.jad(jad,
                    File.createTempFile("g1-other", ".jad"), "URL", "http://127.0.0.1:" + other.getAddress().getPort() + "/"));
            first = waitTab(LoginScreen.class);
            logIn("1", "2", false);
            assertEquals("Không thể tạo kết nối tới máy chủ! Bạn có đồng ý đăng nhập lại?",
                    waitMessage(ReloginDialog.class));
            phone.key(MidletDriver.SOFT1); // "Có": a new login tab logs in at once, with nothing remembered
            assertEquals("Lỗi: Bạn chưa nhập số điện thoại.", waitMessage(LoginMissingNumberAlert.class));
            phone.key(MidletDriver.SOFT2);
            first = waitNewHome(first);
            logIn("1", "2", false);
            waitMessage(ReloginDialog.class);
            phone.key(MidletDriver.SOFT2); // "Không": a new, empty login tab
            assertEquals("", field(waitNewHome(first), 2).getText());
        } finally {
            other.stop(0);
        }
    }

    private interface Call { Object call() throws Exception; }

    private static Object uncheck(Call c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
