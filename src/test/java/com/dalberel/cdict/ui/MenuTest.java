/*
 * Checks the start menu and the about screen. The menu title is compared with the version read
 * separately from /res/config.properties, and the about text's dash line has width / 5 - 5 dashes,
 * 43 on a 240-pixel-wide form.
 */
package com.dalberel.cdict.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class MenuTest extends MidletTestBase
{
    @Test
    public void startShowsMenuWithVersionAndCommands() throws Exception
    {
        Properties config = new Properties();
        config.load(MainApp.class.getResourceAsStream("/res/config.properties"));
        assertEquals("新华字典 " + config.getProperty("version"), app.menuForm.getTitle());
        assertEquals(7, commands(app.menuForm).size());
    }

    @Test
    public void aboutShowsVersionAndSeparatorSizedToScreen() throws Exception
    {
        press(app.menuForm, "关于");
        waitForCurrent(app.aboutForm);
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < app.aboutForm.getWidth() / 5 - 5; i++)
        {
            line.append('-');
        }
        String text = app.aboutForm.textItem.getText();
        // The title line and the separator line are each ended by \r\n before the rest of the
        // text.
        assertTrue(text, text.startsWith("   新华字典 " + AppConfig.instance.version + "\r\n" + line + "\r\n"));
        press(app.aboutForm, "返回");
        waitForCurrent(app.menuForm);
    }
}
