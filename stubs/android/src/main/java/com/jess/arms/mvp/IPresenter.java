// Stand-in for MVPArms (com.jess.arms.mvp.IPresenter), which is not served by Maven Central.
package com.jess.arms.mvp;

public interface IPresenter {
    /** Called by the base view when the view is destroyed. */
    void onDestroy();
}
