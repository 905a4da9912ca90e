package com.calrizo.calrizo;

import android.app.Application;

import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.di.component.AppGraph;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the object graph once and hands out the injector that
 * AndroidInjection asks for.
 */
public class CalriZoEduApp extends Application implements HasAndroidInjector {
    private static CalriZoEduApp instance;
    private AppGraph appComponent;

    public static CalriZoEduApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppGraph(this);
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent::injectAndroid;
    }
}
