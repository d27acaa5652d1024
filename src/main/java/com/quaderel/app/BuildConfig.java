package com.quaderel.app;

/** Build-time settings of the app. */
public final class BuildConfig {
    /** Facebook and LinkedIn sign-in are offered next to e-mail. */
    public static final boolean SOCIAL_LOGIN = true;
    /** The side menu shows the tickets button to a signed-in user. */
    public static final boolean SIDE_MENU_SHOW_TICKETS = true;
    /** The user's QR code carries the external UUID the server gives, not the user's own uuid. */
    public static final boolean USE_USER_EXTERNAL_UUID = false;
    /** Agenda components the user has no access to are left out of the side menu. */
    public static final boolean IS_INTERACTIVE = false;
    /** Partner cards show the partner's name and scope under the logo. */
    public static final boolean SHOW_SPONSORS_NAME_AND_SCOPE = true;
    /** Deep links may open an agenda other than the event's default one. */
    public static final boolean NON_DEFAULT_AGENDAS_ENABLED = true;
}
