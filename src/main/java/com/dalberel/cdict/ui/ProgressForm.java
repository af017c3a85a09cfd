/*
 * Status screen that shows a message, or a result followed by a progress text. The show and set
 * methods are synchronized, so calls from another thread cannot interleave their deleteAll and
 * append steps. The stop command only changes progressText, and the new text appears at the next
 * showResult call.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ProgressForm extends Form implements CommandListener
{

    int count = 0;
    String progressText;
    public static String searchingMessage = "正在查找……\r\n用时：";
    public static String fullTextMessage = "正在进行全文检索，\r\n如想终止查找，请按\"停止\"键。\r\n用时：";
    public static String sendingMessage = "正在发送消息,请稍候";
    Command stopCommand = new Command("停止", Command.STOP, 1);

    public ProgressForm()
    {
        super("新华字典 " + AppConfig.instance.version);
        progressText = "";
        try
        {
            buildForm();
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void clearResults()
    {
        deleteAll();
        progressText = "";
        count = 0;
    }

    public void clearItems()
    {
        // Unlike clearResults, this keeps progressText and count.
        deleteAll();
    }

    public void commandAction(Command c, Displayable d)
    {
        // Only records the stop request as the progress text; the form's items stay as they are
        // until showResult runs.
        if (c.getCommandType() == Command.STOP)
        {
            setProgressText("请稍候，正在终止查找");
            return;
        }
    }

    private void buildForm() throws Exception
    {
        append("正在初始化……");
        setCommandListener(this);
    }


    /**
     * @param s 要显示的内容
     */
    public synchronized void showResult(String s)
    {
        deleteAll();
        append(s);
        append(progressText);
        s = null;
    }

    /**
     * @param s 要显示的内容
     */
    public synchronized void showMessage(String s)
    {
        deleteAll();
        append(s);
        s = null;
    }


    /**
     * @param progressText 进度文字
     */
    public synchronized void setProgressText(String progressText)
    {
        this.progressText = progressText;
    }
}
