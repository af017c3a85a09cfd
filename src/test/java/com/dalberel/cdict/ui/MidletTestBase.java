package com.dalberel.cdict.ui;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless emulator, once per test JVM, and drives its
 * screens as the phone's event thread would.
 */
public abstract class MidletTestBase
{
    static MainApp app;

    @BeforeClass
    public static void startMidlet() throws Exception
    {
        if (app == null)
        {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", MainApp.class.getName()});
            app = MainApp.instance;
            waitForCurrent(app.menuForm);
            // the warm-up fills and empties the result list in the background
            for (Thread t : Thread.getAllStackTraces().keySet())
            {
                if (t instanceof WarmupThread)
                {
                    t.join();
                }
            }
        }
    }

    static Displayable current()
    {
        return Display.getDisplay(app).getCurrent();
    }

    static void waitForCurrent(Displayable expected) throws InterruptedException
    {
        for (int i = 0; i < 100 && current() != expected; i++)
        {
            Thread.sleep(50);
        }
        if (current() != expected)
        {
            throw new AssertionError("expected " + expected + " but " + current() + " is shown");
        }
    }

    static Vector commands(Displayable d) throws Exception
    {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector) m.invoke(d);
    }

    /** Presses the command labelled label on screen d, as the user picks it from the menu. */
    static void press(Displayable d, String label) throws Exception
    {
        Vector all = commands(d);
        for (int i = 0; i < all.size(); i++)
        {
            Command c = (Command) all.elementAt(i);
            if (c.getLabel().equals(label))
            {
                ((CommandListener) d).commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }
}
