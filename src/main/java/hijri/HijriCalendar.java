package hijri;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A date in the tabular (arithmetic) Islamic calendar, converted from the Gregorian calendar
 * through the Julian day number.
 */
public final class HijriCalendar {
    static final String[] MONTH_NAMES = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

    private int year;
    // 0 to 11, as Calendar.MONTH
    private int month;
    private int day;

    public HijriCalendar() {
        // Uses the current time in the default time zone.
        setTime(new Date());
    }

    public void setTime(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        // a is 1 for January and February, which moves them to the end of a March-based year so
        // the leap day comes last.
        int a = (14 - gm) / 12;
        int y = gy + 4800 - a;
        int m = gm + 12 * a - 3;
        // For 2000-01-01, a = 1, y = 6799 and m = 10, which gives a julianDay of 2451545.
        int julianDay = gd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        // 10631 days make a 30-year cycle of the Islamic calendar.
        int l = julianDay - 1948440 + 10632;
        int n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        int j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        int hm = (24 * l) / 709;
        day = l - (709 * hm) / 24;
        // hm runs 1 to 12; month stores it 0-based to match Calendar.MONTH and to index
        // MONTH_NAMES directly.
        month = hm - 1;
        year = 30 * n + j - 30;
    }

    /**
     * Calendar.YEAR, Calendar.MONTH (0 to 11) or Calendar.DAY_OF_MONTH.
     */
    public int get(int field) {
        switch (field) {
            case Calendar.YEAR:
                return year;
            case Calendar.MONTH:
                return month;
            case Calendar.DAY_OF_MONTH:
                return day;
            default:
                // Only these three fields are kept, so any other Calendar field throws.
                throw new IllegalArgumentException("field " + field);
        }
    }

    /**
     * The Arabic name of the month; other fields have no name.
     */
    public String getDisplayName(int field, int style, Locale locale) {
        // style and locale are ignored, so the name is always the Arabic one.
        return field == Calendar.MONTH ? MONTH_NAMES[month] : null;
    }
}
