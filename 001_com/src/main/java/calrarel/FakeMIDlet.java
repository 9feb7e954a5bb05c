package calrarel;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Base of the suite's MIDlets. The phone starts, pauses and destroys the MIDlet through this
 * class, so that CalraRel can reset the suite's static state between a destroy and the next start.
 */
public abstract class FakeMIDlet extends MIDlet
{
    protected FakeMIDlet()
    {
        final MIDletAccess access = MIDletBridge.getMIDletAccess(this);
        MIDletBridge.registerMIDletAccess(new MIDletAccess(this) {
            public void startApp() throws MIDletStateChangeException
            {
                CalraRel.midletStarting();
                access.startApp();
            }

            public void pauseApp()
            {
                access.pauseApp();
            }

            public void destroyApp(boolean unconditional) throws MIDletStateChangeException
            {
                access.setDisplayAccess(getDisplayAccess());
                access.destroyApp(unconditional);
                CalraRel.midletDestroyed();
            }
        });
    }
}
