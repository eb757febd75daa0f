/*
 * Robolectric tests that check the built app against its generated constants: one reads the
 * package manager's record for the app id and compares version and manifest resource ids, the
 * other walks every nested class of R and checks each field's id maps back to a matching resource
 * name.
 */
package com.calrodor.scriptian;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void hostLoadsTheApp() throws Exception {
        var info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        var app = info.applicationInfo;
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertArrayEquals(new int[] {R.string.app_name, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round, R.style.AppTheme},
                new int[] {app.labelRes, app.icon, app.roundIconRes, app.theme});
    }

    @Test
    public void everyIdInRResolves() throws Exception {
        var res = RuntimeEnvironment.getApplication().getResources();
        // A name like pkg:style/A.B splits to style/A.B, then becomes style/A_B, matching its R
        // field.
        for (var type : R.class.getClasses())
            for (var f : type.getFields())
                assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
        assertEquals("Scriptian", res.getString(R.string.app_name));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
        // The id one past app_name must resolve to nothing, so it is the last string id.
        assertThrows(android.content.res.Resources.NotFoundException.class, () -> res.getResourceName(R.string.app_name + 1));
    }
}
