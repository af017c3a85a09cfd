/*
 * Shows one page of results as a selectable list and turns its commands into changes to the page
 * number held in ResultPager, which is then asked to show results again. Choosing an entry hands
 * it to AppConfig.instance.showPage, and Back returns to returnScreen.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class PagedResultList extends List implements CommandListener {
	Displayable returnScreen;
	
	static Command nextPageCommand=new Command("下页",Command.SCREEN,1);
	static Command prevPageCommand=new Command("上页",Command.SCREEN,2);
	static Command firstPageCommand=new Command("首页",Command.SCREEN,3);
	static Command lastPageCommand=new Command("末页",Command.SCREEN,4);
	
	public PagedResultList()
	{
		super("新华字典",Choice.IMPLICIT);
		try{
			buildCommands();
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Page commands are matched by identity before the SCREEN/OK branch because they are SCREEN
	 * commands themselves, and the implicit list's select action also arrives as a SCREEN command.
	 * In the reverse order, a page command would open the selected entry instead.
	 */
	public void commandAction(Command c, Displayable d) {
		if(c.getCommandType()==Command.BACK)
		{
			MainApp.instance.showScreen(returnScreen);
		}else if(c==prevPageCommand)
		{
			ResultPager.currentPage--;
			ResultPager.showResults(null,null);
		}else if(c==nextPageCommand)
		{
			ResultPager.currentPage++;
			ResultPager.showResults(null,null);
		}else if(c==firstPageCommand)
		{
			ResultPager.currentPage=1;
			ResultPager.showResults(null,null);
		}else if(c==lastPageCommand)
		{
			ResultPager.currentPage=ResultPager.pageCount;
			ResultPager.showResults(null,null);
		}else if(c.getCommandType()==Command.SCREEN || c.getCommandType()==Command.OK)
		{
			// String.hashCode of a one-character entry equals its char value, so an entry of "A"
			// would pass 65.
			int index=getString(getSelectedIndex()).hashCode();
			AppConfig.instance.showPage(this,index);
		}
	}

	private void buildCommands() throws Exception {
		setCommandListener(this);
		addCommand(new Command("返回",Command.BACK,1));
		//open
		addCommand(new Command("查看",Command.OK,1));
	}

}
