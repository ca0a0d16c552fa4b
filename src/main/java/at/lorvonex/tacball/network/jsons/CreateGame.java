/*
 * Message class holding one username field on top of what ToJson provides.
 */
package at.lorvonex.tacball.network.jsons;

import at.lorvonex.tacball.network.ToJson;

public class CreateGame extends ToJson{
    public String username;
}
