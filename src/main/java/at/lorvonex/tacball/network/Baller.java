/*
 * Flat network copy of a baller: position, number and team index, filled by fromLogic or field by
 * field in Client.
 */
package at.lorvonex.tacball.network;

public class Baller {

    public float x;
    public float y;
    public int number;
    public int team;

    /**
     * The team index comes from the argument, not from the logic baller, so the caller decides
     * which index is sent.
     */
    public static Baller fromLogic(at.lorvonex.tacball.logic.Baller b, int team) {
        Baller tmpBaller = new Baller();
        tmpBaller.team = team;
        tmpBaller.x = b.x;
        tmpBaller.y = b.y;
        tmpBaller.number = b.getNumber();
        return tmpBaller;
    }

    @Override
    public String toString() {
        return "Baller{" +
                "team=" + team +
                ", number=" + number +
                ", x=" + x +
                ", y=" + y +
                '}';
    }
}
