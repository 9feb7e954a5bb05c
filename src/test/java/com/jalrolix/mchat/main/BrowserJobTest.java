/*
 * Runs the Browser MIDlet in place of the chat client and opens two addresses, one the test server
 * serves and one it rejects. For each, it checks the label and text under the address field. After
 * the Browser exits, it checks that the h1 record store holds exactly one record, the last address
 * opened.
 */
package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 23: the Browser MIDlet's screen opens addresses through its DownloadTasks and saves h1 on exit. */
public class BrowserJobTest extends JobTestBase {
    /** The line under the address field: its label and text. */
    private String shown() {
        StringItem page = (StringItem) ((Form) phone.current()).get(1);
        return page.getLabel() + " | " + page.getText();
    }

    private void open(String address, String expected) throws Exception {
        phone.type(address);
        phone.command("Mở");
        try {
            // On timeout the assertion is repeated as an equality so the failure shows the
            // expected and the shown text side by side.
            MidletDriver.waitFor("'" + expected + "'", 10000, () -> expected.equals(shown()));
        } catch (AssertionError timedOut) {
            assertEquals(timedOut.getMessage(), expected, shown());
        }
    }

    @Test
    public void browserOpensAddressesShowsResultOrFailureAndSavesTheLastOnExit() throws Exception {
        // The chat client that the base class started is replaced by the Browser, which uses the
        // same descriptor.
        phone.destroy();
        phone = MidletDriver.start("unnamed.Browser", jad);
        phone.waitForCurrent(Form.class, 5000);
        // Cutting the server URL at "/TransportData" gives the host root that both test addresses
        // are built on.
        String root = server.getUrl().substring(0, server.getUrl().indexOf("/TransportData"));

        open(root + "/media/101.wav", root + "/media/101.wav | overlay:60?s=1&u=101.wav");
        open(root + "/nothing", root + "/nothing | Lỗi: java.io.IOException: HTTP 400 Bad Request");

        phone.command("Thoát");
        MidletDriver.waitFor("the Browser ended", 5000, () -> !phone.isRunning());
        RecordStore h1 = RecordStore.openRecordStore("h1", false);
        try {
            assertEquals(1, h1.getNumRecords());
            // The newest record has id getNextRecordID() - 1.
            assertEquals(root + "/nothing", new String(h1.getRecord(h1.getNextRecordID() - 1), StandardCharsets.UTF_8));
        } finally {
            h1.closeRecordStore();
        }
    }
}
