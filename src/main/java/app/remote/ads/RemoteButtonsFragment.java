package app.remote.ads;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import in.daltanor.www.bplremote.R;

/**
 * Shown by a remote when a button is pressed on a device without an IR emitter.
 */
public class RemoteButtonsFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_ir_emitter)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
