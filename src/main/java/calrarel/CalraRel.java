package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.app.util.MIDletThread;

import calrarel.misc.PublicKeys;

/**
 * Start-up layer of the suite. It records every class that has loaded, so that a MIDlet destroyed
 * and started again in the same VM can clean and re-run the static state of each through
 * ClassManager; it hands resources, record stores and keys on to the phone, and runs form
 * commands on a thread of its own.
 */
public final class CalraRel
{
    public static PrintStream out = System.out;

    private static final Vector loadedClasses = new Vector();
    // The Java names of the classes that called classLoaded: a thread with one of them on its
    // stack runs the suite's code.
    private static final Hashtable suiteClasses = new Hashtable();
    private static Thread cleaner;
    // Threads of an earlier run that still ran the suite's code when this run started.
    private static Vector leftovers = new Vector();
    private static CalraRel instance;

    private final Vector commandQueue = new Vector();
    private final Thread dispatcher;
    private CommandListener listener;
    private Displayable displayable;

    private CalraRel()
    {
        dispatcher = new Thread(new CommandDispatcher(this, null));
        dispatcher.setDaemon(true);
    }

    private static synchronized CalraRel getInstance()
    {
        if (instance == null)
        {
            instance = new CalraRel();
            instance.dispatcher.start();
        }
        return instance;
    }

    public static void classLoaded(String className)
    {
        // The caller is the class's static initialiser or its staticClinitSuperClone.
        suiteClasses.put(new Throwable().getStackTrace()[1].getClassName(), className);
        synchronized (loadedClasses)
        {
            if (!loadedClasses.contains(className))
                loadedClasses.addElement(className);
        }
    }

    /**
     * Cleans the static state of every class loaded so far, on a thread of its own, once no thread
     * of this run runs the suite's code (the MIDlet's threads end after its destroyApp), or once the
     * phone's grace period for a destroyed MIDlet's threads is over; the next start waits for it
     * and re-runs the static state.
     */
    static synchronized void midletDestroyed()
    {
        if (cleaner != null)
            return;
        cleaner = new Thread("CalraRel cleaner")
        {
            public void run()
            {
                long end = System.currentTimeMillis() + MIDletThread.graceTerminationPeriod;
                try
                {
                    while (!leftovers.containsAll(suiteThreads()) && System.currentTimeMillis() < end)
                        Thread.sleep(20);
                }
                catch (InterruptedException e) {}
                String[] names = loadedNames();
                for (int i = 0; i < names.length; i++)
                    ClassManager.cleanClass(names[i]);
            }
        };
        cleaner.start();
    }

    static void midletStarting()
    {
        Thread done;
        synchronized (CalraRel.class)
        {
            done = cleaner;
            cleaner = null;
        }
        if (done != null)
        {
            try
            {
                done.join();
            }
            catch (InterruptedException e) {}
            String[] names = loadedNames();
            for (int i = 0; i < names.length; i++)
                ClassManager.reinitClass(names[i]);
            leftovers = suiteThreads();
        }
    }

    /**
     * The other threads that run the suite's code now. One that waits with no time-out is left
     * out: only the suite's own threads could wake it.
     */
    private static Vector suiteThreads()
    {
        Vector threads = new Vector();
        Map stacks = Thread.getAllStackTraces();
        for (Iterator i = stacks.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            Thread t = (Thread) e.getKey();
            StackTraceElement[] stack = (StackTraceElement[]) e.getValue();
            for (int k = 0; t != Thread.currentThread() && t.getState() != Thread.State.WAITING && k < stack.length; k++)
                if (suiteClasses.containsKey(stack[k].getClassName()))
                {
                    threads.addElement(t);
                    break;
                }
        }
        return threads;
    }

    private static String[] loadedNames()
    {
        synchronized (loadedClasses)
        {
            String[] names = new String[loadedClasses.size()];
            loadedClasses.copyInto(names);
            return names;
        }
    }

    public static Image createImage(String path, String className) throws IOException
    {
        return Image.createImage(path);
    }

    public static InputStream getResourceAsStream(Class cls, String path, String className)
    {
        return cls.getResourceAsStream(path);
    }

    public static RecordStore openRecordStore(String name, boolean create, String className) throws RecordStoreException
    {
        return RecordStore.openRecordStore(name, create);
    }

    public static void deleteRecordStore(String name, String className) throws RecordStoreException
    {
        RecordStore.deleteRecordStore(name);
    }

    public static void globalKeyPressed(PublicKeys canvas, int code)
    {
        canvas.__keyPressed(code);
    }

    public static void globalKeyReleased(PublicKeys canvas, int code)
    {
        canvas.__keyReleased(code);
    }

    public static void globalKeyRepeated(PublicKeys canvas, int code)
    {
        canvas.__keyRepeated(code);
    }

    /**
     * Queues the command for CalraRel's own thread and reports it handled. On that thread the
     * listener gets the command again, and then it is not handled here.
     */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable)
    {
        CalraRel rel = getInstance();
        if (Thread.currentThread() == rel.dispatcher)
            return false;
        synchronized (rel.commandQueue)
        {
            rel.listener = listener;
            rel.displayable = displayable;
            rel.commandQueue.addElement(command);
            rel.commandQueue.notify();
        }
        return true;
    }

    static Vector getCommandQueue(CalraRel owner)
    {
        return owner.commandQueue;
    }

    void dispatchCommand(Command command, Displayable displayable)
    {
        listener.commandAction(command, displayable != null ? displayable : this.displayable);
    }
}
