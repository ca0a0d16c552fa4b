/*
 * Sends the game's actions to an HTTP server as JSON and keeps the session state the replies work
 * on. Each action builds a payload from logic objects, stamps it with currentGame.id and an event
 * name, and posts it through setOptions and Gdx.net; the reply arrives asynchronously at a
 * receiver object made for that action. list and create use the list path, and every in-game event
 * uses the game path. Polling runs through GetGamesTask, which startListening schedules and which
 * calls getGameEvents with tick, while reset stops it and clears the session.
 */
package at.lorvonex.tacball.network;

import at.lorvonex.tacball.logic.CommandObject;
import at.lorvonex.tacball.logic.Foul;
import at.lorvonex.tacball.logic.Intercept;
import at.lorvonex.tacball.logic.SoccerConfig;
import at.lorvonex.tacball.network.jsons.Config;
import at.lorvonex.tacball.network.jsons.Connect;
import at.lorvonex.tacball.network.jsons.CreateGame;
import at.lorvonex.tacball.network.jsons.GetGameEvents;
import at.lorvonex.tacball.network.jsons.Goal;
import at.lorvonex.tacball.network.jsons.Init;
import at.lorvonex.tacball.network.jsons.Move;
import at.lorvonex.tacball.network.jsons.Shoot;
import at.lorvonex.tacball.network.responseListener.ConfigReciever;
import at.lorvonex.tacball.network.responseListener.ConnectReciever;
import at.lorvonex.tacball.network.responseListener.CreateServerReciever;
import at.lorvonex.tacball.network.responseListener.FoulReciever;
import at.lorvonex.tacball.network.responseListener.GetGameEventsReciever;
import at.lorvonex.tacball.network.responseListener.GoalReciever;
import at.lorvonex.tacball.network.responseListener.InitReciever;
import at.lorvonex.tacball.network.responseListener.InterceptReciever;
import at.lorvonex.tacball.network.responseListener.MoveReciever;
import at.lorvonex.tacball.network.responseListener.ServerListReceiver;
import at.lorvonex.tacball.network.responseListener.ShootReciever;
import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.game.GameUIElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class Client implements ServerListRepository, GameRepository {

    /**
     * Base address, the system property tacball.server where it is set; the path constants below
     * are appended to it.
     */
    private static final String url = System.getProperty("tacball.server", "https://server.example/tac");

    /**
     * Known games; replaced by an empty Games on reset.
     */
    public Games games;
    /**
     * Game joined or created; its id is copied into every game-path payload, so an action sent
     * before it is set carries the id default of 0.
     */
    public Game currentGame;
    /**
     * Events from the server; starts empty, but reset sets it to null rather than to an empty
     * Events.
     */
    public Events events;
    /**
     * Value sent as since by the poll task; starts at -1 on construction and on reset.
     */
    public int tick;
    public String myUsername;
    /**
     * Cleared to null on reset together with myUsername.
     */
    public String opponentUsername;
    public int myTeam;
    /**
     * UI target for network status text, set through injectLog; null until then.
     */
    public GameUIElements log;

    /**
     * Repeating poll task; reset replaces it with an unscheduled one, so startListening has to be
     * called again to resume polling.
     */
    private GetGamesTask networkListener;

    public tacball tac;

    /**
     * Path suffixes appended to url: list for listing and creating games, game for every in-game
     * event.
     */
    private static final String game = "/game";
    private static final String list = "/list";


    /**
     * The poll task is created here but not scheduled until startListening.
     */
    public Client(tacball tac) {
        this.games = new Games();
        this.currentGame = new Game();
        this.networkListener = new GetGamesTask(this);
        this.tac = tac;
        this.events = new Events();
        this.tick = -1;
        this.log = null;
    }

    public void injectLog(GameUIElements log){
        this.log = log;
    }

    /**
     * Prepares one request: newRequest clears earlier settings, then come the JSON headers, the
     * url plus path and the method. For example path game with getRequest false gives a POST to
     * url + "/game".
     */
    private void setOptions(HttpRequestBuilder builder, boolean getRequest, String path){
        builder.newRequest();
        builder.header("Content-Type", "application/json");
        builder.header("Accept", "application/json");
        builder.url(url+path);
        if(getRequest){
            builder.method("GET");
        } else {
            builder.method("POST");
        }
    }

    /**
     * Interrupts the current poll task if it is still active, then drops the session state. The
     * old task stays with the Timer, but its run skips all work once interrupted.
     */
    public void reset() {
        if(!this.networkListener.interrupted) {
            stopListening();
        }
        this.games = new Games();
        this.currentGame = new Game();
        this.events = null;
        this.myUsername = null;
        this.opponentUsername = null;
        this.networkListener = new GetGamesTask(this);
        this.tick = -1;
    }

    /**
     * The only GET request here; ServerListReceiver handles the reply.
     */
    @Override
    public void list() {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, true, list);
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ServerListReceiver(this));
    }

    /**
     * Stores the username before sending, so it is already set for connect while the reply is
     * still pending. Creation is a POST to the list path, not the game path.
     */
    @Override
    public void create(String username) {
        this.myUsername = username;
        CreateGame json = new CreateGame();
        json.username = username;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, list);
        requestBuilder.content(json.toJson());

        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new CreateServerReciever(this, username));
    }

    public Games getGames() {
        return this.games;
    }

    /**
     * Copies myUsername and currentGame.id at call time, so changes made after this call do not
     * affect the request sent.
     */
    @Override
    public void connect() {
        Connect json = new Connect();
        json.username = this.myUsername;
        json.id = this.currentGame.id;
        json.event = "CONNECT";

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());

        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ConnectReciever(this, json));
    }

    /**
     * Copies every SoccerConfig setting into a CONFIG payload, and the receiver is handed that
     * same payload object.
     */
    @Override
    public void config(SoccerConfig socConfig) {
        Config json = new Config();
        json.id = this.currentGame.id;
        json.event = "CONFIG";
        json.ballBaseSpeed = socConfig.getBallBaseSpeed();
        json.ballerBaseSpeed = socConfig.getBallerBaseSpeed();
        json.ballerRadius = socConfig.getBallerRadius();
        json.isAsync = socConfig.isAsync();
        json.ballersPerTeam = socConfig.getBallersPerTeam();
        json.blitzgame = socConfig.isBlitzgame();
        json.oneStarts = socConfig.isOneStarts();
        json.guided = socConfig.isGuided();

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ConfigReciever(this, json));


    }

    /**
     * Sends a prebuilt Config as it is. This overload sets neither id nor event, so the caller's
     * values go out unchanged; the other payload overloads below work the same way.
     */
    public void config(Config json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ConfigReciever(this, json));
    }

    @Override
    public void init(at.lorvonex.tacball.logic.Team ownTeam, at.lorvonex.tacball.logic.Team enemyTeam) {
        Init json = new Init();
        ArrayList<Baller> ballersFriendly = new ArrayList<>();
        ArrayList<Baller> ballersEnemy = new ArrayList<>();

        for(at.lorvonex.tacball.logic.Baller b: ownTeam.ballers()) {
            ballersFriendly.add(Baller.fromLogic(b, 1));
        }
        for(at.lorvonex.tacball.logic.Baller b: enemyTeam.ballers()) {
            ballersEnemy.add(Baller.fromLogic(b, 2));
        }
        json.team1 = ballersFriendly;
        json.team2 = ballersEnemy;
        json.event = "INIT";
        json.id = this.currentGame.id;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new InitReciever(this, json));
    }

    public void init(Init json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new InitReciever(this, json));
    }

    @Override
    public void move(CommandObject commandObject) {
        Move json = new Move();
        json.id = this.currentGame.id;
        json.event = "MOVE";
        Baller inpBaller = new Baller();
        inpBaller.number = commandObject.getBaller().getNumber();
        inpBaller.team = commandObject.getTeam().getTeamNum();
        inpBaller.x = commandObject.getInput().x;
        inpBaller.y = commandObject.getInput().y;
        json.baller = inpBaller;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());

        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new MoveReciever(this, json));
    }

    public void move(Move json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new MoveReciever(this, json));
    }

    @Override
    public void shoot(CommandObject commandObject) {
        Shoot json = new Shoot();
        json.id = this.currentGame.id;
        json.event = "SHOOT";
        Baller tmpBaller = new Baller();
        tmpBaller.team = commandObject.getTeam().getTeamNum();
        tmpBaller.number = commandObject.getBaller().getNumber();
        json.baller = tmpBaller;
        Ball tmpBall = new Ball();
        tmpBall.x = commandObject.getInput().x;
        tmpBall.y = commandObject.getInput().y;
        json.ball = tmpBall;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ShootReciever(this, json));
    }

    public void shoot(Shoot json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new ShootReciever(this, json));
    }


    @Override
    public void foul(Foul foul) {
        at.lorvonex.tacball.network.jsons.Foul json = logicFoulToJson(foul);

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new FoulReciever(this, json));
    }

    public void foul(at.lorvonex.tacball.network.jsons.Foul json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new FoulReciever(this, json));
    }

    @Override
    public void interceptBall(Intercept intercept) {
        at.lorvonex.tacball.network.jsons.Intercept json = new at.lorvonex.tacball.network.jsons.Intercept();
        json.id = this.currentGame.id;
        json.event = "INTER";
        Ball ball = new Ball();
        ball.x = intercept.getBall().x;
        ball.y = intercept.getBall().y;
        json.ball = ball;
        Baller tmpBaller = new Baller();
        tmpBaller.team = intercept.getBaller().getTeam().getTeamNum();
        tmpBaller.number = intercept.getBaller().getNumber();
        tmpBaller.x = intercept.getBaller().x;
        tmpBaller.y = intercept.getBaller().y;
        json.ballerWhoIntercepted = tmpBaller;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new InterceptReciever(this, json));
    }

    public void interceptBall(at.lorvonex.tacball.network.jsons.Intercept json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new InterceptReciever(this, json));
    }

    @Override
    public void scoreGoal(int team) {
        Goal json = new Goal();
        json.id = this.currentGame.id;
        json.event = "GOAL";
        json.team = team;

        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new GoalReciever(this, json));
    }

    public void scoreGoal(Goal json) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new GoalReciever(this, json));
    }


    @Override
    public void getGameEvents(int since) {
        GetGameEvents json = new GetGameEvents();
        json.id=this.currentGame.id;
        json.since=since;
        json.event="GET";
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        setOptions(requestBuilder, false, game);
        requestBuilder.content(json.toJson());
        Net.HttpRequest r = requestBuilder.build();
        Gdx.net.sendHttpRequest(r, new GetGameEventsReciever(this));
    }

    /**
     * The first poll runs after 3 seconds, then again every 3 seconds; interrupting the task makes
     * these runs do nothing but does not unschedule it.
     */
    public void startListening() {
        Timer.schedule(this.networkListener, 3, 3f);
    }

    /**
     * Sets the task's interrupted flag but does not cancel it with the Timer.
     */
    public void stopListening(){
        if(this.networkListener != null && this.networkListener.isRunning()){
            this.networkListener.interrupt();
        }
    }

    public Game getCurrentGame() {
        return currentGame;
    }

    public void setCurrentGame(Game currentGame) {
        this.currentGame = currentGame;
    }

    public String getMyUsername() {
        return myUsername;
    }

    public void setMyUsername(String myUsername) {
        this.myUsername = myUsername;
    }

    public String getOpponentUsername() {
        return opponentUsername;
    }

    public void setOpponentUsername(String opponentUsername) {
        this.opponentUsername = opponentUsername;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public GetGamesTask getNetworkListener() {
        return networkListener;
    }

    /**
     * Builds a FOUL payload with exactly one baller in each list: team 1 from getTeam1 and team 2
     * from getTeam2, each with its current position and number.
     */
    private at.lorvonex.tacball.network.jsons.Foul logicFoulToJson(Foul foul) {
        at.lorvonex.tacball.network.jsons.Foul json = new at.lorvonex.tacball.network.jsons.Foul();
        json.team1 = new ArrayList<>();
        json.team2 = new ArrayList<>();
        json.id = this.currentGame.id;
        json.event = "FOUL";

        Baller tmp1 = new Baller();
        tmp1.team = 1;
        tmp1.x = foul.getTeam1().x;
        tmp1.y = foul.getTeam1().y;
        tmp1.number = foul.getTeam1().getNumber();

        Baller tmp2 = new Baller();
        tmp2.team = 2;
        tmp2.x = foul.getTeam2().x;
        tmp2.y = foul.getTeam2().y;
        tmp2.number = foul.getTeam2().getNumber();

        json.team1.add(tmp1);
        json.team2.add(tmp2);

        return json;
    }

}
