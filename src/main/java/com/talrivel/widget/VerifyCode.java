/*
 * Holds a four-character code drawn from 62 letters and digits, makes a new one on creation and on
 * each click, and draws it with a fresh random dark colour per character on every redraw; callers
 * check user input against it ignoring case.
 */
package com.talrivel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 图形验证码：显示 4 位随机字符，点击换一个
 */
public class VerifyCode extends View {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Package-private rather than private, and changed only by renew, which also asks for a
     * redraw.
     */
    String code;

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        renew();
        setOnClickListener(v -> renew());
    }

    private void renew() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        invalidate();
    }

    /**
     * 输入是否与验证码相同（不区分大小写）
     */
    public boolean isEqualsIgnoreCase(String input) {
        return code.equalsIgnoreCase(input);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        paint.setTextSize(getHeight() * 0.6f);
        // Splits the width into five steps and starts character i at (i + 0.6) steps, e.g. 200 px
        // wide gives x = 24, 64, 104 and 144.
        float step = getWidth() / 5f;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), getHeight() * 0.7f, paint);
        }
    }
}
