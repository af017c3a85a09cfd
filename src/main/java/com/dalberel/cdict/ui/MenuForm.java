/*
 * Main menu screen with a logo and one command for each lookup mode, plus settings, about and
 * exit. commandAction routes each command to a screen held by MainApp. Exit and about are matched
 * by command type, the rest by identity against the command fields.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public class MenuForm extends Form implements CommandListener
{

    Command byCharCommand = new Command("按字查询", Command.SCREEN, 1);
    Command byPinyinCommand = new Command("按拼音查询", Command.SCREEN, 2);
    Command byRadicalCommand = new Command("按部首查询", Command.SCREEN, 3);
    Command byStrokeCountCommand = new Command("按笔画数查询", Command.SCREEN, 4);
    Command settingsCommand = new Command("设置", Command.SCREEN, 5);
    ImageItem logoItem;

    public MenuForm()
    {
        super("新华字典");
        try
        {
            buildMenu();
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c.getCommandType() == Command.EXIT)
        {
            MainApp.exitApp();
        } else if (c == byCharCommand)
        {
            MainApp.instance.showScreen(MainApp.instance.searchForm);
        } else if (c == byPinyinCommand) {
            MainApp.instance.showScreen(MainApp.instance.pinyinForm);
        } else if (c == byStrokeCountCommand)
        {
            MainApp.instance.showScreen(MainApp.instance.strokeCountForm);
        } else if (c == byRadicalCommand)
        {
            // Resets the radical form to its all-strokes label before it is shown.
            MainApp.instance.radicalForm.showStroke(RadicalBrowseForm.ALL_STROKE_LABEL);
            MainApp.instance.showScreen(MainApp.instance.radicalForm);
        } else if (c.getCommandType() == Command.HELP)
        {
            MainApp.instance.showScreen(MainApp.instance.aboutForm);
        } else if (c == settingsCommand)
        {
            // loadValues runs before each showing of the settings form, just as startApp calls it
            // once at launch.
            MainApp.instance.settingsForm.loadValues();
            MainApp.instance.showScreen(MainApp.instance.settingsForm);
        }
        return;
    }

    private void buildMenu() throws Exception
    {
        // AppConfig.instance must exist before this form is built; MainApp's constructor creates
        // it.
        setTitle("新华字典 " + AppConfig.instance.version);
        logoItem = new ImageItem("", null, ImageItem.LAYOUT_CENTER, "");
        logoItem.setLabel("");
        logoItem.setAltText("");
        // If the logo fails to load, the exception ends buildMenu here and the constructor only
        // prints it. The listener and all the commands below are then never added.
        logoItem.setImage(Image.createImage("/res/logo.png"));
        setCommandListener(this);
        append(logoItem);
        addCommand(new Command("退出", Command.EXIT, 1));
        addCommand(new Command("关于", Command.HELP, 1));
        addCommand(byCharCommand);
        addCommand(byPinyinCommand);
        addCommand(byRadicalCommand);
        addCommand(byStrokeCountCommand);
        addCommand(settingsCommand);
    }
}
