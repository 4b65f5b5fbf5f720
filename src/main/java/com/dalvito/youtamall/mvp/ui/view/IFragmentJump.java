package com.dalvito.youtamall.mvp.ui.view;

/**
 * 首页切换底部 tab 的回调（MainActivity.notifyFragmentJump 传入主页的 ViewPager）
 */
public interface IFragmentJump {
    void setFragmentJump(DisableScrollViewpager viewPager);
}
