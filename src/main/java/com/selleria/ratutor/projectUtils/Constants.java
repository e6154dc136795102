package com.selleria.ratutor.projectUtils;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants.
 */
public interface Constants {
    boolean isTesting = false;

    String DRAG_SINGLE = "single";
    String DRAG_TIMEGAP = "timegap";
    String DRAG_MULTI = "multi";

    /**
     * KAPITEL_CALL is sent as the last request argument of getApiData by PeriodicApiCalls_Worker.
     */
    String STATUS_CALL = "getStatus";
    String BETA_CALL = "beta";
    String KAPITEL_CALL = "kapitel";
    String INFO_CALL = "info";

    String fb_link = "https://www.facebook.com/exampleapp/";
    String twiter_link = "https://twitter.com/ExampleApp";
    String insta_link = "https://www.instagram.com/example.app/";
    String youtube_link = "https://www.youtube.com/channel/UCexampleappchannel";
    String tiktok_link = "https://www.tiktok.com/@exampleapp";
    String linkedin_link = "https://www.linkedin.com/showcase/exampleapp/";
    String feedback_email = "service@exampleapp.example";

    /**
     * The server every request goes to: the system property ratutor.server if set (runs and tests
     * point it at the stub server), else the app's own host.
     */
    static String serverUrl() {
        return System.getProperty("ratutor.server", "https://tutor-api.example/");
    }
}
