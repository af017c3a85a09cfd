/*
 * One named setting; name and recordId are package-private so ConfigStore can set them, and
 * recordId stays 0 until the first save adds a record.
 */
package com.dalberel;

/**
 * 一项命名的设置; ConfigStore 记下它所在的记录号.
 */
public class PreferenceItem
{
    String name;
    private String value;
    /**
     * 0 表示还没有写入记录存储.
     */
    int recordId;

    PreferenceItem(String name, String value, int recordId)
    {
        this.name = name;
        this.value = value;
        this.recordId = recordId;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
