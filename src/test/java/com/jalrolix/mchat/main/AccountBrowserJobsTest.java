package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.AppEngine;
import unnamed.Browser;
import unnamed.ConnectionInputStream;
import unnamed.DownloadTask;
import unnamed.EngineHelper;
import unnamed.ItemList;
import unnamed.Page;
import unnamed.TextField2;

/** Job 20 (account tab "Cài đặt": start/stop service, change password) and job 23 (Browser MIDlet). */
public class AccountBrowserJobsTest extends JobTestBase {
    private static final String PHONE = "0912345678";

    /** Types digits into a login-style TextField2 as key presses, each committed before the next. */
    private void typeInto(cl screen, int id, String digits) throws Exception {
        TextField2 f = (TextField2) screen.menu.findById(id);
        MidletDriver.waitFor("focus on field " + id, 5000, () -> screen.menu.getFocused() == f);
        typeDigits(f, digits);
    }

    /** Logs in as 0912345678/123456 from the login tab, then opens the account tab (right soft key). */
    private bf openAccount() throws Exception {
        HomeScreen home = waitTab(HomeScreen.class);
        MidletDriver.waitFor("login tab active", 5000, home::isActive);
        typeInto(home, 2, PHONE);
        phone.key(MidletDriver.DOWN);
        typeInto(home, 3, "123456");
        phone.key(MidletDriver.FIRE);
        TopMusicScreen top = waitTab(TopMusicScreen.class);
        Field pages = TopMusicScreen.class.getDeclaredField("pageHistory");
        pages.setAccessible(true);
        Vector<?> shown = (Vector<?>) pages.get(top);
        MidletDriver.waitFor("first top page", 10000, () -> !shown.isEmpty());
        waitNoDialog(10000);
        phone.key(MidletDriver.SOFT2); // "Cài đặt"
        bf account = waitTab(bf.class);
        Field menu = bf.class.getDeclaredField("optionMenu");
        menu.setAccessible(true);
        Field items = ItemList.class.getDeclaredField("items");
        items.setAccessible(true);
        Vector<?> entries = (Vector<?>) items.get(menu.get(account));
        MidletDriver.waitFor("account menu painted", 5000, () -> entries.size() == 4);
        return account;
    }

    private static List<String> stores() {
        String[] s = RecordStore.listRecordStores();
        return s == null ? Arrays.asList() : Arrays.asList(s);
    }

    private static String lastRequest() {
        List<String> r = server.getRequests();
        return r.get(r.size() - 1);
    }

    /** Confirms a TwoButtonDialog with "Có" and waits until the server did it and the busy dialog closed. */
    private void confirm(Class<? extends TwoButtonDialog> type, String question, String state) throws Exception {
        phone.key(MidletDriver.FIRE);
        assertEquals(question, dialogText(waitDialog(type)));
        phone.key(MidletDriver.SOFT1);
        MidletDriver.waitFor("service " + state, 10000, () -> state.equals(server.getServiceState(PHONE)));
        waitNoDialog(10000);
    }

    @Test
    public void accountStopsAndStartsServiceAndChangesPassword() throws Exception {
        try {
            openAccount();
            phone.key(MidletDriver.DOWN); // "Tạm dừng dịch vụ"
            phone.key(MidletDriver.DOWN);
            confirm(PlaybackStopDialog.class, "Bạn có muốn tạm dừng dịch vụ không?", "suspended");
            assertEquals("&" + PHONE + "&stop", lastRequest());

            phone.key(MidletDriver.UP); // "Kích hoạt dịch vụ"
            confirm(cc.class, "Bạn có muốn kích hoạt dịch vụ không?", "active");
            assertEquals("&" + PHONE + "&start", lastRequest());

            phone.key(MidletDriver.DOWN); // "Thay đổi mật khẩu"
            phone.key(MidletDriver.DOWN);
            phone.key(MidletDriver.FIRE);
            bj change = waitTab(bj.class);
            typeInto(change, 2, "123456");
            phone.key(MidletDriver.DOWN);
            typeInto(change, 3, "654321");
            phone.key(MidletDriver.DOWN);
            typeInto(change, 4, "654321");
            assertTrue(stores().contains("user_mnd"));
            phone.key(MidletDriver.FIRE);
            assertEquals("Thực hiện thành công.", dialogText(waitDialog(OpenSettingsAction.class)));
            assertEquals("&" + PHONE + "&123456&654321&cp", lastRequest());
            assertEquals("654321", server.getPassword(PHONE));
            assertFalse("user_mnd deleted after sending cp", stores().contains("user_mnd"));
            phone.key(MidletDriver.SOFT2); // "Đóng" leaves the password screen
            MidletDriver.waitFor("password screen closed", 5000, () -> !(tab() instanceof bj));
        } finally {
            send("&" + PHONE + "&654321&123456&cp");
            send("&" + PHONE + "&start");
        }
    }

    @Test
    public void changePasswordChecksStopBeforeSending() throws Exception {
        openAccount();
        for (int i = 0; i < 3; i++)
            phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.FIRE);
        bj change = waitTab(bj.class);
        MidletDriver.waitFor("password screen active", 5000, change::isActive);
        int sent = server.getRequests().size();
        String[][] cases = {
                { "", "", "", "Lỗi: Bạn chưa nhập mật khẩu" },
                { "123456", "", "", "Lỗi: Bạn chưa nhập mật khẩu mới" },
                { "123456", "654321", "", "Lỗi: Bạn chưa xác nhận mật khẩu mới" },
                { "111111", "654321", "654321", "Lỗi: Bạn nhập sai mật khẩu" },
                { "123456", "654321", "654322", "Lỗi: Bạn mật khẩu mới và xác nhận mật khẩu mới không giống nhau" },
                { "123456", "6543", "6543", "Lỗi: Mật khẩu mới phải có 6 chữ số." } };
        for (String[] c : cases) {
            for (int id = 2; id <= 4; id++)
                ((TextField2) change.menu.findById(id)).setText(c[id - 2]);
            phone.key(MidletDriver.FIRE); // "Đổi"
            assertEquals(c[3], dialogText(waitDialog(CloseableForm.class)));
            phone.key(MidletDriver.SOFT2); // "Đóng"
            waitNoDialog(10000);
        }
        assertEquals("no cp sent", sent, server.getRequests().size());
        assertEquals("123456", server.getPassword(PHONE));
        assertTrue(stores().contains("user_mnd"));
    }

    @Test
    public void browserRunsDownloadsAndStreamsOnTheEngineAndSavesH1OnExit() throws Exception {
        phone.destroy();
        phone = MidletDriver.start("unnamed.Browser", jad);
        assertSame(phone.midlet(), Browser.instance);
        AppEngine engine = Browser.engine;
        assertNotNull("startApp builds the engine", engine);
        String base = server.getUrl();
        String root = base.substring(0, base.indexOf("/TransportData"));

        // mode 0: attaches the helper and saves the URL (the h1 data)
        EngineHelper helper = new EngineHelper();
        DownloadTask t = new DownloadTask(helper, root + "/home");
        t.start();
        t.join();
        assertSame(helper, engine.helper);

        // mode -1: downloads the URL relative to the page and opens the overlay with its last segment
        Page page = new Page();
        page.title = "Page";
        page.baseUrl = base;
        page.loading = true;
        t = new DownloadTask(page, "/media/101.wav");
        t.start();
        t.join();
        assertEquals(root + "/media/101.wav", engine.store.url);
        assertEquals("RIFF", new String(engine.store.data, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("overlay:60|Page|s=1&u=101.wav", page.view.url + "|" + page.view.title + "|" + page.view.query);
        assertFalse(page.loading);

        // mode 1: opens the overlay with s=0
        Page pending = new Page();
        pending.title = "Other";
        t = new DownloadTask(pending);
        t.start();
        t.join();
        assertEquals("overlay:60|Other|s=0", pending.view.url + "|" + pending.view.title + "|" + pending.view.query);

        // mode 2: sets the TextBox text to itself
        TextBox box = new TextBox("Địa chỉ", "http://a/b", 64, 0);
        t = new DownloadTask(box);
        t.start();
        t.join();
        assertEquals("http://a/b", box.getString());

        // ConnectionInputStream: the helper serves each read from the open connection, -1 at the end
        ConnectionInputStream in = helper.openStream(root + "/media/102.wav");
        byte[] buf = new byte[8192];
        int n, total = 0;
        while ((n = in.read(buf, total, buf.length - total)) > 0)
            total += n;
        assertEquals(-1, n);
        assertEquals(engine.store.data.length, total);
        assertEquals("RIFF", new String(buf, 0, 4, StandardCharsets.US_ASCII));
        in.close();
        assertEquals(-1, in.read(buf, 0, 10));
        assertEquals("Closed", in.getErrorMessage());

        phone.destroy(); // destroyApp saves record h1
        RecordStore h1 = RecordStore.openRecordStore("h1", false);
        try {
            assertEquals(1, h1.getNumRecords());
            assertEquals(root + "/home", new String(h1.getRecord(h1.getNextRecordID() - 1), StandardCharsets.UTF_8));
        } finally {
            h1.closeRecordStore();
        }
    }
}
