/*
 * Drives the dictionary's lookup screens on the shared MIDlet: search by character, pinyin, stroke
 * count and radical, then the paged result list and the reader canvas. Each step presses a command
 * and waits for the screen it should bring up, so every test starts and ends on a known screen;
 * the expected characters and messages come from the bundled dictionary data.
 */
package com.dalberel.cdict.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Test;

import com.dalberel.Utils;

public class LookupTest extends MidletTestBase
{
    /**
     * Joins the item strings with no separator, so a whole page can be compared in order, for
     * example "马妈吗".
     */
    static String entries(List list)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++)
        {
            sb.append(list.getString(i));
        }
        return sb.toString();
    }

    /**
     * Reads the alert's text, then shows back and waits for it, so the next press reaches that
     * screen rather than the alert.
     */
    static String alertText(Displayable back) throws Exception
    {
        assertTrue(current() instanceof Alert);
        String text = ((Alert) current()).getString();
        app.showScreen(back);
        waitForCurrent(back);
        return text;
    }

    /**
     * Enters the pinyin on the pinyin form and waits for the result list it opens.
     */
    static void showListOf(String pinyin) throws Exception
    {
        app.showScreen(app.pinyinForm);
        app.pinyinForm.pinyinField.setString(pinyin);
        press(app.pinyinForm, "确定");
        waitForCurrent(app.pagedResultList);
    }

    @Test
    public void characterOpensItsEntryOrATip() throws Exception
    {
        app.showScreen(app.searchForm);
        app.searchForm.queryField.setString("林");
        press(app.searchForm, "查询");
        waitForCurrent(app.readCanvas);
        // An entry page starts with the character, a line holding one space, then its pinyin.
        assertTrue(app.readCanvas.textPager.getPage(1).startsWith("林\n \n拼音：lín"));
        press(app.readCanvas, "返回");
        waitForCurrent(app.searchForm);

        app.searchForm.queryField.setString("龘");
        press(app.searchForm, "查询");
        // A character with no entry shows an alert whose text is one of the configured tips.
        assertTrue(Arrays.asList(AppConfig.instance.tips).contains(alertText(app.searchForm)));
    }

    @Test
    public void pinyinListsItsCharacters() throws Exception
    {
        showListOf("ma");
        // With a page size of 10 the three entries fit on a single page.
        assertEquals("汉字 3 个,第1页,共1页", app.pagedResultList.getTitle());
        assertEquals("马妈吗", entries(app.pagedResultList));
        press(app.pagedResultList, "返回");
        waitForCurrent(app.pinyinForm);

        app.pinyinForm.pinyinField.setString("");
        press(app.pinyinForm, "确定");
        assertEquals("请输入拼音！", alertText(app.pinyinForm));
        app.pinyinForm.pinyinField.setString("xyz");
        press(app.pinyinForm, "确定");
        assertEquals("该拼音不存在，请确认！", alertText(app.pinyinForm));
    }

    @Test
    public void strokeCountListsItsCharacters() throws Exception
    {
        app.showScreen(app.strokeCountForm);
        app.strokeCountForm.strokeChoice.setSelectedIndex(3, true);
        press(app.strokeCountForm, "确定");
        waitForCurrent(app.pagedResultList);
        assertEquals("天太中木", entries(app.pagedResultList));
    }

    @Test
    public void radicalFilteredByStrokesListsItsCharacters() throws Exception
    {
        press(app.menuForm, "按部首查询");
        RadicalBrowseForm form = app.radicalForm;
        waitForCurrent(form);
        // no radical has 14 strokes, so there is none to choose
        form.strokeChoice.setSelectedIndex(14, true);
        // Setting the selection in code does not notify the form's ItemStateListener, so the test
        // calls itemStateChanged itself to rebuild radicalChoice.
        form.itemStateChanged(form.strokeChoice);
        press(form, "确定");
        assertEquals("该部首不存在，请确认！", alertText(form));
        form.strokeChoice.setSelectedIndex(3, true);
        form.itemStateChanged(form.strokeChoice);
        // Choice index 3 corresponds to row 2 of strokeIndexes, so the radical list holds exactly
        // that row's radicals.
        assertEquals(RadicalTable.instance.strokeIndexes[2].length, form.radicalChoice.size());
        int index = 0;
        while (!form.radicalChoice.getString(index).equals("大"))
        {
            index++;
        }
        form.radicalChoice.setSelectedIndex(index, true);
        press(form, "确定");
        waitForCurrent(app.pagedResultList);
        assertEquals("大天太", entries(app.pagedResultList));
    }

    @Test
    public void resultListPagesAndOpensTheChosenEntry() throws Exception
    {
        // A page size of 2 splits the three results into ceil(3 / 2) = 2 pages: 马妈, then 吗.
        AppConfig.instance.listPageSize = 2;
        showListOf("ma");
        assertEquals("汉字 3 个,第1页,共2页", app.pagedResultList.getTitle());
        assertEquals(4, commands(app.pagedResultList).size());
        press(app.pagedResultList, "下页");
        assertEquals("汉字 3 个,第2页,共2页", app.pagedResultList.getTitle());
        assertEquals("吗", entries(app.pagedResultList));
        press(app.pagedResultList, "首页");
        assertEquals("马妈", entries(app.pagedResultList));
        press(app.pagedResultList, "末页");
        // 末页 then 上页 moves from page 2 back to page 1.
        press(app.pagedResultList, "上页");
        assertEquals("马妈", entries(app.pagedResultList));

        app.pagedResultList.setSelectedIndex(1, true);
        press(app.pagedResultList, "查看");
        waitForCurrent(app.readCanvas);
        assertTrue(app.readCanvas.textPager.getPage(1).startsWith("妈\n"));
        press(app.readCanvas, "返回");
        waitForCurrent(app.pagedResultList);
        // Restores the page size because AppConfig.instance is shared with the other tests in the
        // same JVM.
        AppConfig.instance.listPageSize = 10;
    }

    @Test
    public void readerTurnsThePagesOfALongEntry() throws Exception
    {
        app.showScreen(app.searchForm);
        app.searchForm.queryField.setString("大");
        press(app.searchForm, "查询");
        ReadCanvas reader = app.readCanvas;
        waitForCurrent(reader);
        int pages = reader.textPager.getPageCount();
        // The entry for 大 needs several pages, and every line of every page must fit the canvas
        // width in the current font.
        assertTrue(pages > 1);
        for (int page = 1; page <= pages; page++)
        {
            for (Object line : Utils.splitString(reader.textPager.getPage(page), '\n'))
            {
                assertTrue(line.toString(), app.font.stringWidth(line.toString()) <= reader.getWidth());
            }
        }
        reader.keyPressed(reader.getKeyCode(Canvas.RIGHT));
        assertEquals(2, reader.currentPage);
        // pages + 1 presses from page 2 overshoot the end, and currentPage stays at the last page.
        for (int i = 0; i < pages + 1; i++)
        {
            reader.keyPressed(reader.getKeyCode(Canvas.RIGHT));
        }
        assertEquals(pages, reader.currentPage);
        assertTrue(reader.textPager.getPage(pages).indexOf("医生") >= 0);
        reader.keyPressed(reader.getKeyCode(Canvas.LEFT));
        assertEquals(pages - 1, reader.currentPage);
        // After FIRE the reader is not in full-screen mode; UP then leaves for the search form.
        reader.keyPressed(reader.getKeyCode(Canvas.FIRE));
        assertTrue(!reader.fullScreen);
        reader.keyPressed(reader.getKeyCode(Canvas.UP));
        waitForCurrent(app.searchForm);
    }
}
