/*
 * Drives the client's account tab against the test server. One test suspends and resumes the
 * service and changes the password, checking each request the server receives and the user_mnd
 * record store. The other feeds six bad password entries and checks each error alert while no cp
 * request goes out. Both log in through openAccount first. The first test puts the password and
 * service state back in its finally block, because the server keeps its data for the whole run.
 */
package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.ItemList;
import unnamed.MultiTapField;

/** Job 20: the account tab "Cài đặt": start/stop service, change password. */
public class AccountJobsTest extends JobTestBase {
    private static final String PHONE = "0912345678";

    /** Types digits into a login-style MultiTapField as key presses, each committed before the next. */
    private void typeInto(AppScreen screen, int id, String digits) throws Exception {
        MultiTapField f = (MultiTapField) screen.menu.findById(id);
        // Keys go to whichever item has focus, so typing waits until this field holds it.
        MidletDriver.waitFor("focus on field " + id, 5000, () -> screen.menu.getFocused() == f);
        typeDigits(f, digits);
    }

    /** Logs in as 0912345678/123456 from the login tab, then opens the account tab (right soft key). */
    private AccountScreen openAccount() throws Exception {
        logIn(PHONE);
        phone.key(MidletDriver.SOFT2); // "Cài đặt"
        AccountScreen account = waitTab(AccountScreen.class);
        // optionMenu and ItemList.items are private and read by reflection. Four entries mean the
        // account menu has laid out all its options and will take keys.
        Field menu = AccountScreen.class.getDeclaredField("optionMenu");
        menu.setAccessible(true);
        Field items = ItemList.class.getDeclaredField("items");
        items.setAccessible(true);
        Vector<?> entries = (Vector<?>) items.get(menu.get(account));
        MidletDriver.waitFor("account menu painted", 5000, () -> entries.size() == 4);
        return account;
    }

    private static List<String> stores() {
        String[] s = RecordStore.listRecordStores();
        // listRecordStores gives null when no store exists; the empty list keeps the later
        // contains checks from failing.
        return s == null ? Arrays.asList() : Arrays.asList(s);
    }

    /** Confirms a TwoButtonDialog with "Có" and waits until the server did it and the busy dialog closed. */
    private void confirm(Class<? extends TwoButtonDialog> type, String question, String state) throws Exception {
        // FIRE opens the confirm dialog for the selected entry and SOFT1 answers it. The server
        // state is then polled for up to 10 s before waiting for the busy dialog to close.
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
            confirm(ServiceStopConfirm.class, "Bạn có muốn tạm dừng dịch vụ không?", "suspended");
            // A service request is the phone number and the action, each preceded by '&'.
            assertEquals("&" + PHONE + "&stop", lastRequest());

            phone.key(MidletDriver.UP); // "Kích hoạt dịch vụ"
            confirm(ServiceStartConfirm.class, "Bạn có muốn kích hoạt dịch vụ không?", "active");
            assertEquals("&" + PHONE + "&start", lastRequest());

            phone.key(MidletDriver.DOWN); // "Thay đổi mật khẩu"
            phone.key(MidletDriver.DOWN);
            phone.key(MidletDriver.FIRE);
            PasswordScreen change = waitTab(PasswordScreen.class);
            typeInto(change, 2, "123456");
            phone.key(MidletDriver.DOWN);
            typeInto(change, 3, "654321");
            phone.key(MidletDriver.DOWN);
            typeInto(change, 4, "654321");
            // The user_mnd store must exist before sending so that its deletion after the cp
            // request, checked below, means something.
            assertTrue(stores().contains("user_mnd"));
            phone.key(MidletDriver.FIRE);
            assertEquals("Thực hiện thành công.", dialogText(waitDialog(PasswordResultAlert.class)));
            // The cp request carries the old password and then the new one.
            assertEquals("&" + PHONE + "&123456&654321&cp", lastRequest());
            assertEquals("654321", server.getPassword(PHONE));
            assertFalse("user_mnd deleted after sending cp", stores().contains("user_mnd"));
            phone.key(MidletDriver.SOFT2); // "Đóng" leaves the password screen
            MidletDriver.waitFor("password screen closed", 5000, () -> !(tab() instanceof PasswordScreen));
        } finally {
            // The order here is swapped, 654321 then 123456, which sets the password back. The
            // service is restarted even if the test failed before stopping it.
            send("&" + PHONE + "&654321&123456&cp");
            send("&" + PHONE + "&start");
        }
    }

    @Test
    public void changePasswordChecksStopBeforeSending() throws Exception {
        openAccount();
        // Three DOWN presses from the first entry reach the fourth entry, the password change.
        for (int i = 0; i < 3; i++)
            phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.FIRE);
        PasswordScreen change = waitTab(PasswordScreen.class);
        MidletDriver.waitFor("password screen active", 5000, change::isActive);
        // Text set shorter than the cursor, then a second key before a repaint: both digits land.
        MultiTapField old = (MultiTapField) change.menu.findById(2);
        typeInto(change, 2, "12");
        old.setText("");
        phone.key("3");
        phone.key("4");
        MidletDriver.waitFor("'34' typed", 5000, () -> old.getText().equals("34"));
        // The count is taken after the typing check, so only the six failed attempts below could
        // raise it.
        int sent = server.getRequests().size();
        // Each row holds the old, new and confirm text and the alert it should raise. For example,
        // "111111" against the server's 123456 gives the wrong-password alert, and a 4-digit match
        // fails only the length check.
        String[][] cases = {
                { "", "", "", "Lỗi: Bạn chưa nhập mật khẩu" },
                { "123456", "", "", "Lỗi: Bạn chưa nhập mật khẩu mới" },
                { "123456", "654321", "", "Lỗi: Bạn chưa xác nhận mật khẩu mới" },
                { "111111", "654321", "654321", "Lỗi: Bạn nhập sai mật khẩu" },
                { "123456", "654321", "654322", "Lỗi: Bạn mật khẩu mới và xác nhận mật khẩu mới không giống nhau" },
                { "123456", "6543", "6543", "Lỗi: Mật khẩu mới phải có 6 chữ số." } };
        for (String[] c : cases) {
            for (int id = 2; id <= 4; id++)
                ((MultiTapField) change.menu.findById(id)).setText(c[id - 2]);
            phone.key(MidletDriver.FIRE); // "Đổi"
            assertEquals(c[3], dialogText(waitDialog(AlertDialog.class)));
            // Closing the alert and waiting for no dialog lets the next FIRE reach the password
            // screen again.
            phone.key(MidletDriver.SOFT2); // "Đóng"
            waitNoDialog(10000);
        }
        // Unchanged request count, password and store together show that the client rejected every
        // case before contacting the server.
        assertEquals("no cp sent", sent, server.getRequests().size());
        assertEquals("123456", server.getPassword(PHONE));
        assertTrue(stores().contains("user_mnd"));
    }
}
