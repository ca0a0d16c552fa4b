/*
 * Checks the rules on a SoccerLocal built and initialised directly, bypassing the screens: goals
 * and the kickoff team, the reach that momentum gives ballers and the ball, when commands are
 * complete, and what a shot does to a turn.
 */
package at.lorvonex.tacball.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.lorvonex.tacball.GdxTest;

import com.badlogic.gdx.math.Vector2;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules under the local game, on a game set up as the settings' Play sets it up. */
class RulesTest extends GdxTest {
    private SoccerLocal game;

    @BeforeEach
    void kickoff() {
        // This game is not tac.game, so tac's frames never draw or update it.
        game = new SoccerLocal();
        game.init();
    }

    @Test
    void aGoalCountsForTheTeamWhoseGoalItIsNot() {
        // The positions bracket the goal at the top: x 305 at y 785 counts, x 307 does not, and y
        // 768 is short of it.
        assertNull(game.teamShotGoal());
        game.getBall().setInitPosition(240, 10);
        assertSame(game.two, game.teamShotGoal());
        game.getBall().setInitPosition(305, 785);
        assertSame(game.one, game.teamShotGoal());
        game.getBall().setInitPosition(307, 785);
        assertNull(game.teamShotGoal());
        game.getBall().setInitPosition(240, 768);
        assertNull(game.teamShotGoal());

        game.changeBeginningTeam(2);
        game.init();
        assertSame(game.one, game.getPlayingTeam());
        game.changeBeginningTeam(1);
        game.init();
        assertSame(game.two, game.getPlayingTeam());
    }

    @Test
    void momentumCarriesTheReachOnAndStaysInTheField() {
        Momentum momentum = new Momentum(new Vector2(100, 100));
        // The reach is the new point plus the last step: (120,100) after (100,100) is a step of
        // (20,0), so the reach is (140,100).
        momentum.calculateNextReferenceField(new Vector2(120, 100));
        assertEquals(new Vector2(140, 100), momentum.getReferenceField());
        // A step of 600 would give y 1300, which is held at 800; the next step still starts from
        // (120,700), so (140,730) gives (160,760).
        momentum.calculateNextReferenceField(new Vector2(120, 700));
        assertEquals(new Vector2(120, 800), momentum.getReferenceField());
        momentum.calculateNextReferenceField(new Vector2(140, 730));
        assertEquals(new Vector2(160, 760), momentum.getReferenceField());

        Baller baller = game.one.getBaller(1);
        // From the kickoff y of 80, the move to 120 is a step of 40, so the reach is 160; after
        // resetMomentum no step is left.
        baller.move(240, 120);
        assertEquals(new Vector2(240, 160), baller.getReferenceField());
        baller.resetMomentum(240, 100);
        assertEquals(new Vector2(240, 100), baller.getReferenceField());
    }

    @Test
    void theBallsReachLiesBeyondItsLastContact() {
        Baller contact = game.one.getBaller(4);
        assertEquals(game.getBall().toVector(), game.getBall().getReferenceField());
        game.setLastContactBaller(contact);
        assertEquals(contact.toVector(), game.getBall().getReferenceField());
        // The ball sits 10 from the contact each time, and the reach lies 2.5 times the contact's
        // last step beyond the contact: 20 up gives 50, (30,40) gives (75,100).
        contact.move(contact.x, contact.y + 20);
        contact.setPosition(contact.x, contact.y + 20);
        game.getBall().setInitPosition(contact.x, contact.y + 10);
        assertEquals(new Vector2(contact.x, contact.y + 50), game.getBall().getReferenceField());

        contact.move(contact.x + 30, contact.y + 40);
        contact.setPosition(contact.x + 30, contact.y + 40);
        game.getBall().setInitPosition(contact.x + 6, contact.y + 8);
        assertEquals(contact.x + 75, game.getBall().getReferenceField().x, 0.01);
        assertEquals(contact.y + 100, game.getBall().getReferenceField().y, 0.01);
    }

    @Test
    void aTeamIsDoneWhenEachBallerHasExactlyOneMove() {
        // With 2 passed in, a shot and one move are not complete and a second move completes it;
        // build keeps all three commands.
        CommandsBuilder builder = new CommandsBuilder(2, game.one);
        builder.add(new CommandObject(game.one.getBaller(4), game.getBall(), game.one, CommandObject.SHOOT, new Vector2()));
        builder.add(new CommandObject(game.one.getBaller(1), game.getBall(), game.one, CommandObject.MOVE, new Vector2()));
        assertFalse(builder.isComplete());
        builder.add(new CommandObject(game.one.getBaller(2), game.getBall(), game.one, CommandObject.MOVE, new Vector2()));
        assertTrue(builder.isComplete());
        assertEquals(3, builder.build().getCommands().size());

        MoveBuilder sync = new SyncMoveBuilder();
        MoveBuilder async = new AsyncMoveBuilder();
        // Team two has no commands, so the synchronous builder waits for both teams while the
        // asynchronous one is complete with one.
        sync.team1 = async.team1 = builder;
        sync.team2 = async.team2 = new CommandsBuilder(2, game.two);
        assertFalse(sync.isComplete());
        assertTrue(async.isComplete());
    }

    @Test
    void aShotDoesNotEndTheTurnButClearsTheBallWhenItEnds() {
        Team one = game.one;
        // Baller 4 still gets its own move after shooting; the fourth move ends the turn and frees
        // the ball.
        game.addCommand(one, one.getBaller(4), CommandObject.SHOOT, 240, 500);
        assertTrue(game.getBall().isAlreadyCommanded());
        for (int i = 1; i <= 4; i++) game.addCommand(one, one.getBaller(i), CommandObject.MOVE, 0, 0);
        assertSame(game.two, game.getPlayingTeam());
        assertFalse(game.getBall().isAlreadyCommanded());
    }

    @Test
    void objectsOutsideTheFieldAreNudgedBackOnePixelAFrame() {
        Baller baller = game.one.getBaller(1);
        baller.setInitPosition(-5, 100);
        game.getBall().setInitPosition(240, 805);
        // Each game.render moves an object outside the field one unit back: x -5 to -4, y 805 to
        // 804; this does not count as animating.
        frame();
        game.render(tac.batch, tac.sr);
        assertEquals(-4, baller.x, 0.01);
        assertEquals(804, game.getBall().y, 0.01);
        assertFalse(baller.isAnimating());
    }
}
