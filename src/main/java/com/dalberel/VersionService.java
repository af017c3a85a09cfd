/*
 * Fetches the body at url on its own thread and keeps it as UTF-8 text: set the url, start the
 * thread, poll isDone, then check isAvailable and read getResult or getErrorMessage. available
 * becomes true only after a 200 response has been read in full; any other code or exception leaves
 * a message instead.
 */
package com.dalberel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * 在自己的线程中向检测地址发 HTTP 请求, 保留返回的内容; 调用者轮询 isDone.
 */
public class VersionService extends Thread
{
    private String url;
    private String result;
    private String errorMessage;
    private boolean available;
    /**
     * Only done is volatile; it is written last, in finally, so a caller that sees it true also
     * sees result, available and errorMessage.
     */
    private volatile boolean done;

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void run()
    {
        HttpConnection conn = null;
        InputStream is = null;
        try
        {
            conn = (HttpConnection) Connector.open(url);
            int code = conn.getResponseCode();
            if (code != HttpConnection.HTTP_OK)
            {
                errorMessage = "服务器返回 " + code;
                // Returning here still runs finally, so done becomes true while available stays
                // false.
                return;
            }
            is = conn.openInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int count;
            while ((count = is.read(buffer)) != -1)
            {
                bos.write(buffer, 0, count);
            }
            result = new String(bos.toByteArray(), "UTF-8");
            available = true;
        } catch (Exception ex)
        {
            errorMessage = ex.toString();
        } finally
        {
            try
            {
                if (is != null)
                {
                    is.close();
                }
                if (conn != null)
                {
                    conn.close();
                }
            } catch (Exception ex)
            {
            }
            done = true;
        }
    }

    public boolean isDone()
    {
        return done;
    }

    /**
     * @return 是否取得了服务器的回答.
     */
    public boolean isAvailable()
    {
        return available;
    }

    public String getResult()
    {
        return result;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }
}
