/*
 * Covers the menu and the settings screen: where each menu button leads, what Back does on both
 * screens, and that each settings button changes the SoccerConfig that Play then hands to the new
 * game.
 */
package at.lorvonex.tacball.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.GdxTest;
import at.lorvonex.tacball.logic.SoccerConfig;
import at.lorvonex.tacball.logic.SoccerLocal;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.jupiter.api.Test;

class MenuAndSettingsTest extends GdxTest {

    private void press(Button button) {
        tap(button.x, button.y);
    }

    private SelectMultiplayerTypeScreen menu() {
        return (SelectMultiplayerTypeScreen) tac.getScreen();
    }

    @Test
    void menuStartsAndItsButtonsLeadOn() {
        frame();
        press(menu().uiElements.homepage);
        // Gdx.net is a mock here, so no page opens; only the calls are checked.
        verify(Gdx.net).openURI(GameConfig.homepage);
        press(menu().uiElements.gameManual);
        verify(Gdx.net).openURI(GameConfig.manual);

        press(menu().uiElements.network);
        assertInstanceOf(ServerBrowserScreen.class, tac.getScreen());
        assertTrue(tac.isNetwork);

        // The test gets back to the menu by setting a new one on tac, not by pressing Back on the
        // browser.
        tac.setScreen(new SelectMultiplayerTypeScreen(tac));
        press(menu().uiElements.local);
        assertInstanceOf(CustomGameScreen.class, tac.getScreen());
        assertFalse(tac.isNetwork);
        assertInstanceOf(SoccerLocal.class, tac.game);
    }

    @Test
    void backOnTheMenuEndsTheProgram() {
        key(Input.Keys.ESCAPE);
        // Gdx.app is a mock, so exit is only recorded and the test goes on.
        verify(Gdx.app).exit();
    }

    @Test
    void settingsButtonsChangeTheConfigThatPlayHandsOn() {
        press(menu().uiElements.local);
        CustomGameScreen settings = (CustomGameScreen) tac.getScreen();
        SoccerConfig config = settings.config;
        frame();

        // The asserts fit starts of 60 for baller speed, 180 for ball speed and 20 for radius,
        // with steps of 10, 10 and 1: 60+10+10-10 = 70, 180+10 = 190, 190-10-10 = 170, 20+1 = 21,
        // 21-1-1 = 19.
        press(settings.uiElements.increaseBallerSpeed);
        press(settings.uiElements.increaseBallerSpeed);
        press(settings.uiElements.decreaseBallerSpeed);
        assertEquals(70, config.getBallerBaseSpeed());
        press(settings.uiElements.increaseBallSpeed);
        assertEquals(190, config.getBallBaseSpeed());
        press(settings.uiElements.decreaseBallSpeed);
        press(settings.uiElements.decreaseBallSpeed);
        assertEquals(170, config.getBallBaseSpeed());
        press(settings.uiElements.increaseBallerRadius);
        assertEquals(21, config.getBallerRadius());
        press(settings.uiElements.decreaseBallerRadius);
        press(settings.uiElements.decreaseBallerRadius);
        assertEquals(19, config.getBallerRadius());
        // Each flag is set by one button of a pair and cleared by the other.
        press(settings.uiElements.setAsynchroneMoves);
        assertTrue(config.isAsync());
        press(settings.uiElements.setSynchroneMoves);
        assertFalse(config.isAsync());
        press(settings.uiElements.twoStarts);
        assertFalse(config.isOneStarts());
        press(settings.uiElements.oneStarts);
        assertTrue(config.isOneStarts());
        press(settings.uiElements.disableGuides);
        assertFalse(config.isGuided());
        press(settings.uiElements.enableGuides);
        assertTrue(config.isGuided());
        press(settings.uiElements.enableBlitzgame);
        assertTrue(config.isBlitzgame());
        press(settings.uiElements.disableBlitzgame);
        assertFalse(config.isBlitzgame());
        frame();

        press(settings.uiElements.play);
        assertInstanceOf(GameScreen.class, tac.getScreen());
        // Play hands over the very config object edited here and initialises the game, whose
        // ballers carry the speed of 70 set above.
        assertSame(config, tac.game.getConfig());
        assertTrue(tac.game.isInit());
        assertEquals(70, tac.game.getPlayingTeam().ballers().get(0).getBaseSpeed());
        frame();
    }

    @Test
    void backOnTheSettingsReturnsToTheMenu() {
        press(menu().uiElements.local);
        key(Input.Keys.BACK);
        assertInstanceOf(SelectMultiplayerTypeScreen.class, tac.getScreen());
    }
}
