/*
 * Starts the desktop program: it opens an LWJGL window sized and titled from GameConfig and runs a
 * new tacball in it, which picks every screen from there.
 */
package at.lorvonex.tacball.desktop;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.tacball;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = GameConfig.gameWidth;
        config.height = GameConfig.gameHeight;
        config.title = GameConfig.title;
        new LwjglApplication(new tacball(), config);
    }
}
