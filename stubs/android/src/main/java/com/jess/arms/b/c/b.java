// Stand-in for MVPArms (shrunk name com.jess.arms.b.c.b of FragmentScope), which is not served by Maven
// Central.
package com.jess.arms.b.c;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface b {
}
