/*
 * Walks the settings form: checks the defaults, saves new values, and verifies they reach
 * AppConfig, the app font and the reader's painting. It then reopens the record store by name with
 * a fresh ConfigStore, so the values compared were written to storage and not only held in memory;
 * the emulator keeps that storage in memory for the run.
 */
package com.dalberel.cdict.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import com.dalberel.ConfigStore;
import com.dalberel.Utils;

public class SettingsTest extends MidletTestBase
{
    /**
     * Reads one pixel and masks off the alpha byte so it compares with 0xRRGGBB constants such as
     * 0xFFFF00.
     */
    static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void savedSettingsApplyAndAreKept() throws Exception
    {
        press(app.menuForm, "设置");
        waitForCurrent(app.settingsForm);
        SettingsForm form = app.settingsForm;
        assertEquals("10", form.listCharsField.getString());
        assertEquals("中", form.fontSizeChoice.getString(form.fontSizeChoice.getSelectedIndex()));
        assertEquals("BLACK", form.fontColorChoice.getString(form.fontColorChoice.getSelectedIndex()));
        assertEquals("WHITE", form.backgroundChoice.getString(form.backgroundChoice.getSelectedIndex()));

        TextField viewChars = null;
        // The per-page view field is found by its label; if none matched, viewChars would stay
        // null and the next line would fail.
        for (int i = 0; i < form.size(); i++)
        {
            if ("查看时每页显示汉字数".equals(form.get(i).getLabel()))
            {
                viewChars = (TextField) form.get(i);
            }
        }
        assertEquals("128", viewChars.getString());
        viewChars.setString("200");
        form.listCharsField.setString("5");
        form.fontSizeChoice.setSelectedIndex(0, true);
        // Indexes follow ColorChoice's order, where 2 is RED and 5 is YELLOW, as the assertions
        // below confirm; font size index 0 gives Font.SIZE_LARGE.
        form.fontColorChoice.setSelectedIndex(2, true);
        form.backgroundChoice.setSelectedIndex(5, true);
        press(form, "保存");
        waitForCurrent(app.menuForm);
        assertEquals(5, AppConfig.instance.listPageSize);
        assertEquals(Font.SIZE_LARGE, app.font.getSize());
        assertEquals("RED", AppConfig.fontColor);
        assertEquals("YELLOW", AppConfig.backgroundColor);

        app.readCanvas.setText("大大大大");
        Image image = Image.createImage(app.readCanvas.getWidth(), app.readCanvas.getHeight());
        app.readCanvas.paint(image.getGraphics());
        // The bottom-right corner keeps the background colour, yellow.
        assertEquals(0xFFFF00, pixel(image, image.getWidth() - 1, image.getHeight() - 1));
        // the reader measures its lines again with the new font
        app.readCanvas.setText("大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大大");
        Vector lines = Utils.splitString(app.readCanvas.textPager.getPage(1), '\n');
        // The first page must fit the canvas height: line count times font height.
        assertTrue(lines.size() * app.font.getHeight() <= app.readCanvas.getHeight());
        for (int i = 0; i < lines.size(); i++)
        {
            assertTrue(app.font.stringWidth(lines.elementAt(i).toString()) <= app.readCanvas.getWidth());
        }
        // Looks for red text in the top-left 60 by 30 pixels of the image painted from the
        // four-character text; the longer text set later is never painted into it.
        boolean red = false;
        for (int x = 0; x < 60 && !red; x++)
        {
            for (int y = 0; y < 30 && !red; y++)
            {
                red = pixel(image, x, y) == 0xFF0000;
            }
        }
        assertTrue("the text is painted in red", red);

        // an empty or zero list size leaves the stored size as it was
        press(app.menuForm, "设置");
        form.listCharsField.setString("");
        press(form, "保存");
        assertEquals(5, AppConfig.instance.listPageSize);
        form.listCharsField.setString("0");
        press(form, "保存");
        assertEquals(5, AppConfig.instance.listPageSize);

        // Settings are stored under these names, and the font size is kept as the Font constant's
        // decimal string.
        ConfigStore store = new ConfigStore("WAPLIFE.CN.CDICT.CFG");
        store.load();
        assertEquals("5", store.getItem("列表时每页显示汉字数").getValue());
        assertEquals("200", store.getItem("查看时每页显示汉字数").getValue());
        assertEquals(Integer.toString(Font.SIZE_LARGE), store.getItem("字体大小").getValue());
        assertEquals("RED", store.getItem(AppConfig.fontColorKey).getValue());
        assertEquals("YELLOW", store.getItem(AppConfig.backgroundColorKey).getValue());
    }
}
