// Part of the MVPArms stand-in (com.jess.arms.*): lets the project's RxLifecycleUtils end a
// request when its view goes away.
package com.jess.arms.mvp;

import io.reactivex.Observable;

/**
 * Implemented by the base activity and fragment.
 */
public interface IViewLifecycle {
    /** Emits each time the view is destroyed (activity onDestroy, fragment onDestroyView). */
    Observable<Object> onDestroyEvent();
}
