/*
 * Ball position in network payloads; shoot also uses it as the shot target.
 */
package at.lorvonex.tacball.network;

public class Ball {
    public float x;
    public float y;
}
