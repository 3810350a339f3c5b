/*
 * After each edit, enables or disables the countdown view and the send button based on input
 * lengths, unless the countdown view is showing custom text.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.brimelor.video.view.CountdownTextView;

public class PhoneInputWatcher implements TextWatcher {

    public final CountdownTextView countdownView;
    public final EditText phoneInput;
    public final Button sendButton;

    public PhoneInputWatcher(CountdownTextView countdownView, EditText phoneInput, Button sendButton) {
        this.countdownView = countdownView;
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
        // While customText is true, the watcher leaves both views untouched.
        if (!countdownView.customText) {
            // The length check is on the watched text s, while the send button also needs
            // phoneInput to hold exactly 4 characters.
            if (s.length() == 11) {
                countdownView.setEnabled(true);
                if (phoneInput.getText().length() != 4) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            } else {
                // Any other length of s, including empty, disables both views.
                countdownView.setEnabled(false);
                sendButton.setEnabled(false);
            }
        }
    }
}
