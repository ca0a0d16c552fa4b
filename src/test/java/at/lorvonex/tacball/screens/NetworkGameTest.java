/*
 * Runs network games end to end: GameServerStub listens on a fixed local port and the programs
 * reach it over libGDX's HeadlessNet. tac creates games, and other, a second tacball made in join,
 * enters them. Because answers come in over time, await keeps rendering both programs until its
 * condition holds. Name prompts are answered from the username field.
 */
package at.lorvonex.tacball.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.GdxTest;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.CommandObject;
import at.lorvonex.tacball.logic.SoccerNetwork;
import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.jsons.GameEvent;
import at.lorvonex.tacball.stubs.GameServerStub;
import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Two programs, tac and other, against the stand-in server over real HTTP; each test starts a
 * new one. The client polls the events every 3 seconds, so these tests wait for them.
 */
class NetworkGameTest extends GdxTest {
    private static final int port = serverAddress();
    private HttpServer server;
    private tacball other;
    private String username;

    /**
     * Binds a free port, keeps its number and sets the tacball.server property to a URL on it when
     * the class loads; the socket is closed again so the stub can bind the same port later.
     */
    private static int serverAddress() {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("tacball.server", "http://localhost:" + socket.getLocalPort() + "/tac");
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void startServer() throws IOException {
        server = GameServerStub.start(port);
    }

    @AfterEach
    void stopServer() {
        // Tests that never start the stub leave server null.
        if (server != null) server.stop(0);
    }

    @BeforeEach
    void realNet() {
        // Real HTTP replaces the mocked net of the base class.
        Gdx.net = new HeadlessNet(new HeadlessApplicationConfiguration());
        // Text prompts answer at once with the current username, so a test sets username before
        // the press that asks for a name.
        doAnswer(invocation -> {
            ((Input.TextInputListener) invocation.getArgument(0)).input(username);
            return null;
        }).when(Gdx.input).getTextInput(any(), anyString(), anyString(), anyString());
    }

    /** Renders both programs, with what was posted, until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Fails after 15 seconds of real time; the sleep paces the polling.
            assertTrue(System.currentTimeMillis() < end, "timed out");
            frame();
            if (other != null) other.render();
            Thread.sleep(20);
        }
    }

    /**
     * Sends the touch straight to the given handler, because processor holds only the handler
     * installed last, which with two programs can belong to the other one.
     */
    private void press(InputProcessor handler, Button button) {
        handler.touchDown((int) button.x, (int) (GameConfig.gameHeight - button.y), 0, 0);
        handler.touchUp((int) button.x, (int) (GameConfig.gameHeight - button.y), 0, 0);
    }

    /** Opens the server browser of a program whose menu is showing and waits for the list. */
    private ServerBrowserScreen browse(tacball program, String log) throws InterruptedException {
        // Relies on processor being this menu's handler, the one installed last when this is
        // called.
        press(processor, ((SelectMultiplayerTypeScreen) program.getScreen()).uiElements.network);
        ServerBrowserScreen browser = (ServerBrowserScreen) program.getScreen();
        await(() -> browser.log.equals(log));
        return browser;
    }

    private ServerBrowserScreen browse(tacball program) throws InterruptedException {
        return browse(program, "Connected to server!");
    }

    /** NEW and Play on tac: a game waiting for its second player. */
    private void createGame(ServerBrowserScreen browser, String name) throws InterruptedException {
        username = name;
        press(browser.inputHandler, browser.uiElements.createServer);
        // An id above 0 marks the game as created on the stub.
        await(() -> tac.getScreen() instanceof CustomGameScreen && tac.client.currentGame != null && tac.client.currentGame.id > 0);
        press(processor, ((CustomGameScreen) tac.getScreen()).uiElements.play);
    }

    private ServerBrowserScreen join(String name) throws InterruptedException {
        other = new tacball();
        other.create();
        ServerBrowserScreen browser = browse(other);
        await(() -> browser.gameList.getItems().size > 0);
        for (at.lorvonex.tacball.network.Game game : browser.gameList.getItems()) {
            if (game.id == tac.client.currentGame.id) browser.gameList.setSelected(game);
        }
        username = name;
        press(browser.inputHandler, browser.uiElements.enterServer);
        return browser;
    }

    @Test
    void noNetworkUntilTheServerAnswersARefresh() throws Exception {
        // With no stub running the browser reports no network, and New and Enter then ask for no
        // name.
        ServerBrowserScreen browser = browse(tac, "No Network!");
        press(browser.inputHandler, browser.uiElements.createServer);
        press(browser.inputHandler, browser.uiElements.enterServer);
        verify(Gdx.input, never()).getTextInput(any(), anyString(), anyString(), anyString());

        startServer();
        // Refresh retries the connection once the stub is up.
        press(browser.inputHandler, browser.uiElements.refresh);
        await(() -> browser.log.equals("Connected to server!"));
        key(Input.Keys.BACK);
        assertInstanceOf(SelectMultiplayerTypeScreen.class, tac.getScreen());
    }

    @Test
    void newAsksForANameAndWaitsForAPlayer() throws Exception {
        startServer();
        ServerBrowserScreen browser = browse(tac);
        // An empty name is refused at once, and the browser stays on screen.
        username = "";
        press(browser.inputHandler, browser.uiElements.createServer);
        assertEquals("Empty username is not allowed!", browser.log);
        assertSame(browser, tac.getScreen());

        createGame(browser, "ann");
        assertInstanceOf(GameScreen.class, tac.getScreen());
        tac.font = spy(tac.font);
        frame();
        // The waiting text shows at (150,280) until a second player joins; the first game on a
        // fresh stub has id 1.
        verify(tac.font).draw(any(Batch.class), eq("Waiting for player to join"), eq(150f), eq(280f));
        assertEquals(1, tac.client.currentGame.id);
    }

    @Test
    void joinNeedsASelectedGameAndAFreeName() throws Exception {
        startServer();
        ServerBrowserScreen browser = browse(tac);
        username = "bob";
        press(browser.inputHandler, browser.uiElements.enterServer);
        assertEquals("Can not connect to empty game!", browser.log);

        createGame(browser, "ann");
        // Other tries to join under ann's name; it ends on a new browser screen with no username,
        // and the game stays listed with no second player.
        ServerBrowserScreen otherBrowser = join("ann");
        Client joining = other.client;
        await(() -> other.getScreen() instanceof ServerBrowserScreen && other.getScreen() != otherBrowser);
        assertNull(joining.myUsername);
        ServerBrowserScreen back = (ServerBrowserScreen) other.getScreen();
        await(() -> back.gameList.getItems().size == 1);
        assertNull(back.gameList.getItems().first().two);
    }

    @Test
    void twoProgramsPlayATurnAndTheJoinedGameLeavesTheList() throws Exception {
        startServer();
        createGame(browse(tac), "ann");
        join("bob");
        SoccerNetwork ann = (SoccerNetwork) tac.game;
        SoccerNetwork bob = (SoccerNetwork) other.game;
        await(() -> ann.isInit() && bob.isInit());
        assertEquals("ann", tac.client.events.events.get(0).username);
        assertEquals(1, tac.client.myTeam);
        assertEquals(2, other.client.myTeam);
        assertEquals("ann", bob.getTeamByNumber(1).getName());
        assertEquals("bob", ann.getTeamByNumber(2).getName());

        GameScreen bobScreen = (GameScreen) other.getScreen();
        Baller bobsFirst = bob.getTeamByNumber(2).getBaller(1);
        // The shared processor holds bob's game handler, installed last, so this drag reaches bob;
        // it is Yellow's turn, so nothing gets selected.
        drag(bobsFirst.x, bobsFirst.y, bobsFirst.x, bobsFirst.y - 20);
        assertNull(bob.getSelectedObject());

        // Ann's commands go straight into her game: baller 4 shoots to (400,400), then all four
        // move 20 up; bob learns of the turn change only from the events polled from the stub.
        ann.addCommand(ann.getPlayingTeam(), ann.getTeamByNumber(1).getBaller(4), CommandObject.SHOOT, 400, 400);
        for (Baller b : ann.getTeamByNumber(1).ballers()) {
            ann.addCommand(ann.getPlayingTeam(), b, CommandObject.MOVE, b.x, b.y + 20);
        }
        assertSame(ann.getTeamByNumber(2), ann.getPlayingTeam());
        await(() -> bob.getPlayingTeam().getTeamNum() == 2);
        assertTrue(bob.getTeamByNumber(1).getBaller(1).isAlreadyCommanded());

        // Bob commands his ballers 20 down through the screen, drag then action button, as in a
        // local game.
        for (Baller b : bob.getTeamByNumber(2).ballers()) {
            drag(b.x, b.y, b.x, b.y - 20);
            tap(bobScreen.gameUiElements.actionButton.x, bobScreen.gameUiElements.actionButton.y);
        }
        await(() -> ann.getLastMove() != null && bob.getLastMove() != null);
        await(() -> !ann.isAnimating() && !bob.isAnimating());
        // Both sides end with the same result: ann's baller one from 80 to 100, bob's from 720 to
        // 700, and the ball at x 400.
        assertEquals(100, bob.getTeamByNumber(1).getBaller(1).y, 0.01);
        assertEquals(700, ann.getTeamByNumber(2).getBaller(1).y, 0.01);
        assertEquals(400, bob.getBall().x, 0.01);
        assertEquals(400, ann.getBall().x, 0.01);
        // The events also carry the config and the initial lineup, four ballers a team.
        assertEquals(4, other.client.events.getConfig().ballersPerTeam);
        assertEquals(4, other.client.events.getInit().team1.size());

        // An interception added on ann's side reaches bob as an INTER event naming Red's baller 3.
        ann.addInterception(ann.getBall(), ann.getTeamByNumber(2).getBaller(3));
        ArrayList<GameEvent> bobsEvents = other.client.events.events;
        await(() -> bobsEvents.get(bobsEvents.size() - 1).event.equals(GameEvent.INTER));
        assertEquals(3, bobsEvents.get(bobsEvents.size() - 1).ballerWhoIntercepted.number);

        // Two Escapes leave bob's game; the browser reconnects and the joined game no longer
        // appears in the list.
        key(Input.Keys.ESCAPE);
        key(Input.Keys.ESCAPE);
        ServerBrowserScreen back = (ServerBrowserScreen) other.getScreen();
        await(() -> back.log.equals("Connected to server!"));
        assertEquals(0, back.gameList.getItems().size);
    }
}
