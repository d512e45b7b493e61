/*
 * Callback contract between a dialog and its caller. Each call carries the dialog's enumType, the
 * view involved, an index, and a payload (an array for multi-selection). The show callback also
 * passes the Dialog itself.
 */
package com.app.orahome.base;

import android.app.Dialog;
import android.view.View;

public interface BaseDialogListener {
    void onBaseDialogListenerShow(EnumType enumType, Dialog currentDialog, View currentView, int index, Object object);

    void onBaseDialogListenerOk(EnumType enumType, View currentView, int index, Object object);

    void onBaseDialogListenerCancel(EnumType enumType, View currentView, int index, Object object);

    void onBaseDialogListenerClick(EnumType enumType, View currentView, int index, Object object);

    void onBaseDialogListenerClickMulti(EnumType enumType, View currentView, int index, Object[] object);
}
