package com.dalberel.cdict.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

import com.dalberel.TextPager;
import com.dalberel.Utils;

/**
 * This program renders text on a canvas and allows the user to
 * read one page at a time.
 * All text is wrapped to fit the phone screen automatically.
 */
public class ReadCanvas extends Canvas implements CommandListener
{
    public static Command favoriteCommand = new Command("收藏", Command.SCREEN, 8);
    public static Command sendCommand = new Command("发送", Command.SCREEN, 8);

    /**
     * This is the 1-based page shown by paint. setText does not reset it, but getPage clamps it
     * into range.
     */
    int currentPage;
    TextPager textPager;
    StringItem statusItem;
    Displayable returnScreen;
    private int topMargin;
    /**
     * -1 marks that layout has not run yet.
     */
    private int linesPerScreen = -1, charsPerLine = -1;
    boolean started = true;
    boolean fullScreen = true;
    private int textX;
    private int lineHeight;
    private int canvasWidth;
    private int canvasHeight;

    /**
     * Constructor for the ReadCanvas object
     */
    public ReadCanvas()
    {
        textPager = new TextPager();
        currentPage = 1;
        try
        {
            init();
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
        textPager = new TextPager();
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c.getCommandType() == Command.BACK)
        {
            MainApp.instance.showScreen(returnScreen);
            return;
        }
    }

    /**
     * @return 返回值.
     */
    public Displayable getReturnScreen()
    {
        return returnScreen;
    }

    public void nextPage()
    {
        // Stops at the last page; previousPage likewise stops at page 1.
        if (currentPage == textPager.getPageCount())
        {
            return; //We re already on the last page
        }
        currentPage++;
        repaint();
    }

    public void previousPage()
    {
        if (currentPage == 1)
        {
            return; //We re already on the first page
        }
        currentPage--;
        repaint();
    }

    /**
     * 按当前屏幕尺寸分页文本
     *
     * @param text 要显示的文本
     */
    public void setText(String text)
    {
        // Uses the charsPerLine and linesPerScreen computed by layout; before layout they are -1.
        textPager.setCharsPerLine(charsPerLine);
        textPager.setLinesPerPage(linesPerScreen);
        textPager.setText(text);
    }

    private void init()
            throws Exception
    {
        setCommandListener(this);
        setFullScreenMode(true);
        addCommand(new Command("返回", Command.BACK, 8));
    }

    protected void keyPressed(int keyCode)
    {
        // UP and DOWN both return.
        switch (getGameAction(keyCode))
        {
            case UP: // quit
                MainApp.instance.showScreen(returnScreen);
                break;
            case LEFT: // page up
                previousPage();
                break;
            case RIGHT: // page down
                nextPage();
                break;
            case DOWN: // back
                MainApp.instance.showScreen(returnScreen);
                break;
            case FIRE: // toggle full screen
                if (fullScreen)
                {
                    fullScreen = false;
                } else
                {
                    fullScreen = true;
                }
                setFullScreenMode(fullScreen);
                break;
            default:
                ;
        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(com.dalberel.ColorChoice.get(AppConfig.backgroundColor).getColor());
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.setColor(com.dalberel.ColorChoice.get(AppConfig.fontColor).getColor());
        g.setFont(MainApp.instance.font);
        String page = textPager.getPage(currentPage);
        // splitString drops empty lines, so a page never draws blank rows.
        Vector lines = Utils.splitString(page, '\n');
        for (int i = 0; i < lines.size(); i++)
        {
            g.drawString(lines.elementAt(i).toString(), textX, topMargin + i * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
        page = null;
    }

    public void setReturnScreen(Displayable displayable)
    {
        returnScreen = displayable;
    }

    /**
     * 根据画布尺寸和字体计算每行字符数和每屏行数
     */
    public void layout()
    {
        // MainApp.applyFont calls this at start and after each font change, so the measurements
        // follow the current font.
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        // The column width is half of one wide character, rounded up so that a line never runs
        // past the edge, matching TextPager, which counts a wide char as two columns. If the two
        // characters measure 24 px (or 22 px), singleWidth is 6. A 176 px canvas then gives
        // (176-4)/6 = 28 columns and textX = (176 % 6)/2 = 1.
        int singleWidth = (MainApp.instance.font.stringWidth("测试") + 3) / 4;
        charsPerLine = (canvasWidth - 4) / singleWidth;
        int remainder = canvasWidth % singleWidth;
        textX = remainder / 2;
        lineHeight = MainApp.instance.font.getHeight();
        // A 208 px height with 16 px lines gives 13 lines and no spare space, so topMargin is
        // raised to the 2 px minimum.
        linesPerScreen = canvasHeight / lineHeight;
        topMargin = (canvasHeight - linesPerScreen * lineHeight) / 2;
        if (topMargin < 2)
        {
            topMargin = 2;
        }
    }
}
