/*
 * Looks up characters by pinyin. The typed text names a bundled file under /data/py/, and that
 * file's contents go to ResultPager for paged display. Back returns to the main menu, and an empty
 * field or a missing file shows an error alert that returns to this form.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.dalberel.Utils;

/**
 * 按拼音查字
 * */
public class PinyinQueryForm extends Form 
implements CommandListener{

	TextField pinyinField;
	
	public PinyinQueryForm() {
		super("按拼音查询");
		try {
			buildForm();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c.getCommandType() == Command.BACK) {
			MainApp.instance.showScreen(MainApp.instance.menuForm);
			return;
		}
		if (c.getCommandType() == Command.OK) {
			if(Utils.isEmpty(pinyinField.getString()))
			{
				ResultPager.showError("请输入拼音！",this);
				return;
			}
			// The raw input becomes the file name, so "ma" reads /data/py/ma.dat; a null result
			// means no such file exists.
			String content=Utils.readResourceUtf(this,"/data/py/"+pinyinField.getString()+".dat");
			if(content==null)
			{
				ResultPager.showError("该拼音不存在，请确认！",this);
				return;
			}
			// Resetting the page and the loaded flag makes ResultPager split this new content
			// instead of reusing the previous records.
			ResultPager.currentPage=1;
			ResultPager.loaded=false;//重新从头加载
			ResultPager.showResults(content, this);
			return;
		}
	}


	private void buildForm() throws Exception {		
		// Input accepts any characters, up to 15 of them.
		pinyinField= new TextField("","",15,TextField.ANY);
		pinyinField.setLabel("请输入要查询的拼音");
		setCommandListener(this);
		addCommand(new Command("返回", Command.BACK, 1));
		addCommand(new Command("确定", Command.OK, 1));
		append(pinyinField);			
	}
	
}
