/*
 * Splits a query result into records and shows one page of them in
 * MainApp.instance.pagedResultList. The state is static and shared: results, pageCount and the
 * loaded flag persist between calls. Callers set currentPage and clear loaded before showing new
 * content, and calling showResults again with loaded still true reuses the same records. showError
 * shows an alert that is passed the screen to return to.
 */
package com.dalberel.cdict.ui;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import com.dalberel.Utils;

/**
 * 用于将查询的结果分页显示
 *
 */
public class ResultPager {
	static Vector results=new Vector();
	/**
	 * While this is true, showResults ignores its content argument and reuses results.
	 */
	static boolean loaded=false;
	static int currentPage;
	static int pageCount;
	/**
	 * 用于分页显示指定内容
	 * */
	public static void showResults(String content,Displayable d)
	{
		// Splits on AppConfig.SEPARATOR and rounds the page count up: 23 records with listPageSize
		// 10 make 2 full pages plus one, so pageCount is 3.
		if(loaded==false)
		{
			results=Utils.splitString(content,AppConfig.SEPARATOR);
			pageCount=results.size()/AppConfig.instance.listPageSize;//一页最多显示满记录条数
			if(results.size()%AppConfig.instance.listPageSize!=0)
				pageCount++;
			loaded=true;
		}
		StringBuffer buff=new StringBuffer("汉字 ");
		buff.append(results.size())
		.append(" 个,")
		.append("第"+currentPage+"页,")
		.append("共"+pageCount+"页");
		// Page p covers records from (p-1)*size up to but not including p*size, cut off at the
		// record count; with 23 records and size 10, page 3 shows records 20 to 22.
		int startRecord=(currentPage-1)*AppConfig.instance.listPageSize;
		int endRecord=startRecord+AppConfig.instance.listPageSize;
		if(endRecord>results.size())
			endRecord=results.size();
		int count=0;
		MainApp.instance.pagedResultList.setTitle(buff.toString());
		MainApp.instance.pagedResultList.deleteAll();
		for(int i=startRecord;i<endRecord;i++)
		{
			MainApp.instance.pagedResultList.append(results.elementAt(i).toString(),null);
			count++;
		}
		// A null screen keeps the return target set earlier, so later page changes need not pass
		// it again.
		if(d!=null)
			MainApp.instance.pagedResultList.returnScreen=d;//设置返回
		MainApp.instance.showScreen(MainApp.instance.pagedResultList);
		//移除指令
		//动态移除
		MainApp.instance.pagedResultList.removeCommand(PagedResultList.nextPageCommand);
		MainApp.instance.pagedResultList.removeCommand(PagedResultList.prevPageCommand);
		MainApp.instance.pagedResultList.removeCommand(PagedResultList.lastPageCommand);
		MainApp.instance.pagedResultList.removeCommand(PagedResultList.firstPageCommand);
		//还要增加下页命令
		if(currentPage<pageCount)
			MainApp.instance.pagedResultList.addCommand(PagedResultList.nextPageCommand);
		//如果不是第一页,则增加"上一页","第一页"
		if(currentPage!=1)
		{
			MainApp.instance.pagedResultList.addCommand(PagedResultList.prevPageCommand);
			MainApp.instance.pagedResultList.addCommand(PagedResultList.firstPageCommand);
		}
		//如果不是最后一页
		if(currentPage!=pageCount)
		{
			MainApp.instance.pagedResultList.addCommand(PagedResultList.lastPageCommand);
		}		
		//设置字号
        for(int i=0;i<count;i++)
        {
        	// Only the count items appended for this page get the font.
        	MainApp.instance.pagedResultList.setFont(i, MainApp.instance.font);
        }
        
	}
	/**
	 * 显示错误信息,并显示能返回
	 * @param errorText
	 * @param d
	 */
	public static void showError(String errorText,Displayable d)
	{
		// With Alert.FOREVER the alert stays until the user dismisses it.
		final Alert a=new Alert("出错了！",errorText,null,null);
		a.setTimeout(Alert.FOREVER);
		MainApp.instance.showAlert(a, d);
	}
}
