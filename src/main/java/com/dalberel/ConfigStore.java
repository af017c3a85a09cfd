/*
 * Keeps named string settings in a Hashtable of PreferenceItem and mirrors each one in its own
 * record of a MIDP record store. load rebuilds the table from the store, getItem reads only the
 * table, and setItem changes the table and then writes that single item through save. Every
 * operation opens the store and closes it again in finally, so nothing stays open between calls.
 */
package com.dalberel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * 保存在手机记录存储中的设置, 每项一条记录: 名称和值两个 UTF 字符串.
 */
public class ConfigStore
{
    private String storeName;
    private Hashtable items = new Hashtable();

    /**
     * @param storeName 记录存储的名称.
     */
    public ConfigStore(String storeName)
    {
        this.storeName = storeName;
    }

    /**
     * 从记录存储读入全部设置, 存储不存在时新建.
     */
    public void load()
    {
        // Clearing first means a failed open leaves no settings, while a failure midway keeps the
        // records already read.
        items.clear();
        RecordStore rs = null;
        try
        {
            rs = RecordStore.openRecordStore(storeName, true);
            // With no filter or comparator the record order is unspecified, so if two records held
            // the same name, the one read last would win in the table.
            RecordEnumeration records = rs.enumerateRecords(null, null, false);
            while (records.hasNextElement())
            {
                int recordId = records.nextRecordId();
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(recordId)));
                String name = dis.readUTF();
                items.put(name, new PreferenceItem(name, dis.readUTF(), recordId));
            }
            records.destroy();
        } catch (Exception ex)
        {
            Utils.debugLog("读取设置失败: " + ex);
        } finally
        {
            close(rs);
        }
    }

    /**
     * @param name 设置名称.
     * @return 该设置, 没有保存过时返回 null.
     */
    public PreferenceItem getItem(String name)
    {
        return (PreferenceItem) items.get(name);
    }

    /**
     * 设置一项的值并立即保存.
     */
    public void setItem(String name, String value)
    {
        PreferenceItem item = getItem(name);
        if (item == null)
        {
            // Record id 0 marks the item as unsaved; MIDP numbers records from 1, so save knows to
            // add a new record for it.
            item = new PreferenceItem(name, value, 0);
            items.put(name, item);
        } else
        {
            item.setValue(value);
        }
        save(item);
    }

    /**
     * 把一项写入记录存储: 新的项添加记录, 已有的项改写自己的记录.
     */
    public void save(PreferenceItem item)
    {
        RecordStore rs = null;
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeUTF(item.name);
            dos.writeUTF(item.getValue());
            byte[] data = bos.toByteArray();
            rs = RecordStore.openRecordStore(storeName, true);
            // addRecord's id is stored in the item, so the next save of the same item overwrites
            // that record instead of adding another.
            if (item.recordId == 0)
            {
                item.recordId = rs.addRecord(data, 0, data.length);
            } else
            {
                rs.setRecord(item.recordId, data, 0, data.length);
            }
        } catch (Exception ex)
        {
            // Errors are only logged; the value set by setItem stays changed in memory even when
            // this write fails.
            Utils.debugLog("保存设置失败: " + ex);
        } finally
        {
            close(rs);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace an exception already handled; rs is null
     * when opening failed.
     */
    private static void close(RecordStore rs)
    {
        try
        {
            if (rs != null)
            {
                rs.closeRecordStore();
            }
        } catch (Exception ex)
        {
        }
    }
}
