// Stand-in for MVPArms (com.jess.arms.mvp.IModel), which is not served by Maven Central.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
