/*
 * Stores a setup with one content item, 7, whose single NEXT_DRAW layer is enabled. It then opens
 * the tile options screen for that item, toggles the choice and confirms. The test expects the
 * result RESULT_OK and the layer saved as disabled in the stored setup.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.setup.Setup;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tile options screen edits the stored setup of one content item (nothing in the app stores one yet). */
@RunWith(RobolectricTestRunner.class)
public class GameTileOptionsTest {

    @Test
    public void savingTheOptionsStoresTheSwitchedLayer() {
        // The JSON has unquoted names and single quotes; Gson's fromJson(String) reads it
        // leniently.
        AppPreferences.setSetup(RuntimeEnvironment.getApplication(), new Gson().fromJson("{pages:[{contents:[{contentId:7,"
                + "layers:[{type:'NEXT_DRAW',isEnabled:true}]}]}]}", Setup.class));
        // The content id is put as a long extra, matching item 7 of the stored setup.
        Intent intent = new Intent().putExtra("content_id", 7L);
        GameOptionsConfigurationActivity options = Robolectric.buildActivity(GameOptionsConfigurationActivity.class, intent).setup().get();
        options.findViewById(R.id.choice).performClick();
        options.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        assertFalse(AppPreferences.getSetup(options).getContentById(7).layers.get(0).isEnabled);
    }
}
