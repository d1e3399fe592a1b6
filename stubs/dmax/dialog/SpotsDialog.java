/*
 * Stand-in for the SpotsDialog progress dialog library, which no registry here serves: a plain
 * indeterminate progress dialog.
 */
package dmax.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class SpotsDialog extends ProgressDialog {
    public SpotsDialog(Context context) {
        super(context);
        setMessage("Loading...");
        setIndeterminate(true);
        setCancelable(false);
    }
}
