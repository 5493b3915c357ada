package dates;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date in the Persian (Jalali) solar calendar, converted from the Gregorian calendar.
 */
public final class JalaliDate {
    static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public int year;
    // 1 to 12
    public int month;
    public int day;

    /**
     * The date of the given time in milliseconds, in the default time zone.
     */
    public JalaliDate(long timeInMillis) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        setDate(calendar);
    }

    public void setDate(GregorianCalendar calendar) {
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Days since the Jalali epoch; the leap day of the Gregorian year counts from March on.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // The Gregorian date 2024-03-20 gives days = 1094997. That is 90 full 33-year cycles with
        // 10227 left, and 10227 is exactly 7 four-year blocks, so the result is 1403-01-01.
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        // 12053 days make a 33-year cycle, 1461 a 4-year one.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // Within a 4-year block the first year holds 366 days (0 to 365). Later years skip that
        // extra day and take 365 each, so 366 becomes day 0 of the next year.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30 and the last 29 or 30.
        if (days < 186) {
            // days is 0-based within the year: 185 gives month 6, day 31, and 186 gives month 7,
            // day 1.
            month = (int) (1 + days / 31);
            day = (int) (1 + days % 31);
        } else {
            month = (int) (7 + (days - 186) / 30);
            day = (int) (1 + (days - 186) % 30);
        }
        year = (int) jy;
    }

    public String getMonthName() {
        // month runs 1 to 12, so the name is at index month - 1.
        return MONTH_NAMES[month - 1];
    }
}
