/*
 * Turn-based game input. A tap on a baller selects it, and a later tap on the action button queues
 * a MOVE or SHOOT toward the point where the previous touch was released. The switch button passes
 * control between a baller in ball range and the ball. In a network game every action is ignored
 * until the game is initialised and it is this client's turn.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.Ball;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.SoccerNetwork;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector3;

/**
 * Class to handle various input events the user makes during the game
 */
public class GameInputHandler extends AbstractGameInputHandler {

    public GameInputHandler(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The base class handles the double-press quit, but false is returned even for Back and
        // Escape, so the event is reported as unhandled.
        super.keyDown(keycode);
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // This must run first, because it stores the touch-down pixels that getStart reads below.
        super.touchDown(screenX, screenY, pointer, button);
        // Short-circuiting means the SoccerNetwork cast is reached only in network games.
        if (!screen.tac.isNetwork || (screen.tac.game.isInit() && ((SoccerNetwork) screen.tac.game).isMyTurn())) {
            if (screen.gameUiElements.actionButton.contains(getStart().x, getStart().y) && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Baller) {
                screen.lastPos = new Vector3(screen.tac.game.getSelectedObject().x, screen.tac.game.getSelectedObject().y, 0);
                // getRelease is still the end of the previous gesture, because this touch has not
                // been released yet. A target inside the circle of radius getBaseSpeed around the
                // reference field is used directly; any other target is clamped. Example: with
                // reference (100,100), a baller base speed of 50 and release (100,180), the target
                // becomes (100,150).
                if (new Circle(screen.tac.game.getSelectedObject().getReferenceField().x, screen.tac.game.getSelectedObject().getReferenceField().y, screen.tac.game.getSelectedObject().getBaseSpeed()).contains(getRelease().x, getRelease().y)) {
                    screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), (Baller) screen.tac.game.getSelectedObject(), "MOVE", getRelease().x, getRelease().y);
                    screen.tac.game.setSelectedObject(null);
                    screen.gameUiElements.emptyAll();
                } else {
                    moveToClosestPoint();
                    screen.tac.game.setSelectedObject(null);
                    screen.gameUiElements.setEmptyDown();
                }

            } else if (screen.gameUiElements.actionButton.contains(getStart().x, getStart().y) && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Ball) {
                //if selected object is ball:
                screen.lastPos = new Vector3(screen.tac.game.getSelectedObject().x, screen.tac.game.getSelectedObject().y, 0);
                if (new Circle(screen.tac.game.getSelectedObject().getReferenceField().x, screen.tac.game.getSelectedObject().getReferenceField().y, screen.tac.game.getSelectedObject().getBaseSpeed()).contains(getRelease().x, getRelease().y)) {
                    // The shot is queued for the last contact baller, which the switch branch set
                    // when the ball was selected.
                    screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), screen.tac.game.getLastContact(), "SHOOT", getRelease().x, getRelease().y);
                    screen.tac.game.setSelectedObject(null);
                    screen.gameUiElements.emptyAll();
                } else {
                    shootToClosestPoint();
                    screen.tac.game.setSelectedObject(null);
                    screen.gameUiElements.setEmptyDown();
                }
            } else if (screen.gameUiElements.switchButtonBall.contains(getStart().x, getStart().y) && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Baller && screen.tac.game.ballerInBallRange().contains(screen.tac.game.getSelectedObject())) {
                if (!screen.tac.game.getBall().isAlreadyCommanded()) {
                    screen.tac.game.setLastContactBaller((Baller) screen.tac.game.getSelectedObject());
                    screen.tac.game.setSelectedObject(screen.tac.game.getBall());
                    screen.gameUiElements.setShoot();
                    screen.gameUiElements.setChangeBaller();
                } else {
                    screen.gameUiElements.addLog("Ball already shot!");
                }
            } else if (screen.gameUiElements.switchButtonBall.contains(getStart().x, getStart().y) && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Ball) {
                // Switching back reselects the baller that took over the ball.
                screen.tac.game.setSelectedObject(screen.tac.game.getLastContact());
                screen.gameUiElements.setMove();
                screen.gameUiElements.setChangeBall();
            } else if (screen.tac.game.selectBaller(getStart().x, getStart().y) != null && !screen.tac.game.selectBaller(getStart().x, getStart().y).equals(screen.tac.game.getSelectedObject())) { //selects new baller when new baller is selected
                selectBaller();
            }
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        super.touchUp(screenX, screenY, pointer, button);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        super.touchDragged(screenX, screenY, pointer);

        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
