/*
 * Background thread that fills pagedResultList with 1000 items, sets the app font on each one and
 * then empties the list again. setApp must be called before start, because run uses app without a
 * null check.
 */
package com.dalberel.cdict.ui;

public class WarmupThread extends Thread
{

    MainApp app;

    public MainApp getApp()
    {
        return app;
    }

    public void run()
    {
        for (int i = 0; i < 1000; i++)
        {
            app.pagedResultList.append("1", null);
        } //Warmup list stuff
        for (int i = 0; i < app.pagedResultList.size(); i++)
        {
            app.pagedResultList.setFont(i, app.font);
        } //Warmup font stuff
        app.pagedResultList.deleteAll();
    }

    public void setApp(MainApp app)
    {
        this.app = app;
    }
}
