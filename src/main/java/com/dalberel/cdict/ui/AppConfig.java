/*
 * Holds the dictionary's runtime settings and some shared helpers. The constructor reads the
 * program version and update-check address from the bundled properties. It then loads the user's
 * preference store through MainApp.instance.configFile, writes a default for each missing
 * preference, and parses the stored values into fields. Other screens read and change these fields
 * through AppConfig.instance, while fontColor and backgroundColor are static and shared directly.
 * It also builds the about text and the update-check URL, picks a random tip, and opens a
 * character's entry file in the reader canvas.
 */
package com.dalberel.cdict.ui;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import com.config.PropertyFile;
import com.dalberel.Utils;

public class AppConfig {
	static char SEPARATOR = ',';//分隔符
	String updateUrl;//检查更新的url
	String version;//当前程序版本
	int viewPageSize;//查看时每页显示汉字数目
	int listPageSize;//列表时每页显示汉字数目
	int fontSize;//字体大小
	static String fontColor;//字体颜色
	static String backgroundColor;//背景颜色
	String[] cachedNames;//缓存文件名
	String[] cachedFiles;//缓存文件名
	Vector history;//浏览历史
	static AppConfig instance;//配置文件实例
	int state;//程序状态
	int currentPage;//当前显示的页面
	
	static String backgroundColorKey="backGroundColor";
	static String fontColorKey="fontColor";
	
	String[] tips={"真见鬼,居然没有找到符合要求的结果!","严肃点,我们这是在查汉字呢,表乱输!",
			"你确信刚才输入的符合要求,不是其它乱七八糟的东西?","我靠,把手机翻了个底朝天都没有找到你要的结果!",
			"表玩我了,你刚才输入的是什么呀,不懂哎!"};
	
	BackCommandListener backCommandListener=new BackCommandListener();
	
	
	/**
	 * MainApp.instance and its configFile must already exist when this runs, because every
	 * preference is read through them. The values assigned here to viewPageSize and listPageSize
	 * are replaced by the stored values below.
	 */
	public AppConfig()
	{
		cachedNames=new String[0];
		cachedFiles=new String[0];
		state=1;
		history=new Vector();
		viewPageSize=128;
		listPageSize=10;
		PropertyFile pp=PropertyFile.open("/res/config.properties");
		version=pp.getValue("version");
		updateUrl=pp.getValue("chkUrl");
		// Loading first lets the null checks below see previously saved values. Each missing key
		// is created with a default and read back, so after construction all five keys exist,
		// which SettingsForm relies on when it saves.
		MainApp.instance.configFile.load();
		
		//载入默认浏览页面的字数
		if(MainApp.instance.configFile.getItem("查看时每页显示汉字数")==null)
			MainApp.instance.configFile.setItem("查看时每页显示汉字数","128");
		// A stored value that is not a whole number makes parseInt throw, and construction fails.
		viewPageSize=Integer.parseInt(MainApp.instance.configFile.getItem("查看时每页显示汉字数").getValue());
		//默认列表显示的字数
		if(MainApp.instance.configFile.getItem("列表时每页显示汉字数")==null)
			MainApp.instance.configFile.setItem("列表时每页显示汉字数","10");			
		listPageSize=Integer.parseInt(MainApp.instance.configFile.getItem("列表时每页显示汉字数").getValue());
		//字体大小
		if(MainApp.instance.configFile.getItem("字体大小")==null)
			MainApp.instance.configFile.setItem("字体大小",Integer.toString(Font.SIZE_MEDIUM));			
		// The size is stored as the integer value of a Font constant, so a fresh store holds the
		// text of Font.SIZE_MEDIUM.
		fontSize=Integer.parseInt(MainApp.instance.configFile.getItem("字体大小").getValue());
		//字体颜色
		if(MainApp.instance.configFile.getItem(fontColorKey)==null)
			MainApp.instance.configFile.setItem(fontColorKey,"BLACK");			
		fontColor=MainApp.instance.configFile.getItem(fontColorKey).getValue();
		//背景颜色
		if(MainApp.instance.configFile.getItem(backgroundColorKey)==null)
			MainApp.instance.configFile.setItem(backgroundColorKey,"WHITE");			
		backgroundColor=MainApp.instance.configFile.getItem(backgroundColorKey).getValue();		
	}
	public String getAboutText()
	{
		StringBuffer buff=new StringBuffer("   新华字典 ");
		buff.append(version).append("\r\n");
		buff.append(MainApp.separatorLine).append("\r\n");
		buff.append("共收录汉字7205个");
		buff.append("\r\n\r\n制作者:李华");
		buff.append("\r\nQQ:10000000");
		buff.append("\r\n主页:").append("http://www.dict.example");
		buff.append("\r\n\r\n使用中有什么问题，请联系我，谢谢");
		return buff.toString();
	}
	public String getCheckUrl()
	{
		StringBuffer buff= new StringBuffer();
		// Appends fixed query parameters, giving updateUrl followed by ?s=CDict&v= and the
		// version.
		buff.append(updateUrl).append("?s=CDict&v=").append(version);
		return buff.toString();
	}
	Random rand=new Random();
	/**
	 * 随机返回一个语句
	 * */
	public String randomTip() {
		// Reseeding with the current time on every call means that two calls in the same
		// millisecond return the same tip.
		rand.setSeed(System.currentTimeMillis());
		return tips[Math.abs(rand.nextInt())%tips.length];
	}
	/**
	 * 显示指定的页面
	 * */
	public void showPage(Displayable screen,int uid){
		// Asking for the page already shown does nothing. Otherwise the reader is reset to its
		// first page and filled with the text of /data/hzsrc/<uid>.t.
		if(currentPage==uid)
			return;
		MainApp.instance.readCanvas.currentPage=1;
		MainApp.instance.readCanvas.setText(Utils.readResourceUtf(this, "/data/hzsrc/"+uid+".t"));
		// The reader is shown first, then switched to full screen and told which screen to return
		// to.
		MainApp.instance.showScreen(MainApp.instance.readCanvas);
		//全屏
		MainApp.instance.readCanvas.setFullScreenMode(true);
		//返回此页面
		MainApp.instance.readCanvas.setReturnScreen(screen);
	}
	/**
	 * 获得总和的字典编号
	 * */
	public int getEntryIndex(String word){
		// The entry number is the word's String hash. A word has an entry only if a file named
		// after that hash exists under /data/hzsrc/; otherwise the method returns -1.
		int uid=word.hashCode();
		if(Utils.resourceExists(this, "/data/hzsrc/"+uid+".t"))
			return uid;
		else {
			return -1;
		}
	}
}
