// Stand-in for MVPArms (com.jess.arms.mvp.IView), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.mvp;

import android.content.Intent;

/**
 * What a presenter may ask of its view.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
