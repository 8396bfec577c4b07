package com.zalderio.snowbeer.app.common.base;

import com.baidu.location.LocationClient;
import com.lansatec.lenzenginelibrary.engine.LenzEngine;
import com.zalderio.snowbeer.app.activity.common.Screens;
import com.zalderio.snowbeer.app.db.helper.BaseDatabaseHelper;
import com.zalderio.snowbeer.app.db.utils.DatabaseManager;
import com.zalderio.snowbeer.app.db.utils.SdcardDBHelper;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineAiImageModel;
import com.zalderio.snowbeer.app.utils.offline.OfflineDataModel;
import com.zalderio.snowbeer.app.utils.offline.OfflineImageModel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric's Application for the tests (it picks the "Test" + name class): all tests run in one
 * process, so each new Application meets the singletons that the last one set up (the engine, the
 * event bus with the old screens on it, the cached user, the database helpers, the upload runs and
 * their flags, the double-tap guard, the position a test gave the location stand-in), which a real
 * start never does. They are cleared first; the start-up work itself is the app's.
 */
public class TestAppApplication extends AppApplication {

    private static final double LATITUDE = LocationClient.latitude, LONGITUDE = LocationClient.longitude;

    @Override
    public void onCreate() {
        try {
            Field companyId = LenzEngine.class.getDeclaredField("mCompanyId");
            companyId.setAccessible(true);
            companyId.set(LenzEngine.getInstance(), null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            List<Class<?>> cached = new ArrayList<>(Arrays.asList(DatabaseManager.class, SdcardDBHelper.class));
            String helpers = BaseDatabaseHelper.class.getPackage().getName();
            for (String name : new File(getClassLoader().getResource(helpers.replace('.', '/')).toURI()).list()) {
                if (name.endsWith(".class") && !name.contains("$")) {
                    cached.add(Class.forName(helpers + "." + name.substring(0, name.length() - 6)));
                }
            }
            for (Class<?> c : Arrays.asList(OfflineDataModel.class, OfflineImageModel.class, OfflineAiImageModel.class)) {
                Field run = c.getDeclaredField("isRun");
                run.setAccessible(true);
                run.set(null, false);
                cached.add(c);
            }
            for (Class<?> c : cached) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType().isAssignableFrom(c) && f.getType() != Object.class) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Global.setUser(null);
        TimeUtil.setLastClickTime(0);
        LocationClient.latitude = LATITUDE;
        LocationClient.longitude = LONGITUDE;
        super.onCreate();
        Screens.watch(this);
    }
}
