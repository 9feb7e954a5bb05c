/*
 * Network loader that turns received payloads into results for a listener: status 100 bytes become
 * an Image, status 101 bytes become UTF-8 text, and either is passed to listener.onResult with the
 * request index. getInstance builds the instance once, resetting the shared connection, worker and
 * busy state and reading the server address from the application property URL.
 */
package unnamed;

import com.jalrolix.mchat.main.mChatMIDlet;

import java.io.UnsupportedEncodingException;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class DataService extends NetworkLoader implements ResponseListener {

    static {
        CalraRel.classLoaded("i");
    }

    public static DataService getInstance(mChatMIDlet parent) {
        // Only the first call builds an instance; every later call finds the flag set and returns
        // null, so the caller must keep the first result.
        if(instanceCreated == 0) {
            instanceCreated = 1;
             DataService s = new DataService();
            connection = null;
            worker = null;
            busyState = 0;
            // get server info
            if(parent.getAppProperty("URL") != null) {
                s.url = parent.getAppProperty("URL");
            } else {
                // Used when the application descriptor gives no URL property.
                s.url = "http://203.0.113.10:6868/data";
            }
            return s;
        }
        return null;
    }

        public final boolean onDataReceived(int index, int status, byte[] data) {
        boolean g = false;
       
            switch(status) {
                case 100:
                    Image img = Image.createImage(data, 0, data.length);
                    listener.onResult(index, img);
                    System.gc();
                    g = true;
                    break;
                case 101:
                    String str = null;
                    try {
                        str = new String(data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If UTF-8 is unsupported the listener still gets a result, a fixed
                        // message string, rather than nothing.
                        str = "co loi xay ra";
                    }
                    listener.onResult(index, str);
                    g = true;
                    break;
            }
      
        // Any other status is left unhandled and reported as false.
        return g;
    }

    public final void onResult(int index, Object param) {      
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("i");
    }

    public static void staticSuperCleaningRoutine() {}
}
