/*
 * Opens an email input dialog when the add control is tapped. The dialog is inflated from a layout
 * and shown as cancelable with its own style. Its submit button gets an EmailSubmitClickListener,
 * which receives the email field, the dialog, and a PersonalListDialogHolder made from the
 * activity and the tapped view.
 */
package app.handler;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.brimelor.video.R;
import com.brimelor.video.act.PersonalListActivity;

import app.util.ViewUtils;
import app.dialog.EmailSubmitClickListener;

public final class PersonalListAddClick implements View.OnClickListener {
    public final PersonalListActivity activity;

    public PersonalListAddClick(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PersonalListDialogHolder dialogHolder = new PersonalListDialogHolder(activity, view);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_email_input, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.EmailDialogStyle).setView(dialogView).setCancelable(true).show();
        EditText emailText = dialogView.findViewById(R.id.emailText);
        ViewUtils.setOnClick(dialogView.findViewById(R.id.submitButton), new EmailSubmitClickListener(emailText, dialog, dialogHolder));
    }
}
