/*
 * Checks that insertOrReplace with a null key replaces the existing row for the same record id and
 * user id instead of adding one. Of the four inserts, two share record 5 and user 1, so three rows
 * remain and that pair holds the later duration of 200.
 */
package com.talrivel.course.download.greendao;

import static org.junit.Assert.assertEquals;

import com.talrivel.course.download.entity.StudyRecordBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyRecordBeanDaoTest {

    @Test
    public void insertOrReplaceKeepsOneRowPerLessonAndUser() {
        // The constructor arguments are key, record id, user id and duration, as read back through
        // the getters below.
        StudyRecordBeanDao dao = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao();
        dao.insertOrReplace(new StudyRecordBean(null, 5, 1, 100));
        dao.insertOrReplace(new StudyRecordBean(null, 5, 2, 70));
        dao.insertOrReplace(new StudyRecordBean(null, 6, 1, 50));
        dao.insertOrReplace(new StudyRecordBean(null, 5, 1, 200));

        // a fresh session reads from the database
        List<StudyRecordBean> all = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao().loadAll();
        assertEquals(3, all.size());
        for (StudyRecordBean bean : all) {
            // Record 6 keeps 50 and record 5 with user 2 keeps 70. The remaining row is record 5
            // with user 1, whose 100 was replaced by 200.
            int expected = bean.getRecordId() == 6 ? 50 : bean.getUserId() == 2 ? 70 : 200;
            assertEquals(expected, bean.getDuration());
        }
    }
}
