/*
 * Splits text into pages of wrapped lines and hands them out by page number. setCharsPerLine and
 * setLinesPerPage must be called before setText, because setText reads both while it builds the
 * whole page list in one pass. Changing either value later has no effect until setText runs again.
 * Each stored page is a String whose lines each end in "\n", and getPage picks one of these by a
 * clamped page number.
 */
package com.dalberel;

import java.util.Vector;

/**
 * 将文本按每行字符数和每页行数分页.
 */
public class TextPager
{
    private int linesPerPage;
    /**
     * Copy of pages.size(), set at the end of setText; it stays 0 until the first call.
     */
    private int pageCount;
    private int charsPerLine;
    /**
     * Pages built by the last setText, in order: each element is a String, and index 0 is page 1.
     */
    private Vector pages = new Vector();

    /**
     * @return 返回值.
     */
    public int getCharsPerLine()
    {
        return charsPerLine;
    }

    public int getPageCount()
    {
        return pageCount;
    }

    /**
     * Page numbers are 1-based and are clamped into 1..pageCount. Text with no pages gives "".
     */
    public String getPage(int pageNumber)
    {
        // Zero pages comes from empty text or from setText never having run; without this return,
        // the clamping below would turn the number into 0 and index -1.
        if (pageCount == 0)
        {
            return "";
        }
        // With 3 pages, 0 and -2 both become 1, and 7 becomes 3.
        if (pageNumber <= 0)
        {
            pageNumber = 1;
        }
        if (pageNumber > pageCount)
        {
            pageNumber = pageCount;
        }
        return pages.elementAt(pageNumber - 1).toString();
    }

    public int getLinesPerPage()
    {
        return linesPerPage;
    }

    public void setText(String text)
    {
        // Drops the pages of the previous text, so a second call replaces them rather than adding
        // to them.
        pages.removeAllElements();
        // The loop reads this two bytes per character. A pair (13,0) is a carriage return and
        // (10,0) a line feed, and a nonzero second byte marks a character that takes two columns.
        byte[] unicodeBytes = UnicodeConverter.toBytes(text);
        // Buffer for the line being built. segmentLength is the write position, currentCharIndex
        // the columns used so far, and logicalCharOffset the byte length passed to
        // UnicodeConverter.toText.
        byte[] result = new byte[charsPerLine * 2 + linesPerPage * 2];
        boolean done = false;
        StringBuffer page = new StringBuffer();
        int segmentLength = 0, currentCharIndex = 0, logicalCharOffset = 0;
        int lineCount = 0;
        int nextPos = 0;
        byte firstByte, secondByte;
        while (nextPos + 1 <= unicodeBytes.length)
        {
            done = false;
            firstByte = unicodeBytes[nextPos++];
            secondByte = unicodeBytes[nextPos++];
            // Carriage returns are dropped, so CR LF and a bare LF end a line the same way.
            if (firstByte == 13 && secondByte == 0)
            {
                continue;
            }
            // A line feed arriving right after a wrap or page break would otherwise add an empty
            // extra line.
            if (segmentLength == 0 && firstByte == 10 && secondByte == 0)
            {
                continue; //忽略行首的换行
            }

            result[segmentLength++] = firstByte;
            result[segmentLength++] = secondByte;
            currentCharIndex++;
            // A pair with a zero second byte uses 1 column; any other pair uses 2.
            if (secondByte != 0)
            {
                currentCharIndex++;
            }
            logicalCharOffset += 2;

            // The line feed stays in the line, followed by a space pair, and lineCount counts it
            // as a line of its own on top of the wrap below. A paragraph break therefore takes two
            // of the page's lines.
            if (firstByte == 10 && secondByte == 0)
            {
                done = true; //换行
                lineCount++;
                result[segmentLength++] = ' '; //保留换行
                result[segmentLength++] = 0;
                logicalCharOffset += 2;
            }
            // A line feed can fill the page by itself, so the page is closed here. Without this
            // check, the wrap below would raise lineCount to linesPerPage + 1, and the equality
            // test after it would never fire.
            if (lineCount == linesPerPage)
            {
                String line = UnicodeConverter.toText(result, logicalCharOffset);
                page.append(line).append("\n");
                pages.addElement(page.toString()); //添加页并换页
                currentCharIndex = 0;
                segmentLength = 0;
                logicalCharOffset = 0;
                result = new byte[charsPerLine * 2];
                page = new StringBuffer();
                lineCount = 0;
                continue;
            }
            // Wraps when the next column would reach the limit, or after a line feed. With
            // charsPerLine 28, a line holds 27 one-column characters (27 + 1 >= 28) or 14
            // two-column ones (28 + 1 >= 28).
            if (currentCharIndex + 1 >= charsPerLine || done)
            { //If it is the end of a line
                done = true;
                String line = UnicodeConverter.toText(result, logicalCharOffset);
                page.append(line).append("\n");
                lineCount++;
                currentCharIndex = 0;
                segmentLength = 0;
                logicalCharOffset = 0;
                result = null;
                result = new byte[charsPerLine * 2 + linesPerPage * 2];
            }
            // Closes the page when the wrap just counted its last line. The current line was
            // already appended whenever done is set.
            if (lineCount == linesPerPage)
            {
                if (!done)
                {
                    String line = UnicodeConverter.toText(result, logicalCharOffset);
                    page.append(line).append("\n");
                }
                pages.addElement(page.toString());
                currentCharIndex = 0;
                segmentLength = 0;
                logicalCharOffset = 0;
                result = null;
                result = new byte[charsPerLine * 2 + linesPerPage * 2];
                page = null;
                page = new StringBuffer();
                lineCount = 0;
            }
        }
        //All text processed, is there anything lying aroud waiting for a home?
        //Add out last line if any...
        if (currentCharIndex > 0)
        {
            String line = UnicodeConverter.toText(result, logicalCharOffset);
            page.append(line).append("\n");
        }
        if (page.length() > 0)
        {
            pages.addElement(page.toString());
        }
        page = null;
        result = null;
        unicodeBytes = null;
        pageCount = pages.size();
        return;
    }

    /**
     * @param charCount 每行字符数
     */
    public void setCharsPerLine(int charCount)
    {
        charsPerLine = charCount;
    }

    /**
     * @param lineCount 每页行数
     */
    public void setLinesPerPage(int lineCount)
    {
        linesPerPage = lineCount;
    }
}
