/*
 * Checks that SPUtil and SPUtils share one preference store. Each value written through one class
 * is read back through the other, and a key removed through SPUtil then reads as the caller's
 * default.
 */
package com.obvadex.renren.android.lib.base.utils;

import org.robolectric.RuntimeEnvironment;

import com.obvadex.imsdk.IMSDK;
import com.obvadex.imsdk.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void valuesWrittenByOneAreReadByTheOther() {
        IMSDK.getInstance().init(RuntimeEnvironment.getApplication(), false);

        // Writes alternate between the two classes, so both directions of sharing are checked.
        SPUtil.putString("user_mobile", "13800000000");
        SPUtils.putInt("gold", 7);
        SPUtil.putlong("user_id", 42L);

        assertEquals("13800000000", SPUtils.getString("user_mobile", ""));
        assertEquals(7, SPUtil.getInt("gold", 0));
        assertEquals(42L, SPUtils.getLong("user_id", 0L));

        SPUtil.remove("user_mobile");
        assertEquals("", SPUtils.getString("user_mobile", ""));
    }
}
