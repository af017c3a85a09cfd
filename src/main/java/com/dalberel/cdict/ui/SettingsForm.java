/*
 * Settings screen for the list and view page sizes, font size, font colour and background colour.
 * loadValues copies the current AppConfig values into the controls. Save checks the page sizes,
 * writes the preferences through MainApp.instance.configFile, updates AppConfig, returns to the
 * menu and calls applyFont. Colours are stored as ColorChoice labels, and font size as the Font
 * constant's integer value.
 */
package com.dalberel.cdict.ui;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.dalberel.ColorChoice;
import com.dalberel.PreferenceItem;
import com.dalberel.Utils;

public class SettingsForm extends Form 
implements CommandListener{
 ChoiceGroup fontSizeChoice;
 ChoiceGroup backgroundChoice;
 ChoiceGroup fontColorChoice;
 TextField viewCharsField;
 TextField listCharsField;
 
	public SettingsForm() {
		super("设置");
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
		if(c.getCommandType()==Command.OK)
		{	
			PreferenceItem item =null;
			// The list size is saved only when it is non-empty and from 1 to 99; otherwise the
			// stored and current values stay as they were. The getItem result is used directly,
			// relying on AppConfig having created this key.
			if(Utils.isEmpty(listCharsField.getString())==false&&Integer.parseInt(listCharsField.getString())<100&&Integer.parseInt(listCharsField.getString())>0)
				{item= MainApp.instance.configFile.getItem("列表时每页显示汉字数");
				 item.setValue(listCharsField.getString());
				 MainApp.instance.configFile.save(item);
				 AppConfig.instance.listPageSize=Integer.parseInt(listCharsField.getString());}
			// The view size is saved only when the field is non-empty and its number is below
			// 2000; otherwise it keeps its old value.
			if(Utils.isEmpty(viewCharsField.getString())==false&&Integer.parseInt(viewCharsField.getString())<2000)
				{item= MainApp.instance.configFile.getItem("查看时每页显示汉字数");
				 item.setValue(viewCharsField.getString());
				 MainApp.instance.configFile.save(item);
				 AppConfig.instance.viewPageSize=Integer.parseInt(viewCharsField.getString());}
			// Choice indexes 0, 1 and 2 map to large, medium and small; with any other index
			// fontSize keeps its value.
			if(fontSizeChoice.getSelectedIndex()==0)
				AppConfig.instance.fontSize=Font.SIZE_LARGE;
			else if(fontSizeChoice.getSelectedIndex()==1)
				AppConfig.instance.fontSize=Font.SIZE_MEDIUM;
			else if(fontSizeChoice.getSelectedIndex()==2)
				AppConfig.instance.fontSize=Font.SIZE_SMALL;
			// Font size and both colours are written on every Save, whether they changed or not,
			// each through getItem, setValue and save.
			item= MainApp.instance.configFile.getItem("字体大小");
			 item.setValue(Integer.toString(AppConfig.instance.fontSize));
			 MainApp.instance.configFile.save(item);
			 //字体颜色
			item= MainApp.instance.configFile.getItem(AppConfig.fontColorKey);
			 item.setValue(fontColorChoice.getString(fontColorChoice.getSelectedIndex()));
			 MainApp.instance.configFile.save(item);
			 // The label text is both saved and kept in the static AppConfig.fontColor, so
			 // loadValues can later find it by string match.
			 AppConfig.fontColor=fontColorChoice.getString(fontColorChoice.getSelectedIndex());
			 //背景颜色
			item= MainApp.instance.configFile.getItem(AppConfig.backgroundColorKey);
			 item.setValue(backgroundChoice.getString(backgroundChoice.getSelectedIndex()));
			 MainApp.instance.configFile.save(item);
			 AppConfig.backgroundColor=backgroundChoice.getString(backgroundChoice.getSelectedIndex());
			// applyFont is called only after the new fontSize and colours have been stored in
			// AppConfig.
			MainApp.instance.showScreen(MainApp.instance.menuForm);
			MainApp.instance.applyFont();
			return;
		}
	}

	/**
	 * Copies AppConfig into the controls and is meant to run before the form is shown. Font size
	 * maps back to choice 0, 1 or 2; a size matching none of these leaves the selection as it was.
	 */
	public void loadValues() {
		viewCharsField.setString(Integer.toString(AppConfig.instance.viewPageSize));
		listCharsField.setString(Integer.toString(AppConfig.instance.listPageSize));
		if(AppConfig.instance.fontSize==Font.SIZE_LARGE)
			fontSizeChoice.setSelectedIndex(0, true);
		else if(AppConfig.instance.fontSize==Font.SIZE_MEDIUM)
			fontSizeChoice.setSelectedIndex(1, true);
		else if(AppConfig.instance.fontSize==Font.SIZE_SMALL)
			fontSizeChoice.setSelectedIndex(2, true);
		//字体颜色
		for(int i=0;i<this.fontColorChoice.size();i++)
		{
			// Colours are matched by label text; if no label equals the stored value, the
			// selection stays unchanged.
			if(AppConfig.fontColor.equals(fontColorChoice.getString(i)))
			{
				fontColorChoice.setSelectedIndex(i, true);
				break;
			}
		}
		//背景颜色
		for(int i=0;i<this.backgroundChoice.size();i++)
		{
			if(AppConfig.backgroundColor.equals(backgroundChoice.getString(i)))
			{
				backgroundChoice.setSelectedIndex(i, true);
				break;
			}
		}
	}

	private void buildForm() throws Exception {		
		// Both page-size fields are NUMERIC with a maximum of 15 characters.
		listCharsField= new TextField("","",15,TextField.NUMERIC);
		viewCharsField=new TextField("","",15,TextField.NUMERIC);
		fontSizeChoice=new ChoiceGroup("",ChoiceGroup.POPUP);
		fontColorChoice=new ChoiceGroup("",ChoiceGroup.POPUP);
		backgroundChoice=new ChoiceGroup("",ChoiceGroup.POPUP);
		backgroundChoice.setLabel("背景色");
		fontColorChoice.setLabel("字体颜色");
		fontSizeChoice.append("大", null);
		fontSizeChoice.append("中", null);
		fontSizeChoice.append("小", null);
		//13种颜色
		fontColorChoice.append(ColorChoice.BLACK.getLabel(),null);
		fontColorChoice.append(ColorChoice.WHITE.getLabel(),null);
		fontColorChoice.append(ColorChoice.RED.getLabel(),null);
		fontColorChoice.append(ColorChoice.GREEN.getLabel(),null);
		fontColorChoice.append(ColorChoice.BLUE.getLabel(),null);
		fontColorChoice.append(ColorChoice.YELLOW.getLabel(),null);
		fontColorChoice.append(ColorChoice.CYAN.getLabel(),null);
		fontColorChoice.append(ColorChoice.MAGENTA.getLabel(),null);
		fontColorChoice.append(ColorChoice.ORANGE.getLabel(),null);
		fontColorChoice.append(ColorChoice.PINK.getLabel(),null);
		fontColorChoice.append(ColorChoice.GRAY.getLabel(),null);
		fontColorChoice.append(ColorChoice.LIGHT_GRAY.getLabel(),null);
		fontColorChoice.append(ColorChoice.DARK_GRAY.getLabel(),null);
		
		backgroundChoice.append(ColorChoice.BLACK.getLabel(),null);
		backgroundChoice.append(ColorChoice.WHITE.getLabel(),null);
		backgroundChoice.append(ColorChoice.RED.getLabel(),null);
		backgroundChoice.append(ColorChoice.GREEN.getLabel(),null);
		backgroundChoice.append(ColorChoice.BLUE.getLabel(),null);
		backgroundChoice.append(ColorChoice.YELLOW.getLabel(),null);
		backgroundChoice.append(ColorChoice.CYAN.getLabel(),null);
		backgroundChoice.append(ColorChoice.MAGENTA.getLabel(),null);
		backgroundChoice.append(ColorChoice.ORANGE.getLabel(),null);
		backgroundChoice.append(ColorChoice.PINK.getLabel(),null);
		backgroundChoice.append(ColorChoice.GRAY.getLabel(),null);
		backgroundChoice.append(ColorChoice.LIGHT_GRAY.getLabel(),null);
		backgroundChoice.append(ColorChoice.DARK_GRAY.getLabel(),null);
		
		
		fontSizeChoice.setLabel("字体大小");
		viewCharsField.setLabel("查看时每页显示汉字数");
		viewCharsField.setConstraints(TextField.NUMERIC);
		listCharsField.setLabel("列表时每页显示汉字数");
		setCommandListener(this);
		addCommand(new Command("返回", Command.BACK, 1));
		addCommand(new Command("保存", Command.OK, 1));
		append(listCharsField);
		append(viewCharsField);
		append(fontSizeChoice);	
		append(fontColorChoice);	
		append(backgroundChoice);			
	}
}
