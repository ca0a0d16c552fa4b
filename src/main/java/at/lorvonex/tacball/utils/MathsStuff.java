package at.lorvonex.tacball.utils;

public class MathsStuff {


    // Angle in degrees from the player position towards the given point, offset so that +Y is 0.
    public static float degreeOfTwoPoints(float xDis, float yDis, float xPlayer, float yPlayer){
        double dy = yDis - yPlayer;
        double dx = xDis - xPlayer;
        double angle = Math.atan2(dy, dx) * 180.0 / Math.PI;

        // Result ranges over (-270, 90]; a point straight to the right gives -90.
        return (float) angle - 90f;
    }
}
