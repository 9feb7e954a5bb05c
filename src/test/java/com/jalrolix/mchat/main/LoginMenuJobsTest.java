/*
 * Drives the login tab's softkey menu through the shared `phone` driver and checks what each entry
 * leads to: SMS captured in MicroEmulator's `Connection.sent`, record store contents, dialogs and
 * tabs, and the info messages the headless emulator shows for `platformRequest`. Key presses are
 * handled on the emulator's event thread, so every check polls with `MidletDriver.waitFor` instead
 * of asserting at once. The static `messages` list and `Connection.sent` live across tests, so
 * each test that reads them clears them first. Two tests check `ScreenManager` directly: one calls
 * it with plain `Scene` objects, the other reads the pixels of a screenshot.
 */
package com.jalrolix.mchat.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.cldc.sms.Connection;

import unnamed.ChatTheme;
import unnamed.MainCanvas;
import unnamed.Scene;

/** Jobs 4-10: what the login tab's softkey menu opens, and the tabs. */
public class LoginMenuJobsTest extends JobTestBase {
    /** Headless MicroEmulator answers platformRequest with an info message and launches nothing. */
    private static final List<String> messages = new CopyOnWriteArrayList<>();

    static {
        // Registered once, when the class loads, so the list collects the text of every message
        // from every test until someone clears it.
        Message.addListener((level, title, text, e) -> messages.add(text));
    }

    /** Waits until the current tab is an active scene of this type. */
    private static <T extends Scene> T activeTab(Class<T> type) throws Exception {
        // Requires `isActive()` as well as the type, so a scene that is the current tab but not
        // marked active does not count.
        MidletDriver.waitFor("active tab " + type.getSimpleName(), 10000, () -> type.isInstance(tab()) && tab().isActive());
        return type.cast(tab());
    }

    private static SoftKeyDialog waitDialogSaying(String message) throws Exception {
        MidletDriver.waitFor("dialog \"" + message + "\"", 10000, () -> {
            // An exception while reading the dialog or its text box counts as "not yet", so
            // polling goes on until the timeout instead of failing the test on the first try.
            try {
                return dialog() instanceof SoftKeyDialog && text(((SoftKeyDialog) dialog()).textBox).contains(message);
            } catch (Exception e) {
                return false;
            }
        });
        return (SoftKeyDialog) dialog();
    }

    /** DOWN moves the form's focus from the sender's name to the recipient's number. */
    private void toPhoneField(Object form) throws Exception {
        // `focusItemIndex` is private in the emulator's `Form`; reflection reads which item has
        // the focus, where 1 is the second item.
        Field f = Form.class.getDeclaredField("focusItemIndex");
        f.setAccessible(true);
        phone.key(MidletDriver.DOWN);
        MidletDriver.waitFor("number field focused", 5000, () -> {
            try { return f.getInt(form) == 1; } catch (IllegalAccessException e) { return false; }
        });
    }

    private void waitSms(int count) throws Exception {
        // The count is cumulative since the last clear, so callers pass the total they expect so
        // far, not the number added by this step.
        MidletDriver.waitFor(count + " SMS", 5000, () -> Connection.sent.size() == count);
    }

    /** Once the MIDlet has ended itself: no thread runs its screen loop, and its static state is cleaned. */
    private static void waitEnded() throws Exception {
        // Scans the stack frames of every live thread and passes only once none of them is inside
        // `MainCanvas.run`.
        MidletDriver.waitFor("no thread in MainCanvas.run", 5000, () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(s -> Arrays.stream(s).anyMatch(f -> f.getClassName().equals(MainCanvas.class.getName())
                        && f.getMethodName().equals("run"))));
        // Checked only after the screen loop has stopped, since the static state is expected to be
        // reset after that.
        MidletDriver.waitFor("static state cleaned", 5000, () -> MainController.getInstance() == null);
    }

    @Test
    public void registerAndRecoverPasswordBySms() throws Exception {
        waitTab(LoginScreen.class);
        Connection.sent.clear();
        // Each row holds the menu entry, the title of the confirm tab it opens, and the SMS body
        // sent to 1221.
        String[][] cases = { { "Đăng kí", "Đăng kí", "DK" }, { "Quên mật khẩu", "Lấy lại MK", "MK" } };
        for (int i = 0; i < cases.length; i++) {
            menu(cases[i][0]);
            SmsConfirmScreen confirm = activeTab(SmsConfirmScreen.class);
            assertEquals(cases[i][1], confirm.getTitle());
            assertTrue(text(confirm.textBox).contains("Cho phép ứng dụng gửi tin nhắn đến số 1221?"));
            phone.key(MidletDriver.SOFT1); // "Có"
            // `i + 1` because the list was cleared once before the loop: the second case expects
            // two SMS in total.
            waitSms(i + 1);
            // Each entry of `Connection.sent` is a `{number, body}` pair.
            assertArrayEquals(new String[] { "1221", cases[i][2] }, (String[]) Connection.sent.get(i));
            // Once the SMS is sent, the "Có" choice goes away and only "Đóng" is left on the right
            // softkey.
            MidletDriver.waitFor("only \"Đóng\" left", 5000, () -> confirm.leftSoftkey.getItemCount() == 0);
            assertEquals(1, confirm.rightSoftkey.getItemCount());
            assertEquals("Đóng", confirm.rightSoftkey.getItemName(0));
            assertTrue(text(confirm.textBox).contains("Vui lòng đợi tin phản hồi từ hệ thống."));
            phone.key(MidletDriver.SOFT2); // "Đóng"
            activeTab(LoginScreen.class);
            // Closing must remove the confirm tab, found by its title, from the root tab
            // container.
            assertNull(MainController.getInstance().display.findItem(cases[i][1]));
        }
    }

    @Test
    public void inviteFriendBySms() throws Exception {
        waitTab(LoginScreen.class);
        Connection.sent.clear();
        menu("Mời dùng thử");
        phone.waitForCurrent(InviteFriendForm.class, 5000);
        phone.type("Bob");
        toPhoneField(phone.current());
        phone.type("0987654321");
        phone.command("OK");
        waitSms(1);
        // The body holds only the recipient's number; the sender's name "Bob" does not appear in
        // it.
        assertArrayEquals(new String[] { "189", "TAI VT341 0987654321" }, (String[]) Connection.sent.get(0));
        phone.waitForCurrent(MainCanvas.class, 5000);
        assertSame(LoginScreen.class, tab().getClass());
    }

    @Test
    public void inviteNumberOfNineOrFewerCharactersShowsHintAndSendsNothing() throws Exception {
        waitTab(LoginScreen.class);
        Connection.sent.clear();
        menu("Mời dùng thử");
        Form form = phone.waitForCurrent(InviteFriendForm.class, 5000);
        toPhoneField(form);
        // Nine digits, one fewer than the accepted case above, so the ticker hint is expected and
        // nothing is sent.
        phone.type("098765432");
        phone.command("OK");
        MidletDriver.waitFor("ticker", 5000, () -> form.getTicker() != null);
        assertEquals("Ban hay nhap dung so dien thoai nguoi nhan.", form.getTicker().getString());
        // The form stays current so the user can correct the number.
        assertSame(form, phone.current());
        assertTrue(Connection.sent.isEmpty());
    }

    @Test
    public void checkForUpdate() throws Exception {
        waitTab(LoginScreen.class);
        // This URL is never fetched; it is only handed to `platformRequest`, which the headless
        // emulator reports as a message.
        String url = "http://127.0.0.1/mchat-2.0.jad";
        try {
            server.setUpdateUrl("none");
            menu("Cập nhật");
            waitDialogSaying("Bạn đang dùng phiên bản mới nhất.");
            List<String> requests = server.getRequests();
            // The update check sends the app version followed by `update`, as the newest request.
            assertEquals("&1.0.0&update", requests.get(requests.size() - 1));
            phone.key(MidletDriver.SOFT2); // "Đóng"
            waitNoDialog(5000);

            server.setUpdateUrl(url);
            menu("Cập nhật");
            waitDialogSaying("Bạn có muốn cài đặt phiên bản mới ngay?");
            // Cleared just before the key press, so no older message can satisfy the wait below.
            messages.clear();
            phone.key(MidletDriver.SOFT1); // "Có"
            MidletDriver.waitFor("platformRequest(" + url + ")", 5000,
                    () -> messages.stream().anyMatch(m -> m.endsWith("following URL: " + url)));
            MidletDriver.waitFor("MIDlet ended", 5000, () -> !phone.isRunning());
            waitEnded();
        } finally {
            // Put back in `finally`, so the server's update reply is set to "none" again for later
            // tests even if an assertion fails.
            server.setUpdateUrl("none");
        }
    }

    @Test
    public void changeTheLookIsSavedInRms() throws Exception {
        waitTab(LoginScreen.class);
        MainController app = MainController.getInstance();
        // Saved before the change so the next theme can be checked against them.
        int index = app.themeIndex, colour = app.theme.getGradientStartColor();
        menu("Đổi giao diện");
        activeTab(ThemeScreen.class);
        phone.key(MidletDriver.RIGHT); // next theme
        // Modulo wraps the index: with `themeCount` 6 and index 5, the next theme is 0.
        MidletDriver.waitFor("next theme", 5000, () -> app.themeIndex == (index + 1) % MainController.themeCount);
        assertNotEquals(colour, app.theme.getGradientStartColor());
        phone.key(MidletDriver.SOFT1); // "Chọn"
        activeTab(LoginScreen.class);
        RecordStore rs = RecordStore.openRecordStore("chat_cfg", false);
        try {
            // Reads the newest record of `chat_cfg`, whose layout is int volume, boolean shuffle,
            // int theme index.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(rs.getNextRecordID() - 1)));
            in.readInt(); // volume
            in.readBoolean(); // shuffle
            assertEquals(app.themeIndex, in.readInt());
        } finally {
            rs.closeRecordStore();
        }
    }

    @Test
    public void aboutAndHelpOpenAndClose() throws Exception {
        waitTab(LoginScreen.class);
        RootScreenManager tabs = MainController.getInstance().display;
        menu("Giới thiệu");
        InfoScreen about = activeTab(InfoScreen.class);
        assertTrue(text(about.textBox).contains("Phiên bản: 1.0.0"));
        phone.key(MidletDriver.SOFT2); // "Đóng"
        activeTab(LoginScreen.class);
        // The about tab is titled "Thông tin", not after its menu entry, so that is the name
        // looked up.
        assertNull(tabs.findItem("Thông tin"));

        menu("Hướng dẫn");
        HelpScreen help = activeTab(HelpScreen.class);
        assertTrue(text(help.textBox).contains("để di chuyển giữa các tab"));
        phone.key(MidletDriver.SOFT2); // "Đóng"
        activeTab(LoginScreen.class);
        assertNull(tabs.findItem("Hướng dẫn"));
    }

    @Test
    public void exitAfterConfirm() throws Exception {
        waitTab(LoginScreen.class);
        menu("Thoát");
        waitDialogSaying("Bạn có thực sự muốn thoát?");
        phone.key(MidletDriver.SOFT2); // "Không"
        waitNoDialog(5000);
        // "Không" must leave the MIDlet running.
        assertTrue(phone.isRunning());

        menu("Thoát");
        waitDialogSaying("Bạn có thực sự muốn thoát?");
        phone.key(MidletDriver.SOFT1); // "Có"
        MidletDriver.waitFor("MIDlet ended", 5000, () -> !phone.isRunning());
        waitEnded();
    }

    /**
     * Tabs opened from the login tab's menu (about, help, SMS, theme) keep LEFT/RIGHT for
     * themselves, so this opens "Cài đặt" beside the top-music tab after logging in.
     */
    @Test
    public void leftRightMoveBetweenTabsAndTheBarPaintsEveryTab() throws Exception {
        logIn("0912345678");
        phone.key(MidletDriver.SOFT2); // "Cài đặt"
        activeTab(AccountScreen.class);
        // The settings tab is second and active, so the bar holds two tabs with the second one
        // raised.
        assertTabBar(phone.screenshot(null), false, true);
        phone.key(MidletDriver.LEFT);
        activeTab(TopMusicScreen.class);
        assertTabBar(phone.screenshot(null), true, false);
        phone.key(MidletDriver.RIGHT);
        activeTab(AccountScreen.class);
    }

    @Test
    public void tabManagerWrapsAroundAtBothEnds() {
        ScreenManager tabs = new ScreenManager();
        // Removing from an empty manager, with no current scene, must not throw.
        new ScreenManager().removeItemByName("a"); // with no current scene
        Scene a = scene("a"), b = scene("b"), c = scene("c");
        tabs.addItem(a);
        tabs.addItem(b);
        tabs.addItem(c);
        assertSame(a, tabs.getCurrent());
        // Both ends wrap: previous from the first goes to the last, and next from the last goes to
        // the first.
        tabs.selectPrevious();
        assertSame("previous from the first", c, tabs.getCurrent());
        tabs.selectNext();
        assertSame("next from the last", a, tabs.getCurrent());
        // The raw device key codes for LEFT and RIGHT do the same moves as `selectPrevious` and
        // `selectNext`.
        tabs.handleKey(-3); // LEFT
        assertSame(c, tabs.getCurrent());
        tabs.handleKey(-4); // RIGHT
        assertSame(a, tabs.getCurrent());
        tabs.handleKey(-4);
        assertSame(b, tabs.getCurrent());
        // Only the current scene is active; moving away deactivates the others.
        assertTrue(b.isActive() && !a.isActive() && !c.isActive());
        tabs.removeItemByName("a");
        tabs.removeItemByName("c");
        // Removing the current scene when it is the last one leaves no current scene and
        // deactivates it.
        tabs.removeItemByName("b"); // the last one, current
        assertTrue(tabs.getCurrent() == null && !b.isActive());
        tabs.addItem(a);
        tabs.addItem(b);
        // `clearItems` also drops the current scene and deactivates it.
        tabs.clearItems();
        assertTrue(tabs.getCurrent() == null && !a.isActive());
        // With no scenes, a move key leaves the current scene null.
        tabs.handleKey(-4); // no scene to move to
        assertNull(tabs.getCurrent());
    }

    private static Scene scene(String name) {
        // A minimal scene: the title is set in an instance initializer and the paint and
        // enter/exit hooks do nothing.
        return new Scene() {
            { title = name; }
            public void paintContent(Graphics g) {}
            public void onEnter() {}
            public void onExit() {}
        };
    }

    /**
     * With at most four tabs ScreenManager draws each from x = 1 on, left to right: the active
     * one (content width - 24) / 3 + 10 wide and raised 2 px, the others 30 px narrower. Each
     * box's top border is a line in the highlight colour; nothing follows the last box.
     */
    private static void assertTabBar(BufferedImage img, boolean... active) {
        ChatTheme t = MainController.getInstance().theme;
        // For example, a content width of 234 gives unit 70, so the active tab is 80 px wide and
        // the others 50; a header height of 30 gives textY 18, after integer division.
        int unit = (t.getContentWidth() - 24) / 3, textY = t.getHeaderHeight() * 63 / 100, x = 1;
        for (int i = 0; i < active.length; i++) {
            int w = active[i] ? unit + 10 : unit - 20, top = active[i] ? textY - 2 : textY;
            // Starts one pixel in from each box's left edge and stops before its right edge,
            // testing only the top border row.
            for (int px = x + 1; px < x + w; px++)
                assertEquals("tab " + i + " top border at x " + px, t.getHighlightColor(), img.getRGB(px, top) & 0xffffff);
            x += w;
        }
        // Two pixels past the last box, at the inactive border row, there must be no highlight
        // line.
        assertNotEquals("a box after the last tab", t.getHighlightColor(), img.getRGB(x + 2, textY) & 0xffffff);
    }
}
