// Stand-in for MVPArms (shrunk name com.jess.arms.c.i of IRepositoryManager), which is not
// served by Maven Central.
package com.jess.arms.c;

import com.jess.arms.integration.IRepositoryManager;

public interface i extends IRepositoryManager {
}
