/*
 * Lobby actions: fetching the game list and creating a game under a username.
 */
package at.lorvonex.tacball.network;

public interface ServerListRepository {

    void list();

    void create(String username);

}
