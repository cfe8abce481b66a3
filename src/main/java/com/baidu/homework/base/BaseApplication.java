/*
 * Application entry that stores itself in a static field for getApplication and registers a
 * ClassroomServiceImpl as the ClassroomService; getApplication returns null until onCreate has
 * run.
 */
package com.baidu.homework.base;

import android.app.Application;

import com.syronix.airclass.ClassroomService;
import com.syronix.airclass.ClassroomServiceImpl;
import com.syronix.service.locator.ServiceLocator;

/**
 * The program's start: holds the application context and registers its services.
 */
public class BaseApplication extends Application {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ServiceLocator.register(ClassroomService.class, new ClassroomServiceImpl());
    }
}
