// Stand-in for MVPArms (shrunk name com.jess.arms.b.a.a_2 of AppComponent), which is not served
// by Maven Central.
package com.jess.arms.b.a;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.d;
import com.jess.arms.c.i;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AppComponent under its shrunk method names. The clear names answer with the very same objects.
 */
public interface a_2 extends AppComponent {
    /** application() */
    Application a();

    /** appManager() */
    d b();

    /** repositoryManager() */
    i c();

    /** rxErrorHandler() */
    RxErrorHandler d();

    /** imageLoader() */
    com.jess.arms.http.imageloader.c e();

    /** gson() */
    Gson g();

    @Override
    default Application application() {
        return a();
    }

    @Override
    default AppManager appManager() {
        return b();
    }

    @Override
    default IRepositoryManager repositoryManager() {
        return c();
    }

    @Override
    default RxErrorHandler rxErrorHandler() {
        return d();
    }

    @Override
    default ImageLoader imageLoader() {
        return e();
    }

    @Override
    default Gson gson() {
        return g();
    }
}
