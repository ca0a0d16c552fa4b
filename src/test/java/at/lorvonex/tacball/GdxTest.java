/*
 * Base for the tests: each test gets a fresh tacball in a headless libGDX where files are real and
 * GL, graphics, input, app and net are Mockito mocks. Runnables posted to the app are queued and
 * run by frame before each render. The input processor the program installs is captured, so tests
 * send touches and keys to it directly.
 */
package at.lorvonex.tacball;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the program headless: libGDX's natives and files are real, GL, graphics, input, app and
 * net are mocked. Frames and posted runnables run on the test thread, as on the render thread.
 * Every frame lasts DELTA seconds. Touches are given in world coordinates.
 */
public abstract class GdxTest {
    public static final float DELTA = 0.1f;

    protected tacball tac;
    protected InputProcessor processor;
    protected final ConcurrentLinkedQueue<Runnable> posted = new ConcurrentLinkedQueue<>();

    @BeforeEach
    void startProgram() {
        GdxNativesLoader.load();
        // Gdx.files is static and survives between tests, so it is made only once.
        if (Gdx.files == null) Gdx.files = new HeadlessFiles();
        // Answers 1 for shader and program handles and writes success into compile and link
        // status, so the shaders of SpriteBatch and ShapeRenderer build; every other call gets
        // Mockito's default answer.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = invocation.getArgument(1);
                if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                }
            }
            return RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(GameConfig.gameWidth);
        when(Gdx.graphics.getHeight()).thenReturn(GameConfig.gameHeight);
        when(Gdx.graphics.getDeltaTime()).thenReturn(DELTA);
        when(Gdx.graphics.getBufferFormat()).thenReturn(new Graphics.BufferFormat(8, 8, 8, 8, 16, 0, 0, false));
        Gdx.app = mock(Application.class);
        // Posted runnables, libGDX Timer tasks among them, are only queued here and run later on
        // the test thread by frame.
        doAnswer(invocation -> posted.add(invocation.getArgument(0))).when(Gdx.app).postRunnable(any());
        Gdx.input = mock(Input.class);
        // Each setInputProcessor call overwrites processor, so it holds the handler installed
        // last.
        doAnswer(invocation -> processor = invocation.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        Gdx.net = mock(Net.class);
        tac = new tacball();
        tac.create();
    }

    @AfterEach
    void stopTimers() {
        // Clears scheduled Timer tasks so a task from one test cannot post into the next.
        Timer.instance().clear();
    }

    /** Runs what was posted to the render thread, then renders one frame. */
    protected void frame() {
        // Runnables posted while these run are polled in the same loop, so the queue is empty
        // before the render.
        for (Runnable r = posted.poll(); r != null; r = posted.poll()) r.run();
        tac.render();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    protected void touchDown(float x, float y) {
        // Input y counts down from the top, so world y is flipped against gameHeight; the int cast
        // drops fractions, so a touch can land up to one unit off.
        processor.touchDown((int) x, (int) (GameConfig.gameHeight - y), 0, 0);
    }

    protected void touchUp(float x, float y) {
        processor.touchUp((int) x, (int) (GameConfig.gameHeight - y), 0, 0);
    }

    protected void tap(float x, float y) {
        touchDown(x, y);
        touchUp(x, y);
    }

    /** Presses at the start, drags to the end and releases there. */
    protected void drag(float fromX, float fromY, float toX, float toY) {
        touchDown(fromX, fromY);
        // A single drag event goes straight to the end point, with no steps between.
        processor.touchDragged((int) toX, (int) (GameConfig.gameHeight - toY), 0);
        touchUp(toX, toY);
    }

    protected void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
    }
}
