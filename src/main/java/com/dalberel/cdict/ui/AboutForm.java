/*
 * Shows the about text, with a back command to the main menu and a command that starts a version
 * check on a new thread. MainApp sets textItem's text and font after construction, so the item
 * starts out empty.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class AboutForm extends Form implements CommandListener
{

    StringItem textItem;
    Command newVersionCommand = new Command("新版本", Command.SCREEN, 1);

    public AboutForm()
    {
        super("关于本软件……");
        try
        {
            buildForm();
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void commandAction(Command c, Displayable d)
    {
        // BACK is matched by command type and the version command by identity. Each press of the
        // version command starts another VersionCheckThread.
        if (c.getCommandType() == Command.BACK)
        {
            MainApp.instance.showScreen(MainApp.instance.menuForm);
        } else if (c == newVersionCommand)
        {
            VersionCheckThread versionCheckThread = new VersionCheckThread();
            versionCheckThread.start();
        }
        return;
    }

    public StringItem getTextItem()
    {
        return textItem;
    }

    private void buildForm()
            throws Exception
    {
        textItem = new StringItem("", "");
        textItem.setText("");
        setCommandListener(this);
        addCommand(new Command("返回", Command.BACK, 1));
        addCommand(newVersionCommand);
        append(textItem);
    }
}
