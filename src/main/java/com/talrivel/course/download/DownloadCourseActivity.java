/*
 * Shows the chapters and lessons of one course package as a fully expanded two-level list and lets
 * the user start downloading a lesson. The course comes from the "publicEntity" Intent extra, and
 * the package is chosen by the "listId" extra. chapterList is shared: initData builds the list
 * from it, and the child-click handler maps list positions back to lesson entities through it. A
 * download writes an OwnDownloadInfo row keyed by the lesson file URL, then asks MyDownLoadService
 * to start it.
 */
package com.talrivel.course.download;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.MyDownLoadService;
import com.talrivel.course.video.Const96k;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.hnje.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.widget.NoScrollExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 下载课程：列出目录 listId 下的章和课时，点击课时开始下载
 */
public class DownloadCourseActivity extends BaseActivity implements Const96k {
    LinearLayout backLayout;
    TextView titleText;
    NoScrollExpandableListView mListView;

    private EntityPublic entity;
    /**
     * Stays an empty list when no package matches listId, so the screen shows no rows.
     */
    private List<EntityPublic> chapterList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }

    @Override
    protected void initComponent() {
        // initComponent runs before initData in BaseActivity, so entity is set before initData
        // reads the package list.
        entity = ((PublicEntity) getIntent().getSerializableExtra("publicEntity")).getEntity();
        titleText.setText(entity.getCourse().getName());
    }

    @Override
    protected void initData() {
        int listId = getIntent().getIntExtra("listId", 0);
        // The loop does not stop at the first match, so if several packages share the id, the last
        // one wins.
        for (EntityPublic entityPublic : entity.getCoursePackageList()) {
            if (entityPublic.getId() == listId) {
                chapterList = entityPublic.getCourseKpointList();
            }
        }
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // groups and children are built in chapterList order, so group and child positions in the
        // list equal chapterList and getChildKpoints indices in the click handler.
        for (EntityPublic chapter : chapterList) {
            // Each row is a one-key map. from and to map "name" to text1 in both the group and the
            // child layouts.
            groups.add(Collections.singletonMap("name", chapter.getName()));
            List<Map<String, String>> lessons = new ArrayList<>();
            for (EntityPublic lesson : chapter.getChildKpoints()) {
                lessons.add(Collections.singletonMap("name", lesson.getName()));
            }
            children.add(lessons);
        }
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        mListView.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1,
                from, to, children, android.R.layout.simple_list_item_1, from, to));
        // Expanding every group after the adapter is set shows all lessons at once.
        for (int i = 0; i < groups.size(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    protected void addListener() {
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                download(chapterList.get(groupPosition).getChildKpoints().get(childPosition));
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * 视频和音频课时可下载：记录 OwnDownloadInfo，经下载服务开始下载；已在列表中的不再重复添加
     */
    private void download(EntityPublic lesson) {
        String type = lesson.getFileType();
        // Only VIDEO and AUDIO lessons pass. Any other type, including null, shows a toast and
        // stops.
        if (!"VIDEO".equals(type) && !"AUDIO".equals(type)) {
            IToast.show(this, "该课时不支持下载");
            return;
        }
        // The suffix depends on the type. For a video URL "v1", an AUDIO lesson gives "v1" plus
        // AUDIO_SUFFIX, and a VIDEO lesson gives "v1" plus VIDEO_SUFFIX.
        String url = lesson.getVideoUrl() + ("AUDIO".equals(type) ? AUDIO_SUFFIX : VIDEO_SUFFIX);
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Duplicate check on the DOWNLOAD_ID column: tapping the same lesson a second time shows a
        // toast and inserts nothing.
        if (dao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(url)).count() > 0) {
            IToast.show(this, "已在下载列表中");
            return;
        }
        // A null id lets the autoincrement key be assigned. The same URL fills both downloadId and
        // url, followed by type, lesson name and the course logo address.
        dao.insert(new OwnDownloadInfo(null, url, type, url, lesson.getName(),
                Address.IMAGE_NET + entity.getCourse().getMobileLogo()));
        MyDownLoadService.start(this, url, true);
    }

    public void onViewClicked(View view) {
        // Closes the screen whatever view is passed.
        finish();
    }
}
