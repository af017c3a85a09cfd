/*
 * Browses characters by radical. A stroke-count popup decides which radicals fill the second
 * popup. showStroke rebuilds that popup from RadicalTable.instance and keeps radicalCodes in step
 * with it. OK reads the chosen radical's file under /data/bs/ and passes it to ResultPager.
 * itemStateChanged triggers the rebuild, and selectedStroke remembers the last choice so that
 * choosing it again does nothing.
 */
package com.dalberel.cdict.ui;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import com.dalberel.Utils;

/**
 * 按部首查字
 * 
 */
public class RadicalBrowseForm extends Form 
implements CommandListener,ItemStateListener {

	ChoiceGroup strokeChoice;
	ChoiceGroup radicalChoice;
	/**
	 * Kept parallel to radicalChoice: entry i holds the radical index for choice i and is used to
	 * build the /data/bs/ file name.
	 */
	Vector radicalCodes=new Vector();
	/**
	 * Label of the first stroke choice, meaning radicals of every stroke count.
	 */
	static String ALL_STROKE_LABEL="全部笔画数";
	/**
	 * Starts equal to the all-strokes label, so choosing that label first triggers no rebuild.
	 */
	String selectedStroke=ALL_STROKE_LABEL;
	
	public RadicalBrowseForm() {
		super("按部首查字");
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
			// The selected choice index picks the code from radicalCodes, e.g. code 5 reads
			// /data/bs/5.dat. An empty radical list, or a null read, is reported as a missing radical.
			String content=radicalChoice.getSelectedIndex()<0?null:Utils.readResourceUtf(this,"/data/bs/"+radicalCodes.elementAt(radicalChoice.getSelectedIndex())+".dat");
			if(content==null)
			{
				ResultPager.showError("该部首不存在，请确认！",this);
				return;
			}
			// Resetting paging makes ResultPager split this radical's content afresh instead of
			// reusing the previous list.
			ResultPager.currentPage=1;
			ResultPager.loaded=false;
			ResultPager.showResults(content, this);
			return;
		}
	}
   /**
    * Clears the choice list and radicalCodes together so their indexes stay aligned. The
    * all-strokes label walks every row of strokeIndexes in order, while a number n lists only row
    * n-1, so "3" uses strokeIndexes[2]. Each entry's text comes from radicals at the index stored
    * in the row, and that index is kept as a string for the file name.
    */
   public void showStroke(String selectedStroke)
   {
	   this.radicalChoice.deleteAll();
	   radicalCodes.removeAllElements();
	   int strokeIndex=0;
	   if(selectedStroke.equals(ALL_STROKE_LABEL))
	   {
		   for(int k=0;k<RadicalTable.instance.strokeIndexes.length;k++)
			   for(int i=0;i<RadicalTable.instance.strokeIndexes[k].length;i++)
			   {
				   radicalChoice.append(RadicalTable.instance.radicals
							       [RadicalTable.instance.strokeIndexes[k][i]], null);
				   radicalCodes.addElement(Integer.toString(RadicalTable.instance.strokeIndexes[k][i]));
			   }
	   }
	   else
	   {
		   // Labels from buildForm run from 1 to 17, which gives row indexes 0 to 16.
		   strokeIndex=Integer.parseInt(selectedStroke)-1;
		   for(int i=0;i<RadicalTable.instance.strokeIndexes[strokeIndex].length;i++)
		   {
			   radicalChoice.append(RadicalTable.instance.radicals
				       [RadicalTable.instance.strokeIndexes[strokeIndex][i]], null);
			   radicalCodes.addElement(Integer.toString(RadicalTable.instance.strokeIndexes[strokeIndex][i]));
		   }
	   }
	   //设置字号
	   for(int i=0;i<radicalChoice.size();i++)
	   {
		   // The font is applied to every item, because the list was just rebuilt from scratch.
		   radicalChoice.setFont(i, MainApp.instance.font);
	   }
   }
	public void itemStateChanged(Item item) {
		// Only changes to strokeChoice are handled. Choosing the same label again skips the
		// rebuild, and selectedStroke is updated only after showStroke finishes.
		if(item==this.strokeChoice)
		{
			String selStrokes=strokeChoice.getString(strokeChoice.getSelectedIndex());
			if(selStrokes.equals(selectedStroke))
				return;
			showStroke(selStrokes);
			selectedStroke=selStrokes;

		}
	}
	/**
	 * radicalChoice starts empty and is filled only by showStroke.
	 */
	private void buildForm() throws Exception {		
		strokeChoice=new ChoiceGroup("",ChoiceGroup.POPUP);
		radicalChoice=new ChoiceGroup("",ChoiceGroup.POPUP);
		radicalChoice.setLabel("请选择部首");
		strokeChoice.setLabel("请选择部首笔画数");
		strokeChoice.setFitPolicy(Choice.TEXT_WRAP_ON);
		strokeChoice.append(ALL_STROKE_LABEL, null);
		// Adds the labels "1" through "17" after the all-strokes label, so choice index i holds
		// stroke count i.
		for(int i=0;i<17;i++)
		{
			strokeChoice.append(Integer.toString(i+1), null);
		}
		setCommandListener(this);
		setItemStateListener(this);
		addCommand(new Command("返回", Command.BACK, 1));
		addCommand(new Command("确定", Command.OK, 1));
		append(strokeChoice);
		append(radicalChoice);
	}
	
	/**
	 * Applies the current font to the stroke choices only; radical items get it each time
	 * showStroke rebuilds them.
	 */
	public void setFontSizes()
	{
		for(int i=0;i<strokeChoice.size();i++)
		{
			strokeChoice.setFont(i, MainApp.instance.font);
		}
	}
}
