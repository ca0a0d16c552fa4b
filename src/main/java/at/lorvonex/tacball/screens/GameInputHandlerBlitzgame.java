/*
 * Blitz-mode input, where one gesture gives a move: press on an own baller to select it, drag,
 * then release at the target, and touchUp queues a MOVE. The switch button enters shooting mode,
 * which isShooting tracks. In that mode a press on the ball followed by a release at the target
 * queues a SHOOT for the last contact baller. Pressing the switch button again leaves shooting
 * mode.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.Ball;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.SoccerNetwork;

import com.badlogic.gdx.math.Circle;

public class GameInputHandlerBlitzgame extends AbstractGameInputHandler {
    /**
     * True from the moment a shooter is chosen with the switch button until the shot is released
     * or the switch button is tapped again. It decides which branches of touchDown and touchUp
     * apply.
     */
    boolean isShooting = false;

    public GameInputHandlerBlitzgame(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keycode) {
        // False is returned even for the quit keys that the base class handles.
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
        super.touchDown(screenX, screenY, pointer, button);
        if (!screen.tac.isNetwork || (screen.tac.game.isInit() && ((SoccerNetwork) screen.tac.game).isMyTurn())) {
            if (!isShooting && screen.gameUiElements.switchButtonBall.contains(getStart().x, getStart().y)) {
                Ball tmpBall = screen.tac.game.getBall();
                if (!tmpBall.isAlreadyCommanded() && screen.tac.game.ballerInBallRange()!=null) {
                    // The loop does not break, so when several ballers are eligible the last one
                    // in iteration order becomes the last contact. A log line is added for each
                    // ineligible baller.
                    for (Baller b : screen.tac.game.ballerInBallRange()) {
                        if (!b.isAlreadyCommanded() && screen.tac.game.ballersTeam(b).equals(screen.tac.game.getPlayingTeam())) {
                            screen.tac.game.setLastContactBaller(b);
                            screen.gameUiElements.setShoot();
                            screen.gameUiElements.setChangeBaller();
                            isShooting = true;
                        } else {
                            screen.gameUiElements.addLog("No available baller in range");
                        }
                    }
                } else {
                    screen.gameUiElements.addLog("Already shot or no baller in range");
                }
            } else if (isShooting && screen.gameUiElements.switchButtonBall.contains(getStart().x, getStart().y)) {
                // Leaves shooting mode without clearing the selection or the last contact.
                resetButtons();
                isShooting = false;
            } else if (isShooting && screen.tac.game.selectBall(getStart().x, getStart().y) != null) {
                Ball tmpBall = screen.tac.game.getBall();
                if (screen.tac.game.ballerInBallRange()!=null && !tmpBall.isAlreadyCommanded()) {
                    screen.tac.game.setSelectedObject(tmpBall);
                }
            } else if (!isShooting && screen.tac.game.selectBaller(getStart().x, getStart().y) != null && !screen.tac.game.selectBaller(getStart().x, getStart().y).equals(screen.tac.game.getSelectedObject())) { //selects new baller when new baller is selected
                selectBaller();
            }
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // This must run first, so that getRelease below returns this gesture's release point
        // rather than the previous one.
        super.touchUp(screenX, screenY, pointer, button);
        // Unlike the guard in touchDown, this one also passes when there is no playing team.
        if (!screen.tac.isNetwork || screen.tac.game.getPlayingTeam() == null || (((SoccerNetwork) screen.tac.game).isMyTurn() && screen.tac.game.isInit())) {
            if (!isShooting && screen.tac.game.getConfig().isBlitzgame() && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Baller) {
                // Targets within getBaseSpeed of the reference field are used directly. Other
                // targets are clamped by moveToClosestPoint to the configured baller base speed.
                if (new Circle(screen.tac.game.getSelectedObject().getReferenceField().x, screen.tac.game.getSelectedObject().getReferenceField().y, screen.tac.game.getSelectedObject().getBaseSpeed()).contains(getRelease().x, getRelease().y)) {
                    screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), (Baller) screen.tac.game.getSelectedObject(), "MOVE", getRelease().x, getRelease().y);
                } else {
                    moveToClosestPoint();
                }
                // The selection is cleared after each queued command, so the next move needs a new
                // press.
                screen.tac.game.setSelectedObject(null);
                resetButtons();
            } else if (isShooting && screen.tac.game.getConfig().isBlitzgame() && screen.tac.game.getSelectedObject() != null && screen.tac.game.getSelectedObject() instanceof Ball) {
                if (new Circle(screen.tac.game.getSelectedObject().getReferenceField().x, screen.tac.game.getSelectedObject().getReferenceField().y, screen.tac.game.getSelectedObject().getBaseSpeed()).contains(getRelease().x, getRelease().y)) {
                    screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), screen.tac.game.getLastContact(), "SHOOT", getRelease().x, getRelease().y);
                } else {
                    shootToClosestPoint();
                }
                screen.tac.game.setSelectedObject(null);
                resetButtons();
                isShooting = false;
            }
        }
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

    /**
     * Puts the UI back into move mode and returns the switch button to its change-to-ball state.
     */
    public void resetButtons() {
        screen.gameUiElements.setMove();
        screen.gameUiElements.setChangeBall();
    }
}
