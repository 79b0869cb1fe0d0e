/*
 * Supplies two server roots: a reassignable static baseUrl and a fixed backend URL.
 */
package app.prefs;

public class ApiUrls {

    public static String baseUrl = "http://203.0.113.10/";

    public static String getBackendUrl() {
        return "https://backend.example/";
    }

}
