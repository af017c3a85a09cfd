/*
 * On an OK-type command, shows the screen given to setTarget; all other command types are ignored.
 * setTarget must be called first, because target starts out null.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class BackCommandListener
        implements CommandListener
{
    private Displayable target;

    public void commandAction(Command c, Displayable d)
    {
        if (c.getCommandType() == Command.OK)
        {
            MainApp.instance.showScreen(target);
            return;
        }
    }

    public void setTarget(Displayable displayable)
    {
        target = displayable;
    }
}
