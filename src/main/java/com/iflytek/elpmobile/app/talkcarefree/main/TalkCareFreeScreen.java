/*
 * Shell holder with a single page. The constructor creates a DatePlanPage and sets the root view.
 * initPages adds the page to the gallery container. getCurrentPage returns that page, and
 * dispatchEvent forwards every event to its handleEvent and returns false.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.content.Context;
import android.view.View;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

public class TalkCareFreeScreen extends BaseShellHolder
{
    private DatePlanPage galleryPage = null;
    final ShellTalkCareFree shell;

    /**
     * ShellTalkCareFree passes itself as both shell and baseShell; the typed field keeps
     * ShellTalkCareFree-level access.
     */
    public TalkCareFreeScreen(ShellTalkCareFree shell, BaseShell baseShell, View shellView)
    {
        super(baseShell);
        this.shell = shell;
        galleryPage = new DatePlanPage(this);
        setRootView(shellView);
    }

    @Override
    protected void onEnter()
    {

    }

    @Override
    protected void onLeave()
    {

    }

    @Override
    public BasePage getCurrentPage()
    {
        return this.galleryPage;
    }

    public boolean dispatchEvent(Context context, int eventId, Object eventParam)
    {
        galleryPage.handleEvent(context, eventId, eventParam);
        return false;
    }

    @Override
    public void initPages()
    {
        addPage(galleryPage, R.id.gallery_container);
    }
}
