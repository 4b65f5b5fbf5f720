// Stand-in for MVPArms (shrunk name com.jess.arms.a.g of BaseFragment_MembersInjector), which is
// not served by Maven Central.
package com.jess.arms.a;

import com.jess.arms.mvp.IPresenter;

public final class g {
    private g() {
    }

    /** injectMPresenter */
    public static <P extends IPresenter> void a(f<P> instance, P presenter) {
        instance.armsAttachPresenter(presenter);
    }
}
