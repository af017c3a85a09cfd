package com.dalberel;

/**
 * 文本与 16 位字符字节对之间的转换, 每个字符低字节在前.
 */
public class UnicodeConverter
{
    /**
     * @param text 文本.
     * @return 每个字符两个字节, 先低字节后高字节.
     */
    public static byte[] toBytes(String text)
    {
        byte[] bytes = new byte[text.length() * 2];
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            bytes[i * 2] = (byte) (ch & 0xff);
            bytes[i * 2 + 1] = (byte) (ch >> 8);
        }
        return bytes;
    }

    /**
     * @param bytes  字节对, 先低字节后高字节.
     * @param length 要转换的字节数.
     * @return 前 length 个字节所表示的文本.
     */
    public static String toText(byte[] bytes, int length)
    {
        StringBuffer sb = new StringBuffer(length / 2);
        for (int i = 0; i + 1 < length; i += 2)
        {
            sb.append((char) ((bytes[i] & 0xff) | ((bytes[i + 1] & 0xff) << 8)));
        }
        return sb.toString();
    }
}
