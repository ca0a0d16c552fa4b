/*
 * Base screen that, in show, builds a y-up orthographic camera and an ExtendViewport sized to
 * GameConfig. Each render then clears to black and pushes the updated camera matrix into tac.batch
 * and tac.sr. show must run before render, and subclasses must set tac.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.tacball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class AbstractScreenAdapter extends ScreenAdapter {
    OrthographicCamera camera;
    tacball tac;
    Viewport viewport;

    @Override
    public void show() {
        super.show();

        camera = new OrthographicCamera();
        camera.setToOrtho(false, GameConfig.gameWidth, GameConfig.gameHeight);
        viewport = new ExtendViewport(GameConfig.gameWidth, GameConfig.gameHeight, camera);

        // The Back key goes to the input processors instead of closing the app, which the
        // double-press quit handling depends on.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        // tell the camera to update its matrices.
        camera.update();
        tac.batch.setProjectionMatrix(camera.combined);
        tac.sr.setProjectionMatrix(camera.combined);
    }
}
