/*
 * Robolectric tests for the course list on MainActivity, with results served by TestBackend. setUp
 * resets the backend, opens the activity and waits until three known course names are shown. Each
 * test then checks a tap, subject filter, search or failed page load against that first page.
 * Names are read from the rows the ListView has attached, so waits compare what is on screen.
 */
package com.talrivel.hnje;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.talrivel.TestBackend;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        TestBackend.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.course_list_view);
        // The reset backend serves these three courses in this order. Waiting for them makes sure
        // the first page is loaded before any test acts.
        awaitNames("安全生产基础", "职场沟通技巧", "应急处置实务");
    }

    private void awaitNames(String... names) {
        // Polls until the shown names equal the given ones exactly, order included.
        TestBackend.await(() -> names().equals(Arrays.asList(names)));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows the ListView has created, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.course_name)).getText().toString());
        }
        return names;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void courseTapOpensDetails() {
        // Taps the second row, whose course is expected to carry courseId 2 into the details
        // intent.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetails96kActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("courseId", 0));
    }

    @Test
    public void subjectChoiceFiltersList() {
        click(activity.findViewById(R.id.subject_layout));
        TextView subject = activity.findViewById(R.id.subject_text), sort = activity.findViewById(R.id.sort_text);
        // Opening the subject panel colours its label with color_main and greys the sort label.
        assertEquals(activity.getResources().getColor(R.color.color_main), subject.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_67), sort.getCurrentTextColor());
        ViewGroup tags = activity.findViewById(R.id.tag_flow_layout);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // Picking the second tag narrows the list to two courses and closes the tag panel.
        click(tags.getChildAt(1));
        awaitNames("安全生产基础", "应急处置实务");
        assertEquals(View.GONE, tags.getVisibility());
    }

    @Test
    public void searchNarrowsList() {
        click(activity.findViewById(R.id.course_search));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("沟通");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitNames("职场沟通技巧");
    }

    @Test
    public void failedPullUpAsksForTheSamePageAgain() {
        // The first fragment of MainActivity is the CourseFragment that holds the list.
        CourseFragment courses = (CourseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ReflectionHelpers.setField(courses, "totalPageSize", 2); // as for a list of two pages
        // Every request fails with status 500 and no body, since -1 means no response body.
        TestBackend.intercept(ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        // The failed page load must show the 加载失败 toast.
        courses.onLoadMore();
        TestBackend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer backend = TestBackend.server();
        List<String> asked = new ArrayList<>();
        // Records the query of each request, then passes it to the real backend so the load can
        // succeed.
        TestBackend.intercept(ex -> {
            asked.add(ex.getRequestURI().getQuery());
            backend.handle(ex);
        });
        courses.onLoadMore();
        TestBackend.await(() -> !asked.isEmpty());
        // After a failed page 2, the next pull-up asks for page 2 again rather than page 3.
        assertTrue(asked.get(0).contains("page.currentPage=2"));
    }
}
