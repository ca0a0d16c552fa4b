/*
 * Collects one team's commands for a turn and reports completion by counting MOVE commands only;
 * SHOOT commands are stored but do not count.
 */
package at.lorvonex.tacball.logic;

import java.util.ArrayList;

public class CommandsBuilder {
    private final ArrayList<CommandObject> commands = new ArrayList<>();
    int numberOfBaller;
    int countBaller;
    Team team;

    public CommandsBuilder(int numberOfBaller, Team team) {
        this.numberOfBaller = numberOfBaller;
        countBaller = 0;
        this.team = team;
    }

    public void add(CommandObject command) {
        System.out.println("add command: " + command);
        System.out.println("for team: " + team.getTeamNum());
        commands.add(command);
        if (command.getAction().equals(CommandObject.MOVE)) {
            countBaller++;
        }
    }

    /**
     * Exact equality: with 3 ballers, the third MOVE makes this true and a fourth makes it false
     * again.
     */
    public boolean isComplete() {
        return countBaller == numberOfBaller;
    }

    /**
     * Hands over the internal list, so commands added after build also appear in the built
     * Commands.
     */
    public Commands build() {
        return new Commands(commands, team);
    }
}
