/*
 * Text watcher, attached to the code field, that enables the send button only while the code is
 * non-empty and the phone field holds exactly 11 characters.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Enables the send button once a code is typed and the phone has 11 characters.
 */
public class SendEnableWatcher implements TextWatcher {
    public final EditText phoneInput;
    public final Button sendButton;

    public SendEnableWatcher(EditText phoneInput, Button sendButton) {
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the watched field's text, while the phone length is read fresh on each call. A
        // 10-character phone keeps the button off whatever the code is, and only edits to the
        // watched field trigger this check.
        sendButton.setEnabled(s.length() >= 1 && phoneInput.getText().length() == 11);
    }
}
