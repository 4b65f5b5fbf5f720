/*
 * Supplies two activity-scoped bindings for CommentContract: the view passed to the constructor,
 * and a CommentModel handed back unchanged as CommentContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.CommentContract.Model;
import com.dalvito.youtamall.mvp.contract.CommentContract.View2;
import com.dalvito.youtamall.mvp.model.CommentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
	private View2 view;

	public CommentModule(View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	Model provideModel(CommentModel model) {
		return model;
	}
}
