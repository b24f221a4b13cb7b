/*
 * A dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package app.purchase;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
