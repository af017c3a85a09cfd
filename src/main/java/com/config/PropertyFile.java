package com.config;

import java.util.Hashtable;
import java.util.Vector;

import com.dalberel.Utils;

/**
 * 读取资源中的属性文件: 每行一个 key=value, 以 # 开头的行是注释.
 */
public class PropertyFile
{
    private Hashtable values = new Hashtable();

    /**
     * 打开属性文件资源; 资源不存在时得到一个没有任何值的属性文件.
     *
     * @param resource 资源名称, 如 /res/config.properties.
     * @return 返回值.
     */
    public static PropertyFile open(String resource)
    {
        PropertyFile file = new PropertyFile();
        Vector lines = Utils.splitString(Utils.readResourceText(file, resource), '\n');
        for (int i = 0; lines != null && i < lines.size(); i++)
        {
            String line = lines.elementAt(i).toString().trim();
            int pos = line.indexOf('=');
            if (line.startsWith("#") || pos < 0)
            {
                continue;
            }
            file.values.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
        }
        return file;
    }

    /**
     * @param key 属性名.
     * @return 属性值, 没有该属性时返回 null.
     */
    public String getValue(String key)
    {
        return (String) values.get(key);
    }
}
