package calrarel;

import java.lang.reflect.Field;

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

            /**
             * The phone calls this also once the MIDlet has ended itself with notifyDestroyed, and
             * then skips the MIDlet's destroyApp. A phone ends such a MIDlet's threads with its VM;
             * here the MIDlet's own destroyApp stops them, before the static state is cleaned.
             */
            public void destroyApp(boolean unconditional) throws MIDletStateChangeException
            {
                if (endedItself())
                    FakeMIDlet.this.destroyApp(true);
                access.setDisplayAccess(getDisplayAccess());
                access.destroyApp(unconditional);
                CalraRel.midletDestroyed();
            }
        });
    }

    /** MicroEmulator's MIDlet.notifyDestroyed sets the MIDlet's field destroyed. */
    private boolean endedItself()
    {
        try
        {
            Field destroyed = MIDlet.class.getDeclaredField("destroyed");
            destroyed.setAccessible(true);
            return destroyed.getBoolean(this);
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
