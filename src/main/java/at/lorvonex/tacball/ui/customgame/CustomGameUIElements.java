/*
 * Builds the custom-game settings screen from fifteen buttons, a background, and text labels that
 * show current values from a SoccerConfig. The constructor creates each button and keeps it in a
 * public field so callers can reach it by name. It also adds each button to a list that is used
 * for drawing and disposal. render draws the background first, then the buttons, then the labels
 * in a final batch pass, so the text lies on top. dispose releases every listed button and then
 * the background.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.logic.SoccerConfig;
import at.lorvonex.tacball.ui.Background;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class CustomGameUIElements implements Disposable {

    /**
     * Holds every button in the order added. render and dispose walk only this list, so a new
     * button that is not added here is neither drawn nor disposed.
     */
    ArrayList<Button> chunk;
    public Play play;
    public IncreaseBallerSpeed increaseBallerSpeed;
    public DecreaseBallerSpeed decreaseBallerSpeed;
    public IncreaseBallSpeed increaseBallSpeed;
    public DecreaseBallSpeed decreaseBallSpeed;
    public IncreaseBallerRadius increaseBallerRadius;
    public DecreaseBallerRadius decreaseBallerRadius;
    public SetAsynchroneMoves setAsynchroneMoves;
    public SetSynchroneMoves setSynchroneMoves;
    public OneStarts oneStarts;
    public TwoStarts twoStarts;
    public EnableGuides enableGuides;
    public DisableGuides disableGuides;
    public EnableBlitzgame enableBlitzgame;
    public DisableBlitzgame disableBlitzgame;
    /**
     * Kept outside chunk because it is not a Button, so render and dispose handle it separately.
     */
    public Background background;


    public CustomGameUIElements() {
        chunk = new ArrayList<Button>();
        play = new Play();
        chunk.add(play);
        increaseBallerSpeed = new IncreaseBallerSpeed();
        chunk.add(increaseBallerSpeed);
        decreaseBallerSpeed = new DecreaseBallerSpeed();
        chunk.add(decreaseBallerSpeed);
        increaseBallSpeed = new IncreaseBallSpeed();
        chunk.add(increaseBallSpeed);
        decreaseBallSpeed = new DecreaseBallSpeed();
        chunk.add(decreaseBallSpeed);
        increaseBallerRadius = new IncreaseBallerRadius();
        chunk.add(increaseBallerRadius);
        decreaseBallerRadius = new DecreaseBallerRadius();
        chunk.add(decreaseBallerRadius);
        setAsynchroneMoves = new SetAsynchroneMoves();
        chunk.add(setAsynchroneMoves);
        setSynchroneMoves = new SetSynchroneMoves();
        chunk.add(setSynchroneMoves);
        oneStarts = new OneStarts();
        chunk.add(oneStarts);
        twoStarts = new TwoStarts();
        chunk.add(twoStarts);
        enableGuides = new EnableGuides();
        chunk.add(enableGuides);
        disableGuides = new DisableGuides();
        chunk.add(disableGuides);
        enableBlitzgame = new EnableBlitzgame();
        chunk.add(enableBlitzgame);
        disableBlitzgame = new DisableBlitzgame();
        chunk.add(disableBlitzgame);
        background = new Background();
    }

    public void render(SpriteBatch batch, BitmapFont font, SoccerConfig config) {
        // Drawn first so the buttons and text drawn after it cover it. Background.render calls
        // begin and end itself, so this call must stay outside the begin below.
        background.render(batch);
        for (Button b : chunk) {
            b.render(batch);
        }

        // Rows are spaced 100 pixels apart from the top, with the label at x 50 and the value at x
        // 250. A row's y is gameHeight - 50 - 100*k. For example, row three (Baller Radius) sits
        // at gameHeight - 250, the same y as the radius buttons at x 200 and 350.
        batch.begin();
        font.draw(batch, "Baller Speed: ", 50, GameConfig.gameHeight - 50);
        font.draw(batch, Float.toString(config.getBallerBaseSpeed()), 250, GameConfig.gameHeight - 50);
        font.draw(batch, "Ball Speed: ", 50, GameConfig.gameHeight - 150);
        font.draw(batch, Float.toString(config.getBallBaseSpeed()), 250, GameConfig.gameHeight - 150);
        font.draw(batch, "Baller Radius: ", 50, GameConfig.gameHeight - 250);
        font.draw(batch, Float.toString(config.getBallerRadius()), 250, GameConfig.gameHeight - 250);
        font.draw(batch, "Async Moves: ", 50, GameConfig.gameHeight - 350);
        font.draw(batch, Boolean.toString(config.isAsync()), 250, GameConfig.gameHeight - 350);
        font.draw(batch, "Team One starts: ", 50, GameConfig.gameHeight - 450);
        font.draw(batch, Boolean.toString(config.isOneStarts()), 250, GameConfig.gameHeight - 450);
        font.draw(batch, "Guide-Lines: ", 50, GameConfig.gameHeight - 550);
        font.draw(batch, Boolean.toString(config.isGuided()), 250, GameConfig.gameHeight - 550);
        font.draw(batch, "Blitzgame: ", 50, GameConfig.gameHeight - 650);
        font.draw(batch, Boolean.toString(config.isBlitzgame()), 250, GameConfig.gameHeight - 650);
        batch.end();
    }

    /**
     * Dispose UI Button resources
     */
    @Override
    public void dispose() {
        for (Button b : chunk) {
            b.dispose();
        }
        background.dispose();
    }
}
