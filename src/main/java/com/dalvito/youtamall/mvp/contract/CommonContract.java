/*
 * Declares empty Model and View2 interfaces that add nothing to IModel and IView.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 通用的契约
 */
public interface CommonContract {

    interface Model extends IModel {

    }

    interface View2 extends IView {

    }

}
