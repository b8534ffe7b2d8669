package com.obvalix.jiqu.Utils;

import java.util.Calendar;

public class TimeUtils {
    /**
     * The next full hour as "HH:00", e.g. "15:00" at 14:23.
     */
    public static String time() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return String.format("%02d:00", calendar.get(Calendar.HOUR_OF_DAY));
    }
}
