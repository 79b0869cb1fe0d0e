/*
 * Converts Joda DateTime to and from one fixed 24-hour text pattern; null in gives null out.
 */
package app.prefs;

public class DateConverter {

    public static org.joda.time.DateTime parseDate(String dateString) {
        if (dateString != null) {
            // Text that does not match the pattern makes Joda throw IllegalArgumentException.
            return org.joda.time.format.DateTimeFormat.forPattern("dd-MMM-yyyy HH:mm:ss").parseDateTime(dateString);
        }

        return null;
    }

    public static String formatDate(org.joda.time.DateTime date) {
        if (date != null) {
            return org.joda.time.format.DateTimeFormat.forPattern("dd-MMM-yyyy HH:mm:ss").print(date);
        }

        return null;
    }
}
