package com.zalderio.snowbeer.app.common.base;

import com.lansatec.lenzenginelibrary.engine.LenzEngine;

import java.lang.reflect.Field;

/**
 * Robolectric's Application for the tests (it picks the "Test" + name class): all tests run in one
 * process, so each new Application meets the engine singleton that the last one set up, which a
 * real start never does. It is cleared first; the start-up work itself is the app's.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            Field companyId = LenzEngine.class.getDeclaredField("mCompanyId");
            companyId.setAccessible(true);
            companyId.set(LenzEngine.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
