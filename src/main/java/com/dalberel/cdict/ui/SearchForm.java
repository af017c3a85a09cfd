/*
 * Form for looking up a typed character. OK passes the field text to AppConfig.getEntryIndex, then
 * shows either that entry's page or an error with a random tip. BACK returns to the main menu.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class SearchForm extends Form implements CommandListener
{

    TextField queryField;

    public SearchForm()
    {
        super("按字查询");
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
        if (c.getCommandType() == Command.BACK)
        {
            MainApp.instance.showScreen(MainApp.instance.menuForm);
            return;
        }
        if (c.getCommandType() == Command.OK)
        {
            int entryIndex = AppConfig.instance.getEntryIndex(queryField.getString());
            // -1 means no entry matched; the tip and this form are passed to
            // ResultPager.showError.
            if (entryIndex == -1)
            {
                ResultPager.showError(AppConfig.instance.randomTip(), this);
                return;
            }
            AppConfig.instance.showPage(this, entryIndex);
            return;
        }
    }

    private void buildForm() throws Exception
    {
        // Accepts up to 15 characters of any kind.
        queryField = new TextField("", "", 15, TextField.ANY);
        queryField.setLabel("请输入要查询的汉字");
        setCommandListener(this);
        addCommand(new Command("返回", Command.BACK, 1));
        addCommand(new Command("查询", Command.OK, 1));
        append(queryField);
    }
}
