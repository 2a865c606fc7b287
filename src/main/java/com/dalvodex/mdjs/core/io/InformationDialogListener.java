/*
 * Reacts to the buttons of an information dialog. Only OK_SUCCESS leads to RequestManager.logout,
 * while CANCEL and every other action do nothing.
 */
package com.dalvodex.mdjs.core.io;

import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;

class InformationDialogListener
  implements DialogActionListener
{
  final RequestManager manager;
  
  InformationDialogListener(RequestManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onActionClicked(DialogAction action)
  {
    switch (action)
    {
    // CANCEL returns at once, and the default branch covers any other action, so neither one logs
    // out.
    case CANCEL: 
      return;
    case OK_SUCCESS: 
      this.manager.logout();
      break;
    default: 
      break;
    }
  }
}
