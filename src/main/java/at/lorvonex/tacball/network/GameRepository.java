/*
 * In-game actions sent to the server, from joining and configuring through moves, shots, fouls,
 * intercepts and goals to polling for events; Client implements it over HTTP.
 */
package at.lorvonex.tacball.network;

import at.lorvonex.tacball.logic.CommandObject;
import at.lorvonex.tacball.logic.Foul;
import at.lorvonex.tacball.logic.Intercept;
import at.lorvonex.tacball.logic.SoccerConfig;

public interface GameRepository {

    void connect();

    void config(SoccerConfig socConfig);

    void init(at.lorvonex.tacball.logic.Team ownTeam, at.lorvonex.tacball.logic.Team enemyTeam);

    void move(CommandObject input);

    void shoot(CommandObject input);

    void foul(Foul foul);

    void interceptBall(Intercept intercept);

    void scoreGoal(int team);

    void getGameEvents(int since);

}
