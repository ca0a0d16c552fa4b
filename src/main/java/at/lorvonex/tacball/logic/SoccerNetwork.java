/*
 * Runs a two-player match over a Client, whose shared event list is replayed here in order.
 * updateGame takes at most one new event per call, and only while nothing is animating. It copies
 * that event into localEvents and advances tick, so tick always indexes the next unprocessed
 * event. CONNECT, CONFIG and INIT events set up players, settings and teams. The opponent's MOVE
 * and SHOOT events go through addCommand, while the local player's commands are sent out from
 * addCommand when it is their turn. After each update, locally collected fouls and the
 * interception are forwarded to the client and cleared. injectClient must come before init or
 * updateGame.
 */
package at.lorvonex.tacball.logic;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.Events;
import at.lorvonex.tacball.network.jsons.GameEvent;
import at.lorvonex.tacball.screens.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

/**
 * Base class for network games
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
 */
public class SoccerNetwork extends Soccer {
    /**
     * Must be supplied through injectClient; init, addCommand and updateGame all use it.
     */
    Client client;

    /**
     * The events already processed; comparing its size with the client's list reveals unprocessed
     * events.
     */
    Events localEvents = new Events();
    /**
     * Index into client.events.events of the next event to process; it grows by one with each
     * event added to localEvents.
     */
    int tick = 0;
    /**
     * Set during a CONNECT event once both the own and the opponent username are non-empty.
     */
    boolean everyoneConnected;

    public SoccerNetwork() {
        super();
    }

    @Override
    public void init() {
        this.isInit = true;
        // The player named in the first processed event gets yellow team one and the other player
        // red team two. client.myTeam records which side is local, so at least one event must have
        // been processed first.
        if (localEvents.events.get(0).username.equals(client.getMyUsername())) {
            one = new Team(client.getMyUsername(), Color.YELLOW, this, 1);
            client.myTeam = 1;
            two = new Team(client.getOpponentUsername(), Color.RED, this, 2);
        } else {
            two = new Team(client.getMyUsername(), Color.RED, this, 2);
            client.myTeam = 2;
            one = new Team(client.getOpponentUsername(), Color.YELLOW, this, 1);
        }
        super.init();
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer renderer) {
        super.render(batch, renderer);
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
    @Override
    public void addCommand(Team team, Baller object, String action, float x, float y) {
        // The command is tagged with the given team rather than the playing team, so replayed
        // opponent commands land in the opponent's builder.
        final CommandObject commandObject = new CommandObject(object, ball, team, action, new Vector2(x, y));

        if (action.equals("MOVE")) {
            object.setAlreadyCommanded();
            // Only commands made while it is the local player's turn are sent, so opponent
            // commands replayed from events are not echoed back.
            if (client.myTeam == playingTeam.getTeamNum()) {
                sendMoveToNetwork(commandObject);
            }
        } else if (action.equals("SHOOT")) {
            ball.setAlreadyCommanded();
            if (client.myTeam == playingTeam.getTeamNum()) {
                sendShootToNetwork(commandObject);
            }
        }

        // A completed team builder hands the turn to the other team and clears the ball's flag so
        // that team may shoot. A team that is neither one nor two adds nothing.
        if (team.equals(one)) {
            moveBuilder.team1.add(commandObject);
            if (moveBuilder.team1.isComplete()) {
                playingTeam = two;
                log.add("Team " + two.getName() + "'s turn!");
                ball.clearAlreadyCommanded();
            }
        } else if (team.equals(two)) {
            moveBuilder.team2.add(commandObject);
            if (moveBuilder.team2.isComplete()) {
                playingTeam = one;
                log.add("Team " + one.getName() + "'s turn!");
                ball.clearAlreadyCommanded();
            }
        }
        if (moveBuilder.isComplete()) {
            nextMove();
        }
    }

    public void sendMoveToNetwork(CommandObject move) {
        client.move(move);
    }

    public void sendShootToNetwork(CommandObject shoot) {
        client.shoot(shoot);
    }

    /**
     * Applies the config locally and sends it to the opponent through the client.
     */
    public void setConfigAndSendEvent(SoccerConfig config) {
        super.setConfig(config);

        client.config(config);
    }

    /**
     * Copies every setting from the event into a new config. A null event leaves all defaults, and
     * in both cases configSet becomes true.
     */
    public void setConfig(GameEvent config) {
        SoccerConfig newConf = new SoccerConfig();

        if (config != null) {
            newConf.setBlitzgame(config.blitzgame);
            newConf.setOneStarts(config.oneStarts);
            newConf.setGuided(config.guided);
            newConf.setAsync(config.isAsync);
            newConf.setBallBaseSpeed(config.ballBaseSpeed);
            newConf.setBallerBaseSpeed(config.ballerBaseSpeed);
            newConf.setBallersPerTeam(config.ballersPerTeam);
            newConf.setBallerRadius(config.ballerRadius);
        }

        super.setConfig(newConf);
    }

    public void injectClient(Client client) {
        this.client = client;
    }

    public void addEvent(GameEvent event) {
        localEvents.events.add(event);
    }

    public boolean isNewEvent() {
        // Events waiting to be processed exist while the client's list is longer than the local
        // copy.
        return localEvents.events.size() < client.events.events.size();
    }

    public void updateGame() {
        if (client.events != null && client.events.events != null) {
            // Waiting for animations means a replayed move only starts after the previous one has
            // finished playing out on screen.
            if (isNewEvent() && !isAnimating()) {
                System.out.println("current tick: " + tick);
                GameEvent event = client.events.events.get(tick);
                System.out.println("current event: " + event);
                addEvent(event);

                tick++;

                switch (event.event) {
                    case "CONNECT":
                        // Any connecting username other than the own one is taken as the opponent.
                        if (!client.myUsername.equals(event.username)) {
                            client.opponentUsername = event.username;
                        }
                        if (!client.myUsername.equals("") && client.opponentUsername != null && !client.opponentUsername.equals("")) {
                            everyoneConnected = true;
                        }
                        break;
                    case "CONFIG":
                        // Skipped once a config is set, including one set locally through
                        // setConfigAndSendEvent.
                        if (!configSet) {
                            setConfig(event);
                            GameScreen.resetInputHandler(config.isBlitzgame());
                        }
                        break;
                    case "INIT":
                        if (!isInit()) {
                            init();
                        }
                        break;
                    case "MOVE":
                        // Own MOVE and SHOOT events are skipped because they were applied when the
                        // local player issued them. MOVE targets the baller's coordinates, SHOOT
                        // the ball's.
                        if (event.baller.team != client.myTeam) {
                            addCommand(getTeamByNumber(event.baller.team), selectBaller(event.baller.team, event.baller.number), event.event, event.baller.x, event.baller.y);
                        }
                        break;
                    case "SHOOT":
                        if (event.baller.team != client.myTeam) {
                            addCommand(getTeamByNumber(event.baller.team), selectBaller(event.baller.team, event.baller.number), event.event, event.ball.x, event.ball.y);
                        }
                        break;
                    case "INTER":
                        repositionInterception(event.ball.x, event.ball.y);
                        break;
                    case "FOUL":
                        repositionFoul(event.team1, event.team2);
                        break;
                    // The scoring team's number flips the kickoff, and init places everyone back
                    // at the start.
                    case "GOAL":
                        changeBeginningTeam(event.team);
                        init();
                        break;
                    default:
                        break;
                }
            }

            // Runs once both players are known and settings exist, then announces both teams
            // through the client.
            if (everyoneConnected && configSet && !isInit) {
                init();
                client.init(one, two);
                isInit = true;
            }

            // Fouls recorded by game logic since the last update are sent one by one and then
            // dropped.
            if (this.fouls != null && !this.fouls.isEmpty()) {
                for (Foul foul : fouls) {
                    System.out.println("checking and executing foul: " + foul);
                    client.foul(foul);
                }
                resetFouls();
            }

            if (this.intercept != null) {
                System.out.println("checking and executing intercept: " + intercept);
                client.interceptBall(intercept);
                resetInterception();
            }
        }
    }

    public int getTick() {
        return tick;
    }

    public boolean isEveryoneConnected() {
        return everyoneConnected;
    }

    /**
     * True when the locally controlled team number matches the team currently commanding.
     */
    public boolean isMyTurn() {
        return client.myTeam == playingTeam.getTeamNum();
    }
}
