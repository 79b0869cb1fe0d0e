package app.prefs;

public class DateConverter {

    /**
     * A null input returns null. parseDate and formatDate use the same pattern string, so change
     * them together.
     */
    public static f9.b_2 parseDate(String dateString) {
        if (dateString != null) {
            return j9.a_2.b("dd-MMM-yyyy hh:mm:ss").d(dateString);
        }

        return null;
    }

    public static String formatDate(f9.b_2 date) {
        if (date != null) {
            return j9.a_2.b("dd-MMM-yyyy hh:mm:ss").f(date);
        }

        return null;
    }
}
