/*
 * Checks text helpers: money amounts with dot thousands and comma decimals, and game names looked
 * up by numeric code from string resources.
 */
package com.dalvodex.mdjs.util.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalvodex.mdjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTextRulesTest {

    @Test
    public void amountsGroupThousandsWithDotsAndEndInDirhams() {
        assertEquals("1.234,5 dh", AmountFormatter.formatAmount(1234.5));
        // The sign is dropped and no currency is added: -1500 gives 1.500.
        assertEquals("1.500", AmountFormatter.formatSimpleAmount(-1500));
    }

    @Test
    public void gameCodesNameTheirGameFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.loto), GameCodeUtils.getGameNameByGameCode(context, 5271));
        assertEquals(context.getString(R.string.keno), GameCodeUtils.getGameNameByGameCode(context, 1116));
        // An unknown code gives an empty name rather than null or an exception.
        assertEquals("", GameCodeUtils.getGameNameByGameCode(context, 1));
    }
}
