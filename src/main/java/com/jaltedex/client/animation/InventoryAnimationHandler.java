/*
 * Turns the time since the last container-screen open into animation progress, capped at 1.
 */
package com.jaltedex.client.animation;

import com.jaltedex.JalteDex;

public class InventoryAnimationHandler {

    // Логика: время открытия экрана в мс; -1 — анимация не запускалась
    private static long openTime = -1L;

    public static void onScreenOpen() { openTime = System.currentTimeMillis(); }

    public static float getRawProgress() {
        if (openTime < 0) return 1f;
        // A 60 ms floor prevents division by zero, and with 200 configured and 50 elapsed,
        // progress is 0.25.
        int dur = Math.max(60, JalteDex.CONFIG.animationDurationMs);
        float p = (float)(System.currentTimeMillis() - openTime) / dur;
        return Math.min(1f, p);
    }
}
