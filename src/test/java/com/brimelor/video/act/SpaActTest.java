package com.brimelor.video.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brimelor.video.MyApp;
import com.brimelor.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SpaActTest {

    @Test
    public void firstLaunchShowsTheConsentDialogWithThePrivacyText() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Robolectric.buildActivity(SpaAct.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String expected;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("pricey.txt")) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        TextView content = dialog.findViewById(R.id.content);
        assertEquals(expected.trim(), content.getText().toString().trim());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
