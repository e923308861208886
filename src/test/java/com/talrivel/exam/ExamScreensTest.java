/*
 * Robolectric tests for the exam screens. They open each activity directly, click views by id with
 * the main looper idled after each click, and check either the activity started next or whether
 * the screen finished. Drawer state is only checked after settle has run the slide animation.
 */
package com.talrivel.exam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.talrivel.hnje.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {

    private static <T extends Activity> T open(Class<T> cls) {
        // Starts the activity with no intent extras, through create, start and resume.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the drawer's slide run: DrawerLayout moves on while it is drawn. */
    private static void settle(Activity activity) {
        // Three rounds advance the clock by 1500 ms in total, and drawing into a 1x1 bitmap after
        // each step lets the drawer update its position.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    private static void assertOpens(Activity activity, int id, Class<?> cls) {
        click(activity, id);
        // Reads the next started intent, which the click must have produced; otherwise
        // getComponent fails on null.
        assertEquals(cls.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void examDrawerAndAssessment() {
        ExamActivity exam = open(ExamActivity.class);
        click(exam, R.id.left_layout);
        settle(exam);
        assertTrue(exam.exam_DrawerLayout.isDrawerOpen(GravityCompat.START));
        // The same left_layout click toggles the drawer, so the second click closes it.
        click(exam, R.id.left_layout);
        settle(exam);
        assertFalse(exam.exam_DrawerLayout.isDrawerOpen(GravityCompat.START));
        assertOpens(exam, R.id.assessment_layout, AbilityAssessActivity.class);

        AbilityAssessActivity assess = open(AbilityAssessActivity.class);
        click(assess, R.id.left_layout);
        // On the assessment screen, left_layout finishes the activity instead of opening a drawer.
        assertTrue(assess.isFinishing());
    }

    @Test
    public void knowledgePointStartsPractice() {
        KnowledgePointActivity point = open(KnowledgePointActivity.class);
        // Both the fifteen-question and the in-order entries start BeginExamActivity.
        assertOpens(point, R.id.fifteen_text, BeginExamActivity.class);
        assertOpens(point, R.id.order_text, BeginExamActivity.class);
        click(point, R.id.back_image);
        assertTrue(point.isFinishing());

        // Started without data, the practice screen shows its empty layout.
        assertEquals(View.VISIBLE, open(BeginExamActivity.class).nullLayout.getVisibility());
    }

    @Test
    public void assemblyStartsPaper() {
        AssemblyExamActivity assembly = open(AssemblyExamActivity.class);
        assertOpens(assembly, R.id.start_answer, BeginExamPaperActivity.class);
        click(assembly, R.id.cancel);
        assertTrue(assembly.isFinishing());

        // Only checks that the viewPager field is bound to the R.id.viewPager view.
        assertEquals(R.id.viewPager, open(BeginExamPaperActivity.class).viewPager.getId());
    }
}
