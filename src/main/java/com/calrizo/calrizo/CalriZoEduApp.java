/*
 * Starts the app: on creation it stores itself in the static field, builds the AppGraph, injects
 * itself and, on Android O and later, registers the learning notification channel. Afterwards it
 * hands out the graph as AppComponent and passes every framework injection request to the graph's
 * injectAndroid.
 */
package com.calrizo.calrizo;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.digicomp.R;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/** The application: builds the object graph once and hands out the injector that AndroidInjection asks for. */
public class CalriZoEduApp extends Application implements HasAndroidInjector {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "learning_channel", getString(R.string.learning_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent::injectAndroid;
    }
}
