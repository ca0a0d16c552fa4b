/*
 * Shared touch and key handling for the game-screen input handlers. The touch methods store the
 * raw screen pixels of a gesture, and getStart, getCurrent and getRelease map them to world
 * coordinates through the screen's camera. Subclasses use those points to select ballers, clamp an
 * out-of-reach target with getClosestPoint and queue MOVE or SHOOT commands on the game.
 * Subclasses must set screen before any event arrives. Back or Escape has to be pressed twice
 * within five seconds to leave.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.Ball;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.SoccerLocal;
import at.lorvonex.tacball.logic.SoccerNetwork;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;

public abstract class AbstractGameInputHandler implements InputProcessor, InputTranslator {
    GameScreen screen;
    /**
     * The stop values last until the next release, so during a new touch getRelease still gives
     * the previous gesture's end point.
     */
    float startX, startY, currentX, currentY, stopX, stopY;
    boolean isTouching = false;

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        isTouching = true;
        this.startX = screenX;
        this.startY = screenY;
        this.currentX = screenX;
        this.currentY = screenY;
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        this.currentX = screenX;
        this.currentY = screenY;
        this.stopX = screenX;
        this.stopY = screenY;
        isTouching = false;
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        this.currentX = screenX;
        this.currentY = screenY;
        return true;
    }

    @Override
    public Vector3 getStart() {
        return screen.camera.unproject(new Vector3(this.startX, this.startY, 0));
    }

    @Override
    public Vector3 getCurrent() {
        return screen.camera.unproject(new Vector3(this.currentX, this.currentY, 0));
    }

    @Override
    public Vector3 getRelease() {
        return screen.camera.unproject(new Vector3(this.stopX, this.stopY, 0));
    }

    /**
     * Returns the point maxLength away from refField, in the direction of the release point.
     * Example: refField (0,0), release (10,0) and maxLength 5 give targetinx -10, direction π and
     * the result (5,0). A release exactly on refField gives atan2(0,0) = 0, which yields the point
     * maxLength to its left.
     */
    Vector2 getClosestPoint(Vector2 refField, float maxLength) {
        Vector2 nextMove = new Vector2(getRelease().x,getRelease().y);
        float targetinx = refField.x - nextMove.x;
        float targetiny = refField.y - nextMove.y;
        float direction = (float) Math.atan2(targetiny, targetinx);

        float xStart = (float) (refField.x + (Math.cos(direction) * maxLength * -1));
        float yStart = (float) (refField.y + (Math.sin(direction) * maxLength * -1));
        return new Vector2(xStart, yStart);
    }

    /**
     * Does nothing while the ball is selected. Otherwise it selects the uncommanded baller under
     * the press, and keeps it only when ballersTeam() equals the playing team.
     */
    void selectBaller() {
        if (!(screen.tac.game.getSelectedObject() instanceof Ball)) {
            Baller tmpBaller = screen.tac.game.selectBaller(getStart().x, getStart().y);
            if (tmpBaller != null && !tmpBaller.isAlreadyCommanded()) {
                screen.tac.game.setSelectedObject(tmpBaller);
                if (screen.tac.game.getBall().overlaps(tmpBaller)) {
                    screen.tac.game.setLastContactBaller(tmpBaller);
                }
                if (screen.tac.game.ballersTeam() != null && screen.tac.game.ballersTeam().equals(screen.tac.game.getPlayingTeam())) {
                    // Until this touch is released, getRelease returns the tapped position instead
                    // of the previous gesture's end.
                    stopX = startX;
                    stopY = startY;
                    screen.gameUiElements.setMove();
                }else {
                    // Here ballersTeam() was null or a different team, so the selection just made
                    // is undone.
                    screen.tac.game.setSelectedObject(null);
                }
            }
        }
    }

    /**
     * The cast requires the selected object to be a Baller; its reach is the configured baller
     * base speed.
     */
    void moveToClosestPoint() {
        Vector2 closestPoint = getClosestPoint(screen.tac.game.getSelectedObject().getReferenceField(), screen.tac.game.getConfig().getBallerBaseSpeed());

        screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), (Baller) screen.tac.game.getSelectedObject(), "MOVE", closestPoint.x, closestPoint.y);
        screen.gameUiElements.addLog("Closest position selected");
    }

    /**
     * The command goes to the last contact baller, not to the selected ball, and uses the ball's
     * base speed as the reach.
     */
    void shootToClosestPoint() {
        Vector2 closestPoint = getClosestPoint(screen.tac.game.getSelectedObject().getReferenceField(), screen.tac.game.getConfig().getBallBaseSpeed());

        screen.tac.game.addCommand(screen.tac.game.getPlayingTeam(), screen.tac.game.getLastContact(), "SHOOT", closestPoint.x, closestPoint.y);
        screen.gameUiElements.addLog("Closest position selected");
    }

    /**
     * Set by the first quit key press and cleared by a timer five seconds later.
     */
    boolean shouldReallyQuit = false;

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            if (!shouldReallyQuit) {
                shouldReallyQuit = true;
                screen.gameUiElements.addLog("Do you really want to quit the game? Press again within 5sec");
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        shouldReallyQuit = false;
                    }
                }, 5);
            } else {
                // A fresh SoccerNetwork or SoccerLocal replaces the game, so the next session
                // starts anew; a network client stops listening first.
                if (screen.tac.isNetwork) {
                    screen.tac.game = new SoccerNetwork();
                    if (screen.tac.client != null) {
                        screen.tac.client.stopListening();
                    }
                    screen.tac.setScreen(new ServerBrowserScreen(screen.tac, "Game closed"));
                } else {
                    screen.tac.game = new SoccerLocal();
                    screen.tac.setScreen(new CustomGameScreen(screen.tac));
                }
            }
            return true;
        }
        return false;
    }
}
