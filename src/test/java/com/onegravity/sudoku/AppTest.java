package com.onegravity.sudoku;

import com.app.lib.context.KoinContext;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app: Robolectric makes a new Application for each test, and the
 * app starts its container once per Application. Each test class runs in a JVM of its own (pom).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void stopContainer() {
        if (KoinContext.app != null) {
            KoinContext.app.app.close();
        }
        KoinContext.app = null;
    }
}
