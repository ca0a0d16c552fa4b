/*
 * Builds the game screen's buttons and keeps two slots, actionButton and changeButton, each
 * pointing at one of them; only those two buttons and the text log are drawn. The set methods swap
 * which button fills a slot, and emptyAll puts the two blank buttons back. The log starts with
 * five empty strings so render can always read its last five entries. After dispose the log is
 * null, so render then draws only the two buttons.
 */
package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

/**
 * Contains all the buttons that are visible in the Game Screen
 * and manages rendering of them.
 */
public class GameUIElements implements Disposable {

    ArrayList<Button> chunk = new ArrayList<Button>();

    public MoveButton moveButton;
    public SwitchButtonBall switchButtonBall;
    public SwitchButtonBaller switchButtonBaller;
    public ShootButton shootButton;
    public EmptyButton emptyButtonDown;
    public EmptyButton emptyButtonUp;

    public ArrayList<String> log;
    public String netLog;

    public Button actionButton;
    public Button changeButton;

    public GameUIElements () {
        moveButton = new MoveButton();
        chunk.add(moveButton);
        switchButtonBall = new SwitchButtonBall();
        chunk.add(switchButtonBall);
        switchButtonBaller = new SwitchButtonBaller();
        chunk.add(switchButtonBaller);
        shootButton = new ShootButton();
        chunk.add(shootButton);
        emptyButtonDown = new EmptyButton();
        chunk.add(emptyButtonDown);
        emptyButtonUp = new EmptyButton();
        // Moves this blank button from y 40 to 104, the row of the two switch buttons, so it can
        // fill the change slot.
        emptyButtonUp.setY(emptyButtonUp.y+64);
        chunk.add(emptyButtonUp);

        log = new ArrayList<String>();
        // Five placeholders are needed because render reads indices size()-5 to size()-1; a
        // shorter list would throw IndexOutOfBoundsException.
        log.add("");
        log.add("");
        log.add("");
        log.add("");
        log.add("");

        netLog = "";

        actionButton = emptyButtonDown;
        changeButton = emptyButtonUp;
    }

    @Override
    public void dispose() {
        for (Disposable dis: chunk) {
            dis.dispose();
        }
        log = null;
    }

    public void setShoot () {
        actionButton = shootButton;
    }

    public void setMove () {
        actionButton = moveButton;
    }

    public void setChangeBall () {
        changeButton = switchButtonBall;
    }

    public void setChangeBaller () {
        changeButton = switchButtonBaller;
    }

    public void setEmptyUp () {
        changeButton = emptyButtonUp;
    }

    public void setEmptyDown () {
        actionButton = emptyButtonDown;
    }

    public void emptyAll () {
        setEmptyDown();
        setEmptyUp();
    }

    public void addLog (String text) {
        System.out.println("log added: "+text);
        log.add(text);
    }

    public void setNetLog (String netLog) {
        this.netLog = netLog;
    }

    public void render (SpriteBatch batch, BitmapFont font) {
        actionButton.render(batch);
        changeButton.render(batch);

        if (log != null) {
            batch.begin();
            // With 7 entries this draws indices 2 to 6, the oldest at y 75 and the newest at y 15.
            font.draw(batch, log.get(log.size() - 5), 10, 75);
            font.draw(batch, log.get(log.size() - 4), 10, 60);
            font.draw(batch, log.get(log.size() - 3), 10, 45);
            font.draw(batch, log.get(log.size() - 2), 10, 30);
            font.draw(batch, log.get(log.size() - 1), 10, 15);
            font.draw(batch, netLog, 60, 600);
            batch.end();
        }
    }
}
