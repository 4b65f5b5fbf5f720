/*
 * Activity-scoped Dagger component that combines CommentModule with the shared AppComponent and
 * injects the resulting objects into a CommentActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.CommentModule;
import com.dalvito.youtamall.mvp.ui.activity.CommentActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentActivityComponent {
	void inject(CommentActivity activity);
}
