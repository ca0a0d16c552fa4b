/*
 * Builds the server browser screen: the join, new and refresh buttons along the bottom, a
 * background, and a one-line log set through setLog. render draws the background, then the
 * buttons, then the heading, the log and the button labels in one batch pass. dispose frees the
 * buttons and clears the log, but leaves the background alone.
 */
package at.lorvonex.tacball.ui.serverbrowser;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Background;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class ServerBrowserUIElements implements Disposable {

    ArrayList<Button> chunk = new ArrayList<Button>();

    public EnterServer enterServer;
    public CreateServer createServer;
    public Refresh refresh;

    String log;

    public Background background;

    public ServerBrowserUIElements () {
        enterServer = new EnterServer();
        chunk.add(enterServer);
        createServer = new CreateServer();
        chunk.add(createServer);
        refresh = new Refresh();
        chunk.add(refresh);

        log = "";

        background = new Background();
    }

    public void render (SpriteBatch batch, BitmapFont font) {
        background.render(batch);
        for (Button b: chunk) {
            b.render(batch);
        }
        batch.begin();
        font.draw(batch, "Select a Server to join or create a new one", 90, GameConfig.gameHeight-20);
        // The log line is drawn only when the log is neither null nor empty, so setLog(null) or
        // setLog("") hides it.
        if (log != null && !log.equals(""))  {
            font.draw(batch, "Log: ", 50, GameConfig.gameHeight-50);
            font.draw(batch, log, 150, GameConfig.gameHeight-50);
        }
        // The labels sit at y 42, just above the buttons' y of 40; the x shifts move them onto the
        // right, centre and left buttons.
        font.draw(batch, "JOIN", GameConfig.gameWidth - 56, 42);
        font.draw(batch, "NEW", GameConfig.gameWidth/2f - 16, 42);
        font.draw(batch, "Refresh", 16, 42);
        batch.end();
    }

    @Override
    public void dispose() {
        for (Button b: chunk) {
            b.dispose();
        }
        // Clearing the log means render no longer draws the log line.
        log = null;
    }

    public void setLog (String log) {
        this.log = log;
    }
}
