/*
 * Holds the whole state of one soccer match: the two teams, the ball, the field, the settings, the
 * list of played moves, the pending fouls and interception, and a text log. A subclass must create
 * the teams `one` and `two` (and may call setConfig) before calling init, which builds fresh
 * per-team command builders, adds and places the ballers, goals and ball, and picks the kickoff
 * team. Subclasses feed commands in through addCommand, and when the move builder reports a
 * complete move they call nextMove. nextMove records the move, applies team one's commands and
 * then team two's, and starts an empty builder. render draws the field, the optional guidance
 * overlays for the playing team and the selection, then the ball and both teams.
 */
package at.lorvonex.tacball.logic;

import at.lorvonex.tacball.GameConfig;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

/**
 * Base class for local and network soccer games
 * <p>
 * All information of the current game are stored here
 * <p>
 * e.g.:
 * - current playing teams
 * - the ball itself
 * - playing field
 * - game config
 * - all current moves
 * - scored goal
 * - all baller
 * - foul and interception
 * - log
 */
public abstract class Soccer implements Disposable {
    /**
     * Created by subclasses before init runs; almost every method here dereferences them without a
     * check.
     */
    Team one, two;
    Ball ball;
    Field field;
    /**
     * Set to true by setScoredGoal and back to false by every init.
     */
    boolean scoredGoal = false;
    /**
     * Replaced by resetMoveBuilder at each init and after each nextMove. A fresh builder's
     * team1/team2 command builders must be assigned right after replacement.
     */
    MoveBuilder moveBuilder;

    Baller lastContact;
    MovableObject selectedObject;

    /**
     * Filled by addFoul and replaced by an empty list in init and resetFouls.
     */
    ArrayList<Foul> fouls;
    /**
     * Only one pending interception is kept; addInterception overwrites any earlier one until
     * resetInterception clears it.
     */
    Intercept intercept;

    /**
     * Moves in the order nextMove built them; getLastMove and getMoveBeforeLastMove read from its
     * end.
     */
    ArrayList<Move> moves;
    /**
     * Starts with SoccerConfig defaults; setConfig replaces it, and init, positionTeams, render
     * and resetMoveBuilder read it.
     */
    SoccerConfig config = new SoccerConfig();
    /**
     * Only the team held here gets guidance overlays in render; subclasses switch it when that
     * team's command builder is complete.
     */
    Team playingTeam;

    /**
     * Set by the subclasses' init; SoccerNetwork uses it to run init only once per setup.
     */
    boolean isInit = false;
    /**
     * Becomes true on any setConfig call, so SoccerNetwork ignores later CONFIG events.
     */
    boolean configSet = false;

    /**
     * Starts as a private list; injectLog can swap in a list owned by the caller so both sides see
     * the same entries.
     */
    ArrayList<String> log = new ArrayList<>();

    Soccer() {
    }

    /**
     * Only the reference changes; entries already written to the old list are not carried over.
     */
    public void injectLog(ArrayList<String> log) {
        this.log = log;
    }

    /**
     * Also called again after a goal, so it resets the goal flag, the move history and the fouls,
     * and puts ball and ballers back at their start points.
     */
    public void init() {
        scoredGoal = false;
        resetMoveBuilder();
        // Needed because the builder from resetMoveBuilder has no team builders yet. Each one is
        // sized by ballersPerTeam.
        moveBuilder.team1 = new CommandsBuilder(config.getBallersPerTeam(), one);
        moveBuilder.team2 = new CommandsBuilder(config.getBallersPerTeam(), two);
        moves = new ArrayList<>();
        fouls = new ArrayList<>();
        one.addBallers(config.getBallersPerTeam());
        two.addBallers(config.getBallersPerTeam());
        // positionTeams reads ballers 0 to 3 of each team, so it has to run after addBallers.
        positionTeams();
        // The goal is centred horizontally at gameWidth/2 - goalWidth/2; for example a width of
        // 800 and a goal 200 wide gives x = 300. Team one's goal sits at the bottom edge (y 0).
        // Team two's goal is flush with the top edge (gameHeight minus goal height).
        one.setGoal((float) GameConfig.gameWidth / 2 - one.getGoal().getWidth() / 2, 0);
        two.setGoal((float) GameConfig.gameWidth / 2 - one.getGoal().getWidth() / 2, GameConfig.gameHeight - one.getGoal().getHeight());
        // The ball gets this game as a back reference and starts at the centre of the board.
        ball = new Ball(this, config.getBallBaseSpeed());
        ball.setInitPosition((float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight / 2);
        field = new Field();
        log.add("Game initialized");

        // The same oneStarts flag decides in positionTeams which team's fourth baller stands next
        // to the centre spot.
        if (config.isOneStarts()) {
            playingTeam = one;
            log.add("Team " + one.getName() + " has kickoff");
        } else {
            playingTeam = two;
            log.add("Team " + two.getName() + " has kickoff");
        }
    }

    /**
     * Build next Move and start action to both teams one after another
     */
    public void nextMove() {
        // The move is built and stored before any command runs, so the history holds it even if
        // applying it changes the ballers. Team one's commands always run before team two's.
        final Move move = moveBuilder.build();
        moves.add(move);
        System.out.println(move);
        doAction(move.getTeam1());
        doAction(move.getTeam2());
        // A new builder with new team builders, so the next addCommand calls fill a fresh move.
        resetMoveBuilder();
        moveBuilder.team1 = new CommandsBuilder(config.getBallersPerTeam(), one);
        moveBuilder.team2 = new CommandsBuilder(config.getBallersPerTeam(), two);
    }

    /**
     * Start action and apply input_motion
     *
     * @param commands command of a player/one team
     */
    void doAction(Commands commands) {
        // A missing command set for a team is skipped without error.
        if (commands == null)
            return;

        for (CommandObject commandObject : commands.getCommands()) {
            // Only "MOVE" and "SHOOT" do anything; any other action string is ignored. After
            // acting, the object's commanded flag is cleared so it can be commanded again in the
            // next move.
            switch (commandObject.getAction()) {
                case "MOVE":
                    commandObject.getBaller().move(commandObject.getInput().x, commandObject.getInput().y);
                    commandObject.getBaller().clearAlreadyCommanded();
                    break;
                case "SHOOT":
                    commandObject.getBall().shoot(commandObject.getBaller(), commandObject.getInput().x, commandObject.getInput().y);
                    commandObject.getBall().clearAlreadyCommanded();
                    break;
            }
        }

    }

    /**
     * Add a command by selected object and field
     *
     * @param team   command for this team
     * @param object logic object
     * @param action command identifier
     * @param x      target
     * @param y      target
     */
    public abstract void addCommand(Team team, Baller object, String action, float x, float y);

    /**
     * init default position
     */
    void positionTeams() {
        // Team one fills the lower half. With an 800x600 board, baller 0 stands at (400, 60),
        // baller 1 at (200, 150) and baller 2 at (600, 200).
        one.ballers().get(0).setInitPosition((float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight / 10);
        one.ballers().get(1).setInitPosition((float) GameConfig.gameWidth / 4, (float) GameConfig.gameHeight / 4);
        one.ballers().get(2).setInitPosition((float) GameConfig.gameWidth / 4 + (float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight / 3);
        // If team one kicks off, its fourth baller stands half a radius off the centre: with
        // radius 20 on 800x600 that is (410, 290). Otherwise it waits at (400, 240), a tenth of
        // the height below the centre.
        if (config.isOneStarts()) {
            one.ballers().get(3).setInitPosition((float) GameConfig.gameWidth / 2 + config.getBallerRadius() / 2, (float) GameConfig.gameHeight / 2 - config.getBallerRadius() / 2);
        } else {
            one.ballers().get(3).setInitPosition((float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight / 2 - (float) GameConfig.gameHeight / 10);
        }

        // Team two is mirrored into the upper half and turned by 180 degrees. On 800x600 its
        // baller 0 stands at (400, 540) and baller 1 at (600, 450).
        two.ballers().get(0).setInitPosition((float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight - (float) GameConfig.gameHeight / 10);
        two.ballers().get(0).setRotation(180);
        two.ballers().get(1).setInitPosition((float) GameConfig.gameWidth / 4 + (float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight - (float) GameConfig.gameHeight / 4);
        two.ballers().get(1).setRotation(180);
        two.ballers().get(2).setInitPosition((float) GameConfig.gameWidth / 4, (float) GameConfig.gameHeight - (float) GameConfig.gameHeight / 3);
        two.ballers().get(2).setRotation(180);
        if (config.isOneStarts()) {
            two.ballers().get(3).setInitPosition((float) GameConfig.gameWidth / 2, (float) GameConfig.gameHeight / 2 + (float) GameConfig.gameHeight / 10);
        } else {
            two.ballers().get(3).setInitPosition((float) GameConfig.gameWidth / 2 + config.getBallerRadius() / 2, (float) GameConfig.gameHeight / 2 + config.getBallerRadius() / 2);
        }
        two.ballers().get(3).setRotation(180);
    }

    /**
     * Check if single baller of a team contains position
     *
     * @param x screen
     * @param y screen
     * @return baller that was selected
     */
    public Baller selectBaller(float x, float y) {
        // Team one is checked first, so where ballers of both teams overlap the point, team one's
        // wins. Within a team, the first match in the list is returned.
        if (!one.containsBaller(x, y).isEmpty())
            return one.containsBaller(x, y).get(0);

        if (!two.containsBaller(x, y).isEmpty())
            return two.containsBaller(x, y).get(0);

        return null;
    }

    /**
     * Select a baller by number of team
     *
     * @param team   team number
     * @param number baller number
     * @return baller that was selected
     */
    public Baller selectBaller(int team, int number) {
        // Only team numbers 1 and 2 are recognised; any other number gives null.
        if (team == 1) {
            return one.getBaller(number);
        }
        if (team == 2) {
            return two.getBaller(number);
        }
        return null;
    }

    /**
     * Check if the ball contains position
     *
     * @param x screen
     * @param y screen
     * @return the ball if it was selected
     */
    public Ball selectBall(float x, float y) {
        if (ball.contains(x, y)) {
            return ball;
        }
        return null;
    }

    /**
     * Check if a baller is inside the ball-range
     *
     * @return list of ballers close to the ball
     */
    public ArrayList<Baller> ballerInBallRange() {
        // Team one's ballers come first in the result, followed by team two's.
        ArrayList<Baller> list = new ArrayList<>();
        list.addAll(one.overlapsBall(ball));
        list.addAll(two.overlapsBall(ball));
        return list;
    }

    /**
     * Check if the current ball position is inside a goal
     *
     * @return team that scored, or null
     */
    public Team teamShotGoal() {
        // The ball lying in team one's goal credits team two, and the ball in team two's goal
        // credits team one.
        if (one != null && one.getGoal().checkGoal(ball))
            return two;

        if (two != null && two.getGoal().checkGoal(ball))
            return one;

        return null;
    }

    public void setLastContactBaller(Baller baller) {
        this.lastContact = baller;
    }

    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        field.render(batch);

        // In guided mode, each baller of the playing team that has no command yet gets a circle of
        // radius baseSpeed around its reference point and a line from the baller to that point.
        if (config.isGuided()) {
            renderer.setColor(Color.CORAL);
            renderer.begin(ShapeRenderer.ShapeType.Line);
            if (playingTeam.equals(one)) {
                for (Baller b : one.ballers()) {
                    if (!b.isAlreadyCommanded()) {
                        renderer.circle(b.getReferenceField().x, b.getReferenceField().y, b.baseSpeed);
                        renderer.line(b.x, b.y, b.getReferenceField().x, b.getReferenceField().y);
                    }
                }
            } else {
                for (Baller b : two.ballers()) {
                    if (!b.isAlreadyCommanded()) {
                        renderer.circle(b.getReferenceField().x, b.getReferenceField().y, b.baseSpeed);
                        renderer.line(b.x, b.y, b.getReferenceField().x, b.getReferenceField().y);
                    }
                }
            }
            renderer.end();

            // The selected object gets the same range circle in red, plus a filled red disc over
            // it. For the ball, the disc is 16 units wider than the ball's radius.
            if (getSelectedObject() != null) {
                renderer.setColor(Color.RED);
                renderer.begin(ShapeRenderer.ShapeType.Line);
                renderer.circle(getSelectedObject().getReferenceField().x, getSelectedObject().getReferenceField().y, getSelectedObject().baseSpeed);
                renderer.end();

                renderer.setColor(Color.RED);
                renderer.begin(ShapeRenderer.ShapeType.Filled);
                if (getSelectedObject() instanceof Ball) {
                    renderer.circle(getSelectedObject().x, getSelectedObject().y, getSelectedObject().radius + 16f);
                } else {
                    renderer.circle(getSelectedObject().x, getSelectedObject().y, getSelectedObject().radius);
                }
                renderer.end();
            }
        }

        // Ball and teams are drawn after the field and overlays.
        ball.render(batch);
        one.render(batch, renderer);
        two.render(batch, renderer);
    }

    void resetMoveBuilder() {
        // The async flag from the config picks the builder type. Either new builder starts without
        // team builders, so callers assign them next.
        if (config.isAsync()) {
            moveBuilder = new AsyncMoveBuilder();
        } else {
            moveBuilder = new SyncMoveBuilder();
        }
    }

    @Override
    public void dispose() {
        // The null checks allow dispose before init has created the ball and field.
        if (one != null)
            one.dispose();
        if (two != null)
            two.dispose();
        if (ball != null)
            ball.dispose();
        if (field != null)
            field.dispose();
    }

    public Ball getBall() {
        return ball;
    }

    public Baller getLastContact() {
        return lastContact;
    }

    public MovableObject getSelectedObject() {
        return selectedObject;
    }

    public void setSelectedObject(MovableObject selectedObject) {
        this.selectedObject = selectedObject;
    }

    public Team getPlayingTeam() {
        return playingTeam;
    }

    /**
     * Only a selected Baller yields a team. A selected ball, nothing selected, or a baller in
     * neither team gives null.
     */
    public Team ballersTeam() {
        if (selectedObject instanceof Baller) {
            if (one.containsBaller((Baller) selectedObject)) {
                return one;
            } else if (two.containsBaller((Baller) selectedObject)) {
                return two;
            }
        }
        return null;
    }

    public Team ballersTeam(Baller baller) {
        if (one.containsBaller(baller)) {
            return one;
        } else if (two.containsBaller(baller)) {
            return two;
        }
        return null;
    }

    /**
     * Returns the opposing team of the baller's own team, or null if the baller is in neither
     * team.
     */
    public Team ballersEnemyTeam(Baller baller) {
        if (one.containsBaller(baller)) {
            return two;
        } else if (two.containsBaller(baller)) {
            return one;
        }
        return null;
    }

    public Move getLastMove() {
        if (!moves.isEmpty()) {
            return moves.get(moves.size() - 1);
        }
        return null;
    }

    public Move getMoveBeforeLastMove() {
        // Needs at least two recorded moves; it returns the second-to-last one.
        if (!moves.isEmpty() && moves.size() >= 2) {
            return moves.get(moves.size() - 2);
        }
        return null;
    }

    /**
     * Builds a Move from the commands gathered so far without adding it to the history.
     */
    public Move getCurrentMove() {
        if (moveBuilder != null) {
            return moveBuilder.build();
        }
        return null;
    }

    public Field getField() {
        return field;
    }

    public SoccerConfig getConfig() {
        return config;
    }

    /**
     * Set SoccerConfig
     *
     * @param config configs before starting a game
     */
    public void setConfig(SoccerConfig config) {
        // The config object is stored as given, not copied, so later changes to it through
        // getConfig or the caller apply to this game.
        this.configSet = true;
        this.config = config;
    }

    public boolean isInit() {
        return isInit;
    }

    public Team getTeamByNumber(int i) {
        if (i == 1) {
            return one;
        } else if (i == 2) {
            return two;
        }
        return null;
    }

    /**
     * Besides storing the foul, it writes a log entry and prints the foul and the new count to
     * standard output.
     */
    public void addFoul(Foul foul) {
        this.fouls.add(foul);
        log.add("Foul!");
        System.out.println("foul added: " + foul);
        System.out.println("now counted fouls: " + fouls.size());
    }

    public void resetFouls() {
        this.fouls = new ArrayList<>();
    }

    /**
     * Each received network baller is matched to the local one by team and shirt number. The local
     * baller gets the received coordinates as both position and momentum reset point.
     */
    public void repositionFoul(ArrayList<at.lorvonex.tacball.network.Baller> team1, ArrayList<at.lorvonex.tacball.network.Baller> team2) {
        for (at.lorvonex.tacball.network.Baller b : team1) {
            final Baller baller = selectBaller(1, b.number);
            baller.setPosition(b.x, b.y);
            baller.resetMomentum(b.x, b.y);
        }
        for (at.lorvonex.tacball.network.Baller b : team2) {
            final Baller baller = selectBaller(2, b.number);
            baller.setPosition(b.x, b.y);
            baller.resetMomentum(b.x, b.y);
        }
    }

    /**
     * True while any baller of either team or the ball is still animating. Every object is checked
     * without stopping at the first hit.
     */
    public boolean isAnimating() {

        boolean isAnimating = false;
        if (one != null) {
            for (Baller b : one.ballers()) {
                if (b.isAnimating()) {
                    isAnimating = true;
                }
            }
        }

        if (one != null) {
            for (Baller b : two.ballers()) {
                if (b.isAnimating()) {
                    isAnimating = true;
                }
            }
        }

        if (ball != null) {
            if (ball.isAnimating()) {
                isAnimating = true;
            }
        }

        return isAnimating;
    }

    public void addInterception(Ball ball, Baller baller) {
        this.intercept = new Intercept(ball, baller);
        log.add("Ball intercepted!");
    }

    public void resetInterception() {
        this.intercept = null;
    }

    /**
     * Moves the ball to the given point and resets its movement to that same point.
     */
    void repositionInterception(float x, float y) {
        ball.setPosition(x, y);
        ball.resetMovement(x, y);
    }

    /**
     * Passing 1 gives the next kickoff to team two; any other value gives it to team one. Only the
     * config and log change here, and the next init reads the new value.
     */
    public void changeBeginningTeam(int team) {
        if (team == 1) {
            config.setOneStarts(false);
            log.add("Team " + two.getTeamNum() + " has kickoff");
        } else {
            config.setOneStarts(true);
            log.add("Team " + one.getTeamNum() + " has kickoff");
        }
    }

    public boolean getScoredGoal() {
        return scoredGoal;
    }

    /**
     * The log text comes from teamShotGoal, so this is meant to be called while the ball lies
     * inside a goal.
     */
    public void setScoredGoal() {
        this.scoredGoal = true;
        log.add("Team " + teamShotGoal().getName() + " scored a GOAL!");
    }
}
