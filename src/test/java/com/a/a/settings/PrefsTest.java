/*
 * Checks two rules of Prefs under Robolectric. On an empty store, every enum-typed key reads back
 * a constant of its own enum class. A value put under one key name reads back under another.
 */
package com.a.a.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.lib.context.KoinContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the settings store: enum defaults read back, and other key names share the stored value. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Before
    public void emptyStore() {
        Prefs.editor.clear();
        Prefs.editor.commit();
        // Store emptied and committed, then dirty reset so no change is left pending.
        Prefs.dirty = false;
    }

    @After
    public void stopContainer() {
        KoinContext.app = null;
    }

    @Test
    public void everyEnumKeyReadsAConstantOfItsClassOnAnEmptyStore() {
        int enumKeys = 0;
        for (PrefKey key : PrefKey.values()) {
            if (key.valueType != PrefKey.ENUM) continue;
            assertSame(key.name(), key.enumClass, Prefs.getEnum(key).getDeclaringClass());
            enumKeys++;
        }
        // Guards against passing with no enum key checked.
        assertTrue(enumKeys > 0);
    }

    @Test
    public void settingsTabAliasWritesTheValueTheSettingsTabKeyReads() {
        Prefs.putString(PrefKey.SETTINGS_SELECTED_TAB, "2", true);
        assertEquals("2", Prefs.getString(PrefKey.SETTINGS_CURRENT_TAB));
    }
}
