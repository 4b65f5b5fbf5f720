// Stand-in for MVPArms (com.jess.arms.base.BaseActivity_MembersInjector), which is not served by
// Maven Central.
package com.jess.arms.base;

import com.jess.arms.a.c;
import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(c<P> instance, P presenter) {
        instance.armsAttachPresenter(presenter);
    }
}
