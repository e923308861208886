/*
 * Home screen: a ViewPager with two pages, the course list followed by the download page.
 */
package com.talrivel.hnje;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.download.DownloadFragment;
import com.talrivel.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明:首页,课程与下载两页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initComponent() {
        // The list order sets the page order: index 0 is CourseFragment and index 1 is
        // DownloadFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CourseFragment());
        fragments.add(new DownloadFragment());
        ((ViewPager) findViewById(R.id.main_view_pager)).setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
