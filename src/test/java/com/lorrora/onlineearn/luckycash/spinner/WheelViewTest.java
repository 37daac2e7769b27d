/*
 * Checks two things. A spin asked for a 1-based index reports that index exactly once and leaves
 * the wheel angle on it. RandomBetween(1, 13) stays within 1 to 12 and reaches both ends over 500
 * draws, so its upper bound is exclusive.
 */
package com.lorrora.onlineearn.luckycash.spinner;

import android.os.Looper;

import com.lorrora.onlineearn.luckycash.AppTest;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.spinner.WheelViewData.WheelItem;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wheel stops on the item it was asked for. */
public class WheelViewTest extends AppTest {

    @Test
    public void wheelLandsOnTheTargetItem() {
        WheelView wheel = new WheelView(app);
        List<WheelItem> items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            items.add(new WheelItem());
        }
        wheel.setData(items);
        List<Integer> reported = new ArrayList<>();
        wheel.setLuckyRoundItemSelectedListener(reported::add);
        // The repeated 7 spins again from a wheel already resting on the target, and 1 and 12
        // cover both ends of the 12 items.
        for (int target : new int[]{7, 7, 1, 12}) {
            reported.clear();
            wheel.startLuckyWheelWithTargetIndex(target);
            // Five seconds of looper time lets the spin animation finish and call the listener
            // before the assertions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(List.of(target), reported);
            assertEquals(target, WheelView.IndexAtAngle(wheel.getWheelAngle(), 12));
        }
    }

    @Test
    public void spinTargetStaysOnTheWheel() {
        boolean first = false, last = false;
        for (int i = 0; i < 500; i++) {
            int index = GetServices.RandomBetween(1, 13);
            assertTrue(index >= 1 && index <= 12);
            first |= index == 1;
            last |= index == 12;
        }
        assertTrue(first && last);
    }
}
