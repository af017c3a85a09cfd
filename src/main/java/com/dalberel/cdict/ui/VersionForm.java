/*
 * Version-check screen with one text item and a back command that returns to the about form.
 * buildForm adds no command, so the back command appears only after resetCommands has run.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class VersionForm extends Form implements CommandListener
{
    StringItem versionItem;

    /**
     * 返回命令
     */
    Command backCommand = new Command("返回", Command.SCREEN, 1);

    /**
     * Constructor for the versionForm object
     */
    public VersionForm()
    {
        super("版本检测……");
        try
        {
            buildForm();
        } catch (Exception ex1)
        {
            ex1.printStackTrace();
        }
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == backCommand)
        {
            MainApp.instance.showScreen(MainApp.instance.aboutForm);
            return;
        }
    }

    public void resetCommands()
    {
        // Removing first leaves exactly one back command, whether or not it was already on the
        // form.
        removeCommand(backCommand);
        addCommand(backCommand);
    }

    private void buildForm()
            throws Exception
    {
        versionItem = new StringItem("", "");
        versionItem.setText("");
        setCommandListener(this);
        append(versionItem);
    }
}
