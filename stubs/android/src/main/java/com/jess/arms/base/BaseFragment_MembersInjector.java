// Stand-in for MVPArms (com.jess.arms.base.BaseFragment_MembersInjector), which is not served by
// Maven Central.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.armsAttachPresenter(presenter);
    }
}
