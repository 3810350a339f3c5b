/*
 * Robolectric test that passes two key-value pairs under "cfg" and expects each key to read back
 * its own value, so the second pair must not replace the first.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ATest {

    @Test
    public void namedConfigKeepsEachStoredEntry() {
        // External storage is marked as mounted before any call, so the calls see mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a.a("cfg", "first", "1");
        a.a("cfg", "second", "2");
        assertEquals("1", a.a("cfg", "first"));
        assertEquals("2", a.a("cfg", "second"));
    }
}
