/*
 * Plays local games through the real screens: each test goes from the menu over the settings to a
 * game screen, drives it with touches, keys and frames, and reads the game, its pending commands
 * and the on-screen log. Drawing is checked with spies put into tac's font and shape renderer
 * after the screen is up, which the screens pick up from tac when they render.
 */
package at.lorvonex.tacball.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import at.lorvonex.tacball.GdxTest;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.CommandObject;
import at.lorvonex.tacball.logic.Team;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Local games from the settings screen on. Kickoff: Yellow (team one) has its ballers at (240,80),
 * (120,200), (360,266.7) and (250,390) beside the ball at (240,400); Red has them at (240,720),
 * (360,600), (120,533.3) and (240,480).
 */
class LocalGameTest extends GdxTest {
    private GameScreen screen;

    /**
     * Play is tapped after the caller's presses on the settings screen, and one frame is rendered
     * so the game screen has drawn before the test goes on.
     */
    private void play(Consumer<CustomGameScreen> settings) {
        SelectMultiplayerTypeScreen menu = (SelectMultiplayerTypeScreen) tac.getScreen();
        tap(menu.uiElements.local.x, menu.uiElements.local.y);
        CustomGameScreen custom = (CustomGameScreen) tac.getScreen();
        settings.accept(custom);
        tap(custom.uiElements.play.x, custom.uiElements.play.y);
        screen = (GameScreen) tac.getScreen();
        frame();
    }

    private Baller baller(int team, int number) {
        return tac.game.getTeamByNumber(team).getBaller(number);
    }

    private ArrayList<String> log() {
        return screen.gameUiElements.log;
    }

    /** Normal mode: picks the baller, drags to the target and presses the move button. */
    private void command(Baller baller, float x, float y) {
        drag(baller.x, baller.y, x, y);
        frame();
        tap(screen.gameUiElements.actionButton.x, screen.gameUiElements.actionButton.y);
        frame();
    }

    /**
     * Moves each baller of the team not yet commanded by dy in y, 0 leaving it in place; ballers
     * commanded earlier are skipped.
     */
    private void commandTeam(int team, float dy) {
        for (Baller b : new ArrayList<>(tac.game.getTeamByNumber(team).ballers())) {
            if (!b.isAlreadyCommanded()) command(b, b.x, b.y + dy);
        }
    }

    private ArrayList<CommandObject> pending(int team) {
        return team == 1 ? tac.game.getCurrentMove().getTeam1().getCommands() : tac.game.getCurrentMove().getTeam2().getCommands();
    }

    @Test
    void syncTurnCommandsBothTeamsThenRunsTheMoves() {
        play(s -> { });
        tac.font = spy(tac.font);
        tac.sr = spy(tac.sr);
        frame();
        // The first frame draws baller one's reach circle at kickoff with radius 60, the base
        // speed asserted further down.
        verify(tac.sr).circle(240f, 80f, 60f);
        Team yellow = tac.game.getTeamByNumber(1);
        assertSame(yellow, tac.game.getPlayingTeam());

        command(baller(1, 1), 240, 120);
        assertTrue(baller(1, 1).isAlreadyCommanded());
        // Baller two at (120,200) is sent 200 up, but the command is held at y 260, 60 from its
        // start.
        command(baller(1, 2), 120, 400);
        CommandObject clamped = pending(1).get(1);
        assertEquals(120, clamped.getInput().x, 0.01);
        assertEquals(260, clamped.getInput().y, 0.01);
        command(baller(1, 3), 380, 266);
        command(baller(1, 4), 270, 390);

        Team red = tac.game.getTeamByNumber(2);
        assertSame(red, tac.game.getPlayingTeam());
        // After yellow's fourth command Red has the turn and the log line is drawn at (10,15); no
        // move has run yet, as synchronous mode waits for Red.
        assertEquals("Team Red's turn!", log().get(log().size() - 1));
        verify(tac.font).draw(any(Batch.class), eq("Team Red's turn!"), eq(10f), eq(15f));
        assertNull(tac.game.getLastMove());
        assertEquals(baller(1, 1).getBaseSpeed(), 60);

        commandTeam(2, 20);
        assertSame(yellow, tac.game.getPlayingTeam());
        assertNotNull(tac.game.getLastMove());
        assertTrue(tac.game.isAnimating());
        // 110 frames of 0.1 seconds give 11 seconds of game time, enough here for every object to
        // reach its target.
        frames(110);
        assertFalse(tac.game.isAnimating());
        assertEquals(120, baller(1, 1).y, 0.01);
        assertEquals(260, baller(1, 2).y, 0.01);
        assertEquals(740, baller(2, 1).y, 0.01);
        assertFalse(baller(1, 1).isAlreadyCommanded());
        verify(tac.sr, atLeast(2)).line(240f, 80f, 240f, 120f);
    }

    @Test
    void withoutGuidesNoReachCirclesOrMovesAreDrawn() {
        play(s -> tap(s.uiElements.disableGuides.x, s.uiElements.disableGuides.y));
        tac.sr = spy(tac.sr);
        command(baller(1, 1), 240, 120);
        frames(2);
        verify(tac.sr, never()).circle(anyFloat(), anyFloat(), anyFloat());
        verify(tac.sr, never()).line(anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    void asyncTurnRunsWhenOneTeamIsDone() {
        play(s -> tap(s.uiElements.setAsynchroneMoves.x, s.uiElements.setAsynchroneMoves.y));
        // In async mode yellow's four moves alone start a move and pass the turn to Red; after it
        // runs, yellow's baller one is at 60 and Red's, never commanded, is still at 720.
        commandTeam(1, -20);
        assertSame(tac.game.getTeamByNumber(2), tac.game.getPlayingTeam());
        assertNotNull(tac.game.getLastMove());
        frames(110);
        assertEquals(60, baller(1, 1).y, 0.01);
        assertEquals(720, baller(2, 1).y, 0.01);
    }

    @Test
    void aBallerInRangeTakesTheBallAndShootsOnce() {
        play(s -> { });
        Baller taker = baller(1, 4);
        // Baller 4 at (250,390) is about 14 from the ball at (240,400), so after selecting it the
        // change button becomes the switch to the ball.
        tap(taker.x, taker.y);
        frame();
        assertSame(screen.gameUiElements.switchButtonBall, screen.gameUiElements.changeButton);
        tap(screen.gameUiElements.switchButtonBall.x, screen.gameUiElements.switchButtonBall.y);
        assertSame(tac.game.getBall(), tac.game.getSelectedObject());
        frame();
        assertSame(screen.gameUiElements.shootButton, screen.gameUiElements.actionButton);
        // In normal mode this tap only sets the shot target; the action button commits the shot,
        // with baller 4 as the shooter.
        tap(400, 400);
        tap(screen.gameUiElements.actionButton.x, screen.gameUiElements.actionButton.y);
        assertTrue(tac.game.getBall().isAlreadyCommanded());
        CommandObject shot = pending(1).get(0);
        assertEquals(CommandObject.SHOOT, shot.getAction());
        assertSame(taker, shot.getBaller());

        // A second try to take the ball is refused with a log line and adds no command.
        tap(taker.x, taker.y);
        frame();
        tap(screen.gameUiElements.switchButtonBall.x, screen.gameUiElements.switchButtonBall.y);
        assertEquals("Ball already shot!", log().get(log().size() - 1));
        assertEquals(1, pending(1).size());

        commandTeam(1, -20);
        commandTeam(2, 20);
        frames(110);
        assertEquals(400, tac.game.getBall().x, 0.01);
        assertEquals(400, tac.game.getBall().y, 0.01);
    }

    @Test
    void blitzDragsMoveAndShoot() {
        play(s -> tap(s.uiElements.enableBlitzgame.x, s.uiElements.enableBlitzgame.y));
        assertInstanceOf(GameInputHandlerBlitzgame.class, processor);
        // In blitz mode a drag from a baller commits its move at once, with no action button.
        drag(240, 80, 240, 120);
        assertTrue(baller(1, 1).isAlreadyCommanded());
        assertEquals(120, pending(1).get(0).getInput().y, 0.01);

        // The switch makes baller 4 the last contact, and a drag from the ball then commits a shot
        // to (400,400).
        tap(screen.gameUiElements.switchButtonBall.x, screen.gameUiElements.switchButtonBall.y);
        assertSame(baller(1, 4), tac.game.getLastContact());
        drag(240, 400, 400, 400);
        assertTrue(tac.game.getBall().isAlreadyCommanded());
        assertEquals(CommandObject.SHOOT, pending(1).get(1).getAction());
        assertEquals(400, pending(1).get(1).getInput().x, 0.01);

        drag(120, 200, 120, 400);
        assertEquals(260, pending(1).get(2).getInput().y, 0.01);
    }

    @Test
    void enemyBallersThatTouchArePushedApart() {
        play(s -> { });
        // Yellow's 4 heads to (250,430) and Red's 4 to (245,440), about 11 apart; after the move a
        // foul is logged and the two end at least 30 apart, yellow's below 430.
        command(baller(1, 4), 250, 430);
        commandTeam(1, 0);
        command(baller(2, 4), 245, 440);
        commandTeam(2, 0);
        frames(110);
        assertTrue(log().contains("Foul!"));
        assertTrue(baller(2, 4).toVector().dst(baller(1, 4).toVector()) >= 30);
        assertTrue(baller(1, 4).y < 430);
    }

    @Test
    void aShotThatTouchesAnotherBallerIsIntercepted() {
        play(s -> { });
        // Baller 4 shoots from (240,400) to (250,560) and then steps aside to (300,390); the path
        // passes x 245 at y 480, 5 from Red's 4, so within 4 seconds the ball stops short of y
        // 500.
        tap(250, 390);
        frame();
        tap(screen.gameUiElements.switchButtonBall.x, screen.gameUiElements.switchButtonBall.y);
        tap(250, 560);
        tap(screen.gameUiElements.actionButton.x, screen.gameUiElements.actionButton.y);
        command(baller(1, 4), 300, 390);
        commandTeam(1, 0);
        commandTeam(2, 0);
        frames(40);
        assertTrue(log().contains("Ball intercepted!"));
        assertTrue(tac.game.getBall().y < 500);
        assertFalse(tac.game.getBall().isAnimating());
    }

    @Test
    void aGoalWinsAndTheOtherTeamKicksOffFourSecondsLater() throws InterruptedException {
        play(s -> { });
        tac.font = spy(tac.font);
        // y 785 at the top counts as a goal for team one, Yellow.
        tac.game.getBall().setInitPosition(240, 785);
        frame();
        verify(tac.font).draw(any(Batch.class), eq("GOOAAAL!"), anyFloat(), anyFloat());
        verify(tac.font).draw(any(Batch.class), eq("Yellow won!"), anyFloat(), anyFloat());

        // The kickoff is posted to the app after real time passes rather than after frames, so the
        // test sleeps until something is posted and then runs it in a frame.
        long end = System.currentTimeMillis() + 6000;
        while (posted.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50);
        frame();
        assertNull(tac.game.teamShotGoal());
        // The kickoff clears the goal, puts the ball back at y 400 and gives Red, who conceded,
        // the start.
        assertEquals(400, tac.game.getBall().y, 0.01);
        assertSame(tac.game.getTeamByNumber(2), tac.game.getPlayingTeam());
        assertEquals("Team Red has kickoff", log().get(log().size() - 1));
    }

    @Test
    void backTwiceLeavesTheGame() {
        play(s -> { });
        // The first Escape keeps the game screen; only the second leaves it, for the settings.
        key(Input.Keys.ESCAPE);
        assertSame(screen, tac.getScreen());
        key(Input.Keys.ESCAPE);
        assertInstanceOf(CustomGameScreen.class, tac.getScreen());
    }
}
