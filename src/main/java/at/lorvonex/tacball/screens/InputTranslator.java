package at.lorvonex.tacball.screens;

import com.badlogic.gdx.math.Vector3;

/**
 * Possible gesture inputs, used by InputProcessors
 */
public interface InputTranslator {
    /**
     * The start, current and release points of a touch gesture.
     */
    Vector3 getStart();
    
    Vector3 getCurrent();
    
    Vector3 getRelease();

}
