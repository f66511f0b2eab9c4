/*
 * Dismisses the dialog held in the shared reference when the button is clicked. The reference lets
 * this listener be built before the dialog exists, and a reference that is still empty is ignored.
 */
package com.alnedex.library.piaxi.ui.fragment.works;

import android.view.View;

import com.alnedex.library.piaxi.ui.custom.IosDialog;

import kotlin.jvm.internal.Ref;

final class DialogDismissListener implements IosDialog.ButtonClickListener {
        final Ref.ObjectRef<IosDialog> dialogRef;
        DialogDismissListener(Ref.ObjectRef<IosDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        @Override
        public final void onClick(View it) {
            IosDialog iosDialog = this.dialogRef.element;
            if (iosDialog != null) {
                iosDialog.dismiss();
            }

        }
}
