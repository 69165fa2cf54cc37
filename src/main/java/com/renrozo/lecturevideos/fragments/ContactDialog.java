/*
 * Builds an AlertDialog inside a DialogFragment. Its single positive button starts an
 * ACTION_SENDTO intent to a mailto address read from string resources, with the app name as the
 * subject.
 */
package com.renrozo.lecturevideos.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.renrozo.lecturevideos.R;

/**
 * Asks the user to write to us; its button opens an email to the support address.
 */
public class ContactDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.contact_us)
                .setMessage(R.string.contact_message)
                .setPositiveButton(R.string.send_email, (dialog, which) -> {
                    // The recipient sits in the mailto Uri rather than in an extra, so only apps
                    // that handle mailto addresses answer ACTION_SENDTO.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    startActivity(intent);
                })
                .create();
    }
}
