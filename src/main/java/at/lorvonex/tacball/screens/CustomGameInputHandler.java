/*
 * Handles input on the match settings screen. Each tap is mapped to world coordinates and tested
 * against the screen's UI areas. The first matching area either starts a GameScreen with the
 * edited config or changes one config value. Back or Escape leaves the screen, and drags and
 * releases trigger no action.
 */
package at.lorvonex.tacball.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class CustomGameInputHandler implements InputProcessor, InputTranslator {
    CustomGameScreen screen;
    /**
     * These are raw screen pixels. touchDragged does not update the current values, so they keep
     * the touch-down position until release.
     */
    float startX, startY, currentX, currentY, stopX, stopY;

    public CustomGameInputHandler(CustomGameScreen customGameScreen) {
        this.screen = customGameScreen;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            // A network session stops its client listening and returns to the server browser; a
            // local one goes back to the multiplayer-type choice.
            if (screen.tac.isNetwork) {
                if (screen.tac.client!= null){
                    screen.tac.client.stopListening();
                }
                screen.tac.setScreen(new ServerBrowserScreen(screen.tac, "Game closed"));
            } else {
                screen.tac.setScreen(new SelectMultiplayerTypeScreen(screen.tac));
            }
            return true;
        }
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
        this.startX = screenX;
        this.startY = screenY;
        this.currentX = screenX;
        this.currentY = screenY;
        // The areas are tested in this order and only the first hit acts, so overlapping areas
        // resolve to the earlier one. A tap outside all of them is still consumed.
        if (screen.uiElements.play.contains(getStart().x, getStart().y)) {
            // The config edited by the taps below is passed to the new game screen.
            screen.tac.setScreen(new GameScreen(screen.tac, screen.config));
        } else if (screen.uiElements.increaseBallSpeed.contains(getStart().x, getStart().y)) {
            // Speeds change by 10 per tap and the radius by 1. This handler checks no bound and
            // leaves any limit to the config setters.
            screen.config.setBallBaseSpeed(screen.config.getBallBaseSpeed() + 10);
        } else if (screen.uiElements.increaseBallerSpeed.contains(getStart().x, getStart().y)) {
            screen.config.setBallerBaseSpeed(screen.config.getBallerBaseSpeed() + 10);
        } else if (screen.uiElements.decreaseBallSpeed.contains(getStart().x, getStart().y)) {
            screen.config.setBallBaseSpeed(screen.config.getBallBaseSpeed() - 10);
        } else if (screen.uiElements.decreaseBallerSpeed.contains(getStart().x, getStart().y)) {
            screen.config.setBallerBaseSpeed(screen.config.getBallerBaseSpeed() - 10);
        } else if (screen.uiElements.increaseBallerRadius.contains(getStart().x, getStart().y)) {
            screen.config.setBallerRadius(screen.config.getBallerRadius() + 1);
        } else if (screen.uiElements.decreaseBallerRadius.contains(getStart().x, getStart().y)) {
            screen.config.setBallerRadius(screen.config.getBallerRadius() - 1);
        } else if (screen.uiElements.setSynchroneMoves.contains(getStart().x, getStart().y)) {
            // Each setting has two areas that set it explicitly, one for each value, rather than
            // one area that toggles it; this holds for async moves, the starting side, guides and
            // blitz mode.
            screen.config.setAsync(false);
        } else if (screen.uiElements.setAsynchroneMoves.contains(getStart().x, getStart().y)) {
            screen.config.setAsync(true);
        } else if (screen.uiElements.oneStarts.contains(getStart().x, getStart().y)) {
            screen.config.setOneStarts(true);
        } else if (screen.uiElements.twoStarts.contains(getStart().x, getStart().y)) {
            screen.config.setOneStarts(false);
        } else if (screen.uiElements.enableGuides.contains(getStart().x, getStart().y)) {
            screen.config.setGuided(true);
        } else if (screen.uiElements.disableGuides.contains(getStart().x, getStart().y)) {
            screen.config.setGuided(false);
        } else if (screen.uiElements.enableBlitzgame.contains(getStart().x, getStart().y)) {
            screen.config.setBlitzgame(true);
        } else if (screen.uiElements.disableBlitzgame.contains(getStart().x, getStart().y)) {
            screen.config.setBlitzgame(false);
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The release is recorded, but no action follows it on this screen.
        this.currentX = screenX;
        this.currentY = screenY;
        this.stopX = screenX;
        this.stopY = screenY;

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Returning false leaves drag events unhandled.
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public Vector3 getStart() {
        // The point is unprojected again on each call, so every area test in touchDown recomputes
        // it.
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
}
