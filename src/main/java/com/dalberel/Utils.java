/*
 * Static helpers shared by the screens: MIDP alert builders, readers and a presence check for
 * classpath resources, an XOR-coded UTF reader, a date check, blank tests, debug printing, and
 * splitting and joining strings on one separator character. The three alert builders all
 * reconfigure and return one shared Alert, so a caller still holding an earlier result sees it
 * change on the next call. Joining a list with joinStrings and splitting it again with splitString
 * restores the elements, as long as none is empty or contains the separator.
 */
package com.dalberel;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

/**
 * 包含了一些共性问题的 Utils
 */
public class Utils
{
    /**
     * Single Alert reused by every builder below; each call replaces its initial text.
     */
    private static Alert alert = new Alert("提示！", "请输入要查询的内容", null, null);

    /**
     * 是否输出调试信息
     */
    private static boolean debugEnabled = true;

    /**
     * 设置警告
     *
     * @param msg 内容.
     * @return 返回值.
     */
    public static Alert infoAlert(String msg)
    {
        alert.setType(AlertType.INFO);
        alert.setString(msg);
        // Alert.FOREVER keeps the alert up until the user dismisses it.
        alert.setTimeout(Alert.FOREVER);
        return alert;
    }

    public static Alert timedInfoAlert(String msg)
    {
        alert.setType(AlertType.INFO);
        alert.setString(msg);
        // Dismisses itself after 1000 ms.
        alert.setTimeout(1000);
        return alert;
    }


    /**
     * 确认警告.
     *
     * @param msg 说明.
     * @return 返回值.
     */
    public static Alert confirmAlert(String msg)
    {
        alert.setType(AlertType.CONFIRMATION);
        alert.setString(msg);
        alert.setTimeout(Alert.FOREVER);
        return alert;
    }

    /**
     * 读取文本文件中的内容
     *
     * @return 返回值.
     */
    public static String readResourceText(Object context, String source)
    {
        // The resource is looked up relative to the class of the context object. If the reader
        // cannot be created from the result, null is returned.
        InputStream is = context.getClass().getResourceAsStream(source);
        InputStreamReader reader = null;
        StringBuffer sb = null;
        try
        {
            reader = new InputStreamReader(is);
        } catch (Exception ex)
        {
            return null;
        }
        sb = new StringBuffer();
        char ch[] = new char[1024];
        int charsRead;
        try
        {
            // Reads in 1024-char chunks until read returns -1, using InputStreamReader's default
            // encoding.
            while ((charsRead = reader.read(ch, 0, 1024)) != -1)
            {
                sb.append(ch, 0, charsRead);
            }
            return sb.toString();
        } catch (Exception ex)
        {
            return null;
        } finally
        {
            // Runs after either return, closing both streams and ignoring any close failure.
            try
            {
                ch = null;
                reader.close();
                is.close();
            } catch (Exception ex)
            {
            }
            reader = null;
            sb = null;
            is = null;
            ch = null;
        }
    }

    /**
     * 读取资源中最多10个UTF字符串, 每个字符异或0x60解码后返回.
     *
     * @return 返回值, 资源不存在时返回 null.
     */
    public static String readResourceUtf(Object context, String source)
    {
        InputStream is = context.getClass().getResourceAsStream(source);
        // A missing resource gives null. A resource that is present but empty or unreadable gives
        // "" instead, because the read loop below swallows its errors.
        if (is == null)
        {
            return null;
        }
        DataInputStream dis = new DataInputStream(is);
        StringBuffer sb = null;
        String str = null;
        int i = 0;
        try
        {
            sb = new StringBuffer();
            // Reads at most 10 strings. An empty or blank string, the end of the stream or any
            // read error stops the loop, and the text already appended is kept.
            for (int j = 0; j < 10; j++)
            {
                str = dis.readUTF();
                if (isEmpty(str))
                {
                    break;
                }
                sb.append(str);
                str = null;
            }
        } catch (Exception ex)
        {
        } finally
        {
            try
            {
                str = null;
                dis.close();
                is.close();
            } catch (Exception ex1)
            {}
        }
        str = sb.toString();
        sb = null;
        sb = new StringBuffer();
        // XOR with 0x60 flips two bits of each char, so applying it twice restores the input; for
        // example, 0x41 becomes 0x21.
        for (i = 0; i < str.length(); i++)
        {
            sb.append((char) (str.charAt(i) ^ 0x60));
        }
        str = sb.toString();
        sb = null;
        return str;
    }

    /**
     * 检测是否已过期.
     *
     * @return 返回值.
     */
    public static boolean isExpired()
    {
        // Builds today's date as yyyymmdd, with month and day zero-padded so that string
        // comparison orders values like dates. Calendar.MONTH counts from 0, hence the +1: month
        // index 2, day 5 gives "03" then "05".
        Calendar c = Calendar.getInstance();
        StringBuffer sb = new StringBuffer();
        sb.append(c.get(Calendar.YEAR));
        if (c.get(Calendar.MONTH) + 1 < 10)
        {
            sb.append("0");
        }
        sb.append(c.get(Calendar.MONTH) + 1);
        if (c.get(Calendar.DATE) < 10)
        {
            sb.append("0");
        }
        sb.append(c.get(Calendar.DATE));
        // True only for days strictly after the fixed cutoff string; the cutoff day itself is not
        // expired.
        if (sb.toString().compareTo("20050901") > 0)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 检测资源是否存在
     *
     * @param resourceName 资源名称.
     * @return 返回值.
     */
    public static boolean resourceExists(Object context, String resourceName)
    {
        // Opens the stream only to test it against null and closes it at once; a failure while
        // closing still counts as present.
        InputStream is = context.getClass().getResourceAsStream(resourceName);
        if (is != null)
        {
            try
            {
                is.close();
            } catch (Exception ex)
            {
            }
            is = null;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 检测参数是否为空.
     *
     * @param o 输入值.
     * @return 返回值.
     */
    public static boolean isEmpty(Object o)
    {
        // Null, "", whitespace-only text, or any object whose toString trims to empty all count as
        // empty.
        if (o == null)
        {
            return true;
        }
        if (o.toString().trim().equals(""))
        {
            return true;
        }
        return false;
    }

    /**
     * 调试输出
     *
     * @param str 需要调试的内容.
     */
    public static void debugLog(String str)
    {
        if (debugEnabled)
        {
            System.out.println(str);
        }
    }

    /**
     * 分割字符串.
     *
     * @param str  源字符串
     * @param base 分割参照
     * @return 返回值.
     */
    public static Vector splitString(String str, char base)
    {
        // Null input gives null rather than an empty Vector.
        if (str == null)
        {
            return null;
        }
        int length = str.length();
        if (length == 0)
        {
            return new Vector();
        }
        Vector result = new Vector();
        // isStored records whether characters have been seen since the last separator. Separators
        // with nothing between them add no element, so leading, trailing and repeated separators
        // never produce empty strings: "a,,b," split on ',' gives [a, b].
        boolean isStored = false;
        int start = 0;
        for (int i = 0; i < length; i++)
        {
            if (str.charAt(i) == base)
            {
                if (isStored)
                {
                    result.addElement(str.substring(start, i));
                    isStored = false;
                }
                start = i + 1;
                continue;
            }
            isStored = true;
        }
        // Adds the tail after the last separator, if any characters followed it.
        if (isStored)
        {
            result.addElement(str.substring(start, length));
        }
        return result;
    }

    public static String joinStrings(Vector strings, char base)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strings.size(); i++)
        {
            // The separator follows every element, including the last: [a, b] joined with ','
            // gives "a,b,", and an empty Vector gives "".
            sb.append(strings.elementAt(i).toString()).append(base);
        }
        return sb.toString();
    }

}
