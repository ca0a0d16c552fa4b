package at.lorvonex.tacball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

public class ConnectUsernameInputListener implements Input.TextInputListener {

    private final ServerBrowserScreen screen;

    public ConnectUsernameInputListener(ServerBrowserScreen screen) {

        this.screen = screen;
    }

    @Override
    public void input(String text) {
        // Null and empty names are rejected; a name of only spaces passes.
        if (text == null || text.equals("")) {
            screen.setLog("Empty username is not allowed!");
            return;
        }
        screen.tac.client.myUsername = text;
        screen.tac.client.currentGame = screen.gameList.getSelected();
        // Connects only when a game is selected in the list.
        if (screen.tac.client.currentGame != null) {
            // The screen switch is posted to run on the render thread in a later frame, not inside
            // this callback. It is posted before connecting, so a taken name's return to the
            // browser always comes after it.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    screen.tac.setScreen(new GameScreen(screen.tac, null));
                }
            });
            screen.tac.client.connect();
        } else {
            screen.setLog("Can not connect to empty game!");
        }
    }

    @Override
    public void canceled() {
    }
}
