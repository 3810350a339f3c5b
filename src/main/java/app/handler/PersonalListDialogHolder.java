/*
 * Pairs the personal list activity with the tapped view so they can be passed along as a
 * DialogUtils.ShareCallback; it declares no methods of its own.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.PersonalListActivity;

import app.dialog.DialogUtils;

public final class PersonalListDialogHolder implements DialogUtils.ShareCallback {
    public final PersonalListActivity activity;
    public final View view;

    public PersonalListDialogHolder(PersonalListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
