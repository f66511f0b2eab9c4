/*
 * Dismisses a dialog held in a shared Kotlin ObjectRef when its button is clicked. The dialog is
 * read at click time, so the caller can build the listener first and fill the ref afterwards.
 */
package com.alnedex.library.piaxi.ui.fragment.collect;

import android.app.Dialog;
import android.view.View;

import com.alnedex.library.piaxi.ui.custom.IosDialog;

import kotlin.jvm.internal.Ref;

final class DialogCancelListener implements IosDialog.ButtonClickListener {
    final Ref.ObjectRef<IosDialog> dialogRef;

    DialogCancelListener(Ref.ObjectRef<IosDialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View clickView) {
        Dialog dialog = dialogRef.element;
        if (null != dialog) {
            dialog.dismiss();
        }

    }
}
