package app.language;

/**
 * What a screen holds to ask for gallery access before going on; {@link PermissionRequester} is the
 * implementation its users cast to and call {@code request()} on.
 */
public interface InterstitialController {
}
