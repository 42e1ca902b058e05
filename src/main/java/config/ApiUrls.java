package config;

/**
 * Server URLs, set at start-up by ServerUrlInitTask.
 */
public final class ApiUrls {
    public static String baseUrl;
    public static String uploadHeadImgUrl;
    public static String uploadAudioUrl;
}
