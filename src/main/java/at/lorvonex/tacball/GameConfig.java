/*
 * Holds static, mutable game-wide settings: the 480 by 800 play area that the field and the bounds
 * clamping use, plus title, version and help pages.
 */
package at.lorvonex.tacball;

public class GameConfig {
    public static int gameWidth = 480;
    public static int gameHeight = 800;

    public static String title = "tacball";
    public static String version = "1.0";
    public static String homepage = "https://homepage.example/";
    public static String manual = "https://homepage.example/game/Tacball_Gamemanual.pdf";
}
