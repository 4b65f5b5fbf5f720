// Part of the MVPArms stand-in (com.jess.arms.*): the one app-wide component, built by
// BaseApplication.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ArmsOptions;
import com.jess.arms.integration.DefaultResponseErrorListener;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates each app-wide object once. Retrofit reads JSON with Gson and runs its calls on the IO
 * scheduler; cache services come from RxCache.
 */
public class DefaultAppComponent implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final AppManager appManager;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public DefaultAppComponent(Application application, ArmsOptions options) {
        this.application = application;
        // A plain Gson with default settings: unlike MVPArms, which builds its Gson with a
        // GsonBuilder and the app's Gson configuration, nothing from the options shapes it here.
        this.gson = new Gson();
        this.appManager = new AppManager(application);
        // The client is a bare OkHttpClient with OkHttp's defaults, unlike MVPArms, which adds its
        // own request interceptor and timeouts.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(options.getBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        this.repositoryManager = new RepositoryManager(retrofit,
                new RxCache.Builder().persistence(application.getCacheDir()));
        this.rxErrorHandler = new RxErrorHandler(application, new DefaultResponseErrorListener());
        this.imageLoader = new ImageLoader();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }
}
