// Stand-in for the portal: a dialog controller that shows its frames in turn; OK (Next) moves on.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import standin.Portal;

public class WizardController extends LCABaseDialogController
{
    public CATDialogBox _dialogBox;
    protected int _currFrame;

    protected String[] getFrameNames()
    {
        return new String[0];
    }

    protected boolean processFrame()
    {
        return true;
    }

    public void showFrame(int iFrame)
    {
        _currFrame = iFrame;
        updateTitle();
        Portal.get().print("frame " + getFrameNames()[iFrame]);
    }

    public void updateTitle()
    {
        _dialogBox.setTitle(getFrameNames()[Math.min(_currFrame, getFrameNames().length - 1)]);
    }

    public void onOK(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
        if (processFrame() && Portal.get().isStacked(_dialog) && _currFrame + 1 < getFrameNames().length)
            showFrame(_currFrame + 1);
    }
}
