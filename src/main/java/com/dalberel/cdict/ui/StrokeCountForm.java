/*
 * Lets the user pick a number from 1 to 30 and loads the matching data resource into the shared
 * ResultPager. When that resource cannot be read, it shows an error instead.
 */
package com.dalberel.cdict.ui;

import com.dalberel.Utils;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class StrokeCountForm extends Form implements CommandListener {
	ChoiceGroup strokeChoice;
	
	public StrokeCountForm()
	{
		super("按笔画数查询");
		try{
			buildUi();
		}catch(Exception e){e.printStackTrace();}
	}

	public void commandAction(Command c, Displayable d) {
		if(c.getCommandType()==Command.BACK)
		MainApp.instance.showScreen(MainApp.instance.menuForm);
		else if(c.getCommandType()==Command.OK)
		{
			// Selection index i maps to file i+1, so choosing the entry labelled 5 (index 4) reads
			// /data/bhs/5.dat.
			String result=Utils.readResourceUtf(this,"/data/bhs/"+(strokeChoice.getSelectedIndex()+1)+
					".dat");
			if(result==null)
			{
				ResultPager.showError("该笔画数不存在，请确认！",this);
				return;
			}
			// Pager state is static and shared, so it is reset to page 1 and not-loaded before the
			// new text is passed in.
			ResultPager.currentPage=1;
			ResultPager.loaded=false;
			ResultPager.showResults(result,this);
		}
	}

	private void buildUi() throws Exception {
		strokeChoice=new ChoiceGroup("",Choice.POPUP);
		strokeChoice.setLabel("请选择汉字笔画数");
		strokeChoice.setFitPolicy(Choice.TEXT_WRAP_ON);
		for(int i=0;i<30;i++)
			strokeChoice.append(Integer.toString(i+1),null);
		setCommandListener(this);
		addCommand(new Command("返回",Command.BACK,1));
		addCommand(new Command("确定",Command.OK,1));
		append(strokeChoice);
	}

	/**
	 * Relies on strokeChoice having been built in the constructor, so call it only after
	 * construction has succeeded.
	 */
	public void refreshFont() {
		for(int i=0;i<strokeChoice.size();i++)
			strokeChoice.setFont(i,MainApp.instance.font);
	}
}
