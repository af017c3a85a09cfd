/*
 * Presses the menu's exit command and checks that MainApp.instance is cleared and that the
 * emulator stops showing this MIDlet, polling up to 100 times 50 ms, about 5 seconds.
 */
package com.dalberel.cdict.ui;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MidletTestBase
{
    @Test
    public void exitEndsTheMidlet() throws Exception
    {
        press(app.menuForm, "退出");
        assertNull(MainApp.instance);
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == app; i++)
        {
            Thread.sleep(50);
        }
        // the emulator has gone back to its launcher
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
