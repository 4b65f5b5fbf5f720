// Stand-in for MVPArms (shrunk name com.jess.arms.a.d of BaseActivity_MembersInjector), which is
// not served by Maven Central.
package com.jess.arms.a;

import com.jess.arms.mvp.IPresenter;

public final class d {
    private d() {
    }

    /** injectMPresenter */
    public static <P extends IPresenter> void a(c<P> instance, P presenter) {
        instance.armsAttachPresenter(presenter);
    }
}
