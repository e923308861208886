package com.talrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendRulesTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static PublicEntity call(boolean post, String url, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        AtomicReference<PublicEntity> got = new AtomicReference<>();
        (post ? OkHttpUtils.post() : OkHttpUtils.get()).params(params).url(url).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                got.set(entity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }
        });
        TestBackend.await(() -> got.get() != null);
        return got.get();
    }

    private static boolean fav() {
        return call(false, Address.COURSE_DETAILS, "courseId", "1", "userId", "1").getEntity().isFav();
    }

    @Test
    public void collectAndCancelFlipFav() {
        assertTrue(fav());
        assertTrue(call(true, Address.ADD_COURSE_COLLECT, "courseId", "1", "userId", "1").isSuccess());
        assertFalse(fav());
        assertFalse(call(true, Address.ADD_COURSE_COLLECT, "courseId", "1", "userId", "1").isSuccess());
        assertTrue(call(true, Address.CANCEL_COLLECT, "courseId", "1", "userId", "1").isSuccess());
        assertTrue(fav());
    }

    @Test
    public void loginChecksPassword() {
        assertFalse(call(true, Address.LOGIN, "account", "13800138000", "password", "wrong").isSuccess());
        assertEquals(1, call(true, Address.LOGIN, "account", "13800138000", "password", "123456").getEntity().getId());
    }

    @Test
    public void paidCourseLessonsOpenOnlyAfterMarkPaid() {
        int order = call(true, Address.CREATE_ORDER, "userId", "1", "courseId", "2").getEntity().getOrderId();
        assertFalse(call(true, Address.PAY, "userId", "1", "orderId", "" + order).isSuccess());
        assertFalse(call(true, Address.VERIFICATION_PLAY, "userId", "1", "kpointId", "1311").isSuccess());
        TestBackend.server().markPaid(1, 2);
        assertEquals("v1311", call(true, Address.VERIFICATION_PLAY, "userId", "1", "kpointId", "1311").getEntity().getVideoUrl());
    }
}
