/*
 * Pairs a team with its command list for a turn. The list is kept as given, so after
 * CommandsBuilder.build it is the same list the builder holds.
 */
package at.lorvonex.tacball.logic;

import java.util.ArrayList;

public class Commands {
    private final ArrayList<CommandObject> commands;
    private final Team team;

    public Commands(ArrayList<CommandObject> commands, Team team) {
        this.commands = commands;
        this.team = team;
    }

    public ArrayList<CommandObject> getCommands() {
        return commands;
    }

    public Team getTeam() {
        return team;
    }

    public String toString() {
        return "Commands{" +
                "commands=" + commands +
                ", team=" + team +
                '}';
    }
}
