// Stand-in for MVPArms (com.jess.arms.mvp.BaseModel), which is not served by Maven Central.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Gives models the repository manager, through which they obtain Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
