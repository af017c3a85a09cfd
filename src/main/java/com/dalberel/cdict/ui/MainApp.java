/*
 * MIDlet that creates every screen once and keeps them in fields that the other screens reach
 * through the static instance. It also switches the display between those screens. The constructor
 * sets instance and AppConfig.instance before startApp runs, so the forms built there can read the
 * version and font settings. startApp builds the forms, applies the font, and briefly shows the
 * progress form so its width can be measured. It then starts the warmup thread and finally shows
 * the menu.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public class MainApp extends MIDlet
{
    /**
     * 当前实例
     */
    static MainApp instance;

    ProgressForm progressForm;

    com.dalberel.ConfigStore configFile;
    AboutForm aboutForm;
    VersionForm versionForm;
    Font font;
    MenuForm menuForm;

    static String separatorLine;

    /**
     * Component for search by pinyin.
     */
    PinyinQueryForm pinyinForm;
    StrokeCountForm strokeCountForm;

    RadicalBrowseForm radicalForm;
    static boolean started = false;
    SearchForm searchForm;
    SettingsForm settingsForm;
    PagedResultList pagedResultList;
    ReadCanvas readCanvas;
    static int displayWidth;

    /**
     * Constructor for the MainApp object
     */
    public MainApp()
    {
        configFile = new com.dalberel.ConfigStore("WAPLIFE.CN.CDICT.CFG");
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        instance = this;
        AppConfig.instance = new AppConfig();
    }

    public void destroyApp(boolean p)
    {
    }

    public void pauseApp()
    {
    }

    public static void exitApp()
    {
        instance.destroyApp(true);
        // After this, instance is null, so nothing may go through MainApp.instance once the app
        // has exited.
        instance.notifyDestroyed();
        instance = null;
    }


    /**
     * 显示提示框
     *
     * @param aAlert   提示框.
     * @param aNextDis 下一画面.
     */
    public void showAlert(Alert aAlert, Displayable aNextDis)
    {
        // MIDP shows the alert first, then switches to aNextDis once the alert is dismissed or
        // times out.
        Display.getDisplay(this).setCurrent(aAlert, aNextDis);
    }

    public void showScreen(Displayable aNextDis)
    {
        Display.getDisplay(this).setCurrent(aNextDis);
    }

    public void applyFont()
    {
        // Every screen named below must already exist; startApp calls this only after building all
        // of them.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, AppConfig.instance.fontSize);
        aboutForm.textItem.setFont(font);
        strokeCountForm.refreshFont();
        radicalForm.setFontSizes();
        readCanvas.layout();
    }

    /**
     * 按屏幕宽度生成分隔线
     */
    public void updateSeparator()
    {
        try
        {
            // Uses the width of the progress form, the screen just made current (setCurrent may
            // take effect later, so getCurrent can still be null), or assumes 200 px if that fails.
            displayWidth = progressForm.getWidth();
        } catch (Exception ex1)
        {
            displayWidth = 200;
        }
        StringBuffer sb = new StringBuffer();
        int i;

        for (i = 0; i < displayWidth / 5; i++)
        {
            sb.append("-");
        }
        separatorLine = sb.toString();

        // A 176 px width gives 35 dashes, and dropping 5 leaves 30.
        separatorLine = separatorLine.substring(0, separatorLine.length() - 5);
        readCanvas.setFullScreenMode(true);
    }

    public void startApp()
    {
        // Guards against a second startApp after pauseApp, which would otherwise rebuild every
        // screen.
        if (started)
        {
            return;
        }
        started = true;
        menuForm = new MenuForm();
        searchForm = new SearchForm();
        pinyinForm = new PinyinQueryForm();

        strokeCountForm = new StrokeCountForm();
        radicalForm = new RadicalBrowseForm();
        pagedResultList = new PagedResultList();
        aboutForm = new AboutForm();
        versionForm = new VersionForm();
        settingsForm = new SettingsForm();
        readCanvas = new ReadCanvas();
        progressForm = new ProgressForm();
        applyFont();
        // The progress form becomes current before updateSeparator, which measures its width.
        Display.getDisplay(this).setCurrent(progressForm);
        updateSeparator();

        aboutForm.textItem.setText(AppConfig.instance.getAboutText());
        settingsForm.loadValues();
        // The warmup thread works on pagedResultList in the background while the menu is on
        // screen.
        WarmupThread warmupThread = new WarmupThread();
        warmupThread.setApp(this);
        warmupThread.start();

        Display.getDisplay(this).setCurrent(menuForm);
    }
}
