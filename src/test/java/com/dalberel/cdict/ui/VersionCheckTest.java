/*
 * Runs the about screen's version check against a local HTTP server. check serves the given status
 * and body at the port and path of updateUrl, records the query the app sent, and polls the
 * version form's text up to 200 times 50 ms while it is empty or still says it is connecting; with
 * a null answer no server starts, so the connection fails.
 */
package com.dalberel.cdict.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The check asks chkUrl from config.properties, which points at this machine; the test answers it
 * there as the update server would.
 */
public class VersionCheckTest extends MidletTestBase
{
    static String query;

    static String check(final int status, final String answer) throws Exception
    {
        HttpServer server = null;
        if (answer != null)
        {
            URI uri = new URI(AppConfig.instance.updateUrl);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            server.createContext(uri.getPath(), exchange -> {
                query = exchange.getRequestURI().getQuery();
                byte[] body = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody())
                {
                    out.write(body);
                }
            });
            server.start();
        }
        try
        {
            press(app.menuForm, "关于");
            waitForCurrent(app.aboutForm);
            // Clearing the text first keeps the poll from returning the result of an earlier
            // check.
            app.versionForm.versionItem.setText("");
            press(app.aboutForm, "新版本");
            waitForCurrent(app.versionForm);
            String text;
            for (int i = 0; i < 200 && ((text = app.versionForm.versionItem.getText()).equals("")
                    || text.startsWith("正在连接")); i++)
            {
                Thread.sleep(50);
            }
            return app.versionForm.versionItem.getText();
        } finally
        {
            if (server != null)
            {
                // Stopping the server frees the port for the next check, which binds it again.
                server.stop(0);
            }
        }
    }

    @Test
    public void upToDate() throws Exception
    {
        assertEquals("版本检测完成，当前已经是最新版本！", check(200, "1"));
        assertEquals("s=CDict&v=" + AppConfig.instance.version, query);
        press(app.versionForm, "返回");
        waitForCurrent(app.aboutForm);
    }

    @Test
    public void newerVersion() throws Exception
    {
        assertEquals("当前不是最新版本，请更新到9.9.9", check(200, "0,9.9.9"));
    }

    @Test
    public void serverNotReachable() throws Exception
    {
        // The status is unused when no server runs; the message only has to carry some error text
        // after its prefix.
        String text = check(0, null);
        assertTrue(text, text.startsWith("版本检测失败，") && text.length() > "版本检测失败，".length());
        // A 404 is reported with its code even though a body is sent.
        assertEquals("版本检测失败，服务器返回 404", check(404, "0,9.9.9"));
    }
}
